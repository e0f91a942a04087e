/*
 * Handles the "too easy" button on one card. It sends a dot flying from the word toward the
 * activity's too-easy button and animates the word text, and FadeEndListener finishes the removal
 * once the animation stops.
 */
package cn.braretec.bece.ui.word.filter;

import android.view.View;
import android.widget.TextView;

import b.g.a.a.c_2;

import cn.braretec.bece.bean.WordCard;

import com.bgcard60758.be06x10.android.R;

import x.how.ui.anim.AnimBuilder;
import x.how.ui.anim.ViewAnim;

class TooEasyClickListener implements View.OnClickListener {
    final CardAdapter adapter;
    final c_2 holder;
    final TextView wordView;
    final WordCard card;
    TooEasyClickListener(CardAdapter adapter, c_2 holder, TextView wordView, WordCard card) {
        this.adapter = adapter;
        this.holder = holder;
        this.wordView = wordView;
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // The view looked up from the holder at click time is the one animated and later exploded;
        // wordView only sets where the dot starts.
        TextView textView=holder.a(R.id.word_fliter_if_know);
        adapter.activity.animateFlyingCard(wordView);
        AnimBuilder fadeInSet = ViewAnim.animate(textView);
        fadeInSet.duration(500);
        fadeInSet.fadeIn();
        // A second step on the same view follows the 500 ms fade-in: over another 500 ms the view
        // grows to three times its size while fading to a quarter opacity.
        AnimBuilder fadeInSettmep = fadeInSet.andAnimate(textView);
        fadeInSettmep.scale(3f);
        fadeInSettmep.alpha((float) 0.25);
        ViewAnim mAnimationSet = fadeInSettmep.toAnimator();
        mAnimationSet.duration(500);
        mAnimationSet.setOnStopListener(new FadeEndListener(this, textView));
        mAnimationSet.play();
    }
}
