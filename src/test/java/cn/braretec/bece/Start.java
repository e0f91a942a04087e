/*
 * Runs the app's start-up under Robolectric and records what each screen shows. The test prints
 * what ApiServer.startForApp returns, then launches the launcher activity. The first screen, and
 * every screen Launcher.follow opens on the way to MainActivity, goes to show, which prints the
 * visible texts and any open dialog's texts and saves a PNG. NATIVE graphics mode lets draw render
 * real pixels into the bitmap.
 */
package cn.braretec.bece;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.braretec.bece.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a phone would (README, "start"): the API server stand-in, the launcher icon,
 * "allow" for the permissions asked, then the screens the app opens by itself; each screen's
 * visible texts are printed and its picture saved under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        System.out.println("API server: " + api.ApiServer.startForApp());
        Activity splash = Launcher.launch();
        show(splash);
        Launcher.follow(splash, MainActivity.class, true, Start::show);
    }

    private static void show(Activity screen) {
        // Lets posted work and animations due within 500 ms run before the screen is read.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(500));
        View root = screen.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        String name = screen.getClass().getSimpleName();
        System.out.println("== " + name + texts);
        File dir = new File("target/screens");
        // mkdirs does nothing if the folder already exists.
        dir.mkdirs();
        // A root that has not been laid out has no size, and a bitmap cannot be zero wide, so no
        // picture is saved in that case.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            // Files are named by the class's simple name, so a screen class opened twice
            // overwrites its earlier picture.
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            System.out.println("   saved target/screens/" + name + ".png");
        }
        // Only the most recent dialog is checked, and only while it is showing.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            StringBuilder dialogTexts = new StringBuilder();
            collect(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("== dialog over " + name + dialogTexts);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped entirely.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so each text prints on a single indented line.
            texts.append("\n   ").append(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
