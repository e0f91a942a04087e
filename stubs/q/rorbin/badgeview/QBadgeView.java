package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

/**
 * Stand-in for a badge library (BadgeView, not served): a number in a red circle drawn over a
 * view's corner, at an offset from the corner and with padding round the number.
 */
public class QBadgeView extends Drawable {
    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View target;
    private int gravity = Gravity.END | Gravity.TOP;
    private int number;
    private float offset, padding;

    public QBadgeView(Context context) {
        this.context = context;
    }

    private float px(float value, boolean dp) {
        return dp ? value * context.getResources().getDisplayMetrics().density : value;
    }

    public QBadgeView bindTarget(View target) {
        this.target = target;
        target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> setBounds(0, 0, v.getWidth(), v.getHeight()));
        return this;
    }

    /**
     * The flag is ignored here, so the badge is always a flat circle, while QBadgeView can draw it
     * with a shadow.
     */
    public QBadgeView setShowShadow(boolean shadow) {
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        this.number = number;
        show();
        return this;
    }

    public QBadgeView setGravityOffset(float offset, boolean dp) {
        this.offset = px(offset, dp);
        show();
        return this;
    }

    public QBadgeView setBadgePadding(float padding, boolean dp) {
        this.padding = px(padding, dp);
        show();
        return this;
    }

    private void show() {
        target.getOverlay().clear();
        // Only a positive number shows a badge here. QBadgeView hides the badge at zero too, but
        // draws a plain dot for a negative number, which here shows nothing.
        if (number > 0) {
            setBounds(0, 0, target.getWidth(), target.getHeight());
            target.getOverlay().add(this);
        }
        target.invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        String text = String.valueOf(number);
        paint.setTextSize(padding * 0.8f + 10);
        float radius = Math.max(paint.measureText(text), paint.getTextSize()) / 2 + padding / 4;
        float x = (gravity & Gravity.END) == Gravity.END ? getBounds().width() - offset - radius : offset + radius;
        float y = (gravity & Gravity.TOP) == Gravity.TOP ? offset + radius : getBounds().height() - offset - radius;
        paint.setColor(0xFFE53935);
        canvas.drawCircle(x, y, radius, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y + paint.getTextSize() / 3, paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
