package x.braretec.dropdown.adapter;

import android.view.View;
import android.widget.FrameLayout;

/** Stand-in for the drop-down menu library's menu source (not served): the tabs and each tab's view. */
public interface MenuAdapter {
    int getMenuCount();

    String getMenuTitle(int position);

    int getBottomMargin(int position);

    View getView(int position, FrameLayout parentContainer);
}
