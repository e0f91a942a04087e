/*
 * Runs a cloze exercise on a single sentence taken from the launching intent. The sentence is
 * split on spaces and some words are bracketed as blanks. ClozeText turns the bracketed text into
 * fillable spans, and each blanked word becomes a tappable chip in the flow layout. Tapping a chip
 * asks ClozeText to fill a blank, and the returned index is checked against answerWords, which
 * keeps sentence order while blankWords may be shuffled for display. When the last blank is
 * filled, every span is checked. A card shows the puzzle on its front and the full sentence with
 * its translation on its back, turned with a 3D rotation.
 */
package cn.braretec.bece.ui.sentence;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import es.dmoral.toasty.Toasty;

import cn.braretec.bece.AudioPlayer;
import cn.braretec.bece.cloze.ClozeFlowLayout;
import cn.braretec.bece.cloze.ClozeSpan;
import cn.braretec.bece.cloze.ClozeText;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.helper.DialogHelper;
import cn.braretec.bece.ui.BeceActivity;
import cn.braretec.bece.view.MirroredTextView;
import cn.braretec.bece.view.playbutton.MaterialPlayPauseButton;

import com.bgcard60758.be06x10.android.R;

import x.how.liteui.rollviewpager.ScreenUtil;
import logging.core.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.regex.Pattern;

import x.how.liteui.smoothcheckbox.SmoothCheckBox;
import x.how.ui.Rotate3dAnimation;

public class SentenceClozeTestActivity extends BeceActivity implements ClozeSpan.OnSpanAction, View.OnClickListener {


    Toolbar toolbar;
    TextView tv_clozetest;
    ClozeFlowLayout mFlow;
    MaterialPlayPauseButton sen_player;
    ImageButton ib_reset;
    SmoothCheckBox scb;

    CardView mCardView;
    LinearLayout back_card;
    RelativeLayout front_card;
    MirroredTextView mtv_sentence;
    /**
     * Which face the card shows. It is toggled as soon as a flip starts, before the faces are
     * actually swapped.
     */
    boolean isFrontShowing = true;
    /**
     * Cleared by onCardClick and set again only when the rotation ends, so taps during the 1500 ms
     * animation are ignored.
     */
    boolean canFlip = true;


    ClozeText clozeHelper;
    Bookword bookword;
    String keyword;
    String sentence;
    String sentenceDef;
    String sentenceUrl;

    /**
     * Blanked words in chip display order, shuffled unless easy mode is on.
     */
    ArrayList<String> blankWords = new ArrayList<>();
    /**
     * Blanked words in sentence order, indexed by the blank number that fillBlank returns.
     */
    ArrayList<String> answerWords = new ArrayList<>();
    boolean easyMode = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sentence_cloze_test);
        ButterKnife.bind(this);

        // A passed Bookword overrides the plain keyword extra, so its word is the one always
        // blanked and shown in the toolbar.
        bookword = (Bookword) getIntent().getSerializableExtra("bookword");
        keyword = (String) getIntent().getSerializableExtra("keyword");
        if (bookword != null) {
            keyword = bookword.getWord();
        }
        sentence = (String) getIntent().getSerializableExtra("sentence");
        // The sentence and sentenceDef extras are required, because both are trimmed right away.
        sentence = sentence.trim();
        sentenceDef = (String) getIntent().getSerializableExtra("sentenceDef");
        sentenceDef = sentenceDef.trim();
        sentenceUrl = (String) getIntent().getSerializableExtra("sentenceUrl");
        setupToolbar(toolbar, "单句填空", keyword);
        // Builds the first puzzle before the listeners exist; later rebuilds come from the
        // checkbox and the reset button.
        refreshCloze();

        //设置例句播放
        sen_player.setOnClickListener(v -> {
            AudioPlayer.play(sentenceUrl, this, sen_player);
        });

        //设置难易模式
        scb.setOnCheckedChangeListener((checkBox, isChecked) -> {
            logDebug("SmoothCheckBox:" + String.valueOf(isChecked));
            // Switching mode rebuilds the puzzle with new random blanks and a fresh set of chips.
            easyMode = isChecked;
            refreshCloze();
        });

    }


    /**
     * The timer fires after 1000 ms, inside the 1500 ms rotation, and swaps the faces. Because
     * isFrontShowing is toggled right after the timer starts, onFinish reads the new value. For
     * example, flipping from the front sets it to false, so the front is hidden and the back
     * shown.
     */
    private void flipCard(View v) {
        new CountDownTimer(1000, 100) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                front_card.setVisibility(isFrontShowing ? View.VISIBLE : View.GONE);
                back_card.setVisibility(isFrontShowing ? View.GONE : View.VISIBLE);
            }

        }.start();

        if (isFrontShowing)
            animateFlip(v, 0, 180);
        else
            animateFlip(v, 180, 0);

        isFrontShowing = !isFrontShowing;



    }

    /**
     * Rotates the view around its centre from start to end degrees. setFillAfter keeps the final
     * angle, which is why the return flip runs from 180 back to 0.
     */
    private void animateFlip(View v, float start, float end) {
        final float centerX = v.getWidth() / 2.0f;
        final float centerY = v.getHeight() / 2.0f;
        Rotate3dAnimation flipAnimation = new Rotate3dAnimation(this, start, end, centerX, centerY, 1.0f, true);
        flipAnimation.setDuration(1500);
        flipAnimation.setFillAfter(true);
        flipAnimation.setInterpolator(new AccelerateInterpolator());

        flipAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Flipping is allowed again only once the rotation has fully ended.
                canFlip = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(flipAnimation);
    }
    /**
     * Disabled chips are greyed so a used word looks spent; re-enabling restores black text.
     */
    private void setViewEnabledWithColor(View child, boolean enabled) {
        if (child instanceof TextView) {
            ((TextView) child).setTextColor(getResources().getColor(
                    enabled ? android.R.color.black : R.color.gray_e0e0e0));
        }
        child.setEnabled(enabled);
    }
    /**
     * Each chip carries its word both as text and as tag, and onClick reads the tag to know which
     * word was picked.
     */
    private void addAnswerView(ViewGroup.MarginLayoutParams marginLayoutParams, String answerString) {

        // 加载答案的View
        View answerView = View.inflate(this, R.layout.item_task_answer,
                null);

        // 给View设置内容
        TextView key = answerView.findViewById(R.id.mTvKey);
        key.setText(answerString);

        // 绑定tag
        key.setTag(answerString);

        // 添加进流式布局
        mFlow.addView(answerView, marginLayoutParams);
    }

    private void refreshCloze() {
        // Long sentences get left-aligned text. At 30 words or more the size also drops to 17sp,
        // from 20 to 29 words the current size is kept, and under 20 words 19sp is used.
        if (sentence.split(" ").length >= 20) {
            tv_clozetest.setGravity(Gravity.LEFT);
            if (sentence.split(" ").length >= 30) {
                tv_clozetest.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            }
        } else {
            tv_clozetest.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        }
        // The card back shows the full sentence, with its translation on the next line.
        String back_sentence = sentence + "\n" + sentenceDef;
        mtv_sentence.setText(back_sentence);

        StringBuffer ss = new StringBuffer();
        // Fresh lists are made on each rebuild, so no blanks carry over from the previous puzzle.
        blankWords = new ArrayList<>();
        answerWords = new ArrayList<>();
        //标点符号正则
        Pattern patten = Pattern.compile("(\\p{P}|\\p{S}|\\p{Z}|\\p{M}|\\p{N})");

        // In easy mode random blanks are capped at one per ten words plus one; for example, a
        // 25-word sentence allows 25 / 10 + 1 = 3.
        int blankMaxCount = (sentence.split(" ").length / 10) + 1;
        for (String word : sentence.split(" ")) {
            // Splitting on single spaces yields empty tokens where spaces repeat; these are
            // dropped rather than appended.
            if (!word.isEmpty()) {


                // matches() needs the whole token to fit the pattern, so only single-character
                // tokens of punctuation, symbols, separators, marks or digits, such as "," or "5",
                // stay plain; tokens like "12" or "word," can still be blanked.
                if (!patten.matcher(String.valueOf(word.trim())).matches()) {

                    // At most nine blanks are made per sentence; once nine exist, even words
                    // containing the keyword stay plain.
                    if (blankWords.size() < 9) {
                        // 含关键词的词总是挖空,简单模式下其余挖空数受限
                        if (word.contains(keyword) || new Random().nextBoolean()) {
                            // A word containing the keyword is always blanked. Any other word
                            // first needs the coin flip and then, in easy mode, room under
                            // blankMaxCount.
                            if (word.contains(keyword) || !easyMode || blankWords.size() < blankMaxCount) {
                                // The brackets mark the blank for ClozeText.setup, and the
                                // trailing space keeps the words apart.
                                ss.append("[");
                                ss.append(word);
                                ss.append("] ");
                                blankWords.add(word);
                                answerWords.add(word);
                            } else {

                                ss.append(word);
                                ss.append(" ");
                            }
                        } else {

                            ss.append(word);
                            ss.append(" ");
                        }
                    } else {

                        ss.append(word);
                        ss.append(" ");
                    }
                } else {

                    ss.append(word);
                    ss.append(" ");
                }
            }
        }
        Logger.debug("Bece", ss);

        clozeHelper = new ClozeText();

        // The random choice can leave no blank, for example when the keyword is absent and every
        // coin flip fails, so one word is forced.
        if (blankWords.size() == 0) {
            // 没有挖空时随机挑一个词挖空
            String[] words = ss.toString().split(" ");
            // The index runs from 1 to words.length - 1, so the first word is never picked here.
            int index = new Random().nextInt(words.length - 1) + 1;
            String word = words[index];
            blankWords.add(word);
            answerWords.add(word);
            // Only the picked word is bracketed, not its text inside other words.
            words[index] = "[" + word + "]";
            clozeHelper.setup(this, tv_clozetest, TextUtils.join(" ", words).trim(), false);
        } else {
            clozeHelper.setup(this, tv_clozetest, ss.toString().trim(), false);
        }

        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT );
        // Leaves a 10dp gap to the right of each answer chip.
        marginLayoutParams.rightMargin = ScreenUtil.dip2px(this, 10);

        // Old chips are removed so that a rebuild does not add a second set.
        if (mFlow != null)
            mFlow.removeAllViews();

        //打乱顺序
        if (!easyMode)
            Collections.shuffle(blankWords);

        // In easy mode the chips stay in sentence order, which matches the order of the blanks.
        for (int i = 0; i < blankWords.size(); i++) {
            logDebug(blankWords.get(i));
            addAnswerView(marginLayoutParams, blankWords.get(i));
        }

    }

    @Override
    public void onSpanAction(TextView view, int index, ClozeSpan clozeSpan) {
        // Tapping a filled blank clears it; a null tag means the blank is empty and there is
        // nothing to undo.
        Object tag = clozeSpan.tag;
        if (tag == null) {
            return;
        }
        if (tag instanceof View) {
            // The View held in the tag is re-enabled and recoloured so its word can be used again.
            setViewEnabledWithColor((View) tag, true);
        }

        clozeSpan.userInput = "";
        clozeSpan.tag = null;

        // Forces a redraw so the cleared span shows as empty.
        this.tv_clozetest.invalidate();
    }

    public void onCardClick(View view) {
        if (!canFlip)
            return;

        canFlip = false;

        flipCard(mCardView);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击选词
            case R.id.mTvKey:
                // Chips hold their word as the tag, which is set in addAnswerView.
                String word = (String) v.getTag();
                if (TextUtils.isEmpty(word)) {
                    return;
                }

                // fillBlank returns the index of the blank that was filled, or -1.
                int fillResult = clozeHelper.fillBlank(word, v);
                logDebug(fillResult);
                logDebug("点击的词：" + word);
                // Any successful fill greys the chip. The span is then marked right or wrong by
                // comparing the word with the answer at the same blank index.
                if (fillResult != -1) {
                    logDebug("答案是:" + answerWords.get(fillResult));
                    setViewEnabledWithColor(v, false);
                    ClozeSpan replaceSpan = clozeHelper.getSpans().get(fillResult);
                    logDebug("replaceSpan:" + replaceSpan.userInput);

                    if (answerWords.get(fillResult).equals(word)) {
                        replaceSpan.isCorrect = true;
                    } else {
                        replaceSpan.isCorrect = false;
                    }
                }
                // 填到最后一个空时检查结果
                if (fillResult == clozeHelper.getSpans().size() - 1) {
                    // Results are checked only when a fill lands in the last blank; completing the
                    // set on an earlier blank shows nothing.
                    logDebug("提示做题结果");
                    boolean allRight = true;
                    for (ClozeSpan clozeSpan : clozeHelper.getSpans()) {
                        logDebug((clozeSpan.isCorrect));
                        // Stops at the first wrong span, so only one error toast is shown.
                        if (!clozeSpan.isCorrect) {
                            allRight = false;
                            Toasty.error(this, "再检查一遍,红色代表填空错误", 3000).show();
                            break;
                        }
                    }
                    if (allRight){
                        DialogHelper.showMessage(this, "恭喜", "单句填空正确", 3, R.drawable.ic_thumb_up_white_24dp);
                    }
                }
                break;

            default:
                break;
        }

    }


    /**
     * Reset rebuilds the puzzle with new random blanks and a fresh set of chips.
     */
    public void onResetClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_reset:
                refreshCloze();
                break;
        }
    }


}
