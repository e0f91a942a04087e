package x.how.kit.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for the device-kit library's package helper (not served): this app's version code. */
public class PackageUtils {
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
