package cn.braretec.bece.ui.main.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import cn.braretec.bece.db.dao.BookwordMemoDao;
import cn.braretec.bece.ui.BaseDebugFragment;

import com.bgcard60758.be06x10.android.R;

import x.how.ui.arecycler.XRecyclerView;
import x.how.ui.arecycler.swipe.SwipeRefreshLayout;

/**
 * Fragment for the "my" tab: a pull-to-refresh list whose rows are menu labels, and the labels
 * pick the row layout in MyListAdapter.
 */
public class MyFragment extends BaseDebugFragment implements SwipeRefreshLayout.OnRefreshListener {

    XRecyclerView recyclerView;

    MyListAdapter adapter;

    public static MyFragment instance;

    @Override
    public void onRefresh() {
        adapter.refreshDailySentence();
        adapter.notifyDataSetChanged();
    }

    public MyFragment() {
    }

    /**
     * Lazy singleton that is not thread-safe; the same instance is handed out on every call until
     * it is destroyed, so its views get rebuilt by each onCreateView.
     */
    public static MyFragment getInstance() {
        if (instance == null) {
            instance = new MyFragment();
        }
        return instance;
    }

    private void addMenuItems(){
        // A new adapter is built on every setup, so nothing added earlier carries over between
        // view creations.
        adapter = new MyListAdapter(getActivity());
        adapter.add("我的词本");
        adapter.add("我的词汇");
        // The memo entry is shown only when at least one memo with argument 0 exists; this is
        // checked once, at setup.
        if (BookwordMemoDao.getMemosLiked(0).size() > 0) {
            adapter.add("我的助记");
        }
    }

    public void setupRecyclerView() {
        // Must run first, because the adapter is created here and then attached below.
        addMenuItems();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setRefreshListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding must happen before setupRecyclerView, which dereferences recyclerView.
        ButterKnife.bind(this, view);

        setupRecyclerView();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The next getInstance makes a new fragment rather than keep this one and its old views.
        instance = null;
    }
}
