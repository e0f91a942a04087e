package x.how.ui.span.spansimpletext;

/** Stand-in for the span text library's range (not served): the start and end of a match. */
public class Range {
    public final int from, to;

    public Range(int from, int to) {
        this.from = from;
        this.to = to;
    }
}
