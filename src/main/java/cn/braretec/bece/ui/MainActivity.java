/*
 * Hosts the app's three main tabs and a side drawer, and runs a timed word-reminder toast.
 * onCreate binds the views, registers with EventBus and shows the tab in currentTab. The bottom
 * navigation listener and switchTab swap fragments into the frame layout and set the toolbar title
 * from columns. A WordsChangedEvent resets toastScheduler and schedules showToastWords, which
 * starts a CountDownTimer that shows one word as repeated toasts and moves the shared static index
 * on when it ends. onDestroy unregisters and cancels the scheduler and the latest timer, and an
 * ImageSavedEvent shows a banner that opens the saved image in a viewer.
 */
package cn.braretec.bece.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import cn.braretec.bece.App;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.event.ImageSavedEvent;
import cn.braretec.bece.event.WordsChangedEvent;
import cn.braretec.bece.helper.ConfirmDialogHelper;
import cn.braretec.bece.ui.main.beici.BeiciFragment;
import cn.braretec.bece.ui.main.lainci.LianciFragment;
import cn.braretec.bece.ui.main.my.MyFragment;
import cn.braretec.bece.ui.setting.AboutActivity;
import cn.braretec.bece.ui.setting.SettingsActivity;
import cn.braretec.bece.util.DelayedTaskScheduler;
import cn.braretec.bece.util.ListUtils;

import com.bgcard60758.be06x10.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.shadow.lib.Shadow;
import com.tapadoo.alerter.Alerter;
import com.tencent.stat.StatService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import logging.core.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import support.dialog.theme.DialogTheme;

import es.dmoral.toasty.Toasty;

import x.how.ui.span.spansimpletext.SpanSimpleText;

public class MainActivity extends BeceActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * The view and resource fields below are filled by MainActivity_ViewBinding during
     * ButterKnife.bind in onCreate, and they are null before that call.
     */
    Toolbar toolbar;
    DrawerLayout drawer;
    NavigationView navigationView;
    BottomNavigationView navView;
    /**
     * Toolbar titles indexed by tab number, read by switchTab with the indexes 0 to 2.
     */
    String[] columns;

    /**
     * Index of the tab on screen: 0, 1 or 2, matching the cases in bottomNavListener and
     * switchTab.
     */
    int currentTab = 0;
    /**
     * Rebuilt on every WordsChangedEvent after the previous instance is cancelled, so only the
     * newest word list stays scheduled.
     */
    DelayedTaskScheduler toastScheduler;
    /**
     * Maps each bottom item to its tab index. Tapping the tab already shown returns true without
     * rebuilding its fragment, and an unknown item returns false so it is not marked selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener bottomNavListener = item -> {
        switch (item.getItemId()) {
            case R.id.navigation_beici:
                if (currentTab != 0) {
                    switchTab(0);
                }
                return true;
            case R.id.navigation_lianci:
                if (currentTab != 1) {
                    switchTab(1);

                }
                return true;
            case R.id.navigation_my:
                if (currentTab != 2) {
                    switchTab(2);
                }
                return true;
        }
        return false;
    };

    /**
     * Records the index and title first, then replaces whatever fragment sits in the frame layout.
     * The first two tabs take the instance from their getInstance calls on every switch. The third
     * is kept in myFragment after its first switch and reused. An index with no case leaves
     * fragment null, so the transaction is never committed.
     */
    private void switchTab(int idx) {
        currentTab = idx;
        toolbar.setTitle(columns[currentTab]);
        logDebug("当前column >  " + currentTab);
        Fragment fragment = null;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (idx) {
            case 0:
                fragment = BeiciFragment.getInstance();
                break;
            case 1:
                fragment = LianciFragment.getInstance();
                break;
            case 2:
                if (myFragment == null) {
                    myFragment = MyFragment.getInstance();
                }
                fragment = myFragment;
                break;
        }
        if (fragment != null) {
            transaction.replace(R.id.frameLayout, fragment);
            transaction.commit();
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 means
     * the first press always shows it.
     */
    private long lastBackPressTime = 0;

    /**
     * Two-press exit. With lastBackPressTime at 10000, a press at 11500 is 1500 ms later, not over
     * 2000, so the activity finishes. A press at 12500 is 2500 ms later, so the hint shows again
     * and the clock restarts at 12500.
     */
    private void handleBackExit() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {//两次间隔若大于2秒执行下面部分
            Toasty.normal(getApplicationContext(), "再按一次后退键退出程序").show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            Logger.debug("Bece", "exit application");
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Looks up the drawer by id instead of using the bound field. An open drawer is closed
        // instead of leaving the screen.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only sets up the dialog theme with this activity's alert dialog style.
     */
    private void setupStatusBar() {
        DialogTheme.init(this);
        DialogTheme.setStyle(this, R.style.AlertDialogStyle);
    }

    /**
     * Static, so the round-robin position is shared by every MainActivity instance in the process
     * and survives the activity being recreated. Only the countdown's onFinish moves it on.
     */
    static int toastWordIndex = 0;

    /**
     * The last toast created by the countdown, replaced on each tick.
     */
    android.widget.Toast wordToast;
    /**
     * Holds only the most recently started countdown, which is the one onDestroy cancels.
     */
    CountDownTimer wordToastTimer;

    /**
     * Shows one word from the list, picked round-robin by toastWordIndex modulo the list size.
     */
    public void showToastWords(final List<Bookword> words) {

        // Duration and interval are in seconds, with defaults of 6 and 20.
        int toastDuration = App.preferences.getInt("SETTINGS_KEY_TOAST_WORD_TIME_DURATION", 6);// 每个间隔内的吐词持续秒数
        int toastInterval = App.preferences.getInt("SETTINGS_KEY_TOAST_WORD_TIME_INTERVAL", 20);
        logDebug("全局吐词时间设置 -> toastDuration=" + toastDuration + ",toastInterval=" + toastInterval);
        // The switch is checked again each time this runs, so turning the feature off stops words
        // that are already scheduled from showing.
        if (!App.preferences.getBoolean("SETTINGS_KEY_TOAST_WORD", false)) {
            logDebug("关闭全局吐司背词 -> 不再执行以下代码");
            return;
        }
        // No words today, no toast.
        if (words.isEmpty()) {
            return;
        }
        // With toastWordIndex at 7 and 3 words, the pick is index 1. The modulo keeps the index in
        // range even when the list shrinks.
        Bookword word = words.get(toastWordIndex % words.size());
        // Word plus definition is the default layout. It is kept when the style preference matches
        // none of the cases below.
        String msg = word.getWord() + "\n" + word.getWordDef();
        String toastStyle = App.preferences.getString("SETTINGS_KEY_LIST_TOAST_WORD", "词+翻译");
        switch (toastStyle) {
            case "词+音标":
                msg = word.getWord() + "\n" + word.getWordPhonetic();
                break;
            case "音标+翻译":
                msg = word.getWordPhonetic() + "\n" + word.getWordDef();
                break;
            case "词+音标+翻译":
                msg = word.getWord() + "   " + word.getWordPhonetic() + "\n" + word.getWordDef();
                break;
        }
        final String message = msg;
        logDebug("全局吐词 -> " + message);
        // Ticks every second for toastDuration seconds and shows a fresh toast on each tick with
        // more than 2000 ms left. With the default 6 seconds, that is roughly the ticks at 6, 5, 4
        // and 3 seconds left, and the last two seconds show none.
        wordToastTimer = new CountDownTimer(toastDuration * 1000, 1000) {
            // toastDuration秒持续时间
            @Override public void onTick(long millisUntilFinished) {
                logDebug("全局吐词 onTick -> " + millisUntilFinished);
                if (millisUntilFinished > 2000) {
                    wordToast = Toasty
                            .custom(MainActivity.this, message, R.mipmap.ic_launcher_256_transparent,
                                    R.color.colorPrimary, 0, true, true);
                    wordToast.show();
                }
            }

            @Override public void onFinish() {
                logDebug("全局吐词 onFinish -> ");
                // Because the index moves only when the countdown ends, the next scheduled call
                // shows the following word.
                toastWordIndex++;
            }
        }.start();
    }

    /**
     * Runs on whichever thread posted the event. Each event cancels all the previous scheduler's
     * tasks and builds a new scheduler on the main looper, so the runnables, and the
     * CountDownTimer they start, run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void handleToastWords(WordsChangedEvent event) {

        final boolean needToastWords = App.preferences.getBoolean("SETTINGS_KEY_TOAST_WORD", false);
        // 取消所有即将执行的定时吐词任务, 处理连续切换时的task
        if (toastScheduler != null) {
            toastScheduler.cancelAll();
        }
        // A scheduler is created even when the feature is off, so the next event or onDestroy has
        // one to cancel.
        toastScheduler = new DelayedTaskScheduler(new Handler(getMainLooper()));

        if (needToastWords) { // 开启全局吐词
            logDebug("开启全局吐司背词 -> ");
            final List<Bookword> words = event.getWords();
            Runnable runnable = () -> showToastWords(words);
            int toastInterval = App.preferences.getInt("SETTINGS_KEY_TOAST_WORD_TIME_INTERVAL", 20);// 每获取的新词间隔秒数
            // The delay is passed in milliseconds, so the default 20 seconds becomes 20000.
            toastScheduler.schedule(runnable, toastInterval * 1000, true);

        } else {
            logDebug("关闭全局吐司背词 -> ");
        }
    }

    /**
     * Cached instance for the third tab, filled by switchTab the first time that tab is shown.
     */
    MyFragment myFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, and bind before any use of navView,
        // toolbar, drawer or columns, since those fields stay null until the binding runs.
        super.onCreate(savedInstanceState);

        Shadow.sharedInstance().showBanner(this);

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        navView.setOnNavigationItemSelectedListener(bottomNavListener);

        setSupportActionBar(toolbar);
        setupToolbar(toolbar, columns[0], "");

        // The toggle links the toolbar's home button to the drawer, and syncState sets its icon to
        // match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // Shows the first tab on launch because currentTab starts at 0. This call does not go
        // through bottomNavListener.
        switchTab(currentTab);

        // 腾讯统计
        StatService.registerActivityLifecycleCallbacks(getApplication());

        // 隐私政策提示
        if ((Boolean) preferenceStore.get("tip_privacy", true)) {
            // Colors the two matched phrases. The first handler stores false so the reminder does
            // not return. The second finishes the activity and keeps true, so the reminder shows
            // on the next launch. The third opens AboutActivity and also stores false.
            SpanSimpleText tipText = SpanSimpleText.from(this, "根据相关法律法规要求,我们更新完善了《用户协议》（关于->用户协议）与《隐私政策》（关于->隐私政策）,建议您仔细阅读相关条款。在您同意并接受后,即可正常使用App所有功能。");
            tipText.match("关于->用户协议");
            tipText.textColor(R.color.tooltip_frame_dark);
            tipText.match("关于->隐私政策");
            tipText.textColor(R.color.tooltip_frame_dark);
            ConfirmDialogHelper.showSpanDialog(this, "隐私政策提醒", tipText, (dialog, which) -> {
                preferenceStore.put("tip_privacy", false);
            }, "同意并继续", (dialog, which) -> {
                finish();
                preferenceStore.put("tip_privacy", true);
            }, "拒绝并退出", (dialog, which) -> {
                // Scene transition with an empty shared-element list, the same call the drawer
                // menu makes.
                ContextCompat.startActivity(this, new Intent(this, AboutActivity.class),
                        ActivityOptionsCompat.makeSceneTransitionAnimation(this, ListUtils.toArray(new ArrayList<>())).toBundle());
                preferenceStore.put("tip_privacy", false);
            }, "查看");
        }

        setupStatusBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending word toasts so scheduled runnables and the running countdown stop after
        // the activity is gone.
        EventBus.getDefault().unregister(this);
        if (toastScheduler != null) {
            toastScheduler.cancelAll();
        }
        if (wordToastTimer != null) {
            wordToastTimer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes every back key press by returning true. An open drawer is closed, and otherwise
        // the two-press exit check runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawer.isDrawerOpen(Gravity.START)) {
                drawer.closeDrawer(Gravity.START);
            } else {
                handleBackExit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both menu entries open their screen with a scene transition and no shared elements. The
     * drawer closes after any item, and returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        Intent intent;
        ActivityOptionsCompat options;
        switch (id) {
            case R.id.menu_setting:
                intent = new Intent(this, SettingsActivity.class);
                options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, ListUtils.toArray(new ArrayList<>()));
                ContextCompat.startActivity(this, intent, options.toBundle());
                break;
            case R.id.menu_about_me:
                intent = new Intent(this, AboutActivity.class);
                options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, ListUtils.toArray(new ArrayList<>()));
                ContextCompat.startActivity(this, intent, options.toBundle());
                break;
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Runs on the posting thread and shows a five-second banner. Tapping it turns the saved file
     * into a content URI through FileProvider, whose authority must match the provider declared in
     * the manifest, and grants the viewer read access to that URI.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void posterOpen(final ImageSavedEvent posterEvent) {
        logDebug("海报地址 -> "+posterEvent.file);
        Alerter alerter = Alerter.create(this);
        alerter.setTitle("点我打开海报?");
        alerter.setText("已保存至本地");
        alerter.setDuration(5000L);
        alerter.setBackgroundColorRes(R.color.tooltip_frame_dark);
        alerter.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                File file = posterEvent.file;
                // getUriForFile throws IllegalArgumentException when the file lies outside the
                // paths configured for this provider.
                Uri uri = FileProvider.getUriForFile(MainActivity.this, "cn.braretec.bece.fileprovider", file);
                logDebug(uri);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "image/*");
                startActivity(intent);
            }

        });
        alerter.show();
    }
}
