/*
 * Rebuilds each practice and review card screen as after a rotation and checks that the fragment
 * manager holds as many fragments as before, each with a view. One shared word set from
 * TestState.practice serves all five screens, which are built in turn within a single test.
 */
package cn.braretec.bece.ui.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.braretec.bece.TestState;
import cn.braretec.bece.ui.practice.dictation.DictationWordActivity;
import cn.braretec.bece.ui.practice.fours.FourWordsActivity;
import cn.braretec.bece.ui.practice.nines.NineWordsActivity;
import cn.braretec.bece.ui.practice.spell.SpellWordActivity;
import cn.braretec.bece.ui.word.review.WordReviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RotationTest {

    /** Each card screen, rotated, gets back its cards with their views. */
    @Test
    public void theCardScreensComeBackAfterARotation() {
        TestState.reset();
        TestState.practice();
        for (Class<? extends Activity> screen : java.util.Arrays.asList(SpellWordActivity.class, FourWordsActivity.class,
                NineWordsActivity.class, DictationWordActivity.class, WordReviewActivity.class)) {
            // setup runs the activity up to resumed, so its card fragments are attached before
            // they are counted.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            int cards = ((FragmentActivity) controller.get()).getSupportFragmentManager().getFragments().size();
            // recreate destroys the activity and builds a new one as on a configuration change;
            // idling lets the restored fragments attach and create their views.
            controller.recreate();
            ShadowLooper.shadowMainLooper().idle();
            java.util.List<Fragment> restored = ((FragmentActivity) controller.get()).getSupportFragmentManager().getFragments();
            // The screen name is the failure message, so a failing screen is named in the report.
            assertEquals(screen.getSimpleName(), cards, restored.size());
            for (Fragment card : restored) {
                assertNotNull(screen.getSimpleName(), card.getView());
            }
        }
    }
}
