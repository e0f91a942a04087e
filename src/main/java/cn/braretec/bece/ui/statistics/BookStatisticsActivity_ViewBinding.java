/*
 * ButterKnife binding for BookStatisticsActivity: the constructor looks up the toolbar, the four
 * count text views and the chart card under the given root view. It assigns each one to the
 * matching activity field, and unbind clears none of them.
 */
package cn.braretec.bece.ui.statistics;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;

public class BookStatisticsActivity_ViewBinding implements Unbinder {

    public BookStatisticsActivity_ViewBinding(BookStatisticsActivity object, View view) {
        // Each lookup fails at once if its id is missing from the layout or the view is not of the
        // requested type.
        object.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        object.tv_word_count = Utils.findRequiredViewAsType(view, R.id.tv_word_count, "field 'tv_word_count'", TextView.class);
        object.tv_to_learn_count = Utils.findRequiredViewAsType(view, R.id.tv_to_learn_count, "field 'tv_to_learn_count'", TextView.class);
        object.tv_to_review_count = Utils.findRequiredViewAsType(view, R.id.tv_to_review_count, "field 'tv_to_review_count'", TextView.class);
        object.tv_has_done_count = Utils.findRequiredViewAsType(view, R.id.tv_has_done_count, "field 'tv_has_done_count'", TextView.class);
        object.book_learn_chart_card = Utils.findRequiredViewAsType(view, R.id.book_learn_chart_card, "field 'book_learn_chart_card'", CardView.class);
    }

  @Override
  public void unbind() {
  }
}
