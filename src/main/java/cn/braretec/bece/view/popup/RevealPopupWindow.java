/*
 * A RelativePopupWindow that plays a half-second circular reveal of its content each time its
 * five-argument a override runs, but only on API 21 and above. The reveal is posted to the content
 * view so that the content's screen position can be compared with the anchor's. A static log
 * helper writes debug messages only while Constants.debugMode is set.
 */
package cn.braretec.bece.view.popup;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

import cn.braretec.bece.Constants;

import logging.core.util.Logger;
import x.how.liteui.relativepopupwindow.RelativePopupWindow;

public class RevealPopupWindow extends RelativePopupWindow {

    // circular reveal of the content, centred on the anchor
    @TargetApi(21)
    private void startReveal(final View anchor) {
      final View contentView = getContentView();
      // Posting defers reading locations and measuring until the content view runs its queued work
      // after the window call.
      contentView.post(new Runnable() {
        @Override
        public void run() {
          int[] contentViewLoc = new int[2];
          int[] anchorLoc = new int[2];
          contentView.getLocationOnScreen(contentViewLoc);
          anchor.getLocationOnScreen(anchorLoc);
          // Anchor centre in the content view's coordinates; it may fall outside the content
          // bounds.
          int cx = anchorLoc[0] - contentViewLoc[0] + anchor.getWidth() / 2;
          int cy = anchorLoc[1] - contentViewLoc[1] + anchor.getHeight() / 2;
          contentView.measure(0,0);
          // The radius reaches the farthest corner: a 400x300 content with centre (100,50) gives
          // hypot(300,250) ≈ 390.5.
          float radius = (float)Math.hypot(Math.max(cx, (contentView.getMeasuredWidth() - cx)), Math.max(cy, (contentView.getMeasuredHeight() - cy)));
          Animator animator = ViewAnimationUtils.createCircularReveal(contentView, cx, cy, 0.0f, radius);
          animator.setDuration(500L);
          animator.start();
        }
      });
    }



    public static void log(Object object){
        if(Constants.debugMode){
            // object must be non-null while debugging is on, since toString is called on it.
            Logger.debug("Bece","log: "+object.toString());
        }
    }



    @Override
    public void a(View anchor, int xOff, int yOff, int gravity, int gravitySelf) {
      super.a(anchor, xOff, yOff, gravity, gravitySelf);
      if (Build.VERSION.SDK_INT >= 21) {
        startReveal(anchor);
      }
    }
}
