/*
 * A list cell that previews memos as a stack of swipeable cards and opens MyMemoActivity from its
 * more button. The constructor finds the container and button once and wires the button. setData
 * ignores its string argument: it queries the memos again, builds a card adapter over them, and
 * replaces the container's content with a new SwipingRecycler view. The like checkbox on each card
 * saves through App.liteOrm as soon as it changes.
 */
package cn.braretec.bece.ui.main.my.mymemo;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import cn.braretec.bece.App;
import cn.braretec.bece.config.ApiUrls;
import cn.braretec.bece.db.dao.BookwordMemoDao;
import cn.braretec.bece.db.model.BookwordMemo;
import cn.braretec.bece.util.ListUtils;
import cn.braretec.bece.view.CircleImageView;

import com.bumptech.glide.Glide;
import com.bgcard60758.be06x10.android.R;

import java.util.ArrayList;

import x.how.ui.arecycler.adapter.BaseViewHolder;
import x.how.ui.swipingrecycler.SwipingRecycler;

public class MyMemoPreviewHolder extends BaseViewHolder<String> {

  /**
   * Replaced on every setData call; only the adapter from the latest bind is kept.
   */
  b.g.a.a.a_2<BookwordMemo> memoAdapter;
  RelativeLayout container;
  Button moreButton;

  public MyMemoPreviewHolder(ViewGroup parent) {
    super(parent, R.layout.view_my_mymemo);
    container = findView(R.id.container);
    moreButton = findView(R.id.btn_more_my_memo);
    moreButton.setOnClickListener(v -> {
      // The transition is built from an empty list of shared elements; the casts require the
      // holder's context to be an Activity.
      ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity)getContext(), ListUtils.toArray(new ArrayList()));
      Intent intent = new Intent((Activity)getContext(), MyMemoActivity.class);
      ContextCompat.startActivity((Activity)getContext(), intent, options.toBundle());
    });
  }

  @Override
  public void setData(String data) {

    // setData can run again when the cell is rebound, and without this each bind would stack
    // another card view in the container.
    container.removeAllViews();

    // Queried on every bind, so the preview picks up likes changed since the previous bind.
    ArrayList<BookwordMemo> memos = BookwordMemoDao.getMemosLiked(2);
    memoAdapter = new b.g.a.a.a_2<BookwordMemo>(getContext(), memos, R.layout.view_word_dict_note_item) {
      @Override
      public void a(b.g.a.a.c_2 holder, final BookwordMemo memo) {
        CircleImageView auther_avatar = (CircleImageView) holder.a(R.id.iv_auther);
        TextView auther = (TextView) holder.a(R.id.tv_auther);
        TextView note = (TextView) holder.a(R.id.tv_note);
        CheckBox like = (CheckBox) holder.a(R.id.action_memo_like);
        TextView memoType = (TextView) holder.a(R.id.tv_memo_type);
        TextView indicator = (TextView) holder.a(R.id.tv_memo_indictor);

        memoType.setText(memo.getMemoType());
        auther.setText(memo.getAuthorname());
        note.setText(memo.getWordNote());
        // The position is shown 1-based over the total, e.g. the second of three cards reads 2/3.
        indicator.setText((holder.getAdapterPosition() + 1) + "/" + memos.size());

        // Detach the listener of a recycled view so it doesn't save the previous memo
        like.setOnCheckedChangeListener(null);
        like.setChecked(memo.isLike());
        like.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            memo.setLike(isChecked);
            // Same save path as MyMemoActivity, so a toggle here is persisted straight away.
            App.liteOrm.save(memo);
          }
        });
        // Path appended to ApiUrls.HOST with no separator added.
        String url = ApiUrls.HOST + memo.getAuthorAvatar();
        Glide.with(MyMemoPreviewHolder.this.getContext())
            .load(url)
            .into(auther_avatar);
      }
    };

    SwipingRecycler swipingRecyclerView = new SwipingRecycler(getContext());
    swipingRecyclerView.setAdapter(memoAdapter);
    swipingRecyclerView.setCardElevation(5f);
    swipingRecyclerView.setPadding(3f, 1f, 3f, 1f);
    swipingRecyclerView.setVisibleCount(2);
    ViewGroup memosView = swipingRecyclerView.getView();
    // MATCH_PARENT both ways makes the card stack fill the container it is added to.
    memosView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT));

    container.addView(memosView);
  }

}
