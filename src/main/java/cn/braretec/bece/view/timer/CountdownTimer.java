/*
 * A whole-second countdown shown in a TextView. start displays the total and schedules one tick
 * Runnable on the Handler: once at once and once per second for total seconds. Each tick shows and
 * fades the remaining value and counts down; at zero it hides the view and calls the finish
 * listener. reset cancels every pending tick and hides the view.
 */
package cn.braretec.bece.view.timer;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

public class CountdownTimer {

    /**
     * A Handler built with no looper argument binds to the constructing thread's looper, so ticks
     * run on that thread.
     */
    private Handler handler = new Handler();
    private int remaining;
    private int total;
    private OnFinishListener listener;
    private TextView textView;
    private Animation fadeAnimation;

    public CountdownTimer(TextView textView, int total){
        this.textView = textView;
        this.total = total;
        fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(1000);
    }


    public void reset(){
        // Removing all pending postings means no later tick can call onFinish after a reset;
        // remaining itself is left unchanged.
        handler.removeCallbacks(tick);
        textView.setText("");
        textView.setVisibility(View.GONE);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public int getRemaining() {
        return remaining;
    }

    public void start() {
        // Clearing earlier postings first stops a restart from running two schedules at once.
        handler.removeCallbacks(tick);
        textView.setText(total + "");
        textView.setVisibility(View.VISIBLE);
        remaining = total;
        handler.post(tick);
        // With total 3, ticks at 0, 1, 2 and 3 seconds show 3, 2, 1 and then finish, so there are
        // total + 1 runs. A total of 0 finishes on the immediate tick.
        for (int i = 1; i <= total; i++) {
            handler.postDelayed(tick, i * 1000);
        }
    }

    private final Runnable tick = new Runnable() {
        public void run() {
            // tick never reposts itself; start schedules all of it, so each run either shows and
            // counts down or, at zero, finishes.
            if(remaining > 0){
                textView.setText(""+remaining);
                textView.startAnimation(fadeAnimation);
                remaining--;
            } else {
                textView.setVisibility(View.GONE);
                if(listener != null){
                    listener.onFinish(CountdownTimer.this);
                }
            }
        }
    };


    public interface OnFinishListener {
        void onFinish(CountdownTimer countdownTimer);
    }

}
