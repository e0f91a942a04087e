/*
 * Holds one ripple ring built from a bounds rectangle, either as a centred circle or as the
 * rectangle's outline. Creation records the start time. Each update call turns elapsed time into a
 * fade in paint alpha and a growth in scale. draw paints the path scaled about its centre.
 * isRunning reports whether the wave's duration has elapsed, and callers use it to drop the wave.
 */
package cn.braretec.bece.view.ripple;

import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.animation.Interpolator;

/**
 * Ripple特效
 */
public class RippleWave {



    protected Paint paint;
    protected boolean circle = false;
    protected float maxScale = 10;
    protected float currentScale = 1;
    protected long startTime = 0;
    protected long duration = 1000;
    protected Rect bounds;
    // 半径
    protected int radius = 0 ;
    protected int[] center;
    protected Path path;
    protected Interpolator alphaInterpolator;
    protected Interpolator scaleInterpolator;

    public RippleWave(Rect bounds, boolean circle){
        this.bounds = bounds ;
        this.circle = circle;
        paint = createPaint();
        // The centre is the midpoint of the bounds. For example, left 100 and right 300 give an x
        // of 200.
        center = new int[]{bounds.left + (bounds.right - bounds.left) / 2, Math.abs(bounds.top + (bounds.bottom - bounds.top) / 2)};
        path = createPath();
        startTime = System.currentTimeMillis();
    }

    /**
     * 创建画笔
     * @return android.graphics.Paint
     */
    protected Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true) ;
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(10));
        return paint ;
    }

    /**
     * 创建一个Path
     * @return android.graphics.Path
     */
    protected Path createPath() {
        Path path = new Path();
        if (circle) {
            // 如果是一个泡泡
            radius = Math.min(bounds.right - bounds.left, Math.abs(bounds.bottom - bounds.top)) / 2;
            path.addCircle(center[0], center[1], radius, Path.Direction.CW);
        } else {
            // 如果是一个长方形
            path.moveTo(bounds.left, bounds.top);
            path.lineTo(bounds.right, bounds.top);
            path.lineTo(bounds.right, bounds.bottom);
            path.lineTo(bounds.left, bounds.bottom);
            path.lineTo(bounds.left, bounds.top);
        }
        return path ;
    }

    /**
     * 设置波纹最大大小
     * @param scale
     */
    public RippleWave setMaxScale(float scale) {
        this.maxScale = scale ;
        return this ;
    }

    /**
     * 设置paint颜色
     * @param color
     */
    public RippleWave setColor(int color) {
        this.paint.setColor(color);
        return this ;
    }

    /**
     * 设置动画时间
     * @param duration
     */
    public RippleWave setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * 设置透明度插值器
     * @param interpolator
     */
    public RippleWave setAlphaInterpolator(Interpolator interpolator) {
        this.alphaInterpolator = interpolator ;
        return this;
    }

    /**
     * 绘制Path
     * @param canvas
     */
    public void draw(Canvas canvas) {
        // 保存画布信息
        canvas.save();
        // 设置缩放大小
        canvas.scale(currentScale, currentScale, center[0], center[1]);
        // 设置 path
        canvas.drawPath(path, paint);
        // 恢复画布
        canvas.restore();
    }

    /**
     * 设置波纹边线的宽度
     * @param width
     */
    public RippleWave setStrokeWidth(int width) {
        paint.setStrokeWidth(width);
        return this ;
    }

    /**
     * 设置缩放插值器
     * @param interpolator
     */
    public RippleWave setScaleInterpolator(Interpolator interpolator) {
        this.scaleInterpolator = interpolator ;
        return this;
    }

    /**
     * 波纹是否在运行
     * @return boolean true 表示运行中 ，false 表示停止运行
     */
    public boolean isRunning() {
        // This compares elapsed time to duration only, so a wave stops running even if update was
        // never called.
        return System.currentTimeMillis() - startTime < duration;
    }


    public void update() {
        // This is the fraction of duration elapsed, for example 450 of 900 ms gives 0.5, at most 1
        // when an update comes after the duration, before the wave is removed.
        float interpolation = Math.min(1f, (float) (System.currentTimeMillis() - startTime) / duration);
        if (alphaInterpolator != null) {
            // 通过计算得出透明度
            int alpha = (int) (255 - 255 * alphaInterpolator .getInterpolation(interpolation));
            paint.setAlpha(alpha);
        }

        if (scaleInterpolator != null) {
            // With a maximum scale of 3 and a linear interpolator, a fraction of 0.5 gives a scale
            // of 2. Because draw scales the canvas, the stroke width grows by the same factor.
            currentScale =  1 + (maxScale - 1) * scaleInterpolator.getInterpolation(interpolation);
        }
    }
}
