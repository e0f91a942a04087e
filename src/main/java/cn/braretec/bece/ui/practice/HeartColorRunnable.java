/*
 * Adds one heart in a random colour to the task's HeartLayout, running on the UI thread through
 * the layout's post; each colour channel is drawn from 0 to 254.
 */
package cn.braretec.bece.ui.practice;

import android.graphics.Color;

import java.util.Random;

class HeartColorRunnable implements Runnable {
    HeartColorRunnable(final HeartTask task) {
      this.heartTask = task;
    }

    final HeartTask heartTask;
    
    @Override
    public void run() {
      final Random random = new Random();
      this.heartTask.layout.addHeart(Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255)));
    }
  }
