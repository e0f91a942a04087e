package android.support.v4.app;

import android.app.Activity;

/** Stand-in for the old support library's activity, named by the served permission library's fragment path. */
public class FragmentActivity extends Activity {
}
