package com.yarolegovich.lovelydialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a dialog library's choice dialog (LovelyDialog, not served): an AlertDialog list of
 * items, one picked or several checked and confirmed.
 */
public class LovelyChoiceDialog {
    public interface OnItemSelectedListener<T> {
        void onItemSelected(int position, T item);
    }

    public interface OnItemsSelectedListener<T> {
        void onItemsSelected(List<Integer> positions, List<T> items);
    }

    private final AlertDialog.Builder builder;
    private final Context context;
    private String[] items;
    private boolean[] checked;
    private OnItemsSelectedListener<String> multiListener;
    private CharSequence confirmText = "OK";
    private CharSequence title, message;

    public LovelyChoiceDialog(Context context) {
        this(context, 0);
    }

    public LovelyChoiceDialog(Context context, int theme) {
        this.context = context;
        builder = new AlertDialog.Builder(context, theme);
    }

    /**
     * The colour is ignored here, unlike LovelyDialog, which paints the dialog's top bar with it.
     */
    public LovelyChoiceDialog setTopColorRes(int colorRes) {
        return this;
    }

    public LovelyChoiceDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public LovelyChoiceDialog setTitle(int title) {
        return setTitle(context.getString(title));
    }

    /** A list dialog has no room for a message: it goes under the title. */
    public LovelyChoiceDialog setMessage(int message) {
        this.message = context.getString(message);
        return this;
    }

    public LovelyChoiceDialog setIcon(int iconRes) {
        builder.setIcon(iconRes);
        return this;
    }

    public LovelyChoiceDialog setItems(String[] items, OnItemSelectedListener<String> listener) {
        builder.setItems(items, (dialog, which) -> listener.onItemSelected(which, items[which]));
        return this;
    }

    public LovelyChoiceDialog setItemsMultiChoice(String[] items, OnItemsSelectedListener<String> listener) {
        this.items = items;
        this.checked = new boolean[items.length];
        this.multiListener = listener;
        builder.setMultiChoiceItems(items, checked, (dialog, which, isChecked) -> checked[which] = isChecked);
        return this;
    }

    public LovelyChoiceDialog setConfirmButtonText(CharSequence text) {
        confirmText = text;
        return this;
    }

    public AlertDialog show() {
        builder.setTitle(message == null ? title : title + "\n" + message);
        if (multiListener != null) {
            builder.setPositiveButton(confirmText, (dialog, which) -> {
                List<Integer> positions = new ArrayList<>();
                List<String> chosen = new ArrayList<>();
                for (int i = 0; i < items.length; i++) {
                    if (checked[i]) {
                        positions.add(i);
                        chosen.add(items[i]);
                    }
                }
                multiListener.onItemsSelected(positions, chosen);
            });
        }
        return builder.show();
    }
}
