package cn.braretec.bece;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.yanzhenjie.permission.PermissionActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The host's part in starting the app: the home screen's tap on the launcher icon, the user's
 * answer to a permission request, and the screens the app goes on to start by itself.
 */
public final class Launcher {

    /** The app started from its launcher icon with permissions allowed, at its main screen. */
    public static cn.braretec.bece.ui.MainActivity mainScreen() {
        // If the main screen never opens, follow returns another screen and this cast fails.
        return (cn.braretec.bece.ui.MainActivity) follow(launch(), cn.braretec.bece.ui.MainActivity.class, true, screen -> { });
    }

    /** The manifest's launcher activity, started as the home screen starts it. */
    public static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // With several launcher activities the first match is used; with none, get(0) throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        // An explicit component lets start load the activity class by name.
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return start(main);
    }

    /** The screens started, to pause and resume them as the system does when another covers them. */
    public static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            // launch and follow only pass intents that have a component.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup takes the screen through create, start, postCreate, resume and visible.
            ActivityController<?> controller = Robolectric.buildActivity(type, intent).setup();
            // The controller is kept so the screen can be paused and resumed later.
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            // An activity class missing from the test classpath fails the test.
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper and opens each screen the app starts, answering a permission request
     * with allow or deny, until the given screen opens or nothing happens for the given time;
     * each screen opened is handed to the listener.
     */
    public static Activity follow(Activity from, Class<? extends Activity> until, boolean allow, Consumer<Activity> opened) {
        Activity current = from;
        // The 5-second quiet window restarts whenever a screen opens, so a slow chain of screens
        // is followed to its end.
        long quietUntil = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < quietUntil && !until.isInstance(current)) {
            // This advances the looper's clock 50 ms, so delayed screen starts come due.
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                // Real time passes as well, so the window runs out when nothing is started.
                sleep();
                continue;
            }
            if (next.getComponent() == null) {
                // The system's own screens (the permission dialog, settings) are not the app's.
                continue;
            }
            Activity started = start(next);
            // A permission screen is answered rather than handed on, and the loop then waits for
            // the next screen.
            if (started instanceof PermissionActivity) {
                answer(started, allow);
                continue;
            }
            current = started;
            opened.accept(current);
            quietUntil = System.currentTimeMillis() + 5000;
        }
        return current;
    }

    /** The user's answer, allow or deny, to every permission a request asks for. */
    private static void answer(Activity request, boolean allow) {
        if (shadowOf(request).getLastRequestedPermission() == null) {
            // The first pass only asks whether to show a rationale; it asks nothing of the user.
            return;
        }
        String[] asked = shadowOf(request).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        // Every permission in the request gets the same answer.
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            // Granting in the application shadow as well makes later permission checks agree with
            // the callback.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        }
        request.onRequestPermissionsResult(shadowOf(request).getLastRequestedPermission().requestCode, asked, results);
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // The interrupt flag is restored so the caller can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
