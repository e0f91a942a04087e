/*
 * Shows one word as a flip card in the spelling drill: the front types out either the real
 * spelling or a randomly altered one, and the user taps right or wrong to judge it. showQuestion
 * decides hasTypo and builds the spelling. onClick compares the chosen button with hasTypo and
 * records the result through BookwordRecordDao and saveHistory. onCardClick runs a 3D flip that
 * reveals the back, which holds the word and its definition. canFlip ties onCardClick to the
 * animation listener, so a new flip waits for the previous one to end, and bookword and position
 * pass through saved state so a recreated card keeps its word.
 */
package cn.braretec.bece.ui.practice.spell;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import cn.braretec.bece.App;
import cn.braretec.bece.Constants;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.ui.practice.BasePracticeFragment;
import cn.braretec.bece.view.AutoTypeTextView;

import com.bgcard60758.be06x10.android.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Random;

import x.how.ui.Rotate3dAnimation;

/**
 * Lint is silenced because cards are built through the word-list constructor; the no-arg
 * constructor plus the saved bookword and position cover recreation.
 */
@SuppressLint("ValidFragment")
public class CardFragment extends BasePracticeFragment implements View.OnClickListener {

  public static final String TAG = App.class.getSimpleName();
  AutoTypeTextView tv_typer;
  ImageButton ib_spell_right;
  ImageButton ib_spell_wrong;

  // false while the flip animation is running
  boolean canFlip = true;

  CardView mCardView;

  /**
   * Which face the next flip turns away from; it is toggled as soon as a flip starts, before the
   * timer swaps visibility.
   */
  boolean isFrontShown = true;

  FrameLayout front_card;
  LinearLayout back_card;

  TextView choose_status;
  TextView word_info;

  private Bookword bookword;
  private int position;
  /**
   * True when the spelling typed on this card differs from the real word; onClick judges both
   * buttons against it.
   */
  boolean hasTypo = false;

  /**
   * Takes the word at position from the shared list; a position outside the list throws here.
   */
  CardFragment(ArrayList<Bookword> words, int position) {
    this.bookword = words.get(position);
    this.position = position;
  }

  public CardFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A card the fragment manager recreates takes its data back from the state it saved.
    if (savedInstanceState != null) {
      bookword = (Bookword) savedInstanceState.getSerializable("bookword");
      position = savedInstanceState.getInt("position");
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable("bookword", bookword);
    outState.putInt("position", position);
  }

  /**
   * Starts the 1500 ms rotation and, one second in while it is still running, swaps which face is
   * visible.
   */
  private void flipCard(View view) {
    new CountDownTimer(1000, 100) {
      @Override
      public void onTick(long l) {
      }

      @Override
      public void onFinish() {
        // isFrontShown already holds the new side here: flipping away from the front leaves it
        // false, so the front is hidden and the back shown.
        front_card.setVisibility(isFrontShown ? View.VISIBLE : View.GONE);
        back_card.setVisibility(isFrontShown ? View.GONE : View.VISIBLE);
      }
    }.start();

    // depend on current side, flip from 0 to 180 degrees
    // or 180 to 0 degrees
    if (isFrontShown) {
      animateFlip(view, 0.0f, 180.0f);
    } else {
      animateFlip(view, 180.0f, 0.0f);
    }
    isFrontShown = !isFrontShown;
  }

  /**
   * Rotates view about its centre from start to end degrees; the end of the animation is what
   * re-enables flipping.
   */
  private void animateFlip(View view, float start, float end) {
    // find the center of the view
    float centerX = view.getWidth() / 2.0f;
    float centerY = view.getHeight() / 2.0f;

    // create a 3D rotation around the center of the view
    Rotate3dAnimation rotation =
        new Rotate3dAnimation(getActivity(), start, end, centerX, centerY, 1.0f, true);
    rotation.setDuration(1500);
    // Without fill-after the card would jump back to its starting angle when the animation ends.
    rotation.setFillAfter(true);
    rotation.setInterpolator(new AccelerateInterpolator());

    rotation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // flag as no longer animating
        canFlip = true;
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });

    view.startAnimation(rotation);
  }

  public CardView getCardView() {
    return mCardView;
  }

  /**
   * Clears the typer and types out a fresh spelling; it does nothing until the views are bound,
   * because the activity can call it before onCreateView.
   */
  public void showQuestion() {
    if (tv_typer != null) {
      tv_typer.setText("");
      int size = bookword.getWord()
          .length();
      // Longer words get a smaller value so the whole word takes about the same time: a 5-letter
      // word gets 1500 / 5 = 300, while words of 3 letters or fewer use 200.
      if (size > 3) {
        tv_typer.setTypingSpeed(1500 / size);
      } else {
        tv_typer.setTypingSpeed(200);
      }

      hasTypo = new Random().nextBoolean();
      if (hasTypo) {
        String rightSpell = bookword.getWord();
        char[] errorLetters = {
            'a', 'e', 'i', 'o', 'u'
        };

        char[] chars = rightSpell.toCharArray();
        // The change budget is a third of the length, rounded down: "banana" allows 2, while a
        // word under 3 letters gets 0, so only its first character can change before the loop
        // stops.
        int maxChangeLetterNum = rightSpell.length() / 3;
        int numOfChangedLetter = 0;
        for (int i = 0; i < chars.length; i++) {
          for (char errorLetter : errorLetters) {
            if (errorLetter == chars[i]) {
              // nextInt(10) above 5 means 6 to 9, a 4-in-10 chance; the new vowel is drawn from
              // all five, so it can equal the old one and still count toward the budget.
              if (new Random().nextInt(10) > 5) {
                chars[i] = errorLetters[new Random().nextInt(5)];
                numOfChangedLetter++;
              }
            }
          }
          // Besides vowels, d, f and s each have an even chance of becoming t, v and z.
          if ('d' == chars[i] && new Random().nextBoolean()) {
            chars[i] = 't';
            numOfChangedLetter++;
          } else if ('f' == chars[i] && new Random().nextBoolean()) {
            chars[i] = 'v';
            numOfChangedLetter++;
          } else if ('s' == chars[i] && new Random().nextBoolean()) {
            chars[i] = 'z';
            numOfChangedLetter++;
          }

          if (numOfChangedLetter >= maxChangeLetterNum) {
            break;
          }
        }

        String spell = new String(chars);
        // The random draws can leave the word unchanged, so hasTypo is cleared to keep the
        // judgement in line with what is shown.
        if (spell.equals(rightSpell)) {
          hasTypo = false;
        }

        tv_typer.setTextAutoTyping(spell);
      } else {
        tv_typer.setTextAutoTyping(bookword.getWord());
      }

      // Listeners are attached here rather than in the binding class, so the buttons respond only
      // once a question has been shown.
      ib_spell_wrong.setOnClickListener(this);
      ib_spell_right.setOnClickListener(this);
    }
  }

  /**
   * Called from both the card and the rotate_answer view; taps are ignored while a flip is
   * running.
   */
  public void onCardClick(View view) {
    // don't do anything if flipAnimation is running
    if (!canFlip) {
      return;
    }

    // flag as animating now
    canFlip = false;

    flipCard(mCardView);
  }

  /**
   * The right button is correct when no typo was made, the wrong button when one was; the toast
   * lengths are passed straight to Toasty.
   */
  @Override
  public void onClick(View v) {
    boolean isRight = false;
    Toast toast = null;
    switch (v.getId()) {
      case R.id.ib_spell_right:
        if (!hasTypo) {
          isRight = true;
          toast = Toasty.success(getActivity(), "答对了,本尊就是它", 1500);
          toast.show();
        } else {

          toast = Toasty.error(getActivity(), "选错了,划开答案看下本尊吧", 3000);
          toast.show();

        }
        break;
      case R.id.ib_spell_wrong:
        if (hasTypo) {
          isRight = true;
          toast = Toasty.success(getActivity(), "答对了,划开答案看下本尊吧", 3000);
          toast.show();
        } else {
          toast = Toasty.error(getActivity(), "选错了,本尊就是它", 1500);
          toast.show();
        }
        break;

    }

    // Every wrong answer applies degreePracticeWrong, but a correct one applies degreeSpellRight
    // only the first time on this card, guarded by answered.
    if (!isRight) {
      Log.d(TAG, bookword.getWord() + " : 做错题目:减少2个熟练度");
      BookwordRecordDao.saveRecordPlus(bookword, Constants.degreePracticeWrong);
    } else {
      if (!answered) {
        BookwordRecordDao.saveRecordPlus(bookword, Constants.degreeSpellRight);
        Log.d(TAG, bookword.getWord() + " : 做对题目:增加熟练度");
        // answered is false at this point, so this sets it to true.
        this.answered = !answered;
      }
    }
    // History is saved on every click, right or wrong.
    super.saveHistory(bookword, isRight, 2);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_practice_spell, container, false);
    ButterKnife.bind(this, view);

    // The maximum is set to eight times the resting elevation (4 gives 32), so a later rise in
    // elevation stays within the card's declared maximum.
    this.mCardView.setMaxCardElevation(mCardView.getCardElevation() * 8.0f);

    // Shown 1-based: the first card reads 1.
    choose_status.setText(String.valueOf(this.position + 1));
    // The back face gets the word and its definition on two lines, ready for when the card is
    // flipped.
    word_info.setText(bookword.getWord() + "\n" + bookword.getWordDef());
    showQuestion();
    return view;
  }
}
