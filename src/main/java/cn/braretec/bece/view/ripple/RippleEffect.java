/*
 * Draws expanding ripple waves around a target view inside a host view. The constructor loads
 * shape, scale, timing and color from resources. start measures the target relative to the host,
 * snapshots it and launches a RippleThread. The thread posts tick to the UI thread repeatedly.
 * Each tick adds waves on schedule, advances them, drops finished ones and invalidates the host.
 * The host's drawing code must call draw to paint the waves with the snapshot on top. When
 * activity ends and the thread has not been stopped, finish clears the run and notifies the
 * listener.
 */
package cn.braretec.bece.view.ripple;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.bgcard60758.be06x10.android.R;

import java.util.ArrayList;
import java.util.List;

public class RippleEffect {
    protected Rect bounds = new Rect();
    protected List<RippleWave> waves = new ArrayList<>();
    protected Interpolator alphaInterpolator = new AccelerateInterpolator();
    protected Interpolator scaleInterpolator = new LinearInterpolator();
    protected long totalDuration = 1500;
    protected long waveDuration = 900;
    protected long waveInterval = 300;
    protected float maxScale = 3;
    protected View hostView;
    protected RippleListener listener;
    protected long startTime = 0;
    protected long lastWaveTime = 0;
    protected Bitmap snapshot ;
    protected View rippleView;
    protected boolean circle = true;
    protected int color ;
    protected RippleThread driver;
    protected int strokeWidth = -1;
    protected int defaultStrokeWidth = 1;

    public RippleEffect(View hostView) {
        this.hostView = hostView;
        circle = hostView.getContext().getResources().getBoolean(R.bool.ripple_circle);
        // The resource integer is in hundredths, so a value of 300 gives a maximum scale of 3.0.
        maxScale = (float) hostView.getContext().getResources().getInteger(R.integer.ripple_max_scale) / 100;
        totalDuration = hostView.getContext().getResources().getInteger(R.integer.ripple_total_duration);
        waveDuration = hostView.getContext().getResources().getInteger(R.integer.ripple_wave_duration);
        waveInterval = hostView.getContext().getResources().getInteger(R.integer.ripple_wave_interval);
        color = hostView.getContext().getResources().getColor(R.color.pulse_color);
    }

    /**
     * 捕获View的截图
     * @param view
     * @return android.graphics.Bitmap
     */
    protected Bitmap captureBitmap(View view) {
        // 开启View的绘图缓存
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // 抓取结果
        Bitmap snapshot = view.getDrawingCache();
        // 创建一个新的Bitmap
        Bitmap bitmap = (snapshot == null) ? null : Bitmap.createBitmap(snapshot, 0, 0, snapshot.getWidth(), snapshot.getHeight());
        // 结束绘图截图
        view.setDrawingCacheEnabled(false);
        return bitmap ;
    }

    public interface RippleListener {
        void onRippleEnd(View view);
    }


    /**
     * 设置波纹的颜色
     * @param color
     */
    public RippleEffect setColor(int color) {
        this.color = color;
        return this;
    }


    public RippleEffect setTotalDuration(long duration) {
        this.totalDuration = duration;
        return this;
    }

    public RippleEffect start(Activity activity, View rippleView) {
        // This assignment must come first, because computeBounds and captureBitmap both read the
        // rippleView field.
        this.rippleView = rippleView;
        this.bounds = computeBounds(activity, rippleView);
        this.snapshot = captureBitmap(rippleView);
        // A 200 px wide target gives a 13 px stroke, while a 40 px target gives 2.6, which is
        // raised to the 5 px minimum.
        defaultStrokeWidth = (int) Math.max(5, Math.abs(bounds.right - bounds.left) * .065d);
        this.startTime = System.currentTimeMillis();
        // Stopping the previous driver first means its end action sees the stopped flag and skips
        // finish, so it cannot clear the state of this new run.
        stopDriver();
        RippleThread driver = new RippleThread(this);
        driver.setOnEnd(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
        this.driver = driver;
        driver.start();
        return this ;
    }

    public RippleEffect setAlphaInterpolator(Interpolator interpolator) {
        this.alphaInterpolator = interpolator;
        return this;
    }

    public RippleEffect setListener(RippleListener listener) {
        this.listener = listener;
        return this ;
    }

    /**
     * 设置是否圆型波纹
     * @param circle
     */
    public RippleEffect setCircle(boolean circle) {
        this.circle = circle ;
        return this;
    }

    protected void addWave() {
        // 如果需要添加一个新的波
        if (shouldAddWave()) {
            lastWaveTime = System.currentTimeMillis() ;
            waves.add(createWave());
        }
    }

    protected void adjustRect(Activity activity, Rect rect) {
        Rect hostRect = getViewRect(activity, hostView);
        // Offsetting by the host's position moves the rectangle into the host's coordinates, where
        // draw paints it.
        rect.left -= hostRect.left ;
        rect.top -= hostRect.top ;
        rect.right -= hostRect.left ;
        rect.bottom -= hostRect.top ;
    }

    public void draw(Canvas canvas) {
        for(RippleWave wav : waves) {
            wav.draw(canvas);
        }
        if (snapshot == null) {
            return;
        }
        // The snapshot is drawn after the waves, so it covers them inside the target's own area.
        canvas.drawBitmap(snapshot, bounds.left, bounds.top, null);
    }

    protected Rect computeBounds(Activity activity, View view) {
        Rect rect = getViewRect(activity, rippleView);
        adjustRect(activity, rect);
        return rect;
    }

    protected RippleWave createWave() {
        RippleWave wave = new RippleWave(bounds, circle);
        wave.setColor(color);
        // Any width below 1, including the default of -1, falls back to the width derived from the
        // target in start.
        wave.setStrokeWidth(strokeWidth < 1 ? defaultStrokeWidth : strokeWidth);
        wave.setAlphaInterpolator(alphaInterpolator);
        wave.setScaleInterpolator(scaleInterpolator);
        wave.setDuration(waveDuration);
        wave.setMaxScale(maxScale);
        return wave ;
    }

    public RippleEffect setStrokeWidth(int width) {
        this.strokeWidth = width ;
        return this;
    }

    public RippleEffect setWaveDuration(long duration) {
        this.waveDuration = duration ;
        return  this;
    }

    public RippleEffect setScaleInterpolator(Interpolator interpolator) {
        this.scaleInterpolator = interpolator ;
        return this ;
    }

    protected Rect getViewRect(Activity activity, View view) {
        int[] pos = new int[2];
        Rect contentViewRect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(contentViewRect);
        view.getLocationInWindow(pos);
        pos[1] -= contentViewRect.height();
        Rect rect = new Rect();
        rect.left = pos[0];
        rect.top = pos[1];
        rect.right = pos[0] + view.getWidth();
        rect.bottom = pos[1] + view.getHeight();
        return rect ;
    }

    public RippleEffect setWaveInterval(long interval) {
        this.waveInterval = interval;
        return this;
    }

    protected void stopDriver() {
        if (this.driver != null) {
            this.driver.requestStop();
        }
        this.driver = null ;
    }

    /**
     * Drops the snapshot so draw paints waves only, and passes the target to the listener before
     * releasing it.
     */
    protected void finish() {
        stopDriver();
        snapshot = null;
        if (listener != null) {
            listener.onRippleEnd(rippleView);
        }
        rippleView = null ;
    }

    /**
     * 获取hostView
     * @return android.view.View
     */
    public View getHostView() {
        return hostView;
    }

    /**
     * New waves start only within totalDuration, and each waits more than waveInterval after the
     * last one. With 1500 and 300, waves start about every 300 ms until 1500 ms. lastWaveTime
     * begins at 0, so the first tick adds a wave at once.
     */
    protected boolean shouldAddWave() {
        return System.currentTimeMillis() - startTime < totalDuration
                && waveInterval < System.currentTimeMillis() - lastWaveTime;
    }

    /**
     * The effect stays active after totalDuration until its last wave ends. With 1500 and a 900 ms
     * wave, this can take about 2400 ms.
     */
    public boolean isActive() {
        return System.currentTimeMillis() - startTime < totalDuration
                || waves.size() > 0;
    }

    public void tick() {
        if (!isActive()) {
            return;
        }
        addWave();
        for(RippleWave wave : waves) {
            wave.update();
        }
        // Removal runs backwards so that deleting by index does not shift entries that have not
        // been checked yet.
        for(int i = waves.size() - 1 ; i >= 0 ; i --) {
            if (!waves.get(i).isRunning()) {
                waves.remove(i);
            }
        }
        hostView.invalidate();
    }
}
