package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.db.chart.animation.Animation;
import com.db.chart.model.LineSet;
import com.db.chart.renderer.AxisRenderer;
import com.db.chart.tooltip.Tooltip;

import java.util.ArrayList;
import java.util.List;


/**
 * Stand-in for the chart library's line chart (williamchart, not served): it draws each line set
 * between the axis border values, with the x labels below, and can pin a tooltip on a point.
 */
public class LineChartView extends RelativeLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<LineSet> sets = new ArrayList<>();
    private float min = 0, max = 10;
    private int spacing, labelsColor;
    private boolean shown;

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /**
     * This stub ignores the tooltip, so touching a point shows nothing, unlike the library, which
     * shows this tooltip on the touched point.
     */
    public void setTooltips(Tooltip tooltip) {
    }

    public void addData(LineSet set) {
        sets.add(set);
    }

    public LineChartView setBorderSpacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public LineChartView setAxisBorderValues(float min, float max) {
        this.min = min;
        this.max = max;
        return this;
    }

    /**
     * This stub ignores the label position, and the axis flags below, unlike the library, which
     * places or hides them as asked.
     */
    public LineChartView setYLabels(AxisRenderer.LabelPosition position) {
        return this;
    }

    public LineChartView setLabelsColor(int color) {
        labelsColor = color;
        return this;
    }

    public LineChartView setXAxis(boolean xAxis) {
        return this;
    }

    public LineChartView setYAxis(boolean yAxis) {
        return this;
    }

    /** The area of each point of the set, left to right. */
    public ArrayList<Rect> getEntriesArea(int set) {
        ArrayList<Rect> areas = new ArrayList<>();
        LineSet data = sets.get(set);
        for (int i = 0; i < data.values.length; i++) {
            int x = (int) x(i, data.values.length), y = (int) y(data.values[i]);
            areas.add(new Rect(x - 10, y - 10, x + 10, y + 10));
        }
        return areas;
    }

    public void showTooltip(Tooltip tooltip, boolean show) {
        if (tooltip.getParent() == null) {
            addView(tooltip);
        }
    }

    /**
     * This stub never uses the interpolator: the lines appear at once and the end action runs
     * right after, where the library animates them first.
     */
    public void show(Animation animation) {
        shown = true;
        invalidate();
        if (animation.endAction != null) {
            post(animation.endAction);
        }
    }

    private float x(int i, int count) {
        return spacing + (getWidth() - 2f * spacing) * (count < 2 ? 0.5f : i / (float) (count - 1));
    }

    private float y(float value) {
        float bottom = getHeight() - 3f * spacing;
        return bottom - (bottom - spacing) * (value - min) / (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!shown) {
            return;
        }
        for (LineSet set : sets) {
            Path line = new Path();
            for (int i = set.begin; i < Math.min(set.end, set.values.length); i++) {
                float x = x(i, set.values.length), y = y(set.values[i]);
                if (i == set.begin) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.thickness);
            paint.setColor(set.color);
            paint.setPathEffect(set.dashes == null ? null : new DashPathEffect(set.dashes, 0));
            canvas.drawPath(line, paint);
            paint.setPathEffect(null);
        }
        if (!sets.isEmpty()) {
            LineSet set = sets.get(0);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(labelsColor);
            paint.setTextSize(spacing * 0.8f);
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.labels.length; i++) {
                canvas.drawText(set.labels[i], x(i, set.labels.length), getHeight() - spacing, paint);
            }
        }
    }
}
