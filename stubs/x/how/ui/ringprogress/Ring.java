package x.how.ui.ringprogress;

/** Stand-in for a ring progress view library's ring (not served): its value out of 100, names and colours. */
public class Ring {
    final int progress;
    final String name;
    final String value;
    final int startColor, endColor;

    public Ring(int progress, String name, String value, int startColor, int endColor) {
        this.progress = progress;
        this.name = name;
        this.value = value;
        this.startColor = startColor;
        this.endColor = endColor;
    }
}
