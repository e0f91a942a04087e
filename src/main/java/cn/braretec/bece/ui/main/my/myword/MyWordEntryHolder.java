/*
 * A list cell that opens MyWordActivity on a chosen tab. The card and the done button open tab 0,
 * and the liked button opens tab 1. setData does nothing, so the cell shows only its static
 * layout.
 */
package cn.braretec.bece.ui.main.my.myword;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.bgcard60758.be06x10.android.R;

import java.util.ArrayList;

import cn.braretec.bece.util.ListUtils;

import x.how.ui.arecycler.adapter.BaseViewHolder;

public class MyWordEntryHolder extends BaseViewHolder<String> {

  CardView container;
  ImageButton doneButton;
  ImageButton likedButton;

  public MyWordEntryHolder(ViewGroup parent) {
    super(parent, R.layout.view_my_myword);
    container = findView(R.id.container);
    doneButton = findView(R.id.btn_myword_done);
    likedButton = findView(R.id.btn_myword_liked);

    container.setOnClickListener(view -> {
      openWordPage(0);
    });

    doneButton.setOnClickListener(view -> {
      openWordPage(0);
    });

    likedButton.setOnClickListener(view -> {
      openWordPage(1);
    });
  }

  @Override
  public void setData(String data) {

  }

  public void openWordPage(int page) {
    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity)getContext(), ListUtils.toArray(new ArrayList()));
    Intent intent = new Intent((Activity)getContext(), MyWordActivity.class);
    // MyWordActivity reads this extra as initialPage. The casts require the holder's context to be
    // an Activity.
    intent.putExtra("page", page);
    ContextCompat.startActivity((Activity)getContext(), intent, options.toBundle());
  }
}
