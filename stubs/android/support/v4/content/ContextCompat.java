package android.support.v4.content;

import android.content.Context;

/** Stand-in for the old support library's context helper that the served permission library calls: androidx's. */
public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
