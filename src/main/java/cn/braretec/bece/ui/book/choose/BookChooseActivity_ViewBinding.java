/*
 * Binds BookChooseActivity's views and resource arrays: each required view is found by id in the
 * source view and cast to its field type, and the parent category names and ids are read from
 * resources. It must run before reloadCaches and setupDropMenu, which read those arrays. unbind
 * releases nothing.
 */
package cn.braretec.bece.ui.book.choose;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;
import com.google.android.material.appbar.AppBarLayout;

import x.how.ui.arecycler.XRecyclerView;
import x.how.ui.waveprogress.WaterWaveProgress;
import x.braretec.dropdown.DropDownMenu;

public class BookChooseActivity_ViewBinding implements Unbinder {
    public BookChooseActivity_ViewBinding(BookChooseActivity target, View source) {
        // findRequiredViewAsType throws when the id is missing or the view has a different type,
        // naming the field in its message, so a layout mismatch fails at bind time rather than
        // later through a null field.
        target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.main_textview_title, "field 'mTitle'", TextView.class);
        target.book_cover = Utils.findRequiredViewAsType(source, R.id.book_cover, "field 'book_cover'", ImageView.class);
        target.book_name = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'book_name'", TextView.class);
        target.book_author = Utils.findRequiredViewAsType(source, R.id.book_author, "field 'book_author'", TextView.class);
        target.book_count = Utils.findRequiredViewAsType(source, R.id.book_count, "field 'book_count'", TextView.class);

        target.dropdown = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropdown'", DropDownMenu.class);

        target.waveProgress = Utils.findRequiredViewAsType(source, R.id.waveProgress, "field 'waveProgress'", WaterWaveProgress.class);

        final Resources res = source.getContext().getResources();

        //dropdown menu values
        target.bookCatesArr = res.getStringArray(R.array.book_cate_parents);
        target.bookCatesPreIdsArr = res.getIntArray(R.array.book_cate_parent_ids);
    }

    @Override
    public void unbind() {
    }
}
