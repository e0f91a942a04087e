/*
 * Shows one card of the nine-choice practice: the word being tested and a 3-column grid of nine
 * candidate words, one of which is that word. CardPagerAdapter constructs each card with its word
 * and position. onCreateView then binds the views, numbers the card and calls setupCards to fill
 * the grid adapter, and the activity calls animateCards when the page is selected. Tapping a grid
 * card compares its text to the card's word, shows a tick or a cross, updates the stored
 * proficiency and records the attempt through saveHistory. The word and position survive
 * recreation through the saved-instance bundle.
 */
package cn.braretec.bece.ui.practice.nines;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.braretec.bece.App;
import cn.braretec.bece.BookData;
import cn.braretec.bece.Constants;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.helper.DialogHelper;
import cn.braretec.bece.ui.practice.BasePracticeFragment;

import com.bgcard60758.be06x10.android.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

import x.how.ui.anim.AnimBuilder;
import x.how.ui.anim.ViewAnim;
import x.how.ui.arecycler.XRecyclerView;
import x.how.ui.arecycler.adapter.BaseViewHolder;
import x.how.ui.arecycler.adapter.RecyclerArrayAdapter;

@SuppressLint("ValidFragment")
public class CardFragment extends BasePracticeFragment {
    public static final String TAG = App.class.getSimpleName();
    /**
     * Loaded again for each card from the book current at that moment, so every card draws its
     * distractors from the book being learned.
     */
    static ArrayList<Bookword> bookwords = new ArrayList<>();

    XRecyclerView recyclerView;
    TextView choose_status;
    CardView mCardView;
    RecyclerArrayAdapter<Bookword> adapter;
    /**
     * Holds the grid's words; being a set, it keeps them distinct, and its size also bounds the
     * loop in animateCards.
     */
    HashSet<Bookword> selectedWords = new HashSet<>();
    NineWordsItemAnimator itemAnimator;
    private int index;
    private Bookword bookword;

    {
        // Runs before either constructor's body, including the no-argument one used when the
        // fragment manager recreates the card.
        bookwords = BookwordGetDao.bookwords(BookData.currentBook);
    }

    /**
     * CardPagerAdapter uses this constructor; position is zero-based and is shown on the card as
     * position + 1.
     */
    CardFragment(Bookword word, int position) {
        bookword = word;
        index = position;
    }

    public CardFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A card the fragment manager recreates takes its data back from the state it saved.
        if (savedInstanceState != null) {
            bookword = (Bookword) savedInstanceState.getSerializable("bookword");
            index = savedInstanceState.getInt("index");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("bookword", bookword);
        outState.putInt("index", index);
    }

    public CardView getCardView() {
        return mCardView;
    }

    /**
     * Fills a 3-column grid with nine distinct words: the answer plus eight random picks, or every
     * word of a book of fewer; with an empty list nextInt throws.
     */
    void setupCards() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<Bookword>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new WordViewHolder(parent);
            }
        });//setAdapter
        itemAnimator = new NineWordsItemAnimator(getActivity());
        recyclerView.setItemAnimator(itemAnimator);
        //初始化：当前词加上随机词，共 9 个
        selectedWords.add(bookword);
        // Counting the distinct words with the answer included tells the loop how many it can
        // reach; for example, a book of five words that lacks the answer gives six, so the loop
        // stops at six instead of running on toward nine.
        HashSet<Bookword> distinct = new HashSet<>(bookwords);
        distinct.add(bookword);
        while (selectedWords.size() < Math.min(9, distinct.size())) {
            int position = new Random().nextInt(bookwords.size());
            Bookword word = bookwords.get(position);
            // The set rejects a repeat, which is only logged, so the loop simply draws again.
            if (!selectedWords.add(bookwords.get(position))) {
                log("添加失败 -》 重复：" + word);
            }
        }
        // The grid takes the set's iteration order, not the order of insertion, so the answer is
        // not tied to the first cell.
        adapter.addAll(selectedWords);
        adapter.notifyDataSetChanged();
    }

    public void animateCards() {
        // adapter is set only when onCreateView runs setupCards, so a call made before the view
        // exists does nothing.
        if (adapter != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getRecyclerView().getLayoutManager();

            for (int i = 0; i < selectedWords.size(); i++) {
                // Cells are taken by index from the layout manager, and cell i is delayed by i *
                // 50 ms, so the ninth cell starts 400 ms after the first.
                View view = layoutManager.getChildAt(i);
                WordViewHolder holder = (WordViewHolder) recyclerView
                        .getRecyclerView()
                        .getChildViewHolder(view);
                holder.animateIn(i * 50);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_practice_nine_words, container, false);
        // Binding fills mCardView, choose_status and recyclerView through
        // CardFragment_ViewBinding; the lines below need all three set.
        ButterKnife.bind(this, view);
        // The maximum elevation is eight times the resting one; for example, 2 dp at rest allows
        // up to 16 dp.
        mCardView.setMaxCardElevation(mCardView.getCardElevation() * 8);
        // Shows the one-based card number, so index 0 prints 1.
        choose_status.setText(index + 1 + "");
        setupCards();
        return view;
    }

    class WordViewHolder extends BaseViewHolder<Bookword> {
        TextView wordView;
        TextView defView;
        CardView cardView;
        ImageView resultIcon;

        public WordViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_nine_words_item);

            wordView = findView(R.id.tv_word);
            defView = findView(R.id.tv_word_def);
            cardView = findView(R.id.nine_words_card);
            resultIcon = findView(R.id.iv_right_wrong);
        }

        /**
         * The card bounces in over 250 ms after the given delay, and the word text is chained to
         * fade in over 350 ms; only the built chain is started.
         */
        public void animateIn(long delay) {
            AnimBuilder anim = ViewAnim.animate(cardView);
            anim.bounceIn();
            anim.duration(250L);
            anim.startDelay(delay);
            AnimBuilder fadeInWord = anim.andAnimate(new View[]{wordView});
            fadeInWord.fadeIn();
            fadeInWord.duration(350L);
            fadeInWord.build().start();
        }

        @Override
        public void setData(Bookword word) {
            wordView.setText(word.getWord());
            defView.setText(word.getWordDef());
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap counts as right when its word text equals the card's answer, so
                    // matching is by spelling, not by object identity.
                    boolean is_right = word.getWord().equals(bookword.getWord());
                    String info = "是否答对: => " + is_right;
                    log(info);
                    resultIcon.setVisibility(View.VISIBLE);
                    //如果显示,动画
                    AnimBuilder mend = ViewAnim.animate(resultIcon);
                    mend.bounceIn();
                    mend.duration(250L);
                    mend.build().start();
                    resultIcon.setImageResource(is_right ? R.drawable.ic_check_accent_24dp : R.drawable.ic_close_accent_24dp);

                    wordView.setVisibility(View.VISIBLE);
                    if (is_right) {
                        DialogHelper.showMessage(getActivity(), "选择正确",
                                bookword.getWord() + "\n" + bookword.getWordDef(), 3,
                                R.drawable.ic_list_done_white_24dp);
                        // answered turns true on the first right tap, so later right taps on this
                        // card still show the dialog but add no more proficiency.
                        if (!answered) {
                            //如果选择正确，增加本地熟练度
                            BookwordRecordDao. saveRecordPlus(bookword, Constants.degreeNineChoiceRight);
                            Log.d(TAG, bookword.getWord() + " : 做对题目:增加熟练度");
                            answered = !answered;
                        }
                    } else {
                        Toasty.error(getActivity(), "选择错误,请重新选择").show();
                    }

                    // Each wrong tap lowers proficiency again, with no once-only guard like the
                    // one on the right path.
                    if (!is_right) {
                        Log.d(TAG, bookword.getWord() + " : 做错题目:减少2个熟练度");
                        BookwordRecordDao.saveRecordPlus(bookword, Constants.degreePracticeWrong);
                    }
                    // Every tap, right or wrong, is recorded in the history.
                    saveHistory(bookword, is_right,4);
                }
            });
        }
    }
}
