/*
 * Checks that DebouncedClickListener passes on a first click, drops a second click that comes
 * straight after it, and passes a click again after a one-second pause. The clicks field counts
 * the calls to onDebouncedClick.
 */
package cn.braretec.bece.click;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebouncedClickListenerTest {
    private int clicks;

    @Test
    public void aClickCountsAndASecondOneWithinASecondDoesNot() throws Exception {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                clicks++;
            }
        });
        view.performClick();
        view.performClick();
        assertEquals(1, clicks);
        // A full second lets the debounce window lapse, so the third click counts.
        Thread.sleep(1000);
        view.performClick();
        assertEquals(2, clicks);
    }
}
