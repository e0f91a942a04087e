package x.how.ui;

import android.graphics.Color;

/** Stand-in for the colour palette library (not served): the colours the code asks for. */
public class Colour {
    public static int getDarkColor() {
        return Color.rgb(48, 63, 159);
    }

    public static int getLightColor() {
        return Color.rgb(197, 202, 233);
    }

    public static int warningColor() {
        return Color.rgb(221, 170, 59);
    }
}
