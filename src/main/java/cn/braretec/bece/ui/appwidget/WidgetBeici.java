/*
 * Runs the home-screen word widget: it shows the word at BookData.currentIndex modulo the size of
 * BookData.todayWords, and its buttons broadcast back to this provider. A word-action broadcast
 * rewrites that word's stored record, saves it, advances the index and redraws every instance.
 * onEnabled also starts ServiceWidgetBeici, whose timer advances the same static index and redraws
 * in turn. Both classes read and move that index, so the word a button acts on is always the one
 * last drawn.
 */
package cn.braretec.bece.ui.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import cn.braretec.bece.BookData;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.RecordBookword;

import com.bgcard60758.be06x10.android.R;

import x.how.kit.date.DateStyle;
import x.how.kit.date.DateUtil;

public class WidgetBeici extends AppWidgetProvider {
    /**
     * Log tag for every message from this provider.
     */
    String TAG = "Bece";

    /**
     * Mirrors ServiceWidgetBeici.bindWordToViews: the detail panel is hidden (8 is View.GONE) and
     * its button is shown (0 is View.VISIBLE).
     */
    public void bindWordToViews(Context context, RemoteViews views, Bookword word) {
        views.setViewVisibility(R.id.rl_more_info, 8);
        views.setViewVisibility(R.id.btn_more_info, 0);
        views.setTextViewText(R.id.tv_word, word.getWord());
        views.setTextViewText(R.id.tv_word_phonetic, word.getWordPhonetic());
        views.setTextViewText(R.id.word_def, word.getWordDef());
        Intent intent = new Intent(context, WidgetBeici.class);
        intent.setAction("cn.braretec.beici.BEICI_SHOW_MORE_INFO");
        // Request codes 0 to 3 differ, because PendingIntents that differ only in extras would be
        // merged into one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Intent putExtra = new Intent(context, WidgetBeici.class).setAction("cn.braretec.beici.BEICI_WORD_ACTION");
        views.setOnClickPendingIntent(R.id.btn_more_info, pendingIntent);
        // Codes sent: know 1, too easy 2, not know 0, matching the branches in onReceive.
        views.setOnClickPendingIntent(R.id.btn_know, PendingIntent.getBroadcast(context, 1, new Intent(putExtra).putExtra("word_action_code", 1), PendingIntent.FLAG_IMMUTABLE));
        views.setOnClickPendingIntent(R.id.btn_too_easy, PendingIntent.getBroadcast(context, 2, new Intent(putExtra).putExtra("word_action_code", 2), PendingIntent.FLAG_IMMUTABLE));
        views.setOnClickPendingIntent(R.id.btn_not_know, PendingIntent.getBroadcast(context, 3, new Intent(putExtra).putExtra("word_action_code", 0), PendingIntent.FLAG_IMMUTABLE));
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Log.i(this.TAG, "onDisabled");
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Log.i(this.TAG, "onEnabled");
        // The widget is drawn once at once, then the service takes over the periodic redraws.
        updateWidget(context);
        context.startService(new Intent(context, ServiceWidgetBeici.class));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        Log.i(this.TAG, "onReceive: " + action);
        Bookword bookword;
        RecordBookword record;
        int intExtra;
        if ("cn.braretec.beici.BEICI_SHOW_MORE_INFO".equals(action)) {
            Log.i(this.TAG, "显示更多信息: " + action);
            resetView(context);
        } else if ("cn.braretec.beici.BEICI_WORD_ACTION".equals(action)) {
            Log.i(this.TAG, "btn_know btn_too_easy btn_not_know点击事件: " + intent.getIntExtra("word_action_code", 0));
            // An empty list returns before the modulo below, which would divide by zero; nothing
            // is saved or redrawn.
            if (BookData.todayWords.size() == 0) {
                return;
            }
            // Same index as the last redraw, so the record changed belongs to the word on screen;
            // e.g. index 7 with 3 words picks entry 1.
            bookword = BookData.todayWords.get(BookData.currentIndex % BookData.todayWords.size());
            Log.i(this.TAG, String.valueOf(bookword));
            record = BookwordRecordDao.getRecord(bookword);
            Log.i(this.TAG, String.valueOf(record));
            // A missing extra reads as 0 and so counts as not know.
            intExtra = intent.getIntExtra("word_action_code", 0);
            // Not know resets the record: the done date is cleared and the status, filter and
            // degree are set to 0.
            if (intExtra == 0) {
                record.setDoneDate("");
                record.setWordStatus(0);
                record.setFilterStatus(0);
                record.setLearnDegree(0);
            } else if (intExtra == 1) {
                record.setDoneDate("");
                record.setWordStatus(1);
                record.setFilterStatus(1);
                // Raises the degree to at least 21: 5 becomes 21, while 30 stays 30.
                if (record.getLearnDegree() <= 20) {
                    Log.i(this.TAG, record.getWord() + " -> 熟练度小于复习值");
                    record.setLearnDegree(21);
                }
            } else if (intExtra == 2) {
                // Too easy stamps the current time as the done date and leaves the degree as it
                // is.
                record.setDoneDate(DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD_HH_MM_SS));
                record.setWordStatus(2);
                record.setFilterStatus(2);
            }
            // Any other code changes no field, but the record is still saved and the index still
            // moves on.
            BookwordRecordDao.saveRecord(record);
            // Advancing after the save moves the widget on to the next word once the record is
            // stored.
            BookData.currentIndex++;
            updateWidget(context);
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] ints) {
        Log.i(this.TAG, "onUpdate");
        super.onUpdate(context, appWidgetManager, ints);
        // Redraws without moving the index.
        updateWidget(context);
    }

    /**
     * Handles the show-more-info button; the next redraw through bindWordToViews hides the panel
     * again.
     */
    public void resetView(Context context) {
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.appwidget_beici);
        // The word and its buttons are bound again, since the update replaces the whole widget;
        // then the detail panel shows and its button hides, the reverse of bindWordToViews.
        if (BookData.todayWords.size() > 0) {
            bindWordToViews(context, view, BookData.todayWords.get(BookData.currentIndex % BookData.todayWords.size()));
        }
        view.setViewVisibility(R.id.rl_more_info, 0);
        view.setViewVisibility(R.id.btn_more_info, 8);
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, WidgetBeici.class)), view);
    }

    /**
     * Draws the word at the current index without advancing it; an empty list or a null entry
     * pushes the bare layout, replacing whatever was shown.
     */
    public void updateWidget(Context context) {
        ComponentName provider = new ComponentName(context, WidgetBeici.class);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_beici);
        if (BookData.todayWords.size() > 0) {
            Bookword bookword = BookData.todayWords.get(BookData.currentIndex % BookData.todayWords.size());
            if (bookword != null) {
                bindWordToViews(context, remoteViews, bookword);
            }
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Every instance of this provider receives the same views.
        manager.updateAppWidget(manager.getAppWidgetIds(provider), remoteViews);
    }
}
