package b.a.a.c;

/**
 * Stand-in for the chart library's line set (williamchart, not served), under the alias name the
 * code calls: labels and values with f colour, h fill, g dot colour, a(thickness), a(dashes),
 * d(begin at) and e(end at).
 */
public class c_2 {
    public final String[] labels;
    public final float[] values;
    public int color, fill, dotsColor;
    public float thickness = 1;
    public float[] dashes;
    public int begin, end;

    public c_2(String[] labels, float[] values) {
        this.labels = labels;
        this.values = values;
        end = values.length;
    }

    public c_2 f(int color) {
        this.color = color;
        return this;
    }

    public c_2 h(int fill) {
        this.fill = fill;
        return this;
    }

    public c_2 g(int dotsColor) {
        this.dotsColor = dotsColor;
        return this;
    }

    public c_2 a(float thickness) {
        this.thickness = thickness;
        return this;
    }

    public c_2 a(float[] dashes) {
        this.dashes = dashes;
        return this;
    }

    public c_2 d(int begin) {
        this.begin = begin;
        return this;
    }

    public c_2 e(int end) {
        this.end = end;
        return this;
    }
}
