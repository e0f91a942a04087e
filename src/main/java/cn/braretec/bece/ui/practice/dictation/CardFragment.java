/*
 * One dictation card in the pager, built for each word by CardPagerAdapter. Clicking the card or
 * the rotate button turns it in 3D and swaps its front and back faces. The submit button compares
 * the typed text with the word, shows a toast, adjusts the word's proficiency record and adds an
 * exercise history entry. The word and its position survive recreation through the saved-instance
 * bundle.
 */
package cn.braretec.bece.ui.practice.dictation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

import com.bgcard60758.be06x10.android.R;

import es.dmoral.toasty.Toasty;

import x.how.kit.utils.KeyboardUtil;
import x.how.ui.Rotate3dAnimation;

/**
 * The lint check is suppressed because cards are built with a constructor that takes arguments;
 * the framework recreates them with the empty constructor, and onCreate then restores the fields
 * from the bundle.
 */
@SuppressLint("ValidFragment")
public class CardFragment extends BasePracticeFragment implements View.OnClickListener {
    public static final String TAG = App.class.getSimpleName();
    /**
     * Records which face should be shown; it changes as soon as a flip starts, not when the flip
     * ends.
     */
    boolean frontShowing = true;
    /**
     * Cleared on click and set again only when the rotation ends, so clicks during a turn are
     * ignored.
     */
    boolean flipEnabled = true;
    Button btn_submit;
    CardView mCardView;
    LinearLayout back_card;
    FrameLayout front_card;
    TextView choose_status;
    TextView word_info;
    EditText et_dictation;
    private Bookword word;
    private int position;


    CardFragment(final Bookword word, final int position) {
        this.word = word;
        this.position = position;
    }

    public CardFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A card the fragment manager recreates takes its data back from the state it saved.
        if (savedInstanceState != null) {
            word = (Bookword) savedInstanceState.getSerializable("word");
            position = savedInstanceState.getInt("position");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("word", word);
        outState.putInt("position", position);
    }
    private void flip(final View v) {
        // The faces swap after 1000 ms, by which time frontShowing already holds the new side.
        // With AccelerateInterpolator, 1000 of 1500 ms is an interpolated fraction of about 0.44,
        // so the swap happens partway into the turn rather than at its end.
        final CountDownTimer timer = new CountDownTimer(1000L, 100L) {
            public void onFinish() {
                CardFragment.this.front_card.setVisibility(
                    CardFragment.this.frontShowing ?  View.VISIBLE: View.GONE);
                CardFragment.this.back_card.setVisibility(CardFragment.this.frontShowing ? View.GONE :  View.VISIBLE);
            }

            public void onTick(final long millisUntilFinished) {
            }
        };
        timer.start();
        if (this.frontShowing) {
            this.animateFlip(v, 0.0f, 180.0f);
        } else {
            this.animateFlip(v, 180.0f, 0.0f);
        }
        this.frontShowing = !this.frontShowing;
    }

    private void animateFlip(final View v, final float start, final float end) {
        final float centerX = v.getWidth() / 2.0F;
        final float centerY = v.getHeight() / 2.0F;
        final Rotate3dAnimation flipAnimation = new Rotate3dAnimation(this.getActivity(), start, end, centerX, centerY, 1.0F, true);
        flipAnimation.setDuration(1500L);
        // fillAfter keeps the card at its end angle, so the next flip starts where this one
        // stopped: 0 to 180, then 180 back to 0.
        flipAnimation.setFillAfter(true);
        flipAnimation.setInterpolator(new AccelerateInterpolator());
        flipAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(final Animation animation) {
            }

            public void onAnimationRepeat(final Animation animation) {
            }

            public void onAnimationEnd(final Animation animation) {
                CardFragment.this.flipEnabled = true;
            }
        });
        v.startAnimation((Animation) flipAnimation);
    }

    public CardView getCardView() {
        return this.mCardView;
    }

    public void onCardClick(final View v) {
        if (!this.flipEnabled) {
            return;
        }
        this.flipEnabled = false;
        // Clicks on both the card and the rotate_answer view arrive here, and either way the whole
        // card view turns.
        this.flip(this.mCardView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {

            String answer = et_dictation.getText().toString();
            // An empty answer only shows a toast; nothing is saved and the keyboard stays open.
            if(TextUtils.isEmpty(answer)) {
                final Toast toast = Toasty.error(getActivity(), "请输入答案", 1000);
                toast.show();
                return;
            }
            KeyboardUtil.hideKeyboard(v);
            // This is an exact, case-sensitive match with the word, so any surrounding spaces make
            // it a mismatch.
            final boolean correct = answer.equals(word.getWord());
            if (correct) {
                Toasty.success(getActivity(), "答对了,本尊就是它", 1500).show();
            } else {
                Toasty.error(getActivity(), "答错了,划开答案看下本尊吧", 3000).show();
            }
            if(correct) {
                // The proficiency gain applies once per card, because answered goes from false to
                // true on the first correct submission and nothing here clears it. Every wrong
                // submission lowers proficiency again.
                if(!this.answered) {
                    BookwordRecordDao.saveRecordPlus(word, Constants.degreeDictationRight);
                    Log.d(CardFragment.TAG,word.getWord()+" : 做对题目:增加熟练度");
                    this.answered = !this.answered;
                }
            }
            if(!correct) {
                Log.d(CardFragment.TAG,word.getWord()+" : 做错题目:减少2个熟练度");
                BookwordRecordDao.saveRecordPlus(word, Constants.degreePracticeWrong);
            }

            // History is saved on every non-empty submission, right or wrong, with exercise type
            // 5.
            saveHistory(word,correct, 5);


        }
    }

    public void reset() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_practice_dictation, container, false);
        ButterKnife.bind(this, view);
        // Max elevation is 8 times the resting elevation, the same peak factor (1 + 7) that
        // CardPagerAnimator applies to the base elevation while paging.
        this.mCardView.setMaxCardElevation(this.mCardView.getCardElevation() * 8.0F);
        // Position is zero-based, so the first card shows 1.
        this.choose_status.setText(String.valueOf(position+1));
        this.word_info.setText(word.getWord() + "\n" + word.getWordDef());
        this.btn_submit.setOnClickListener(this);
        reset();
        return view;
    }
}
