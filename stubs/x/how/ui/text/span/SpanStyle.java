package x.how.ui.text.span;

/** Stand-in for a span builder library's style (not served): colour, bold and size. */
public class SpanStyle {
    Integer color;
    boolean bold;
    float sizeScale = 1f;

    public void setColor(int color) {
        this.color = color;
    }

    public void setBold() {
        bold = true;
    }

    public void setSizeScale(float sizeScale) {
        this.sizeScale = sizeScale;
    }
}
