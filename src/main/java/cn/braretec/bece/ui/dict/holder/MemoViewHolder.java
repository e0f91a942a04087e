/*
 * Binds a MemoData to a dictionary card as a swipeable stack of memo cards, two of them visible at
 * a time. Every bind rebuilds the whole stack: the container is emptied, a new adapter is made
 * over the memo list, and a new SwipingRecycler holding it is added. Each memo row shows the type,
 * author, note text, a position counter and the author's avatar. Its like checkbox writes every
 * change straight to the database through App.liteOrm.
 */
package cn.braretec.bece.ui.dict.holder;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.g.a.a.c_2;

import cn.braretec.bece.App;
import cn.braretec.bece.config.ApiUrls;
import cn.braretec.bece.db.model.BookwordMemo;
import cn.braretec.bece.ui.dict.data.MemoData;
import cn.braretec.bece.view.CircleImageView;

import com.bumptech.glide.Glide;
import com.bgcard60758.be06x10.android.R;

import x.how.ui.arecycler.adapter.BaseViewHolder;
import x.how.ui.swipingrecycler.SwipingRecycler;

public class MemoViewHolder extends BaseViewHolder<MemoData>
{

    RelativeLayout container;

    b.g.a.a.a_2                            memoAdapter;

    public MemoViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.view_word_dict_note);
        container = findView(R.id.container);
    }

    @Override
    public void setData(final MemoData memoData)
    {
        // Clearing the old stack first stops repeated binds from piling one recycler on another.
        container.removeAllViews();
        memoAdapter = new b.g.a.a.a_2<BookwordMemo>(getContext(),
                memoData.getMemos(),
                R.layout.view_word_dict_note_item)
        {
            @Override
            public void a(c_2 holder, final BookwordMemo memo)
            {
                CircleImageView avatar = holder.a(R.id.iv_auther);
                TextView author = holder.a(R.id.tv_auther);
                TextView con = holder.a(R.id.tv_note);
                CheckBox isLike = holder.a(R.id.action_memo_like);
                TextView type = holder.a(R.id.tv_memo_type);
                TextView index = holder.a(R.id.tv_memo_indictor);
                type.setText(memo.getMemoType());
                author.setText(memo.getAuthorname());
                con.setText(memo.getWordNote());
                // Numeric addition runs before concatenation: adapter position 1 with 5 memos
                // gives 2/5.
                index.setText(holder.getAdapterPosition() + 1 + "/" + memoData.getMemos().size());
                // A recycled row's old listener would save its memo with this one's state.
                isLike.setOnCheckedChangeListener(null);
                isLike.setChecked(memo.isLike());
                isLike.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked)
                    {
                        // The memo object is updated and saved at once, so the like state lasts
                        // without a separate save step.
                        memo.setLike(isChecked);
                        App.liteOrm.save(memo);
                    }
                });
                // The avatar path is appended to the API host to form the image URL, which Glide
                // loads into the avatar view.
                String url = ApiUrls.HOST + memo.getAuthorAvatar();
                Glide.with(MemoViewHolder.this.getContext()).load(url).into(avatar);

            }
        };
        SwipingRecycler recycler = new SwipingRecycler(getContext());
        recycler.setAdapter(memoAdapter);
        recycler.setItemSpacing(5.0f);
        recycler.setPadding(3.0f, 1.0f, 3.0f, 1.0f);
        recycler.setVisibleCount(2);
        ViewGroup root = recycler.getView();
        // The stack fills the container in both directions.
        root.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(root);
    }
}
