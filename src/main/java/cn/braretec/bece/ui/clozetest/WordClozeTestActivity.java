/*
 * Runs each word of the drill through a fixed cycle. loadWord reads the word, definition, hint and
 * sentence into shared fields, and showWord plays the intro and builds the blanks through
 * showCloze; the intro's delayed step then starts the timer. A java.util.Timer fills numberbar on
 * the UI thread, and when the bar is full it either grades a complete answer or asks whether to
 * retry or move on. The check_result label doubles as the round's state, so checkResult picks
 * retry or grading from the text that verifyAnswer and retry set. nextWord advances currentIndex,
 * and the static isActive flag set in onStart and onStop gates every timer start and timeout.
 */
package cn.braretec.bece.ui.clozetest;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.dmoral.toasty.Toasty;
import x.how.liteui.rollviewpager.ScreenUtil;
import logging.core.util.Logger;

import cn.braretec.aui.path.pathanim.LoadingPathAnimView;
import cn.braretec.bece.App;
import cn.braretec.bece.AudioPlayer;
import cn.braretec.bece.BookData;
import cn.braretec.bece.cloze.ClozeFlowLayout;
import cn.braretec.bece.cloze.ClozeSpan;
import cn.braretec.bece.cloze.ClozeText;
import cn.braretec.bece.db.dao.BookwordExerciseHistoryDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.word.TextSplitter;
import cn.braretec.bece.word.WordDataUtils;
import cn.braretec.bece.helper.ConfirmDialogHelper;
import cn.braretec.bece.helper.PulseHintHelper;
import cn.braretec.bece.ui.BeceActivity;
import cn.braretec.bece.ui.overview.WordClozeOverviewActivity;
import cn.braretec.bece.util.ListUtils;
import cn.braretec.bece.view.timer.CountdownTimer;
import cn.braretec.bece.view.playbutton.MaterialPlayPauseButton;
import cn.braretec.bece.view.pulseindicator.layouts.PulsingView;

import com.bgcard60758.be06x10.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import x.how.liteui.popview.PopField;
import x.how.ui.anim.AnimBuilder;
import x.how.ui.anim.ViewAnim;
import x.how.ui.text.span.SpanBuilder;
import x.how.ui.text.span.SpanStyle;

/**
 * A timed cloze drill over BookData.wordsToLearn. Each word plays a path animation, then shows its
 * definition and starts a countdown of timeLimit seconds. When the list runs out, the activity
 * hands off to the overview screen.
 */
public class WordClozeTestActivity extends BeceActivity implements ClozeSpan.OnSpanAction, View.OnClickListener {

    /**
     * Seconds per word; onCreate overrides it from preferences, and it sets both numberbar's scale
     * and the countdown length.
     */
    int timeLimit = 30;
    /**
     * Seconds the path animation plays; the intro waits this long plus one second before it shows
     * the definition.
     */
    int wordAnimTime = 5;
    /**
     * onCreate replaces this with BookData.wordsToLearn itself, since assignment shares the list;
     * currentIndex indexes into it.
     */
    ArrayList<Bookword> bookwords = new ArrayList<>();
    String currentWord = "abandon";
    String currentWordDef = "v.离开";
    /**
     * Keyed by word: index 0 of the list is read as the digit hint and index 1 as the cloze
     * sentence.
     */
    HashMap<String, ArrayList> wordDetails;
    private String clozeSentence;
    private Timer countdownTimer;
    /**
     * Static, so it is shared by every instance of this activity; it is true between onStart and
     * onStop.
     */
    static boolean isActive;
    /**
     * Position in bookwords of the word on screen; only nextWord advances it.
     */
    int currentIndex = 0;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.numberbar)
    ProgressBar numberbar;

    int colorPrimary;

    @BindView(R.id.check_result)
    Button check_result;
    @BindView(R.id.next_act)
    ImageButton next_act;
    @BindView(R.id.indicator_cloze)
    TextView indicator_cloze;

    @BindView(R.id.word_phonetic_player)
    MaterialPlayPauseButton word_phonetic_player;
    @BindView(R.id.mFlow)
    ClozeFlowLayout mFlow;
    @BindView(R.id.rel_word_info)
    RelativeLayout rel_word_info;
    @BindView(R.id.rel_clozetest)
    RelativeLayout rel_clozetest;
    @BindView(R.id.word_practice_layout)
    RelativeLayout word_practice_layout;
    LoadingPathAnimView word_path;
    ClozeText clozeManager;
    @BindView(R.id.clozetest_Tv)
    TextView clozetest_Tv;
    /**
     * Rebuilt by every startTimer call and set to null by nextWord; recordHistory reads its
     * remaining seconds.
     */
    CountdownTimer countdownView;
    TextView countdown_tv, word_def_tv;
    @BindView(R.id.pulseview_next_act)
    PulsingView pulseview_next_act;
    private PopField popField;
    /** Runs the word intro's steps; what is still pending goes with the screen. */
    private final Handler introHandler = new Handler();

    /**
     * Greys a disabled chip and restores black when it is enabled again.
     */
    private void setViewState(View v, boolean enabled) {
        if (v instanceof TextView) {
            ((TextView) v).setTextColor(getResources().getColor(enabled ? android.R.color.black : R.color.gray_e0e0e0));
        }
        v.setEnabled(enabled);
    }

    /**
     * Each chip's tag holds its text piece, which onClick reads back as the chosen answer.
     */
    private void addAnswerView(ViewGroup.MarginLayoutParams lp, String word) {
        View v = View.inflate(this, R.layout.item_task_answer, null);
        TextView tv = v.findViewById(R.id.mTvKey);
        tv.setText(word);
        tv.setTag(word);
        mFlow.addView(v, lp);
    }


    /**
     * Walks the hint digit by digit: each 0 marks a blank in currentWord, which is checked
     * case-insensitively against inputs[k] and answers.get(k). For currentWord "abc" and hint
     * "100", 'a' shows white and 'b' and 'c' are graded. Either outcome stops the timer and writes
     * history; a miss redraws the word with grey letters and labels the button 重试, and a pass
     * labels it 再填一次 and points to the next button.
     */
    private void verifyAnswer(ArrayList<String> answers, String hint) {
        SpanBuilder builder = new SpanBuilder();
        // Inputs arrive comma-joined, one item per blank in blank order.
        String[] inputs = clozeManager.getInputs().split(",");
        boolean result = true;
        char[] hintArray = hint.toCharArray();
        for (int i = 0, k = 0; i < hintArray.length; i++) {
            int digit = Integer.parseInt(String.valueOf(hintArray[i]));
            if (digit == 0) {
                if (inputs[k].toLowerCase().equals(answers.get(k).toLowerCase())) {
                    // 判断false 根据提示中的下标显示正确与否
                    String letter = String.valueOf(currentWord.charAt(i));
                    SpanStyle style = new SpanStyle();
                    style.setColor(Color.WHITE);
                    style.setBold();
                    builder.append(letter, style);
                } else {
                    String letter = String.valueOf(currentWord.charAt(i));
                    SpanStyle style = new SpanStyle();
                    style.setColor(Color.GRAY);
                    style.setSizeScale(1.5f);
                    builder.append(letter, style);
                    result = false;
                }
                k++;
            } else {
                builder.appendColor(String.valueOf(currentWord.charAt(i)), Color.WHITE);
            }
        }
        if (!result) {
            clozetest_Tv.setText(builder.build());
            clozetest_Tv.setMovementMethod(LinkMovementMethod.getInstance());
            stopTimer();
            // 显示弹出对话框
            ConfirmDialogHelper.show(this, clozetest_Tv, "灰色为没有填对的字母", 48);
            check_result.setText("重试");
        } else {
            Toasty.success(this, "恭喜," + currentWord + "正确", Toast.LENGTH_LONG, true).show();
            check_result.setText("再填一次");
            stopTimer();
            // The position is 1-based: index 0 of 10 words gives the word followed by "(1/10)".
            String message = currentWord + "\n(" + String.format("%d/%d", currentIndex + 1, bookwords.size()) + ")";
            PulseHintHelper.show(this, pulseview_next_act, next_act, message);
        }
        // History is written after every grading, so checking the same word again adds another
        // record.
        recordHistory(result);

    }

    private void recordHistory(boolean isCorrect) {
        // The time taken is timeLimit minus the seconds remaining. For example, with a 30s limit
        // and 12s left, 18 is stored; before this word's timer starts, no time has been taken.
        int remaining = countdownView == null ? timeLimit : countdownView.getRemaining();
        BookwordExerciseHistoryDao.addExerciseHistory(bookwords.get(currentIndex), isCorrect, timeLimit - remaining, 1);
    }

    /**
     * Takes the cloze sentence; TextSplitter splits it with 12 as its argument into chip texts,
     * and the old chips are removed first so a retry starts from an empty row.
     */
    private void showCloze(String word) {
        Logger.debug("Bece", word);
        clozeManager = new ClozeText();
        String[] filledWords = TextSplitter.splitText(word, 12);
        clozeManager.setup(this, clozetest_Tv, word, true);

        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        lp.rightMargin = ScreenUtil.dip2px(this, 10);
        if (mFlow != null) {
            mFlow.removeAllViews();
        }

        for (int i = 0; i < filledWords.length; i++) {
            addAnswerView(lp, filledWords[i]);
        }

        // Passing true fades next_act out while a cloze is open.
        animateNextButton(true);
    }

    /**
     * Must run before showWord or retry, since both read currentWord and clozeSentence;
     * wordDetails must hold an entry keyed by the word.
     */
    private void loadWord(int index) {
        Bookword bookword = bookwords.get(index);
        currentWord = bookword.getWord();
        currentWordDef = bookword.getWordDef();
        wordDetails = WordDataUtils.getWordInfo(currentWord);
        clozeSentence = (String) wordDetails.get(currentWord).get(1);

    }

    private void showWord(int index) {
        // Progress is 1-based: index 2 of 8 words shows 3/8.
        indicator_cloze.setText(String.format(Locale.CHINA, "%d/%d", index + 1, bookwords.size()));
        final TextView wordTextView = new TextView(this);
        wordTextView.setTextColor(getResources().getColor(R.color.white));
        wordTextView.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        wordTextView.setGravity(Gravity.CENTER);
        wordTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        wordTextView.setLayoutParams(params);
        // The plain word card goes on top of word_practice_layout; the delayed step passes it to
        // popField.
        word_practice_layout.addView(wordTextView);
        wordTextView.setText(currentWord);

        word_path.setBgColor(Color.BLACK).setFgColor(Color.WHITE);
        word_path.setPath(currentWord);
        // The path plays once, for wordAnimTime seconds, without looping.
        word_path.setAnimTime(wordAnimTime * 1000).setAnimInfinite(false).startAnim();
        // The steps run in sequence on the main thread: after wordAnimTime * 1000 + 1000 ms (6000
        // ms with the default 5) the definition appears and the timer starts. 100 ms later the
        // path fades out over a second, and 10 ms after that the cloze text pops in.
        introHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rel_word_info.setVisibility(View.VISIBLE);
                popField.a(wordTextView);
                word_def_tv.setText(currentWordDef);
                AnimBuilder anim = ViewAnim.animate(word_def_tv);
                anim.fadeIn();
                anim.start();
                startTimer();
                introHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        AnimBuilder anim = ViewAnim.animate(word_path);
                        anim.fadeOut();
                        ViewAnim d = anim.toAnimator();
                        d.duration(1000);
                        d.play();
                        introHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AnimBuilder anim = ViewAnim.animate(clozetest_Tv);
                                anim.popIn();
                                ViewAnim d = anim.toAnimator();
                                d.duration(1000);
                                d.play();
                            }
                        }, 10);

                    }
                },100);

            }
        }, wordAnimTime * 1000 + 1000);

        // Runs right away, outside the delayed chain, so the blanks and chips are ready before the
        // intro ends.
        showCloze(clozeSentence);
    }

    private void stopTimer() {
        // Stop numberbar timer
        if (countdownTimer != null) {
            // A cancelled Timer cannot be scheduled again, which is why startTimer builds a new
            // one each time; purge drops the cancelled task.
            countdownTimer.cancel();
            countdownTimer.purge();
            numberbar.setProgress(0);
        }
        //Stop countdown timer
        if (countdownView != null) {
            countdownView.reset();
        }
    }

    private void nextWord() {
        // Advances only while a later word exists; on the last word the list is handed to the
        // overview screen instead.
        if (currentIndex < bookwords.size() - 1) {
            check_result.setText("完成");
            AnimBuilder anim = ViewAnim.animate(word_def_tv);
            anim.fadeOut();
            anim.duration(1000);
            anim.start();
            // Hiding rel_word_info also makes next_wrod_or_act refuse until the next intro shows
            // it again.
            rel_word_info.setVisibility(View.INVISIBLE);
            word_path.setPath(currentWord);
            word_path.invalidate();
            anim = ViewAnim.animate(word_path);
            anim.fadeIn();
            ViewAnim d = anim.toAnimator();
            d.duration(1000);
            d.play();
            stopTimer();
            // Dropped so the next word does not read an old countdown before its own timer starts.
            countdownView = null;
            currentIndex++;
            loadWord(currentIndex);
            String message = currentWord + "\n(" + String.format("%d/%d", currentIndex + 1, bookwords.size()) + ")";
            PulseHintHelper.show(this, pulseview_next_act, next_act, message);
            showWord(currentIndex);
        } else {
            // With an empty list there is no hand-off, and the activity stays open.
            if (bookwords.size() >= 1) {
                // The whole list goes along as an Intent extra, and finish closes the drill once
                // the overview is launched.
                startActivityWithTransition(this, new Intent(this, WordClozeOverviewActivity.class).putExtra("today2ClozeBookwords", bookwords), new ArrayList<Pair<View, String>>());
                finish();
            }
        }
    }

    private void retry() {
        // startTimer stops any running timer first, so a retry never leaves two timers running.
        startTimer();
        showCloze(clozeSentence);
        check_result.setText("完成");
    }

    private void startTimer() {
        // Stopping first keeps one Timer and one countdown alive at a time.
        stopTimer();
        // Skipped while the activity is stopped, so no timer runs until a later call made while it
        // is active.
        if (isActive) {
            // Ten progress steps per second: the first tick comes after 1000 ms and then one every
            // 100 ms, so a 30 s limit gives a max of 300 and a full bar about 31 s after start.
            numberbar.setMax(timeLimit * 10);
            countdownTimer = new Timer();
            countdownTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Timer ticks run on a background thread, so the view updates are posted to
                    // the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            numberbar.incrementProgressBy(1);
                            int max = numberbar.getMax();
                            if (numberbar.getProgress() >= max) {
                                //Stop timer
                                stopTimer();
                                // Checked again because the activity may have stopped while the
                                // bar was filling.
                                if (isActive) {
                                    //Test if user's answer is correct

                                    ArrayList<String> answers = WordDataUtils.getAnswers(wordDetails, currentWord);
                                    String hint = (String) wordDetails.get(currentWord).get(0);
                                    // 1. 获取未填空字母的 index
                                    int position = clozeManager.findFirstEmpty();

                                    // With every blank filled, the answer is graded as if the user
                                    // had pressed check; otherwise a dialog offers a retry or a
                                    // skip, and a skip records a failure before moving on.
                                    if (position == -1) {
                                        //Manually check result
                                        verifyAnswer(answers, hint);
                                    } else {
                                        // 显示弹出对话框
                                        ConfirmDialogHelper.show(WordClozeTestActivity.this, "Time's up", "重试还是下一个?",
                                                (dialog, which) -> retry(), "重试", (DialogInterface dialog, int which) -> {

                                                    recordHistory(false);
                                                    nextWord();
                                                }, "下一个");

                                    }
                                }
                            }
                        }
                    });
                }
            }, 1000, 100);

            // A new countdown is created on each start, and recordHistory later reads its
            // remaining seconds.
            countdownView = new CountdownTimer(countdown_tv, timeLimit);
            countdownView.start();

        }
    }


    protected void startActivityWithTransition(Activity activity, Intent intent,
                                               ArrayList<Pair<View, String>> sharedElements) {
        // An empty shared-element list still applies the scene transition, just without any shared
        // views.
        ActivityOptionsCompat options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                        ListUtils.toArray(sharedElements));
        ContextCompat.startActivity(activity, intent, options.toBundle());
    }

    /**
     * OnSpanAction回调, 参数position不需要
     */
    @Override
    public void onSpanAction(TextView tv, int position, ClozeSpan span) {
        Object tag = span.tag;
        if (tag == null)
            return;
        if (tag instanceof View) {
            setViewState((View) tag, true);
        }
        span.userInput = "";
        span.tag = null;
        clozetest_Tv.invalidate();
    }

    /**
     * true fades the button out and false fades it in, both over 1000 ms.
     */
    public void animateNextButton(boolean activate) {
        AnimBuilder anim;
        if (activate) {
            anim = ViewAnim.animate(next_act);
            anim.fadeOut();
        } else {
            anim = ViewAnim.animate(next_act);
            anim.fadeIn();
        }
        anim.duration(1000);
        anim.start();
    }

    public void checkResult() {
        // The button label is the round's state, so these literals must match the setText calls
        // exactly: 重试 and 再填一次 rebuild the blanks, and 完成 grades a complete answer or warns that
        // it is unfinished. Any other label does nothing.
        if (check_result.getText().equals("重试") || check_result.getText().equals("再填一次")) {
            retry();
        } else if (check_result.getText().equals("完成")) {
            ArrayList<String> answers = WordDataUtils.getAnswers(wordDetails, currentWord);
            String hint = (String) wordDetails.get(currentWord).get(0);
            int position = clozeManager.findFirstEmpty();
            if (position == -1) {
                // The next button fades back in only when a complete answer is submitted.
                animateNextButton(false);
                verifyAnswer(answers, hint);
            } else {
                Toasty.warning(this, "未完成", Toast.LENGTH_LONG, true).show();

            }
        }
    }

    public void next_wrod_or_act() {
        // rel_word_info stays invisible from nextWord until the intro's delayed step, so skipping
        // is blocked in the middle of an intro.
        if (rel_word_info.getVisibility() == View.INVISIBLE) {
            Toasty.warning(this, "请先完成当前完形填空", Toast.LENGTH_SHORT, true).show();
            return;
        }
        nextWord();

    }
    // 完形填空点击单词回调
    @Override
    public void onClick(View view) {
        // answers is indexed like the spans, so the blank index returned by fillBlank picks the
        // expected text.
        ArrayList<String> answers = WordDataUtils.getAnswers(wordDetails, currentWord);
        int viewId = view.getId();
        if (viewId == R.id.mTvKey) {
            String key = (String) view.getTag();
            if (TextUtils.isEmpty(key)) {
                return;
            }

            // This is the index of the filled blank, or -1 if nothing was filled; only a real fill
            // disables the chip and sets isCorrect.
            int index = clozeManager.fillBlank(key, view);
            logDebug(index);
            logDebug("点击的词：" + key);
            if (index != -1) {
                setViewState(view, false);
                ClozeSpan replaceSpan = clozeManager.getSpans().get(index);
                logDebug("replaceSpan:" + replaceSpan.userInput);
                if ( answers.get(index).toLowerCase().equals(key.toLowerCase())) {
                    replaceSpan.isCorrect = true;
                } else {
                    replaceSpan.isCorrect = false;
                }
            }

            // After the last blank is filled, all spans are scanned and one error toast is shown
            // if any of them is wrong.
            if (index == clozeManager.getSpans().size() - 1) {

                logDebug("提示做题结果");
                for (ClozeSpan span : clozeManager.getSpans()) {
                    logDebug(span.isCorrect);
                    if (!span.isCorrect) {
                        Toasty.error(this, "再检查一遍,红色代表填空错误", 3000).show();
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupEnterTransition();
        setContentView(R.layout.activity_word_clozetest);

        // Needs at least one word, since loadWord(0) reads the first entry.
        bookwords = BookData.wordsToLearn;
        // Both durations come from preferences in seconds, with defaults of 30 and 5.
        timeLimit = App.preferences.getInt("SETTINGS_KEY_LEARN_CLOZETEST_TIME", 30);
        wordAnimTime = App.preferences.getInt("SETTINGS_KEY_LEARN_CLOZETEST_WORDANIM_TIME", 5);

        popField = PopField.a(this);
        // Binding has to follow setContentView so the annotated fields find their views.
        ButterKnife.bind(this);
        initToolbar(toolbar);
        setupToolbar(toolbar, "完形填空", "增加单词熟练度");
        // loadWord fills the shared fields that showWord reads, so this order is required.
        loadWord(currentIndex);
        showWord(currentIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the Timer and the intro's pending steps so they stop touching views after
        // destruction.
        stopTimer();
        introHandler.removeCallbacksAndMessages(null);
    }

    void onPhoneticsPlay(View v) {
        // Plays the phonetic audio of the word at currentIndex and passes word_phonetic_player
        // along.
        AudioPlayer.play(bookwords.get(currentIndex).getWordPhoneticUrl(), this, word_phonetic_player);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set before any timer runs, because startTimer and the timeout handler both check it.
        isActive = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isActive = false;
    }
}
