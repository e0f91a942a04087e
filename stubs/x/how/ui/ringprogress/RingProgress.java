/*
 * setData replaces the rings and animates one shared growth factor from 0 to 1 over the given
 * time. Every ring is drawn on the same box from the top, stroked an eighth of the smaller side,
 * in its end colour alone.
 */
package x.how.ui.ringprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a ring progress view library (not served): each ring an arc of its value out of
 * 100 of the sweep angle, over an optional background ring, grown over the given time.
 */
public class RingProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Ring> rings = new ArrayList<>();
    private float sweepAngle = 360, grown = 1;
    private boolean background, corner;
    private int backgroundColor;
    private OnSelectRingListener listener;

    public RingProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        setOnClickListener(v -> {
            if (listener != null && !rings.isEmpty()) {
                listener.onSelectRing(rings.get(0));
            }
        });
    }

    public void setSweepAngle(float angle) {
        sweepAngle = angle;
    }

    public void setBackgroundRing(boolean show, int color) {
        background = show;
        backgroundColor = color;
    }

    public void setShadowRing(boolean show, int color) {
    }

    public void setCorner(boolean round) {
        corner = round;
    }

    public void setOnSelectRing(OnSelectRingListener listener) {
        this.listener = listener;
    }

    public void setData(List<Ring> data, int millis) {
        rings.clear();
        rings.addAll(data);
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(millis);
        animator.addUpdateListener(a -> {
            grown = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 8f;
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(corner ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        RectF box = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        if (background) {
            paint.setColor(backgroundColor);
            canvas.drawArc(box, -90, sweepAngle, false, paint);
        }
        for (Ring ring : rings) {
            paint.setColor(ring.endColor);
            canvas.drawArc(box, -90, sweepAngle * ring.progress / 100f * grown, false, paint);
        }
    }
}
