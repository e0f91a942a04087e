package com.db.chart.model;

/**
 * Stand-in for the chart library's line set (williamchart, not served): labels and values with
 * colour, fill, dot colour, thickness, dashes, and the point it begins and ends at.
 */
public class LineSet {
    public final String[] labels;
    public final float[] values;
    public int color, fill, dotsColor;
    public float thickness = 1;
    public float[] dashes;
    public int begin, end;

    public LineSet(String[] labels, float[] values) {
        this.labels = labels;
        this.values = values;
        end = values.length;
    }

    public LineSet setColor(int color) {
        this.color = color;
        return this;
    }

    public LineSet setFill(int fill) {
        this.fill = fill;
        return this;
    }

    public LineSet setDotsColor(int dotsColor) {
        this.dotsColor = dotsColor;
        return this;
    }

    public LineSet setThickness(float thickness) {
        this.thickness = thickness;
        return this;
    }

    public LineSet setDashed(float[] dashes) {
        this.dashes = dashes;
        return this;
    }

    public LineSet beginAt(int begin) {
        this.begin = begin;
        return this;
    }

    public LineSet endAt(int end) {
        this.end = end;
        return this;
    }
}
