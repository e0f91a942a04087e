package x.how.ui;

import android.graphics.Color;

/** Stand-in for the colour palette library (not served): the one colour the code asks for. */
public class Colour {
    public static int warningColor() {
        return Color.rgb(221, 170, 59);
    }
}
