/*
 * Footer card under the dictation pager that shows the current word with a scratch-off answer, a
 * pronunciation button and a like checkbox. showWord is the entry point: it stores the word,
 * attaches fresh listeners, sets answerShown to false so footer_1 is the visible face, and fills
 * in the texts. A click on the footer is routed by the generated binding to onFooterClick, which
 * turns the footer and swaps its two faces when the flip listener fires. Liking the word saves the
 * flag and starts a short burst of hearts.
 */
package cn.braretec.bece.ui.practice;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import cn.braretec.bece.App;
import cn.braretec.bece.AudioPlayer;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.view.playbutton.MaterialPlayPauseButton;

import com.bgcard60758.be06x10.android.R;

import java.util.Timer;

import tyrantgit.widget.HeartLayout;

import x.how.kit.utils.NetworkUtil;
import x.how.ui.FlipAnimation;
import x.how.ui.anim.ViewAnim;
import x.how.ui.anim.AnimBuilder;
import x.how.ui.scratchview.views.ScratchTextView;

public class FooterAnswerCardView extends CardView {

  CardView footer;
  RelativeLayout footer_0;
  RelativeLayout footer_1;
  HeartLayout heart_layout;
  ScratchTextView stv_answer;
  TextView indicator;
  CheckBox word_like;
  MaterialPlayPauseButton word_phonetic_player;
  TextView tv_word_info;
  boolean answerShown = false;
  Bookword currentWord;

  public FooterAnswerCardView(final Context context) {
    super(context);
  }

  /**
   * Only this constructor, the one used when inflating from layout XML, inflates the footer layout
   * and binds the child views; after the one-argument constructor the view fields stay null.
   */
  public FooterAnswerCardView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    final View inflate = LayoutInflater.from(context).inflate(R.layout.view_footer_answer, this);
    // ButterKnife finds FooterAnswerCardView_ViewBinding by name and fills the package-private
    // fields through it.
    ButterKnife.bind(this, inflate);
  }

  /**
   * Exactly one face is visible at a time: footer_0 while answerShown is true, footer_1 otherwise.
   */
  private void updateFooterVisibility() {

      footer_0.setVisibility(this.answerShown ? View.VISIBLE : GONE);
      footer_1.setVisibility(this.answerShown ? GONE : View.VISIBLE);
  }
  /**
   * Requires currentWord to be set first, as showWord does; each call sets new listeners that
   * replace the earlier ones.
   */
  public void setupListeners() {
      this.word_like.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
              if(word_like.isChecked()) {
                  startHeartAnimation(heart_layout);
              }

          }
      });
      // The box is synced before the new change listener is attached. On a repeat call the earlier
      // change listener is still attached when this fires, but it reads currentWord, which is
      // already the new word, so it only writes that word's own flag back and saves it.
      this.word_like.setChecked(this.currentWord.isLike());

      this.word_like.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
              FooterAnswerCardView.this.currentWord.setLike(b);
              // Each toggle saves the whole word record through App.liteOrm.
              App.liteOrm.save(FooterAnswerCardView.this.currentWord);
          }
      });

  }
    protected void playPronunciation(final Bookword word, MaterialPlayPauseButton player) {
      AudioPlayer.play(word.getWordPhoneticUrl(), this.getContext(), player);
  }


  public void showWord(final Bookword word, final String text, final String indicatorText) {

      this.setCurrentWord(word);
      this.setupListeners();
    // Each new word starts with answerShown false, so footer_1 shows even if the previous word was
    // left flipped.
    this.answerShown = false;
    this.updateFooterVisibility();

      this.tv_word_info.setText(word.getWord() + "\n" + word.getWordDef());

      this.stv_answer.reset();
      this.stv_answer.setText(text);
      this.indicator.setText(indicatorText);
      // Playback starts on its own only when a network is available, since the source is
      // word.getWordPhoneticUrl(); the button below plays on demand either way.
      if (NetworkUtil.isNetworkAvailable(this.getContext())) {
          this.playPronunciation(word, this.word_phonetic_player);
      }
      this.word_phonetic_player.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(final View view) {
              FooterAnswerCardView.this.playPronunciation(word, FooterAnswerCardView.this.word_phonetic_player);
          }
      });

      final AnimBuilder animator = ViewAnim.animate(this.stv_answer);
      animator.highlight();
      animator.duration(1000L);
      animator.build().start(); // start the animation
  }
  protected void startHeartAnimation(final HeartLayout layout) {
          // The Timer runs HeartTask on its own thread at 500 ms and then every 200 ms. The
          // Handler, tied to the calling thread's looper, cancels it at 1500 ms, so about five or
          // six hearts appear (500, 700, ... 1300, maybe 1500).
          final Timer timer = new Timer();
          timer.scheduleAtFixedRate(new HeartTask(this, layout), 500L, 200L);
          new Handler().postDelayed((Runnable)new Runnable() {
              @Override
              public void run() {
                  timer.cancel();
              }
          }, 1500L);
  }
public Bookword getCurrentWord() {
    return this.currentWord;
}

void onFooterClick(final CardView cardView) {
    final int centerX = this.footer.getWidth() / 2;
    final int centerY = this.footer.getHeight() / 2;
    // Turns the footer from 0 to -180 degrees about its centre over 2000 ms; because fillAfter is
    // false, the view returns to its untransformed state when the animation ends.
    final FlipAnimation anim = new FlipAnimation(0.0f, -180.0f, centerX, centerY);
    anim.setInterpolator(new AnticipateOvershootInterpolator());
    anim.setDuration(2000L);
    anim.setFillAfter(false);
    anim.setRepeatCount(0);
    anim.setAnimationListener((Animation.AnimationListener)new Animation.AnimationListener() {
      public void onAnimationStart(Animation animation) {
      }
      
      public void onAnimationEnd(Animation animation) {
      }
      
      public void onAnimationRepeat(Animation animation) {
        ((FlipAnimation)animation).reverse();
      }
    });
    // swap the footer faces while the card is turned
    anim.setFlipListener(new FlipAnimation.FlipListener() {

      @Override
      public void onFlip() {
        // The value is toggled rather than set, so each flip moves to the other face whatever the
        // current one is.
        answerShown = !answerShown;
        updateFooterVisibility();
      }
    });
    footer.startAnimation((Animation)anim);
}

public void setCurrentWord(final Bookword currentWord) {
    this.currentWord = currentWord;
}
}
