/*
 * Shows an overview of the words passed in through the "today2ClozeBookwords" intent extra. It
 * counts how many of them were last answered right or wrong, then lists them in a list that can be
 * reordered by dragging and trimmed by swiping. onCreate must bind the views before setting up the
 * toolbar and list, and it must build the adapter before the swipe callback that wraps it. The
 * bookwords list is shared with OverviewAdapter, so changes made in the list show up here.
 */
package cn.braretec.bece.ui.overview;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.braretec.bece.db.dao.BookwordExerciseHistoryDao;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.RecordBookword;
import cn.braretec.bece.helper.swipe.SwipeToDeleteCallback;
import cn.braretec.bece.ui.BeceActivity;

import com.bgcard60758.be06x10.android.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import x.how.ui.arecycler.XRecyclerView;

public class WordClozeOverviewActivity extends BeceActivity implements OverviewAdapter.DragStartListener {

    Toolbar toolbar;
    CollapsingToolbarLayout toolbarLayout;
    XRecyclerView recyclerView;
    FloatingActionButton add_random_fab;
    TextView tvNumber;
    TextView result_tv;
    /**
     * Replaced in onCreate by the list from the intent; the same object becomes the adapter's
     * words.
     */
    ArrayList<Bookword> bookwords = new ArrayList<>();
    ItemTouchHelper itemTouchHelper ;

    private void setupRecyclerView() {
        // Must run first, because it fills adapterItems, which addAll reads two lines later.
        refreshItems();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setProgressView(R.layout.view_progress);
        // tvNumber is passed in so the adapter can update the count after swipes and undo.
        adapter = new OverviewAdapter(this, this,tvNumber,bookwords);
        adapter.addAll(adapterItems);
        recyclerView.setAdapterWithProgress(adapter);
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    OverviewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupEnterTransition();
        setContentView(R.layout.activity_redo);

        // If the extra is absent, bookwords is null and the loop in refreshItems throws
        // NullPointerException.
        bookwords = (ArrayList<Bookword>) getIntent().getSerializableExtra("today2ClozeBookwords");
        // Must follow setContentView and come before any use of the view fields, which this call
        // fills through the generated binding class.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        setupToolbar(toolbar, "概览", "");
        setupRecyclerView();
        SwipeToDeleteCallback swipeHandler = new SwipeToDeleteCallback(adapter,this,false,false);
        itemTouchHelper = new ItemTouchHelper(swipeHandler);
        // The helper is attached to the RecyclerView inside XRecyclerView, not to the wrapper
        // itself.
        itemTouchHelper.attachToRecyclerView(recyclerView.getRecyclerView());

        add_random_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reinserts the first word at the top; with every word swiped away there is none.
                if (bookwords.isEmpty()) {
                    return;
                }
                // insertItem adds to the shared list too, so [a, b] becomes [a, a, b], the first
                // word repeated at the top.
                Bookword bookword = bookwords.get(0);
                adapter.insertItem(0,bookword);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    ArrayList<Object> adapterItems;

    public List<Object> refreshItems(){

        ArrayList<RecordBookword> recordBookwords = new ArrayList<>();
        adapterItems = new ArrayList<>();
        // Each word goes into the adapter items, and its record is fetched for the tally below.
        for (Bookword BookWord: bookwords ){
            adapterItems.add(BookWord);
            RecordBookword recordBookword = BookwordRecordDao.getRecord(BookWord);
            recordBookwords.add(recordBookword);
        }

        int right = 0;
        int wrong = 0;
        // Three words with one last answered wrong give right 2 and wrong 1, shown as two lines.
        for (RecordBookword recordBookword: recordBookwords ){
            boolean isLastTimeWrongFlag = BookwordExerciseHistoryDao.isExerciseLastWrong(recordBookword.getWord());
            if (isLastTimeWrongFlag){
                wrong++;
            }else {
                right++;
            }
        }
        String string = String.format("正确:%d\n错误:%d",right,wrong);
        result_tv.setText(string);

        // setupRecyclerView reads the adapterItems field, not this return value.
        return adapterItems;
    }
}
