/*
 * Binding for BookWordsPageFragment that finds the XRecyclerView and the floating button by id in
 * the inflated view and stores them in the fragment's recyclerView and top fields. It fails if
 * either view is missing; unbind does nothing.
 */
package cn.braretec.bece.ui.book.words;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import x.how.ui.arecycler.XRecyclerView;

public class BookWordsPageFragment_ViewBinding implements Unbinder {

    public BookWordsPageFragment_ViewBinding(BookWordsPageFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.fab, "field 'top'", FloatingActionButton.class);
    }

    public void unbind() {
    }
}
