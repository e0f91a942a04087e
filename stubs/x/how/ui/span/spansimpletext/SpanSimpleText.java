/*
 * match records every non-overlapping, case-insensitive occurrence and drops earlier ones, so each
 * style call reaches only the latest match. Each style makes a fresh span per range, and an empty
 * target matches nothing. Clicks report the matched text and range with a null tag.
 */
package x.how.ui.span.spansimpletext;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a span text library (SimpleText, not served) under the alias name the code calls:
 * match(s) selects every occurrence of s (ignoring case), and the style calls after it apply to
 * those ranges; attachTo makes the clickable ranges work in a TextView.
 */
public class SpanSimpleText extends SpannableString {
    private final Context context;
    private final List<Range> ranges = new ArrayList<>();

    private SpanSimpleText(Context context, CharSequence text) {
        super(text);
        this.context = context;
    }

    public static SpanSimpleText from(Context context, CharSequence text) {
        return new SpanSimpleText(context, text == null ? "" : text);
    }

    public SpanSimpleText match(String target) {
        ranges.clear();
        String text = toString().toLowerCase();
        String wanted = target.toLowerCase();
        for (int i = wanted.isEmpty() ? -1 : text.indexOf(wanted); i >= 0; i = text.indexOf(wanted, i + wanted.length())) {
            ranges.add(new Range(i, i + wanted.length()));
        }
        return this;
    }

    private SpanSimpleText span(Object... spans) {
        for (Range range : ranges) {
            setSpan(spans[0] instanceof Factory ? ((Factory) spans[0]).make(range) : spans[0], range.from, range.to,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    private interface Factory {
        Object make(Range range);
    }

    public SpanSimpleText bold() {
        return span((Factory) range -> new StyleSpan(Typeface.BOLD));
    }

    public SpanSimpleText relativeSize(float scale) {
        return span((Factory) range -> new RelativeSizeSpan(scale));
    }

    public SpanSimpleText background(int colorRes) {
        int color = ContextCompat.getColor(context, colorRes);
        return span((Factory) range -> new BackgroundColorSpan(color));
    }

    public SpanSimpleText textColor(int colorRes) {
        int color = ContextCompat.getColor(context, colorRes);
        return span((Factory) range -> new ForegroundColorSpan(color));
    }

    public SpanSimpleText onClick(OnTextClickListener listener) {
        return span((Factory) range -> new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onTextClick(subSequence(range.from, range.to), range, null);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
            }
        });
    }

    public void attachTo(TextView view) {
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
