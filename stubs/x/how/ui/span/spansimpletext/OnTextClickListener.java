package x.how.ui.span.spansimpletext;

/** Stand-in for the span text library's click listener (not served). */
public interface OnTextClickListener {
    void onTextClick(CharSequence text, Range range, Object tag);
}
