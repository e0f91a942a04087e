/*
 * Turns vertical drags on its first child into a pull-up gesture. onInterceptTouchEvent notes
 * where a touch began and takes the gesture once it moves past the touch slop. onTouchEvent then
 * moves the child, snaps it back on release, and tells the listener whether the gesture was a long
 * enough pull or a tap.
 */
package cn.braretec.bece.view.review.choicequestion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a card that can be dragged: dragged up far enough it opens the translation, and a tap
 * expands it.
 */
public class DragLayout extends FrameLayout {

    public interface DragClickListener {
        void openTranslation();

        void onExpand();
    }

    private DragClickListener listener;
    private float downY;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragClickListener(DragClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        // Only a move beyond the slop is taken from the child; downs and small moves still reach
        // it.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Returning true on down keeps the rest of the gesture coming here when no child
                // took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Taking the minimum with 0 lets the child follow upward drags only; a downward
                // drag leaves it in place.
                getChildAt(0).setTranslationY(Math.min(0, dy));
                return true;
            case MotionEvent.ACTION_UP:
                getChildAt(0).animate().translationY(0).start();
                // With a height of 800, a pull of more than 200 opens the translation, and a
                // release within the slop counts as a tap; anything in between does neither.
                if (listener != null && -dy > getHeight() / 4f) {
                    listener.openTranslation();
                } else if (listener != null && Math.abs(dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    listener.onExpand();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
