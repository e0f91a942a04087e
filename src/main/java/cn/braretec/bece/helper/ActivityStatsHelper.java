/*
 * Binds the About screen through a chainable helper: from wraps the activity, setUp attaches the
 * click handlers, and update fills the version and start-count texts. Each returns the helper.
 * Both look views up by id, so the activity's layout must already be set.
 */
package cn.braretec.bece.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import cn.braretec.bece.App;
import cn.braretec.bece.config.ApiUrls;
import cn.braretec.bece.ui.WebActivity;
import cn.braretec.bece.ui.setting.AboutIntroduceActivity;

import com.bgcard60758.be06x10.android.R;

/**
 * The About screen's entries and numbers: setUp wires the user agreement, the privacy policy and
 * the app's introduction; update shows the version and how often the app was started.
 */
public class ActivityStatsHelper {
    private final Activity activity;

    /**
     * Construction goes through from, so a helper can be made and used in one chained expression.
     */
    private ActivityStatsHelper(Activity activity) {
        this.activity = activity;
    }

    public static ActivityStatsHelper from(Activity activity) {
        return new ActivityStatsHelper(activity);
    }

    public ActivityStatsHelper setUp() {
        activity.findViewById(R.id.about_agreement).setOnClickListener(v -> openPage(ApiUrls.HOST + "/agreement"));
        activity.findViewById(R.id.about_privacy).setOnClickListener(v -> openPage(ApiUrls.privacyUrl));
        activity.findViewById(R.id.about_introduce).setOnClickListener(
                v -> activity.startActivity(new Intent(activity, AboutIntroduceActivity.class)));
        return this;
    }

    /**
     * Web pages open in WebActivity, which gets the address under the extra key "url".
     */
    private void openPage(String url) {
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("url", url));
    }

    public ActivityStatsHelper update() {
        String version;
        // If the package lookup fails, the version text falls back to the app name followed by a
        // space.
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        ((TextView) activity.findViewById(R.id.about_version)).setText(activity.getString(R.string.app_name) + " " + version);
        ((TextView) activity.findViewById(R.id.about_stats)).setText("已启动 " + App.preferenceStore.get("start_count", 0) + " 次");
        // The start count reads 0 when the store has no start_count yet.
        return this;
    }
}
