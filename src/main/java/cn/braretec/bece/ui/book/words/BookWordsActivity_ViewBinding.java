/*
 * Binding for BookWordsActivity that finds the toolbar by id and assigns it to the activity's
 * field, failing if the layout lacks it; unbind does nothing.
 */
package cn.braretec.bece.ui.book.words;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;

public class BookWordsActivity_ViewBinding implements Unbinder {
    public BookWordsActivity_ViewBinding(BookWordsActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    public void unbind() {
    }
}
