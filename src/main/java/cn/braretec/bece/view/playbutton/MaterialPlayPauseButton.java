/*
 * Draws a play or pause sign in the accent colour, filling whichever shape matches the stored
 * state. setState invalidates, so the view redraws with the new shape, and every point is a
 * fraction of the view's width and height.
 */
package cn.braretec.bece.view.playbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bgcard60758.be06x10.android.R;

/**
 * A round play button that shows a pause sign while its audio plays.
 */
public class MaterialPlayPauseButton extends View {
    /**
     * Play draws a triangle and Pause draws two bars.
     */
    public enum State {Play, Pause}

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private State state = State.Play;

    public MaterialPlayPauseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        if (state == State.Play) {
            Path path = new Path();
            path.moveTo(w * 0.3f, h * 0.2f);
            path.lineTo(w * 0.8f, h * 0.5f);
            path.lineTo(w * 0.3f, h * 0.8f);
            // Closing the path joins the last corner to the first, giving a filled triangle that
            // points right.
            path.close();
            canvas.drawPath(path, paint);
        } else {
            // Two bars, each 17% of the width, with a 16% gap between them.
            canvas.drawRect(w * 0.25f, h * 0.2f, w * 0.42f, h * 0.8f, paint);
            canvas.drawRect(w * 0.58f, h * 0.2f, w * 0.75f, h * 0.8f, paint);
        }
    }
}
