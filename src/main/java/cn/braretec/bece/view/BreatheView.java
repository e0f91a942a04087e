/*
 * Draws a breathing dot by redrawing itself: start records a clock time, and each onDraw finds
 * where that time falls in the current cycle, draws a fading ripple and then the core over it, and
 * schedules the next frame. The setters only store values and return the view for chaining, so
 * changes show on the next frame.
 */
package cn.braretec.bece.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dot that breathes: its core grows from the min to the max radius and back over the duration,
 * with a fading ripple around it, once every interval.
 */
public class BreatheView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long interval = 2000;
    private int duration = 2000;
    private float minRadius = 20, maxRadius = 70;
    private int coreColor, rippleColor;
    /**
     * Below zero means not started, and onDraw draws nothing until start sets it.
     */
    private long startTime = -1;

    public BreatheView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BreatheView setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public BreatheView setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public BreatheView setMinRadius(float radius) {
        minRadius = radius;
        return this;
    }

    public BreatheView setMaxRadius(float radius) {
        maxRadius = radius;
        return this;
    }

    public BreatheView setCoreColor(int color) {
        coreColor = color;
        return this;
    }

    public BreatheView setRippleColor(int color) {
        rippleColor = color;
        return this;
    }

    public void start() {
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (startTime < 0) {
            return;
        }
        // The cycle is the longer of interval and duration. With interval 3000 and duration 2000,
        // phase reaches 1 at 2000 ms and holds there, so for the last second the core rests at the
        // minimum radius and the ripple is fully transparent.
        long t = (SystemClock.uptimeMillis() - startTime) % Math.max(interval, duration);
        float phase = Math.min(1f, t / (float) duration);
        float breath = (float) Math.sin(Math.PI * phase);
        float radius = minRadius + (maxRadius - minRadius) * breath;
        paint.setColor(rippleColor);
        // setColor resets the alpha, so this alpha must follow it. At phase 0.5 the alpha is 127
        // and the ripple radius is maxRadius/2 + minRadius, which is 55 with the defaults.
        paint.setAlpha((int) (255 * (1 - phase)));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * phase + minRadius, paint);
        paint.setColor(coreColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        // Keeps redrawing about every 30 ms for as long as the view draws.
        postInvalidateDelayed(30);
    }
}
