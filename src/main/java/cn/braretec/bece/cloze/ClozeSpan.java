package cn.braretec.bece.cloze;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

/**
 * One blank of a cloze text: drawn as an underline holding what the user filled in, in red when
 * that is marked wrong.
 */
public class ClozeSpan extends ReplacementSpan {

    public interface OnSpanAction {
        void onSpanAction(TextView view, int index, ClozeSpan span);
    }

    /** The chip that filled this blank. */
    public Object tag;
    /**
     * Starts empty rather than null. draw calls isEmpty on it, so it must never be null.
     */
    public String userInput = "";
    /**
     * Starts false, so a filled blank draws red until this is set true.
     */
    public boolean isCorrect;
    private final int minWidth;

    ClozeSpan(int minWidth) {
        this.minWidth = minWidth;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Never narrower than minWidth. Longer input widens the blank to its text plus a space on
        // each side.
        return Math.max(minWidth, (int) paint.measureText(" " + userInput + " "));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the surrounding text, so its color is put back after drawing.
        int color = paint.getColor();
        float width = getSize(paint, text, start, end, null);
        canvas.drawLine(x, y + 4, x + width, y + 4, paint);
        if (!userInput.isEmpty()) {
            paint.setColor(isCorrect ? color : Color.RED);
            canvas.drawText(userInput, x + (width - paint.measureText(userInput)) / 2, y, paint);
            paint.setColor(color);
        }
    }
}
