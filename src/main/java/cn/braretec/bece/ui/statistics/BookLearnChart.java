package cn.braretec.bece.ui.statistics;

import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.animation.BounceInterpolator;

import androidx.cardview.widget.CardView;

import b.a.a.c.c_2;

import com.bgcard60758.be06x10.android.R;
import com.db.chart.renderer.AxisRenderer;
import com.db.chart.tooltip.Tooltip;
import com.db.chart.view.LineChartView;

import java.util.ArrayList;

public class BookLearnChart extends ChartCard {
    private final Context context;
    private final LineChartView chart;
    private Runnable animationEnd;

    private Tooltip tooltip;

    /**
     * Placeholder data; the constructor always replaces both arrays.
     */
    private String[] labels = {"3.7", "3.8", "3.9", "3.10", "3.11", "3.12", "3.13"};
    private float[] values = {3.5f, 4.7f, 4.3f, 8.0f, 6.5f, 9.9f, 7.0f};

    public BookLearnChart(CardView card, Context context, ArrayList labelEx, ArrayList valueEx) {
        super(card);
        this.context = context;

        this.chart = card.findViewById(R.id.chart);
        // Labels and values are copied one by one, so the two lists should be the same length; a
        // different count leaves points without labels or values.
        labels = new String[labelEx.size()];
        for(int i = 0; i < labelEx.size(); i++){
            labels[i] = (String) labelEx.get(i);
        }
        values = new float[valueEx.size()];
        for(int i = 0; i < valueEx.size(); i++){
            // Every element of the value list must be a Float, or this cast throws.
            values[i] = (Float) valueEx.get(i);
        }
    }

    @Override
    public void show(Runnable animationEnd) {
        super.show(animationEnd);

        tooltip = new Tooltip(context, R.layout.linechart_three_tooltip, R.id.value);

        tooltip.a(Tooltip.Alignment.BOTTOM_TOP);

        // Sizes are converted through the same helper as the pivot values below, so the tooltip
        // box and its pivot stay in one unit.
        tooltip.a((int) b.a.a.d.b_2.a(58), (int) b.a.a.d.b_2.a(25));

        if (Build.VERSION.SDK_INT >= 14) {
            tooltip.a(PropertyValuesHolder.ofFloat(View.ALPHA, 1),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1)).setDuration(200);

            tooltip.b(PropertyValuesHolder.ofFloat(View.ALPHA, 0),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0)).setDuration(200);

            // Pivot at horizontal centre and bottom edge, so the tooltip scales in and out from
            // the point it marks.
            tooltip.setPivotX(b.a.a.d.b_2.a(58) / 2);
            tooltip.setPivotY(b.a.a.d.b_2.a(25));
        }

        chart.a(tooltip);

        //chart set data
        c_2 innerSet = new c_2(labels, values);

        innerSet.f(Color.parseColor("#1b967f"));
        innerSet.h(Color.parseColor("#315b5c"));
        innerSet.g(Color.parseColor("#1b967f"));
        innerSet.a(4f);
        innerSet.a(new float[]{10, 10});
        // Both sets are built from the same labels and values; with 7 labels this set is given 5
        // and the next one 6.
        innerSet.d(labels.length -2);
        chart.a(innerSet);

        //chart set data
        c_2 lineSet = new c_2(labels, values);

        lineSet.f(Color.parseColor("#b3b5bb"));
        lineSet.h(Color.parseColor("#315b5c"));
        lineSet.g(Color.parseColor("#ffc755"));
        lineSet.a(4f);
        lineSet.e(labels.length - 1);
        chart.a(lineSet);

        //set chart
        chart.b((int) b.a.a.d.b_2.a(15))
                .a(0f, 20f)
                .a(AxisRenderer.LabelPosition.NONE)
                .c(Color.parseColor("#6a84c3"))
                .a(false)
                .b(false);
        // Kept so the entry animation callback can run it once drawing is done.
        this.animationEnd = animationEnd;
        startEntryAnimation();
    }

    private void startEntryAnimation() {
        // When the entry animation ends, pin the tooltip on the last point
        Runnable labelsAnimationEnd = new Runnable() {
            @Override
            public void run() {
                animationEnd.run();
                // Pins the tooltip on the last point, so labels must not be empty or the index -1
                // throws.
                tooltip.a((Rect) chart.a(0).get(labels.length - 1), values[labels.length - 1]);
                chart.a(tooltip,true);
            }
        };

        b.a.a.a.a_2 animationLabels = new b.a.a.a.a_2();
        animationLabels.a(new BounceInterpolator());
        animationLabels.a(labelsAnimationEnd);

        chart.a(animationLabels);
    }
}
