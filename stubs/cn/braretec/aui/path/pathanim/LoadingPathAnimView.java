package cn.braretec.aui.path.pathanim;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the path animation view (not served): it outlines the given word's glyphs and
 * traces them in the foreground colour over the background colour, over the animation time.
 */
public class LoadingPathAnimView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path glyphs = new Path();
    private final Path traced = new Path();
    private int bgColor, fgColor;
    private long animTime = 1000;
    private boolean infinite;
    private float progress = 1;
    private String text = "";

    public LoadingPathAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public LoadingPathAnimView setBgColor(int color) {
        bgColor = color;
        return this;
    }

    public LoadingPathAnimView setFgColor(int color) {
        fgColor = color;
        return this;
    }

    public LoadingPathAnimView setPath(String text) {
        this.text = text;
        return this;
    }

    public LoadingPathAnimView setAnimTime(int millis) {
        animTime = millis;
        return this;
    }

    public LoadingPathAnimView setAnimInfinite(boolean infinite) {
        this.infinite = infinite;
        return this;
    }

    public void startAnim() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(animTime);
        animator.setRepeatCount(infinite ? ValueAnimator.INFINITE : 0);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        Paint textPaint = new Paint();
        textPaint.setTextSize(getHeight() / 3f);
        float width = textPaint.measureText(text);
        if (width > getWidth() * 0.9f) {
            // A long word is scaled down to fit the width.
            textPaint.setTextSize(textPaint.getTextSize() * getWidth() * 0.9f / width);
            width = textPaint.measureText(text);
        }
        textPaint.getTextPath(text, 0, text.length(), (getWidth() - width) / 2, getHeight() * 0.6f, glyphs);
        traced.reset();
        PathMeasure measure = new PathMeasure(glyphs, false);
        do {
            measure.getSegment(0, measure.getLength() * progress, traced, true);
        } while (measure.nextContour());
        paint.setColor(fgColor);
        canvas.drawPath(traced, paint);
    }
}
