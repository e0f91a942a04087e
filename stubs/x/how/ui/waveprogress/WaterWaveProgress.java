/*
 * onDraw fills a pale disc, then a wave-topped water path clipped to it, whose level rises from
 * the bottom at 0 to the top at 100. Once startWave runs, each frame shifts the phase and
 * schedules a redraw 50 ms later.
 */
package x.how.ui.waveprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for a wave progress view library (not served): a circle filled with water up to the
 * progress, its surface a wave, and the percentage in the middle.
 */
public class WaterWaveProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private boolean showProgress, showNumerical, waving;
    private float phase;

    public WaterWaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowProgress(boolean show) {
        showProgress = show;
    }

    public void setShowNumerical(boolean show) {
        showNumerical = show;
    }

    public void startWave() {
        waving = true;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(60, 255, 255, 255));
        canvas.drawCircle(w / 2, h / 2, r, paint);
        if (showProgress) {
            Path water = new Path();
            float level = h / 2 + r - 2 * r * progress / 100f;
            water.moveTo(w / 2 - r, level);
            for (float x = 0; x <= 2 * r; x += 4) {
                water.lineTo(w / 2 - r + x, level + (float) Math.sin(x / r * Math.PI * 2 + phase) * r / 12);
            }
            water.lineTo(w / 2 + r, h);
            water.lineTo(w / 2 - r, h);
            water.close();
            canvas.save();
            Path circle = new Path();
            circle.addCircle(w / 2, h / 2, r, Path.Direction.CW);
            canvas.clipPath(circle);
            paint.setColor(Color.argb(160, 255, 255, 255));
            canvas.drawPath(water, paint);
            canvas.restore();
        }
        if (showNumerical) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(r / 2);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(progress + "%", w / 2, h / 2 + r / 6, paint);
        }
        if (waving) {
            phase += 0.2f;
            postInvalidateDelayed(50);
        }
    }
}
