/*
 * Runs a single-word cloze exercise: the word from the "bookword" extra is shown for a memorizing
 * pause, then its cloze starts, and the user checks the answer or redoes it. startTest posts a
 * delayed task and shows a countdown circle. That task, or a tap on skip through cancelWaiting,
 * calls onWaitFinished, which starts the cloze and swaps the skip button for test_status.
 * test_status's tag holds the shared state: "-1" means a click checks the answer, and "0" means a
 * click restarts through startTest. Learning records are saved through BookwordRecordDao when the
 * screen opens and on the first right answer.
 */
package cn.braretec.bece.ui.clozetest;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import es.dmoral.toasty.Toasty;

import cn.braretec.bece.Constants;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.ui.BeceActivity;
import cn.braretec.bece.view.timer.CountdownTimer;

import com.bgcard60758.be06x10.android.R;

import x.how.liteui.popview.PopField;
import x.how.ui.anim.AnimBuilder;
import x.how.ui.anim.ViewAnim;

public class WordClozeTestSingleActivity extends BeceActivity {

    Toolbar toolbar;
    ClozeTestView clozetest_view;
    Button test_status;
    Button skip;
    RelativeLayout cloze_rel;

    /**
     * 倒计时工具
     */
    CountdownTimer countdown;
    /**
     * 倒计时时间: 3秒
     */
    long waitMillis = 3*1000;
    /**
     * 倒计时显示
     */
    TextView countdownView;
    /**
     * 等待结束后自动进入填空
     */
    Handler handler;
    /**
     * Holds the pending auto-start so that cancelWaiting and onDestroy can remove exactly that
     * task from handler; startTest replaces it with a new instance each round.
     */
    Runnable autoSkipTask;

    /**
     * 当前正在测试的word
     */
    Bookword bookword;

    private PopField popField;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupEnterTransition();
        setContentView(R.layout.activity_word_cloze_test_single);
        // Binding must come after setContentView, because the fields used below stay unset until
        // the layout's views exist.
        ButterKnife.bind(this);

        popField = PopField.a(this);

        // Later code calls bookword.getWord() and passes the word to the DAO, so the launching
        // intent has to supply this extra.
        bookword = (Bookword) getIntent().getSerializableExtra("bookword");

        setupToolbar(toolbar, "完形填空","加深单词印象");

        // Created before startTest, which posts the auto-start task to it; built on the UI thread,
        // it runs that task on the main looper.
        handler = new Handler();
        startTest();

        BookwordRecordDao.saveRecordPlus(bookword, Constants.degreeClozeOpened);
    }

    /**
     * Makes the right-answer record count once per activity instance, even if the user redoes the
     * cloze and answers correctly again.
     */
    boolean recordSaved = false;

    /**
     * 检查结果，或重新开始填空
     */
    void checkAnswer(View v) {
        // A null tag becomes "null" and matches no case, so the click does nothing; startTest sets
        // the tag to "-1" before the first click can happen.
        switch (String.valueOf(v.getTag())){
            case "-1" :
                // Going by the switch below, 1 is a correct answer, 0 is nearly correct, and any
                // other value is an unfinished cloze.
                int answer = clozetest_view.checkAnswer();
                switch (answer){
                    case 1 :
                        if (!recordSaved){
                            BookwordRecordDao.saveRecordPlus(bookword, Constants.degreeClozeRight);
                            recordSaved=!recordSaved;
                        }
                        Toasty.success(this, "恭喜," + bookword.getWord()+"正确", Toast.LENGTH_LONG, true).show();
                        break;
                    case 0:
                        Toasty.warning(this, "加油," + bookword.getWord()+"就差一点", Toast.LENGTH_LONG, true).show();
                        break;
                    default:
                        Toasty.warning(this, "未完成", Toast.LENGTH_LONG, true).show();
                        // Stays in check mode and returns early, so the label keeps its check text
                        // and the next click checks again.
                        test_status.setTag("-1");
                        return;
                }
                test_status.setText("重做");
                test_status.setTag("0");
                break;
            case "0":
                //重新填空
                test_status.setVisibility(View.GONE);
                // Restores the pre-cloze buttons: skip is visible during the wait, and test_status
                // only after it.
                skip.setVisibility(View.VISIBLE);
                startTest();
                break;
        }
    }

    private void startTest(){
        //停留3秒识记
        clozetest_view.showBookword(bookword);
        //2-准备 显示计数
        //创建倒计时任务
        autoSkipTask = new Runnable() {
            @Override
            public void run() {
                onWaitFinished();
            }
        };
        // With waitMillis at 3000, onWaitFinished fires three seconds after the word appears,
        // unless cancelWaiting removes the task first.
        handler.postDelayed(autoSkipTask, waitMillis);

        // Each round adds a fresh circle to cloze_rel; the CountdownTimer gets it along with the
        // seconds, 3000 / 1000 = 3.
        countdownView = addNumberCircle("1");
        countdown = new CountdownTimer(countdownView, (int) (waitMillis/1000));
        countdown.start();

        test_status.setText("完成");
        test_status.setTag("-1");
    }

    void cancelWaiting(View v) {
        if (countdown!=null) countdown.reset();
        // Removing the posted task first keeps onWaitFinished from running a second time when the
        // delay runs out.
        handler.removeCallbacks(autoSkipTask);
        onWaitFinished();
    }

    private TextView addNumberCircle(String num){
        TextView numberTV = new TextView(this);
        numberTV.setPadding(15,15,15,15);
        numberTV.setText(num);
        numberTV.setBackground(getResources().getDrawable(R.drawable.circle_accent));
        numberTV.setGravity(Gravity.CENTER);
        numberTV.setTextSize(30);
        numberTV.setTextColor(getResources().getColor(R.color.near_white));

        // The size and the top margin are raw pixel values, 200 × 200 and 50, not scaled for
        // screen density; the circle is centered horizontally in cloze_rel.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(200, 200);
        lp.topMargin = 50;
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        numberTV.setLayoutParams(lp);

        cloze_rel.addView(numberTV);

        return numberTV;
    }

    /**
     * Reached either from the delayed task or from cancelWaiting; it ends the memorizing phase by
     * starting the cloze and replacing skip with test_status.
     */
    void onWaitFinished() {
        popField.a(clozetest_view.wordView);
        popField.a(countdownView);

        clozetest_view.startCloze();
        AnimBuilder animation = ViewAnim.animate(skip);
        animation.fadeOut();
        animation.duration(1000L);
        animation.build().start();
        skip.setVisibility(View.GONE);
        test_status.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending auto-start would run on the views of a finished screen.
        handler.removeCallbacks(autoSkipTask);
    }
}
