package widget.toast.styled;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/** Stand-in for the toast library (Toasty, not served) under the names this screen calls: a plain toast, or one with an icon on a tinted ground. */
public class StyledToast {
    public static Toast makeNormal(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast makeCustom(Context context, CharSequence message, int icon, int tintColorRes, int duration, boolean withIcon, boolean shouldTint) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(0xFFFFFFFF);
        if (withIcon) {
            text.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            text.setCompoundDrawablePadding(pad);
        }
        layout.addView(text);
        layout.setBackgroundColor(shouldTint ? ContextCompat.getColor(context, tintColorRes) : 0xFF333333);
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(duration);
        return toast;
    }
}
