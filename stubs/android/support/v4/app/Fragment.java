package android.support.v4.app;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the old support library's fragment, which the served permission library
 * (AndPermission 1.1.2) names beside androidx; this app hands it activities only.
 */
public class Fragment {
    public FragmentActivity getActivity() {
        return null;
    }

    public Context getContext() {
        return null;
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return false;
    }

    /**
     * Does nothing here; the support fragment would start the activity.
     */
    public void startActivity(Intent intent) {
    }

    public void startActivityForResult(Intent intent, int requestCode) {
    }
}
