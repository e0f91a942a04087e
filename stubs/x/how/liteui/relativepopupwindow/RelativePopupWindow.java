package x.how.liteui.relativepopupwindow;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Stand-in for a popup library (RelativePopupWindow, not served) under the alias name the code
 * calls: a PopupWindow shown relative to an anchor. a(anchor, vertical, horizontal) places it;
 * vertical 0 centre, 1 above, 2 below, 3 align top, 4 align bottom; horizontal 0 centre, 1 left,
 * 2 right, 3 align left, 4 align right.
 */
public class RelativePopupWindow extends PopupWindow {

    public void a(View anchor, int vertical, int horizontal) {
        a(anchor, vertical, horizontal, 0, 0);
    }

    public void a(View anchor, int vertical, int horizontal, int x, int y) {
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        switch (vertical) {
            case 1: y -= height + anchor.getHeight(); break;
            case 2: break;
            case 3: y -= anchor.getHeight(); break;
            case 4: y -= height; break;
            default: y -= (height + anchor.getHeight()) / 2;
        }
        switch (horizontal) {
            case 1: x -= width; break;
            case 2: x += anchor.getWidth(); break;
            case 3: break;
            case 4: x += anchor.getWidth() - width; break;
            default: x += (anchor.getWidth() - width) / 2;
        }
        showAsDropDown(anchor, x, y);
    }
}
