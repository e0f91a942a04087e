/*
 * Draws a filled circle that grows from the centre and fades while a ValueAnimator runs, beneath
 * whatever child views the frame layout holds. startPulse drives the animator, its updates store
 * phase, and onDraw sizes and fades the circle from phase.
 */
package cn.braretec.bece.view.pulseindicator.layouts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bgcard60758.be06x10.android.R;

/**
 * Draws rings that grow and fade from its centre, behind the view it holds, while pulsing.
 */
public class PulsingView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator pulse;
    private float phase;

    public PulsingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips its own onDraw unless this flag is cleared.
        setWillNotDraw(false);
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    /** Pulses the given number of times, then stops. */
    public void startPulse(int times) {
        // Cancels any earlier pulse first, so two pulses never run at once.
        stopPulse();
        pulse = ValueAnimator.ofFloat(0, 1).setDuration(1000);
        // Three times gives two repeats, three seconds in all; zero gives -1, which ValueAnimator
        // treats as INFINITE.
        pulse.setRepeatCount(times - 1);
        pulse.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        pulse.start();
    }

    private void stopPulse() {
        if (pulse != null) {
            pulse.cancel();
        }
        phase = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (phase > 0) {
            // At phase 0.25 the alpha is 120 and the radius is a quarter of half the smaller side;
            // at phase 1 the circle is fully transparent.
            paint.setAlpha((int) (160 * (1 - phase)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f * phase, paint);
        }
    }
}
