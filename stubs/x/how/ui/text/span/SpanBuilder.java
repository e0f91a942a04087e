/*
 * Each append adds its piece to one builder and spans only that piece, from the old length to the
 * new. A style adds colour, bold or size spans only for the values it has set, and a scale of 1
 * counts as unset.
 */
package x.how.ui.text.span;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

/** Stand-in for a span builder library (not served) under the alias name the code calls: styled pieces of text appended in order. */
public class SpanBuilder {
    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public SpanBuilder append(String piece, SpanStyle style) {
        int start = text.length();
        text.append(piece);
        int end = text.length();
        if (style.color != null) {
            text.setSpan(new ForegroundColorSpan(style.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (style.bold) {
            text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (style.sizeScale != 1f) {
            text.setSpan(new RelativeSizeSpan(style.sizeScale), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** The piece in the given typeface style (Typeface.BOLD, ...). */
    public SpanBuilder append(String piece, int typefaceStyle) {
        int start = text.length();
        text.append(piece);
        text.setSpan(new StyleSpan(typefaceStyle), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** The drawable in place of the placeholder text. */
    public SpanBuilder appendImage(String placeholder, Context context, int drawable) {
        int start = text.length();
        text.append(placeholder);
        text.setSpan(new ImageSpan(context, drawable), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanBuilder appendColor(String piece, int color) {
        SpanStyle style = new SpanStyle();
        style.setColor(color);
        return append(piece, style);
    }

    public CharSequence build() {
        return text;
    }
}
