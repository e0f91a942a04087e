/*
 * Draws a line chart inside a card from parallel label and value lists, then animates it in and
 * pins a tooltip on the final point. The constructor copies the lists into arrays. show builds the
 * tooltip, adds two line sets over the same data and styles the chart. startEntryAnimation then
 * plays a bounce animation whose end action runs the caller's callback and shows the tooltip. That
 * end action reads the callback and tooltip fields that show sets, so show must run first.
 */
package cn.braretec.bece.ui.statistics;

import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.animation.BounceInterpolator;

import androidx.cardview.widget.CardView;

import com.bgcard60758.be06x10.android.R;
import com.db.chart.animation.Animation;
import com.db.chart.model.LineSet;
import com.db.chart.renderer.AxisRenderer;
import com.db.chart.tooltip.Tooltip;
import com.db.chart.util.Tools;
import com.db.chart.view.LineChartView;

import java.util.ArrayList;

public class BookLearnChart extends ChartCard {
    private final Context context;
    private final LineChartView chart;
    private Runnable animationEnd;

    private Tooltip tooltip;

    /**
     * Placeholder labels and values; the constructor always replaces both arrays.
     */
    private String[] labels = {"3.7", "3.8", "3.9", "3.10", "3.11", "3.12", "3.13"};
    private float[] values = {3.5f, 4.7f, 4.3f, 8.0f, 6.5f, 9.9f, 7.0f};

    /**
     * labelEx must hold Strings and valueEx Floats, one per point and in the same order; elements
     * of other types fail the casts below.
     */
    public BookLearnChart(CardView card, Context context, ArrayList labelEx, ArrayList valueEx) {
        super(card);
        this.context = context;

        this.chart = card.findViewById(R.id.chart);
        labels = new String[labelEx.size()];
        for(int i = 0; i < labelEx.size(); i++){
            labels[i] = (String) labelEx.get(i);
        }
        values = new float[valueEx.size()];
        for(int i = 0; i < valueEx.size(); i++){
            values[i] = (Float) valueEx.get(i);
        }
    }

    @Override
    public void show(Runnable animationEnd) {
        super.show(animationEnd);

        tooltip = new Tooltip(context, R.layout.linechart_three_tooltip, R.id.value);

        tooltip.setVerticalAlignment(Tooltip.Alignment.BOTTOM_TOP);

        tooltip.setDimensions((int) Tools.fromDpToPx(58), (int) Tools.fromDpToPx(25));

        if (Build.VERSION.SDK_INT >= 14) {
            tooltip.setEnterAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 1),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1)).setDuration(200);

            tooltip.setExitAnimation(PropertyValuesHolder.ofFloat(View.ALPHA, 0),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0)).setDuration(200);

            // The pivot sits at the tooltip's bottom centre, so it scales in and out from the
            // point it marks.
            tooltip.setPivotX(Tools.fromDpToPx(58) / 2);
            tooltip.setPivotY(Tools.fromDpToPx(25));
        }

        chart.setTooltips(tooltip);

        //chart set data
        LineSet innerSet = new LineSet(labels, values);

        innerSet.setColor(Color.parseColor("#1b967f"));
        innerSet.setFill(Color.parseColor("#315b5c"));
        innerSet.setDotsColor(Color.parseColor("#1b967f"));
        innerSet.setThickness(4f);
        innerSet.setDashed(new float[]{10, 10});
        // The dashed set begins at the second-to-last point, and the solid set below is cut at
        // index labels.length - 1. With seven labels the dashed line starts at index 5, so the
        // final stretch is drawn dashed.
        innerSet.beginAt(labels.length -2);
        chart.addData(innerSet);

        //chart set data
        LineSet lineSet = new LineSet(labels, values);

        lineSet.setColor(Color.parseColor("#b3b5bb"));
        lineSet.setFill(Color.parseColor("#315b5c"));
        lineSet.setDotsColor(Color.parseColor("#ffc755"));
        lineSet.setThickness(4f);
        lineSet.endAt(labels.length - 1);
        chart.addData(lineSet);

        //set chart
        chart.setBorderSpacing((int) Tools.fromDpToPx(15))
                .setAxisBorderValues(0f, 20f)
                .setYLabels(AxisRenderer.LabelPosition.NONE)
                .setLabelsColor(Color.parseColor("#6a84c3"))
                .setXAxis(false)
                .setYAxis(false);
        // Stored before the animation starts, because its end action reads this field.
        this.animationEnd = animationEnd;
        startEntryAnimation();
    }

    private void startEntryAnimation() {
        // When the entry animation ends, pin the tooltip on the last point
        Runnable labelsAnimationEnd = new Runnable() {
            @Override
            public void run() {
                animationEnd.run();
                // Set 0 is the dashed set, added first; its last entry position and the last value
                // put the tooltip on the final point.
                tooltip.prepare(chart.getEntriesArea(0).get(labels.length - 1), values[labels.length - 1]);
                chart.showTooltip(tooltip,true);
            }
        };

        Animation animationLabels = new Animation();
        animationLabels.setInterpolator(new BounceInterpolator());
        animationLabels.withEndAction(labelsAnimationEnd);

        chart.show(animationLabels);
    }
}
