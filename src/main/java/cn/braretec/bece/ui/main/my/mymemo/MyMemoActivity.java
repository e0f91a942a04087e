/*
 * Shows a list of memos where each row's like checkbox is saved at once. The list comes from
 * BookwordMemoDao.getMemosLiked(0) when the activity object is constructed. onCreate inflates the
 * layout and binds the views, then builds an adapter over that same list and hands it to the
 * recycler. A pull-to-refresh only redraws the list the activity already holds.
 */
package cn.braretec.bece.ui.main.my.mymemo;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import b.g.a.a.c_2;

import butterknife.ButterKnife;

import cn.braretec.bece.App;
import cn.braretec.bece.config.ApiUrls;
import cn.braretec.bece.db.dao.BookwordMemoDao;
import cn.braretec.bece.db.model.BookwordMemo;
import cn.braretec.bece.ui.BeceActivity;
import cn.braretec.bece.view.CircleImageView;

import com.bgcard60758.be06x10.android.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import x.how.ui.arecycler.XRecyclerView;
import x.how.ui.arecycler.swipe.SwipeRefreshLayout;

public class MyMemoActivity extends BeceActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled once in the constructor and shared with memoAdapter; nothing below reloads it.
     */
    ArrayList memos;
    b.g.a.a.a_2 memoAdapter;


    Toolbar toolbar;
    XRecyclerView recyclerView;

    public MyMemoActivity() {
        // The query runs when the instance is created, before onCreate and before any view exists.
        memos = BookwordMemoDao.getMemosLiked(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupEnterTransition();
        setContentView(R.layout.activity_my_memo);
        // Must follow setContentView so toolbar and recyclerView are found; setupToolbar and
        // setupRecyclerView below depend on both being set.
        ButterKnife.bind(this);

        setupToolbar(toolbar, "我的助记", "");

        // Each row writes a like toggle straight to the database through App.liteOrm.save, so the list
        // and the stored memo stay in step.
        memoAdapter = new b.g.a.a.a_2<BookwordMemo>(this, memos, R.layout.view_my_mymemo_item) {

            @Override
            public void a(final c_2 holder, final BookwordMemo memo) {
                TextView word = (TextView) holder.a(R.id.tv_word);
                CircleImageView auther_avatar = (CircleImageView) holder.a(R.id.iv_auther);
                TextView auther = (TextView) holder.a(R.id.tv_auther);
                TextView note = (TextView) holder.a(R.id.tv_note);
                CheckBox like = (CheckBox) holder.a(R.id.action_memo_like);
                TextView memoType = (TextView) holder.a(R.id.tv_memo_type);

                word.setText(memo.getWord());
                memoType.setText(memo.getMemoType());
                auther.setText(memo.getAuthorname());
                note.setText(memo.getWordNote());
                // Detach the listener of a recycled view so it doesn't save the previous memo
                like.setOnCheckedChangeListener(null);
                // The state is restored while no listener is attached, so showing a stored like
                // doesn't count as a user toggle and re-save the memo.
                like.setChecked(memo.isLike());
                like.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The memo object is updated before saving so the bound item and the
                        // stored row carry the same flag.
                        memo.setLike(isChecked);
                        App.liteOrm.save(memo);
                    }
                });
                // The avatar path is appended to ApiUrls.HOST with no separator added, so any
                // needed slash must come from one of the two parts.
                String url = ApiUrls.HOST + memo.getAuthorAvatar();
                Glide.with(MyMemoActivity.this)
                        .load(url)
                        .into(auther_avatar);
            }
        };

        setupRecyclerView();
    }

    public void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapterWithProgress(memoAdapter);
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // No new query runs: rows are redrawn from the existing memos list, so only changes
        // already made to those objects show up.
        memoAdapter.notifyDataSetChanged();
    }

}
