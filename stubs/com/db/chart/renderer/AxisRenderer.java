package com.db.chart.renderer;

/** Stand-in for the chart library's axis (williamchart, not served): where labels go. */
public class AxisRenderer {
    public enum LabelPosition {NONE, OUTSIDE, INSIDE}
}
