package cn.braretec.bece;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bgcard60758.be06x10.android.R;
import com.litesuits.orm.LiteOrm;

import x.how.kit.sharepreference.PreferenceStore;
import x.how.kit.sharepreference.SecurePreferences;
import x.how.kit.utils.KitHelper;

/**
 * The application: holds the one database and the preference files. They are made in onCreate,
 * before any activity, widget or DAO class loads, since those copy them into static fields.
 */
public class App extends Application {
    public static final String DB_NAME = "bece.db";
    /**
     * Set in onCreate before initialize runs. initialize reads it, so it needs onCreate to have
     * run first.
     */
    private static App app;
    /**
     * The one database, in cascade mode: mapped objects are saved, loaded and deleted with their
     * owners.
     */
    public static LiteOrm liteOrm;
    /**
     * The settings (the file the settings screen writes).
     */
    public static SharedPreferences preferences;
    /**
     * The app's own state: book_init, current_learn_book_id, start_count, tip_privacy.
     */
    public static PreferenceStore preferenceStore;
    public static SecurePreferences securePreferences;
    public static KitHelper kitHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        initialize();
    }

    /**
     * After the permissions are granted: the database and preferences, if not open yet.
     */
    public static void init() {
        // Opens only when nothing is open yet, so a second call keeps the instances already made.
        if (liteOrm == null) {
            initialize();
        }
    }

    /**
     * Opens the database and the preference files.
     */
    public static void initialize() {
        // Every call makes new instances and replaces all three fields; init's null check keeps
        // that from happening twice.
        liteOrm = LiteOrm.newCascadeInstance(app, DB_NAME);
        preferences = app.getSharedPreferences(app.getString(R.string.sharedPreferencesSettingsName), Context.MODE_PRIVATE);
        preferenceStore = new PreferenceStore(app, "bece");
    }
}
