package cn.braretec.bece.click;

import android.view.View;

/**
 * lastClickTime is static, so all instances share a single timestamp.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    private static long lastClickTime = 0;

    public abstract void onDebouncedClick(View view);

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        long delta = now - lastClickTime;
        // onDebouncedClick runs only when at least 1000 ms have passed since the previous click
        // on any instance.
        if (delta >= 1000) {
            onDebouncedClick(view);
        }
        // Every click updates the timestamp, whether or not the callback ran.
        lastClickTime = now;
    }
}
