/*
 * Shows one collocation quiz card inside a pager. The front asks the learner to pick the right
 * definition from four radio buttons, and tapping the card flips it with a 3D rotation to show the
 * collocation and its definition. The creating code passes the whole collocation list and this
 * card's index. The correct answer is the entry at that index, and three other entries are drawn
 * at random as distractors. The first correct pick records progress once against the bookword
 * given through setBookword. The list, index and bookword survive recreation through the
 * saved-instance bundle.
 */
package cn.braretec.bece.ui.dict.collocation;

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
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import cn.braretec.bece.App;
import cn.braretec.bece.Constants;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.BookwordCollocation;

import com.bgcard60758.be06x10.android.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import x.how.ui.Rotate3dAnimation;

/**
 * The lint check is off because the pager builds cards with the two-argument constructor;
 * recreation still goes through the empty constructor and the saved bundle.
 */
@SuppressLint("ValidFragment")
public class CardFragment extends Fragment {
    public static final String TAG = App.class.getSimpleName();
    /**
     * The face left visible after a flip is derived from this flag, which is toggled as soon as a
     * flip starts, not when it ends.
     */
    boolean showingFront = true;
    /**
     * Blocks new flips while a rotation runs; onCardClick clears it and the animation's end
     * listener sets it again.
     */
    boolean canFlip = true;
    //避免重复计算
    boolean answered = false;
    /**
     * Every card of the pager shares this list; this card's answer sits at index position, and the
     * list must hold at least four entries for setupOptions to find three distractors.
     */
    List<BookwordCollocation> collocations;
    private BookwordCollocation currentCollocation;
    Bookword bookword;
    private int position;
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

    /**
     * Reads the card's own collocation out of the list at once, so position must be a valid index
     * here.
     */
    CardFragment(List<BookwordCollocation> collocations, int position) {
        this.collocations = collocations;
        currentCollocation = collocations.get(position);
        this.position = position;
    }

    /**
     * The framework recreates the fragment through this empty constructor, and onCreate then
     * refills the fields from the saved bundle.
     */
    public CardFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A card the fragment manager recreates takes its data back from the state it saved.
        if (savedInstanceState != null) {
            collocations = (List<BookwordCollocation>) savedInstanceState.getSerializable("collocations");
            position = savedInstanceState.getInt("position");
            currentCollocation = collocations.get(position);
            bookword = (Bookword) savedInstanceState.getSerializable("bookword");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into an ArrayList because the bundle needs a Serializable, which the List type
        // does not guarantee.
        outState.putSerializable("collocations", new ArrayList<>(collocations));
        outState.putInt("position", position);
        outState.putSerializable("bookword", bookword);
    }

    /**
     * Starts the rotation and toggles showingFront at once, then a 1000 ms timer swaps the two
     * faces partway through the 1500 ms turn. Example: from the front, showingFront becomes false,
     * so after one second the front is hidden and the back shown; the next flip reverses this.
     */
    private void flipCard(View v) {
        new CountDownTimer(1000, 100) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                front_card.setVisibility(showingFront ? View.VISIBLE : View.GONE);
                back_card.setVisibility(showingFront ? View.GONE : View.VISIBLE);
            }
        }.start();
        if (showingFront) {
            // Front to back turns 0 to 180 degrees; back to front runs the same path the other
            // way.
            runFlipAnimation(v, 0, 180);
        } else {
            runFlipAnimation(v, 180, 0);
        }
        showingFront = !showingFront;
    }

    /**
     * Runs a 3D animation to flip the view, back and forth for the card front and the back.
     */
    private void runFlipAnimation(View v, float from, float to) {
        // The pivot is the view's centre, so the view must already be laid out; before layout both
        // values are zero.
        float centerX = v.getWidth() / 2.0f;
        float centerY = v.getHeight() / 2.0f;

        Animation rotation =
                new Rotate3dAnimation(getActivity(), from, to, centerX, centerY, 1.0f, true);
        rotation.setDuration(1500);
        // Fill-after keeps the card at its end angle instead of snapping back to the start.
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Taps are accepted again only once the whole rotation has ended.
                canFlip = true;
            }
        });

        v.startAnimation(rotation);
    }

    public void setBookword(Bookword bookword) {
        this.bookword = bookword;
    }

    /**
     * Puts the correct definition and three others, chosen by random index, on the four buttons in
     * shuffled order. Indices go into a set, so duplicates and the card's own index are simply
     * redrawn until three distinct distractors exist; the list therefore needs at least four
     * entries, or the loop cannot finish.
     */
    void setupOptions(ArrayList<RadioButton> buttons) {
        HashSet<Integer> random = new HashSet<>();
        random.clear();
        while (random.size() < 3) {
            int r = new Random().nextInt(collocations.size());
            if (position != r) {
                random.add(r);
            }
        }
        ArrayList<BookwordCollocation> collos = new ArrayList<>();
        collos.add(currentCollocation);
        for (Integer i : random) {
            collos.add(collocations.get(i));
        }
        Collections.shuffle(collos);
        for (int i = 0; i < 4; i++) {
            //设置按钮的选项
            final BookwordCollocation choice = collos.get(i);
            // Clears any earlier check so a rebuilt view starts with no choice made.
            buttons.get(i).setChecked(false);
            buttons.get(i).setText(choice.getWordCollocationDef());
            buttons.get(i).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    if (isChecked) {
                        // Correctness is judged by id, not by text, so two entries with the same
                        // definition are still told apart.
                        if (choice.getId() == currentCollocation.getId()) {
                            Toasty.success(getActivity(), "答对", 1000)
                                    .show();
                            // Only the first correct pick saves progress; later correct picks just
                            // show the toast.
                            if (!answered) {
                                Log.d(TAG, currentCollocation.getWordCollocation() + " : 做对题目:增加熟练度");
                                BookwordRecordDao.saveRecordPlus(bookword, Constants.degreeCollocationRight);
                                answered = !answered;
                            }
                        } else {
                            Toasty.warning(getActivity(), "再试一次", 1000)
                                    .show();
                        }
                    }
                }
            });
        }
    }

    public CardView getCardView() {
        return mCardView;
    }

    /**
     * Both the card and the rotate-answer view call this; while canFlip is false, taps are dropped
     * until the running rotation ends.
     */
    public void onCardClick(View rotateAnswer) {
        if (!canFlip) return;
        canFlip = false;
        flipCard(mCardView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout
                .fragment_collocation_choose_question, container, false);
        // Binding fills the view fields, so every line below depends on it running first.
        ButterKnife.bind(this, view);
        this.mCardView.setMaxCardElevation(mCardView.getCardElevation() * 8.0f);
        ArrayList<RadioButton> rbuttons = new ArrayList<>();
        rbuttons.add(radio_1);
        rbuttons.add(radio_2);
        rbuttons.add(radio_3);
        rbuttons.add(radio_4);
        setupOptions(rbuttons);
        // Shows a 1-based card number: position 0 reads 1.
        choose_status.setText(String.valueOf(position + 1));
        // The back face shows the collocation on one line and its definition on the next.
        word_info.setText(currentCollocation.getWordCollocation() + "\n" + currentCollocation.getWordCollocationDef());
        return view;
    }

}
