/*
 * Runs one cloze round for a single Bookword as an embeddable view. showBookword stores the word,
 * loads its detail lists through WordDataUtils and lays a full-size card with the word, phonetic
 * and definition over rel_clozetest. startCloze then builds blanks in clozetest_Tv from the detail
 * sentence, fills mFlow with tappable answer chips and restarts the clock. Chip taps go to
 * onClick, which fills the next blank and flags that span right or wrong; a tap on a filled blank
 * comes back through onSpanAction and undoes it. checkAnswer grades the whole word against the
 * hint and records history once per round, and it depends on showBookword and startCloze having
 * run first, since they set clozeSentence and clozeManager.
 */
package cn.braretec.bece.ui.clozetest;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import es.dmoral.toasty.Toasty;
import logging.core.util.Logger;

import cn.braretec.bece.Constants;
import cn.braretec.bece.cloze.ClozeFlowLayout;
import cn.braretec.bece.cloze.ClozeSpan;
import cn.braretec.bece.cloze.ClozeText;
import cn.braretec.bece.db.dao.BookwordExerciseHistoryDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.word.TextSplitter;
import cn.braretec.bece.word.WordDataUtils;
import cn.braretec.bece.helper.ConfirmDialogHelper;

import com.bgcard60758.be06x10.android.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import x.how.kit.date.DateKit;
import x.how.ui.anim.AnimBuilder;
import x.how.ui.anim.ViewAnim;
import x.how.ui.text.span.SpanBuilder;
import x.how.ui.text.span.SpanStyle;

public class ClozeTestView extends RelativeLayout implements ClozeSpan.OnSpanAction, View.OnClickListener {
    Context context;
    ClozeFlowLayout mFlow;
    TextView clozetest_Tv;
    RelativeLayout rel_clozetest;
	public DisplayMetrics dm;
    /**
     * Replaced by the Bookword's word in getClozeData; this initial value only matters before
     * showBookword runs.
     */
    String word = "abandon";
    private ClozeText clozeManager;
    /**
     * Keyed by word: checkAnswer reads index 0 of the list as a digit hint and getClozeData reads
     * index 1 as the cloze sentence.
     */
    HashMap<String, ArrayList> wordDetails;
    private String clozeSentence;
    public View wordView;
    Bookword bookword;
    /**
     * startTime is set when a round starts and endTime on the first complete check; the span
     * between them is the duration stored in history.
     */
    Date startTime, endTime;
    /**
     * Set after the first complete check so history is written once per round; startCloze clears
     * it for the next round.
     */
    boolean answered;
    public ClozeTestView(Context context) {
        super(context);

    }

    /**
     * Only this constructor inflates the layout and keeps the context that addAnswerView and
     * createWordView use.
     */
    public ClozeTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        View v = LayoutInflater.from(context).inflate(R.layout.view_clozetestview, this);
        rel_clozetest = v.findViewById(R.id.rel_clozetest);
        clozetest_Tv=(TextView) v.findViewById(R.id.clozetest_Tv);
        mFlow = v.findViewById(R.id.mFlow);
    }

    /**
     * 控制View本身的状态
     */
    private void setViewState(View v, boolean enabled) {
        // Greys a disabled chip and restores black when it is enabled again; a view that is not a
        // TextView is only enabled or disabled.
        if (v instanceof TextView) {
            ((TextView) v).setTextColor(getResources().getColor(enabled ? android.R.color.black : R.color.gray_e0e0e0));
        }
        v.setEnabled(enabled);
    }


    /**
     * All chips share the same lp, and each chip's tag carries its text, which onClick reads back
     * as the chosen piece.
     */
    private void addAnswerView(ViewGroup.MarginLayoutParams lp, String word ){
        View v = inflate(context, R.layout.item_task_answer, null);
        TextView tv = v.findViewById(R.id.mTvKey);
        tv.setText(word);
        tv.setTag(word);

        tv.setOnClickListener(this);

        mFlow.addView(v, lp);
    }
    public static void logDebug(Object msg) {
        if (Constants.debugMode) {
            Logger.debug("Bece", "log: " + msg.toString());

        }
    }

    /**
     * Stores one exercise record for the current bookword together with the measured duration of
     * the round.
     */
    private void recordHistory(boolean isCorrect,int timeLimit) {
        BookwordExerciseHistoryDao.addExerciseHistory(bookword,isCorrect , timeLimit,1);
    }
    private void getClozeData() {
        // The word is the key into wordDetails, so getWordInfo must return an entry for it or the
        // get(1) below has nothing to read.
        word = bookword.getWord();
        bookword.getWordDef();

        wordDetails = WordDataUtils.getWordInfo(word);
        clozeSentence = (String) wordDetails.get(word).get(1);
    }

    /**
     * 判断答案是否正确
     *
     * @return 正确返回1，不完整返回-1，错误返回0
     */
    public int checkAnswer() {
        // answers is ordered like the blanks: answers.get(k) is the expected text for the k-th
        // blank.
        ArrayList<String> answers = WordDataUtils.getAnswers(wordDetails, word);
        logDebug(answers);
        String hint = (String) wordDetails.get(word).get(0);

        // 1. 获取未填空字母的 index
        int position = clozeManager.findFirstEmpty();

        // -1 from findFirstEmpty means every blank has input, so only a complete word is graded;
        // otherwise the method returns -1.
        if (position == -1) {
            SpanBuilder builder = new SpanBuilder();
            // Inputs arrive as one comma-joined string, one item per blank in blank order.
            String[] inputs = clozeManager.getInputs().split(",");
            boolean result = true;
            char[] hintArray = hint.toCharArray();
            for (int i = 0, answerCount = 0; i < hintArray.length; i++) {
                // Each hint character must be a single digit; 0 marks a blank position in the word
                // and any other digit a letter shown as given. For word "abc" and hint "100", 'a'
                // is drawn plain white while 'b' and 'c' are checked against inputs[0] and
                // inputs[1].
                int digit = Integer.parseInt(String.valueOf(hintArray[i]));
                if (digit == 0) {
                    // Compared case-insensitively; a right blank is drawn bold white, while a
                    // wrong one is drawn grey at 1.5 times size and makes the whole result false.
                    if (inputs[answerCount].toLowerCase().equals(answers.get(answerCount).toLowerCase())) {
                        // 判断false 根据提示中的下标显示正确与否
                        String letter = String.valueOf(word.charAt(i));
                        SpanStyle style = new SpanStyle();
                        style.setColor(Color.WHITE);
                        style.setBold();
                        builder.append(letter, style);
                    } else {
                        String letter = String.valueOf(word.charAt(i));
                        SpanStyle style = new SpanStyle();
                        style.setColor(Color.GRAY);
                        style.setSizeScale(1.5f);
                        builder.append(letter, style);
                        result = false;
                    }
                    answerCount++;
                } else {
                    builder.appendColor(String.valueOf(word.charAt(i)), Color.WHITE);
                }
            }
            if(!answered) {
                endTime = new Date();
                recordHistory(result, (int) DateKit.between(endTime, startTime));
                answered = true;
            }
            if(!result) {

                // Only a wrong answer replaces the cloze text with the colored word; a right one
                // leaves the display as it is.
                clozetest_Tv.setText(builder.build());
                clozetest_Tv.setMovementMethod(LinkMovementMethod.getInstance());

                // 显示弹出对话框
                ConfirmDialogHelper.show(context, clozetest_Tv, "灰色为没有填对的字母", 48);
                return 0;
            }

            return 1;
        }

        // 沒有完成
        return -1;
    }

    public int dpToPx(float dp) {
        if (dm == null) {
            dm = getResources().getDisplayMetrics();
        }
        // Adds 0.5 before truncating so the value rounds to the nearest pixel, and never returns
        // less than 1: 10 dp at density 2.75 gives 27.5 + 0.5 = 28, and 0 dp gives 1.
        int px = (int) (dp * dm.density + 0.5f);
        if (px <= 0) {
            px = 1;
        }
        return px;
    }

    /**
     * OnSpanAction回调, 参数position不需要
     */
    @Override
    public void onSpanAction(TextView tv, int position, ClozeSpan span) {
        // The span's tag holds the chip that filled it, so tapping a filled blank re-enables that
        // chip, clears the input and redraws; an empty blank has no tag and is ignored.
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

    public void showBookword(Bookword bookwords){
        setBookword(bookwords);
        getClozeData();
        wordView = createWordView();
    }

    /**
     * Needs showBookword first, since the sentence comes from getClozeData; TextSplitter splits
     * it, with 18 as its argument, into the pieces offered as chips.
     */
    public void startCloze(){
        clozeManager = new ClozeText();
        String[] filledWords = TextSplitter.splitText(clozeSentence, 18);
        clozeManager.setup(this,clozetest_Tv , clozeSentence, true);
        MarginLayoutParams lp = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
        lp.rightMargin = dpToPx(10);
        // Old chips are removed so a restarted round does not stack a second set.
        if (mFlow != null) {
            mFlow.removeAllViews();
        }
        for (int i = 0; i < filledWords.length; i++) {
            addAnswerView(lp, filledWords[i]);
        }
        // Moves the cloze text on the Y axis from 0 to -25 while fading it in over 1000 ms.
        AnimBuilder anim = ViewAnim.animate(clozetest_Tv);
        anim.prepare();
        anim.translationY(0,-25);
        anim.alpha(new float[]{0,1});

        anim.duration(1000);
        anim.build().start();
        // The clock starts only after setup, and clearing answered lets the next complete check
        // record history again.
        startTime = new Date();
        answered = false;
    }

    /**
     * The card is added as the last child of rel_clozetest, so it lies over the earlier children;
     * showBookword keeps the same view in wordView.
     */
    public TextView createWordView() {

        final TextView wordTextView = new TextView(context);
        wordTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
        wordTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        wordTextView.setGravity(Gravity.CENTER);
        wordTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        wordTextView.setLayoutParams(params);
        wordTextView.setText(bookword.getWord()+"\n"+bookword.getWordPhonetic()+"\n"+bookword.getWordDef());
        rel_clozetest.addView(wordTextView);
        return wordTextView;
    }

    @Override
    public void onClick(View view) {

        ArrayList<String> answers = WordDataUtils.getAnswers(wordDetails, word);

        int viewId = view.getId();
        if (viewId == R.id.mTvKey) {
            String key = (String) view.getTag();
            if (TextUtils.isEmpty(key)) {
                return;
            }
            // fillBlank returns the index of the blank the key went into, or -1 when nothing was
            // filled; only a real fill disables the chip and sets the span's isCorrect.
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

            // Filling the last blank triggers a scan of all spans, and one error toast is shown if
            // any span is flagged wrong.
            if (index == clozeManager.getSpans().size() - 1) {

                logDebug("提示做题结果");
                for (ClozeSpan span : clozeManager.getSpans()) {
                    logDebug(span.isCorrect);
                    if (!span.isCorrect) {
                        Toasty.error(getContext(), "再检查一遍,红色代表填空错误", 3000).show();
                        break;
                    }
                }
            }
        }
    }
    /**
     * Shows the bare word in the cloze text until startCloze sets the cloze up in it.
     */
    public void setBookword(Bookword bookword) {
        this.bookword = bookword;
        clozetest_Tv.setText(bookword.getWord());
    }

}
