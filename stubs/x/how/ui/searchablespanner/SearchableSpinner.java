package x.how.ui.searchablespanner;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Stand-in for a searchable spinner library (not served): a spinner whose picked item is handed
 * to the listener as its text.
 */
public class SearchableSpinner extends AppCompatSpinner {
    public interface OnSearchedListener {
        void onSearched(String item);
    }

    private OnSearchedListener listener;
    private boolean first = true;

    /**
     * Unlike the library's spinner, no AttributeSet constructor, so layout inflation fails.
     */
    public SearchableSpinner(Context context) {
        super(context);
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner selects an item by itself after each new adapter; only a user's pick
                // is a search.
                if (first) {
                    first = false;
                } else if (listener != null) {
                    listener.onSearched(String.valueOf(getItemAtPosition(position)));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        first = true;
        super.setAdapter(adapter);
    }

    public void setTitle(String title) {
        setPrompt(title);
    }

    public void setPositiveButton(String text) {
    }

    public void setOnSearchedListener(OnSearchedListener listener) {
        this.listener = listener;
    }
}
