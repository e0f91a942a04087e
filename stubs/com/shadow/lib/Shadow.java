package com.shadow.lib;

import android.app.Activity;

/** Stand-in for the ad SDK (not rebuilt): it shows no ads. */
public class Shadow {
    private static final Shadow INSTANCE = new Shadow();

    public static Shadow sharedInstance() {
        return INSTANCE;
    }

    public void showBanner(Activity activity) {
    }
}
