package cn.braretec.bece.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bgcard60758.be06x10.android.R;

/**
 * Dialogs and tooltips that ask for or tell something.
 */
public class ConfirmDialogHelper {

    /**
     * A tooltip with the text by the anchor: above it for Gravity.TOP, else below it.
     */
    public static PopupWindow show(Context context, View anchor, String text, int gravity) {
        TextView tip = new TextView(context);
        // 8 dp in pixels, for example 16 px at density 2.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        tip.setPadding(padding, padding, padding, padding);
        tip.setText(text);
        tip.setTextColor(ContextCompat.getColor(context, R.color.white));
        tip.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        // Not focusable, so the screen under the tip keeps key input.
        PopupWindow popup = new PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        // A background lets outside taps close the popup on older Android versions. A transparent
        // one leaves the tip's own color showing.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        // Measured first, because its height is needed for the offset before it is shown. The
        // anchor must already be laid out, or its height is 0.
        tip.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Offsets count from the anchor's bottom. An anchor of 48 px and a tip of 40 px give -88,
        // which puts the tip's bottom at the anchor's top.
        int y = gravity == Gravity.TOP ? -(anchor.getHeight() + tip.getMeasuredHeight()) : 0;
        popup.showAsDropDown(anchor, 0, y);
        return popup;
    }

    /**
     * A dialog with the title and message that asks for one of two answers.
     */
    public static AlertDialog show(Context context, String title, CharSequence message, DialogInterface.OnClickListener positive, String positiveText, DialogInterface.OnClickListener negative, String negativeText) {
        // Already shown when returned, and not cancelable: only a button closes it.
        return ask(context, title, message).setPositiveButton(positiveText, positive).setNegativeButton(negativeText, negative).show();
    }

    /**
     * A message with one button that runs the listener.
     */
    public static AlertDialog showMessage(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        return ask(context, title, message).setPositiveButton(android.R.string.ok, listener).show();
    }

    /**
     * Asks to confirm: the listener runs on OK, and cancel only closes.
     */
    public static AlertDialog showConfirm(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        // Unlike the others, this one is cancelable. Back or an outside tap closes it without
        // running any listener.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, listener).setNegativeButton(android.R.string.cancel, null).show();
    }

    /**
     * A dialog with a styled message and three answers.
     */
    public static AlertDialog showSpanDialog(Context context, String title, CharSequence message, DialogInterface.OnClickListener positive, String positiveText,
                                             DialogInterface.OnClickListener negative, String negativeText, DialogInterface.OnClickListener neutral, String neutralText) {
        return ask(context, title, message).setPositiveButton(positiveText, positive)
                .setNegativeButton(negativeText, negative).setNeutralButton(neutralText, neutral).show();
    }

    /** A dialog that only its buttons close. */
    private static AlertDialog.Builder ask(Context context, String title, CharSequence message) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false);
    }
}
