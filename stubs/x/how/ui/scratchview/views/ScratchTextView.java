package x.how.ui.scratchview.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for a scratch-card library (ScratchView, not served): the text lies under a grey
 * cover until it is touched; reset() covers it again.
 */
public class ScratchTextView extends AppCompatTextView {
    private boolean revealed;

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reset() {
        revealed = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch uncovers everything; the library erases only scratched parts.
        revealed = true;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!revealed) {
            canvas.drawColor(Color.LTGRAY);
        }
    }
}
