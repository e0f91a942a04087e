package cn.braretec.bece.cloze;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A cloze text in a TextView: each "[answer]" of the text becomes a blank (ClozeSpan) that chips
 * fill in order; tapping a filled blank hands it to the listener to clear.
 */
public class ClozeText {
    private final List<ClozeSpan> spans = new ArrayList<>();
    private TextView view;

    /**
     * @param letters true when the blanks are single letters (narrow blanks), false for words
     */
    public void setup(ClozeSpan.OnSpanAction listener, TextView view, String text, boolean letters) {
        // Example: "I [am] here [x" becomes "I _ here [x" with one blank. The text between the
        // brackets is dropped, and a "[" with no later "]" stays as plain text.
        this.view = view;
        spans.clear();
        // The blank width follows the view's text size, so the blanks scale with the font.
        int blankWidth = (int) view.getPaint().measureText(letters ? "  m  " : "  mmmmm  ");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int index = 0;
        while (index < text.length()) {
            int open = text.indexOf('[', index);
            int close = open < 0 ? -1 : text.indexOf(']', open);
            if (close < 0) {
                builder.append(text.substring(index));
                break;
            }
            builder.append(text, index, open);
            ClozeSpan span = new ClozeSpan(blankWidth);
            // The blank's index in spans, the same index that fillBlank returns.
            int position = spans.size();
            spans.add(span);
            int start = builder.length();
            // One placeholder character carries both spans: the ReplacementSpan draws over it, and
            // the ClickableSpan takes its taps.
            builder.append('_');
            builder.setSpan(span, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (!span.userInput.isEmpty()) {
                        listener.onSpanAction(view, position, span);
                    }
                }

                // Left empty so ClickableSpan's default link color and underline are not applied
                // to the blank.
                @Override
                public void updateDrawState(TextPaint paint) {
                }
            }, start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = close + 1;
        }
        view.setText(builder);
        // Without LinkMovementMethod, the ClickableSpans get no taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Fills the first empty blank with the key, remembering the chip.
     *
     * @return the blank's index, or -1 when every blank is filled
     */
    public int fillBlank(String key, View chip) {
        // Before setup there are no blanks, so this returns -1 without touching view. A blank
        // cleared in the middle is filled first.
        int index = findFirstEmpty();
        if (index != -1) {
            spans.get(index).userInput = key;
            spans.get(index).tag = chip;
            // Setting the same text again makes the view measure and draw the spans anew with the
            // new input.
            view.setText(view.getText());
        }
        return index;
    }

    /** The index of the first empty blank, or -1 when none is empty. */
    public int findFirstEmpty() {
        for (int i = 0; i < spans.size(); i++) {
            if (spans.get(i).userInput == null || spans.get(i).userInput.isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    /** The inputs of all blanks, in order, joined with ",". */
    public String getInputs() {
        List<String> inputs = new ArrayList<>();
        for (ClozeSpan span : spans) {
            inputs.add(span.userInput);
        }
        // Empty blanks stay as empty entries, as in "a,,c".
        return String.join(",", inputs);
    }

    public List<ClozeSpan> getSpans() {
        return spans;
    }
}
