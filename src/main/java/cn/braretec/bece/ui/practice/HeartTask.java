/*
 * Timer task that on each tick posts a HeartColorRunnable to its layout, so the heart is added on
 * the UI thread and not on the Timer thread.
 */
package cn.braretec.bece.ui.practice;

import java.util.TimerTask;

import tyrantgit.widget.HeartLayout;

class HeartTask extends TimerTask {

    final HeartLayout layout;

    HeartTask(final FooterAnswerCardView view, final HeartLayout layout) {
        this.layout = layout;
    }
    
    @Override
    public void run() {
      this.layout.post((Runnable)new HeartColorRunnable(this));
    }
  }
