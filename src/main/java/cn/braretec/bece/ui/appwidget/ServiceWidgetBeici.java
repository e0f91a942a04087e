package cn.braretec.bece.ui.appwidget;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.RemoteViews;

import cn.braretec.bece.BookData;
import cn.braretec.bece.db.model.Bookword;

import com.bgcard60758.be06x10.android.R;

import java.util.Timer;
import java.util.TimerTask;

public class ServiceWidgetBeici extends Service {
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Collapses the detail panel (8 is GONE, 0 is VISIBLE) and wires the four buttons to
     * broadcasts handled by WidgetBeici.onReceive.
     */
    public static void bindWordToViews(Context context, RemoteViews views, Bookword word) {
        views.setViewVisibility(R.id.rl_more_info, 8);
        views.setViewVisibility(R.id.btn_more_info, 0);
        views.setTextViewText(R.id.tv_word, word.getWord());
        views.setTextViewText(R.id.tv_word_phonetic, word.getWordPhonetic());
        views.setTextViewText(R.id.word_def, word.getWordDef());
        Intent intent = new Intent(context, WidgetBeici.class);
        intent.setAction("cn.braretec.beici.BEICI_SHOW_MORE_INFO");
        views.setOnClickPendingIntent(R.id.btn_more_info, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        Intent putExtra = new Intent(context, WidgetBeici.class).setAction("cn.braretec.beici.BEICI_WORD_ACTION");
        // Each word button gets its own copy of the Intent with its code; distinct request codes
        // 1, 2 and 3 keep the three PendingIntents separate.
        views.setOnClickPendingIntent(R.id.btn_know, PendingIntent.getBroadcast(context, 1, new Intent(putExtra).putExtra("word_action_code", 1), PendingIntent.FLAG_IMMUTABLE));
        views.setOnClickPendingIntent(R.id.btn_too_easy, PendingIntent.getBroadcast(context, 2, new Intent(putExtra).putExtra("word_action_code", 2), PendingIntent.FLAG_IMMUTABLE));
        views.setOnClickPendingIntent(R.id.btn_not_know, PendingIntent.getBroadcast(context, 3, new Intent(putExtra).putExtra("word_action_code", 0), PendingIntent.FLAG_IMMUTABLE));
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        startTimer();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timer and task are cancelled and cleared so the scheduled updates stop once the
        // service is gone.
        this.timer.cancel();
        this.timerTask.cancel();
        this.timer = null;
        this.timerTask = null;
    }

    // Shows the next word on the widget every 10 seconds.
    public void startTimer() {
        this.timer = new Timer();
        this.timerTask = new TimerTask() {
            @Override
            public void run() {
                // On the main thread, as the widget's buttons are, so the two never change the
                // index at once.
                new Handler(Looper.getMainLooper()).post(ServiceWidgetBeici.this::updateWidget);
            }
        };
        // Runs immediately (delay 0) and then every 10000 ms.
        this.timer.schedule(this.timerTask, 0L, 10000L);
    }

    public void updateWidget() {
        ComponentName provider = new ComponentName(this, WidgetBeici.class);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.appwidget_beici);
        // The index advances on every tick, even when no word is bound, and before the word is
        // shown, so the widget's buttons record the word at the index, the one on screen.
        BookData.currentIndex++;
        if (BookData.todayWords.size() > 0) {
            // The modulo wraps the shared index into range, e.g. index 7 with 5 words shows word
            // 2; the size check above prevents division by zero.
            Bookword bookword = BookData.todayWords.get(BookData.currentIndex % BookData.todayWords.size());
            if (bookword != null) {
                bindWordToViews(getApplicationContext(), remoteViews, bookword);
            }
        }
        // With no words the layout is still pushed, leaving the widget showing the bare layout.
        AppWidgetManager manager = AppWidgetManager.getInstance(getApplicationContext());
        manager.updateAppWidget(manager.getAppWidgetIds(provider), remoteViews);
    }
}
