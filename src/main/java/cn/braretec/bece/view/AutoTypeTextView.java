package cn.braretec.bece.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that types its text out one character at a time.
 */
public class AutoTypeTextView extends AppCompatTextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int typingSpeed = 100;
    private CharSequence typing = "";
    private int typed;

    private final Runnable typeNext = new Runnable() {
        @Override
        public void run() {
            // The pre-increment makes the first run show one character; typed counts the
            // characters shown.
            setText(typing.subSequence(0, ++typed));
            if (typed < typing.length()) {
                // This reschedules itself until the whole text shows. At 100 ms, a 5-character
                // text is complete about 500 ms after the call.
                handler.postDelayed(this, typingSpeed);
            }
        }
    };

    public AutoTypeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param typingSpeed milliseconds a character
     */
    public void setTypingSpeed(int typingSpeed) {
        this.typingSpeed = typingSpeed;
    }

    /**
     * Types the text out from the start, replacing any typing still going on.
     */
    public void setTextAutoTyping(CharSequence text) {
        // Removing the pending step first stops an earlier text from typing over the new one.
        handler.removeCallbacks(typeNext);
        typing = text;
        typed = 0;
        setText("");
        // An empty text posts nothing, because subSequence(0, 1) would fail on it.
        if (text.length() > 0) {
            handler.postDelayed(typeNext, typingSpeed);
        }
    }
}
