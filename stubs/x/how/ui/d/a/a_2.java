package x.how.ui.d.a;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

/**
 * Stand-in for a span text library (not served), under the alias names the code calls: the text,
 * a(word, context, drawable) puts the drawable after each occurrence of the word, a() gives the
 * styled text.
 */
public class a_2 {
    private final SpannableStringBuilder text;

    public a_2(String text) {
        this.text = new SpannableStringBuilder(text);
    }

    public a_2 a(String word, Context context, int drawable) {
        for (int i = text.toString().indexOf(word); i >= 0 && !word.isEmpty(); i = text.toString().indexOf(word, i + word.length() + 1)) {
            text.insert(i + word.length(), " ");
            text.setSpan(new ImageSpan(context, drawable), i + word.length(), i + word.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public CharSequence a() {
        return text;
    }
}
