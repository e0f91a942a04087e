/*
 * Lets the user sort the current plan's words before studying them: each word is a card in a
 * stacked RecyclerView, swiped left or right, or marked too easy with its button. WordFliterHelper
 * reports swipes to onCardSwiped, which writes the word's RecordBookword and a
 * RecordBookwordFilter history row through liteOrm and copies the status onto the card. wordCards
 * is shared with the adapter, the swipe helper and the listeners, and each card's position is kept
 * equal to its index for the counters. The toolbar spinner moves a searched word's card to the end
 * of the list. Too-easy words can be restored from a dialog, and toNextActivity hands the sorted
 * words on through BookData.
 */
package cn.braretec.bece.ui.word.filter;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import es.dmoral.toasty.Toasty;

import cn.braretec.bece.BookData;
import cn.braretec.bece.bean.WordCard;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.RecordBookword;
import cn.braretec.bece.db.model.RecordBookwordFilter;
import cn.braretec.bece.helper.DialogHelper;
import cn.braretec.bece.helper.PulseHintHelper;
import cn.braretec.bece.helper.WordFliterHelper;
import cn.braretec.bece.ui.BeceActivity;
import cn.braretec.bece.ui.clozetest.WordClozeTestActivity;
import cn.braretec.bece.ui.word.review.WordReviewActivity;
import cn.braretec.bece.util.ListUtils;
import cn.braretec.bece.view.layoutmanager.swipe.OverLayCardLayoutManager;
import cn.braretec.bece.view.layoutmanager.swipe.SwipeLayoutHelper;
import cn.braretec.bece.view.pulseindicator.layouts.PulsingView;

import com.bgcard60758.be06x10.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.tapadoo.alerter.OnHideAlertListener;
import com.yarolegovich.lovelydialog.LovelyChoiceDialog;

import logging.core.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import x.how.kit.date.DateStyle;
import x.how.kit.date.DateUtil;
import x.how.ui.explosionfield.ExplosionField;
import x.how.ui.searchablespanner.SearchableSpinner;

public class WordFliterActivity extends BeceActivity implements SearchableSpinner.OnSearchedListener, WordFliterHelper.CardSwipeListener{
    ExplosionField explosionField;
    Toolbar toolbar;
    PulsingView pulseview_too_easy;
    FloatingActionButton fab_too_easy;

    PulsingView pulseview_next_act;
    FloatingActionButton fab_next_act;

    RecyclerView fliter_rv;
    RelativeLayout filter_swipe_card;

    ArrayList<Bookword> bookwords = new ArrayList<>();
    /**
     * Cards are built from bookwords in onCreate. The adapter and WordFliterHelper are given this
     * same list, so changes made here show after notifyDataSetChanged.
     */
    ArrayList<WordCard> wordCards = new ArrayList<>();

    String planFilter;
    b.g.a.a.a_2<WordCard> cardAdapter;

    /**
     * Holds the words marked too easy (CENTER) in this screen, in marking order. The too-easy
     * dialog lists them in this order and maps its selected indices back into this list.
     */
    ArrayList<Bookword> tooEasyWords = new ArrayList<>();
    ArrayList<Bookword> leftWords = new ArrayList<>();
    ArrayList<Bookword> rightWords = new ArrayList<>();
    /**
     * Caches the records of the current book. It is requeried after each save, so onCardSwiped and
     * addWordCard edit the stored rows.
     */
    ArrayList<RecordBookword> recordWords = new ArrayList<>();
    //1学习2复习
    int planType = 1;
    ArrayList<Pair<View, String>> transitionPairs = new ArrayList<>();

    ArrayList<String> spinnerItems = new ArrayList<>();
    SpinnerAdapter spinnerAdapter;
    SearchableSpinner searchSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupEnterTransition();
        setContentView(R.layout.activity_fliter_word);
        explosionField = ExplosionField.attach(this);
        // Must follow setContentView so that the bound views exist.
        ButterKnife.bind(this);
        // The plan name "学习" selects wordsToLearn with planType 1, and "复习" selects wordsToReview
        // with planType 2.
        planFilter = getIntent().getStringExtra("planFilter");

        if (planFilter.equals("学习")) {
            bookwords = BookData.wordsToLearn;
            planType = 1;
        } else if (planFilter.equals("复习")) {
            bookwords = BookData.wordsToReview;
            planType = 2;
        }
        // Records are loaded by the book id of the first word, so at least one word is expected
        // here.
        recordWords = liteOrm.query(new QueryBuilder<>(RecordBookword.class).whereEquals("bookid", bookwords.get(0).getBookid()));
        setupToolbar(toolbar, planFilter, "筛选单词");
        for (int i = 0; i < bookwords.size(); i++) {
            Bookword word = bookwords.get(i);
            WordCard card = new WordCard();
            card.setBookword(word);
            // Each card's position starts as its index in bookwords.
            card.setPosition(i);

            wordCards.add(card);
        }
        fliter_rv.setLayoutManager(new OverLayCardLayoutManager());
        cardAdapter = new CardAdapter(this, this, wordCards, R.layout.view_swipe_card);
        WordFliterHelper swipeCardCallback = new WordFliterHelper(fliter_rv, cardAdapter, wordCards);
        swipeCardCallback.setCardSwipeListener(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCardCallback);
        fliter_rv.setAdapter(cardAdapter);
        itemTouchHelper.attachToRecyclerView(fliter_rv);
        SwipeLayoutHelper.initConfig(this);
        setupTooEasyButton();
        setupSpinner();
    }


    /**
     * Builds the toolbar search spinner over the plan's words, placed first in the toolbar;
     * picking a word calls onSearched.
     */
    private void setupSpinner() {
        searchSpinner = new SearchableSpinner(getSupportActionBar().getThemedContext());
        for (Bookword word : bookwords) {
            spinnerItems.add(word.getWord());
        }
        //倒序
        Collections.reverse(spinnerItems);
        spinnerAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_list_item_1, spinnerItems);
        searchSpinner.setAdapter(spinnerAdapter);
        searchSpinner.setTitle("选择单词");
        searchSpinner.setPositiveButton("取消");
        searchSpinner.setOnSearchedListener(this);
        toolbar.addView(searchSpinner, 0);
    }


    private void setupTooEasyButton() {
        fab_too_easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no too-easy words, a warning is shown instead of an empty dialog.
                if (tooEasyWords.size() > 0) {
                    String[] words = new String[tooEasyWords.size()];
                    int i = 0;
                    for (Bookword word : tooEasyWords) {
                        words[i] = word.getWord();
                        i++;
                    }
                    new LovelyChoiceDialog(WordFliterActivity.this, R.style.CheckBoxTintTheme)
                            .setTopColorRes(R.color.colorPrimary)
                            .setTitle("太简单的词 - 选中以恢复正常状态")
                            .setIcon(R.mipmap.ic_launcher_rounded)
                            .setItemsMultiChoice(words, new LovelyChoiceDialog.OnItemsSelectedListener<String>() {
                                @Override
                                public void onItemsSelected(List<Integer> list, List<String> list2) {
                                    if (list.size() > 0) {
                                        ArrayList<Bookword> needRemove = new ArrayList<>();
                                        // The indices refer to the words array, which was filled
                                        // in tooEasyWords order, so they index tooEasyWords
                                        // directly. Removal waits until after the loop so that
                                        // later indices still point at the right words.
                                        for (Integer index : list) {
                                            Bookword word = tooEasyWords.get(index);
                                            addWordCard(word);
                                            needRemove.add(word);
                                        }
                                        tooEasyWords.removeAll(needRemove);
                                        // The refresh shows the restored cards, which addWordCard
                                        // appended at the end.
                                        cardAdapter.notifyDataSetChanged();
                                    }
                                }
                            })
                            .setConfirmButtonText("OK")
                            .show();
                } else {
                    DialogHelper.showMessage(WordFliterActivity.this, "注意", "没有\"太简单\"的词", 5, R.drawable.ic_warning_white_24dp);
                }
            }
        });
    }

    /**
     * Puts a restored word back as an unsorted card at the end of wordCards. It also resets the
     * word's stored record so that the word counts as not yet filtered.
     */
    private void addWordCard(Bookword word) {
        WordCard wordCard = new WordCard();
        wordCard.setBookword(word);
        wordCard.setFilterStatus(-1);
        wordCard.setPosition(wordCards.size());
        wordCards.add(wordCard);
        // Renumbers every card to its index, e.g. three cards plus the new one give positions 0–3.
        for (int j = 0; j < wordCards.size(); j++) {
            wordCards.get(j).setPosition(j);
        }
        //同步修改状态
        for (RecordBookword recordWord : recordWords) {
            if (recordWord.getWid() == word.getWid()) {
                // Saved as unsorted (-1), as the card is.
                recordWord.setFilterStatus(-1);
                if (planType == 1) {
                    // The word status goes back to 0 on the learning plan and to 1 on the review
                    // plan, and the done date is cleared before saving.
                    recordWord.setWordStatus(0);
                } else if (planType == 2) {
                    recordWord.setWordStatus(1);
                }
                recordWord.setDoneDate("");
                liteOrm.save(recordWord);
            }
        }
        // Requeries so the cache holds the rows just saved.
        recordWords = liteOrm.query(new QueryBuilder<>(RecordBookword.class).whereEquals("bookid", word.getBookid()));
    }

    /**
     * Flies a 50-pixel dot from the word view to the too-easy button along a curve in 500 ms. The
     * dot is then removed from the card container.
     */
    void animateFlyingCard(TextView view) {

        //在卡片容器中添加一个小圆点，用于飞向"太简单"按钮的动画
        final ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.circle_accent);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(50, 50);
        filter_swipe_card.addView(imageView, lp);


        // All locations are window coordinates made relative to the container, because the dot is
        // placed inside the container by translation.
        final int[] container = new int[2];
        filter_swipe_card.getLocationInWindow(container);

        int[] startLoc = new int[2];
        view.getLocationInWindow(startLoc);
        int[] endLoc = new int[2];
        fab_too_easy.getLocationInWindow(endLoc);

        //获取偏移量，减去自身大小的1/4
        float startX = startLoc[0] - container[0] - view.getWidth() / 4;
        float startY = startLoc[1] - container[1] - view.getHeight() / 4;
        // The destination is the button's top-left corner, shifted right by a fifth of the
        // button's width.
        float toX = endLoc[0] - container[0] + fab_too_easy.getWidth() / 5;
        float toY = endLoc[1] - container[1];

        //绘制贝塞尔曲线
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits at the horizontal midpoint and the start height, so the dot
        // leaves level and then bends toward the button; e.g. startX 100 and toX 500 give control
        // x 300.
        path.quadTo((startX + toX) / 2, startY, toX, toY);
        // Each dot keeps its own path, so a second dot does not pull the first onto its curve.
        final PathMeasure pathMeasure = new PathMeasure(path, false);

        //属性动画实现贝塞尔曲线移动
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setDuration(500);


        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // pathPosition receives the x, y point at that distance and is read at once, so
                // one array serves every frame.
                pathMeasure.getPosTan(value, pathPosition, null);
                imageView.setTranslationX(pathPosition[0]);
                imageView.setTranslationY(pathPosition[1]);
            }
        });
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The dot is removed when it arrives so that dots do not pile up in the container.
                filter_swipe_card.removeView(imageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private float[] pathPosition = new float[2];

    /**
     * Pulses the next-step button once no card in wordCards is still unsorted (-1).
     */
    private void showNextHint() {
        boolean isAllGot = true;
        for (WordCard wordCard : wordCards) {
            if (wordCard.getFilterStatus() == -1) {
                isAllGot = false;
                break;
            }
        }
        if (isAllGot) {
            PulseHintHelper.show(WordFliterActivity.this, pulseview_next_act, fab_next_act, "下一步");
        }
    }


    @Override
    public void onCardSwiped(WordCard wordCard, WordFliterHelper.CardDirection direction) {
        Bookword bookword = wordCard.getBookword();
        RecordBookword recordWord = BookwordRecordDao.getRecord(bookword);
        // A cached record with the same wid replaces the one from BookwordRecordDao, and if
        // several match, the last one wins.
        if (recordWords.size() > 0) {
            for (RecordBookword word : recordWords) {
                if (word.getWid() == bookword.getWid()) {
                    recordWord = word;
                }
            }
        }
        recordWord.setBookid(bookword.getBookid());
        recordWord.setWord(bookword.getWord());
        recordWord.setWid(bookword.getWid());

        // The first learn time is set only on the learning plan and only while empty, so later
        // swipes keep the first time.
        if (TextUtils.isEmpty(recordWord.getLearnDateFirst()) && planType == 1) {
            recordWord.setLearnDateFirst(DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_HH_MM_SS));
        }
        Logger.debug("-------------------------------------------------------------------------------------------");

        // LEFT stores 0 and RIGHT stores 1. CENTER, reached from the too-easy animation, stores 2,
        // sets the word status to 2 with a done time, pulses the too-easy button with the word and
        // adds the word to tooEasyWords.
        switch (direction) {
            case LEFT: {
                Logger.debug("LEFT");
                recordWord.setFilterStatus(0);
            }
            break;
            case RIGHT: {
                Logger.debug("RIGHT");
                recordWord.setFilterStatus(1);
            }
            break;
            case CENTER: {
                Logger.debug("CENTER");
                recordWord.setDoneDate(DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_HH_MM_SS));
                recordWord.setFilterStatus(2);
                recordWord.setWordStatus(2);
                PulseHintHelper.show(WordFliterActivity.this, pulseview_too_easy, fab_too_easy, bookword.getWord());
                tooEasyWords.add(bookword);
            }
            break;
        }
        liteOrm.save(recordWord);
        // The card copies the saved status. For status 2 the adapter's switch shows no color.
        wordCard.setFilterStatus(recordWord.getFilterStatus());

        // A new history row is saved on every call, so repeated swipes of one word each leave an
        // entry.
        RecordBookwordFilter record = new RecordBookwordFilter();
        record.setBookid(bookword.getBookid());
        record.setWord(bookword.getWord());
        record.setWid(bookword.getWid());
        record.setHistoryDate(DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_HH_MM_SS));
        record.setHistoryStatus(recordWord.getFilterStatus());
        liteOrm.save(record);
        //让db重新查询一次
        recordWords = liteOrm.query(new QueryBuilder<>(RecordBookword.class).whereEquals("bookid", bookword.getBookid()));
        // Runs after the card status is set, so the swiped card no longer counts as unsorted.
        showNextHint();
    }

    @Override
    public void onSearched(String word) {
        //先判断是否已被标识为太简单
        if (tooEasyWords.size() > 0) {
            for (Bookword bookword : tooEasyWords) {
                if (bookword.getWord().equals(word)) {
                    Toasty.info(this, word + "\n已被标识为太简单", 3500).show();
                    return;
                }
            }
        }

        // move ends as the index of the first card with that word. That card gets the last
        // position and every later card shifts down by one. E.g. [A,B,C,D] searched for B gives
        // move 1, B position 3, C 1 and D 2, and the list becomes [A,C,D,B].
        int move = 0;
        for (WordCard wordCard : wordCards) {
            if (wordCard.getBookword().getWord().equals(word)) {
                wordCard.setPosition(wordCards.size() - 1);
                break;
            }
            move++;
        }
        for (int j = 0; j < wordCards.size(); j++) {
            if (j > move && !wordCards.get(j).getBookword().getWord().equals(word)) {
                wordCards.get(j).setPosition(j - 1);
            }
        }
        WordCard temp = wordCards.remove(move);
        wordCards.add(wordCards.size(), temp);
        cardAdapter.notifyDataSetChanged();
        fliter_rv.invalidate();

        // The spinner items are reordered with the word first and set under a new adapter.
        spinnerItems.remove(word);
        spinnerItems.add(0, word);
        spinnerAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_list_item_1, spinnerItems);
        searchSpinner.setAdapter(spinnerAdapter);
    }


    /**
     * Checks that every card is sorted, then starts the next screen with the kept words, or shows
     * a message explaining why it can't.
     */
    void toNextActivity() {
        String hint = null;
        Intent intent;
        // When every plan word is marked too easy, no next step is taken.
        if (tooEasyWords.size() < bookwords.size()) {
            leftWords = new ArrayList<>();
            rightWords = new ArrayList<>();
            // Stops at the first unsorted card and shows the hint. Cards with any other status go
            // into neither list.
            for (WordCard wordCard : wordCards) {
                if (wordCard.getFilterStatus() == -1) {
                    hint = "还有单词需要进行归类";
                    break;
                } else if (wordCard.getFilterStatus() == 0) {
                    leftWords.add(wordCard.getBookword());
                } else if (wordCard.getFilterStatus() == 1) {
                    rightWords.add(wordCard.getBookword());
                }
            }
            if (hint == null) {
                //右滑的词在前，左滑的词在后
                ArrayList<Bookword> savedWords = new ArrayList<>();
                // E.g. right-swiped [a,b] and left-swiped [c] give [a,b,c].
                savedWords.addAll(rightWords);
                savedWords.addAll(leftWords);
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                        // Pairs of the views to transition from and their transition names
                        ListUtils.toArray(transitionPairs));
                if (planFilter.equals("学习")) {
                    // The new order replaces the plan's list in BookData, and the next screen is
                    // started without the words as extras.
                    BookData.wordsToLearn = savedWords;
                    intent = new Intent(this, WordClozeTestActivity.class);
                } else if (planFilter.equals("复习")) {
                    BookData.wordsToReview = savedWords;
                    // On the review plan with no words kept, the message closes this screen once
                    // it hides, and no review is started.
                    if (BookData.wordsToReview.size() <= 0) {
                        DialogHelper.showMessage(this, "注意", "没有需要复习的单词", 5, R.drawable.ic_warning_white_24dp)
                                .setOnHideListener(new OnHideAlertListener() {
                                    @Override
                                    public void onHide() {
                                        finish();
                                    }
                                });
                        return;
                    }
                    intent = new Intent(this, WordReviewActivity.class);
                } else {
                    return;
                }
                ContextCompat.startActivity(this, intent, optionsCompat.toBundle());
                // This screen finishes after launching the next one, so Back does not return to
                // filtering.
                finish();
            } else {
                DialogHelper.showMessage(this, "注意", hint, 5, R.drawable.ic_warning_white_24dp);
            }
        } else {
            hint = "所有词已被标识为太简单,无需进行下一步学习";
            DialogHelper.showMessage(this, "注意", hint, 5, R.drawable.ic_warning_white_24dp);
        }

    }
}
