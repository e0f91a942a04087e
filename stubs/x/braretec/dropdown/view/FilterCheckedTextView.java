package x.braretec.dropdown.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatCheckedTextView;

/** Stand-in for the drop-down menu library's list row (not served): a checkable text. */
public class FilterCheckedTextView extends AppCompatCheckedTextView {
    public FilterCheckedTextView(Context context) {
        super(context);
    }
}
