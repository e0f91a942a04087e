package android.support.v4.app;

import android.content.Context;

/** Stand-in for the old support library's app-ops helper that the served permission library calls: androidx's. */
public class AppOpsManagerCompat {
    public static String permissionToOp(String permission) {
        return androidx.core.app.AppOpsManagerCompat.permissionToOp(permission);
    }

    public static int noteProxyOp(Context context, String op, String proxiedPackageName) {
        return androidx.core.app.AppOpsManagerCompat.noteProxyOp(context, op, proxiedPackageName);
    }
}
