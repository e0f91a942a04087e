package com.db.chart.tooltip;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for the chart library's tooltip (williamchart, not served): a layout whose text shows a
 * point's value, with its alignment, size, enter and exit animations, placed on a point.
 */
public class Tooltip extends RelativeLayout {
    public enum Alignment {TOP_TOP, TOP_BOTTOM, BOTTOM_TOP, BOTTOM_BOTTOM, CENTER}

    private final TextView value;
    private int width, height;

    public Tooltip(Context context, int layout, int valueId) {
        super(context);
        LayoutInflater.from(context).inflate(layout, this, true);
        value = findViewById(valueId);
    }

    /**
     * This stub ignores the alignment, so prepare always puts the tooltip above the point, unlike
     * the library, which places it by this alignment.
     */
    public void setVerticalAlignment(Alignment alignment) {
    }

    public void setDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public ObjectAnimator setEnterAnimation(PropertyValuesHolder... values) {
        return ObjectAnimator.ofPropertyValuesHolder(this, values);
    }

    public ObjectAnimator setExitAnimation(PropertyValuesHolder... values) {
        return ObjectAnimator.ofPropertyValuesHolder(this, values);
    }

    public void prepare(Rect area, float pointValue) {
        value.setText(String.valueOf(Math.round(pointValue)));
        setLayoutParams(new LayoutParams(width, height));
        setX(area.centerX() - width / 2f);
        setY(area.top - height);
    }
}
