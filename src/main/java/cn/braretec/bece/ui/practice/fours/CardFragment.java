/*
 * Drives one four-choice card for a word. onCreateView binds the layout and fills up to four radio
 * buttons with the word's definition plus distractor definitions drawn at random from the static
 * allWords list. It also writes the word, its one-based position and its word-and-definition text
 * into the card. Checking a button scores the pick through BookwordRecordDao and saveHistory. A
 * click on the card or on its rotate view goes to onCardClick, which allows one 3D flip at a time
 * and swaps the two faces part way through the turn. The word and position survive recreation
 * through the saved instance state.
 */
package cn.braretec.bece.ui.practice.fours;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import es.dmoral.toasty.Toasty;

import cn.braretec.bece.App;
import cn.braretec.bece.BookData;
import cn.braretec.bece.Constants;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.ui.practice.BasePracticeFragment;

import com.bgcard60758.be06x10.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;

import x.how.ui.Rotate3dAnimation;

@SuppressLint("ValidFragment")
public class CardFragment extends BasePracticeFragment {
    public static final String TAG = App.class.getSimpleName();
    /**
     * Loaded again for each card from the book current at that moment, so a book change is seen
     * by the distractor draw.
     */
    static ArrayList<Bookword> allWords = new ArrayList<>();

    {
        // Runs for every new instance, before either constructor body. The field is static, so the
        // card created last decides the list that every card later draws distractors from in
        // onCreateView.
        allWords = BookwordGetDao.bookwords(BookData.currentBook);
    }

    /**
     * Names the face now shown or being turned to; flipCard toggles it right after starting the
     * rotation.
     */
    boolean showingFront = true;
    /**
     * Cleared by onCardClick and set again only when the rotation ends, so taps during the 1500 ms
     * turn are dropped.
     */
    boolean canFlip = true;
    /**
     * Set, like the views below, by CardFragment_ViewBinding; it is null until onCreateView binds,
     * and getCardView returns that null.
     */
    CardView mCardView;
    FrameLayout front_card;
    LinearLayout back_card;

    RadioGroup radioGroup;
    RadioButton radio_1;
    RadioButton radio_2;
    RadioButton radio_3;
    RadioButton radio_4;
    TextView choose_status;
    TextView word_info;
    TextView tv_word;
    private Bookword currentWord;
    private int position;

    /**
     * Used by CardPagerAdapter. The fragment manager can only recreate a card through the empty
     * constructor, so onCreate takes the word back from the saved state.
     */
    CardFragment(ArrayList<Bookword> words, int pos) {
        this.currentWord = words.get(pos);
        position = pos;
    }

    public CardFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A card the fragment manager recreates takes its data back from the state it saved.
        if (savedInstanceState != null) {
            currentWord = (Bookword) savedInstanceState.getSerializable("currentWord");
            position = savedInstanceState.getInt("position");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("currentWord", currentWord);
        outState.putInt("position", position);
    }

    /**
     * The timer's onFinish reads showingFront after it was toggled below, so it shows the face
     * being turned to. At 1000 of the 1500 ms, the accelerating interpolator has reached (2/3)^2,
     * about 0.44, so the faces swap before the turn ends.
     */
    private void flipCard(View cardView) {
        // 翻转动画进行中切换正反面
        new CountDownTimer(1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                front_card.setVisibility(showingFront ? View.VISIBLE : View.GONE);
                back_card.setVisibility(showingFront ? View.GONE : View.VISIBLE);
            }
        }.start();
        if (showingFront) {
            animateFlip(cardView, 0, 180);

        } else {
            animateFlip(cardView, 180, 0);
        }
        showingFront = !showingFront;
    }

    /**
     * The pivot is the card's centre taken from its current size, which is set because flips start
     * only from a click on a shown card.
     */
    private void animateFlip(final View cardView, float fromDegrees, float toDegrees) {

        float centerX = cardView.getWidth() / 2.0f;
        float centerY = cardView.getHeight() / 2.0f;

        Rotate3dAnimation animation =
                new Rotate3dAnimation(getActivity(), fromDegrees, toDegrees, centerX, centerY, 1.0f, true);

        animation.setDuration(1500);
        animation.setFillAfter(true);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The only place canFlip is set back, so a new flip waits for this one to end.
                canFlip = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        cardView.startAnimation(animation);
    }

    /**
     * Expects exactly four buttons; a book of fewer than four words fills as many as it has.
     */
    void setupOptions(ArrayList<RadioButton> buttons) {
        // Holds indices, so a repeated draw of one index is not counted twice. It needs min(3,
        // size - 1) of them: 3 for a 10-word book, 1 for a 2-word book, and none for an empty
        // list, since min(3, -1) is -1.
        HashSet<Integer> otherOptions = new HashSet<>();
        otherOptions.clear();
        while (otherOptions.size() < Math.min(3, allWords.size() - 1)) {
            Random rand = new Random();
            int r = rand.nextInt(allWords.size());
            // Skips the current word, so its definition shows once.
            if (!allWords.get(r).equals(currentWord)) {
                otherOptions.add(r);
            }
        }
        // 随机显示选项
        ArrayList<Bookword> options = new ArrayList<>();
        // The current word is always an option, so options holds one to four entries and indexing
        // the four buttons by i stays in range.
        options.add(currentWord);
        for (int num : otherOptions) {
            options.add(allWords.get(num));
        }
        Collections.shuffle(options);
        for (int i = 0; i < options.size(); i++) {
            Bookword option = options.get(i);
            // Clears any earlier check before the new listener is attached, so the clear is never
            // scored.
            buttons.get(i).setChecked(false);
            buttons.get(i).setText(option.getWordDef());
            buttons.get(i).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        boolean isCorrect = false;
                        // The right answer is found by id, while the distractor draw used equals.
                        if (option.getId() == currentWord.getId()) {
                            isCorrect = true;
                            Toasty.success(getActivity(), "答对",
                                    1000).show();
                            // The inherited answered flag lets only the first right pick raise the
                            // record; later right picks only toast and write history.
                            if (!answered) {
                                BookwordRecordDao.saveRecordPlus(currentWord, Constants.degreeFourChoiceRight);
                                Log.d(TAG, currentWord.getWord() + " : 做对题目:增加熟练度");
                                answered = !answered;
                            }
                        } else {
                            Toasty.warning(getActivity(), "再试一次",
                                    1000).show();
                        }
                        // Each wrong pick lowers the record again, with no once-only guard, and
                        // history is written for every checked button.
                        if (!isCorrect){
                            Log.d(TAG, currentWord.getWord() + " : 做错题目:减少2个熟练度");
                            BookwordRecordDao.saveRecordPlus(currentWord, Constants.degreePracticeWrong);
                        }
                        saveHistory(currentWord, isCorrect, 3);
                    }
                }
            });
        }
    }

    public CardView getCardView() {
        return mCardView;
    }

    public void onCardClick(View view) {
        if (!canFlip) {
            return;
        }
        canFlip = false;
        flipCard(mCardView);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_practice_four_words, container, false);
        ButterKnife.bind(this, view);
        // Allows up to eight times the resting elevation, e.g. 16 px for 2 px.
        mCardView.setMaxCardElevation(mCardView.getCardElevation() * 8);
        ArrayList<RadioButton> buttons = new ArrayList<>();
        buttons.add(radio_1);
        buttons.add(radio_2);
        buttons.add(radio_3);
        buttons.add(radio_4);
        // Drawn anew each time the view is created, so a recreated view gets a new draw and order.
        setupOptions(buttons);
        choose_status.setText(String.valueOf(position + 1));
        tv_word.setText(currentWord.getWord());
        word_info.setText(currentWord.getWord() + "\n" + currentWord.getWordDef());
        return view;
    }
}
