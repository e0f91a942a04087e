package com.tencent.stat;

import android.app.Application;

/** Stand-in for the statistics service SDK (not rebuilt): it records nothing. */
public class StatService {
    /**
     * Empty in this stub; the SDK's call registers activity lifecycle callbacks on the
     * application.
     */
    public static void registerActivityLifecycleCallbacks(Application application) {
    }
}
