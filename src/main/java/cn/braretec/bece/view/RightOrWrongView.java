/*
 * Draws an animated verdict mark. setRightOrWrong picks the colour, then an 800 ms animator moves
 * progress from 0 to 1 and redraws on each step. onDraw uses the first half of progress to sweep
 * the circle clockwise from the top and the second half to trace the tick or cross. The listener
 * is read only when the animation ends, so it may be set after the call.
 */
package cn.braretec.bece.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bgcard60758.be06x10.android.R;

/**
 * A circle with a tick for right or a cross for wrong, drawn stroke by stroke; the listener hears
 * when the drawing is done.
 */
public class RightOrWrongView extends View {

    public interface CircleListener {
        void onAnimFinish();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean right;
    private float progress;
    private CircleListener listener;

    public RightOrWrongView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // A 3 dp stroke, converted to pixels.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setRightOrWrong(boolean right) {
        this.right = right;
        paint.setColor(ContextCompat.getColor(getContext(), right ? R.color.colorPrimary : R.color.red500));
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(800);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimFinish();
                }
            }
        });
        animator.start();
    }

    public void setCircleListener(CircleListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke width is taken off the radius so the circle stays within the view's bounds.
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2 - paint.getStrokeWidth();
        canvas.drawArc(w / 2 - r, h / 2 - r, w / 2 + r, h / 2 + r, -90, 360 * Math.min(1, progress * 2), false, paint);
        // The mark's corners are fractions of the width and height, so the mark scales with the
        // view.
        Path mark = new Path();
        if (right) {
            mark.moveTo(w * 0.3f, h * 0.5f);
            mark.lineTo(w * 0.45f, h * 0.65f);
            mark.lineTo(w * 0.7f, h * 0.35f);
        } else {
            mark.moveTo(w * 0.35f, h * 0.35f);
            mark.lineTo(w * 0.65f, h * 0.65f);
            // moveTo begins a second contour, so the cross is two separate strokes.
            mark.moveTo(w * 0.65f, h * 0.35f);
            mark.lineTo(w * 0.35f, h * 0.65f);
        }
        Path traced = new Path();
        PathMeasure measure = new PathMeasure(mark, false);
        // Progress 0.75 gives part 0.5: the circle is full and each stroke of the mark is half
        // drawn. Below progress 0.5, part is 0 and no mark shows.
        float part = Math.max(0, progress * 2 - 1);
        // PathMeasure covers one contour at a time, so the loop takes the same share of every
        // contour and both strokes of the cross grow together.
        do {
            measure.getSegment(0, measure.getLength() * part, traced, true);
        } while (measure.nextContour());
        canvas.drawPath(traced, paint);
    }
}
