/*
 * Hosts the home list and rebuilds the day's study words for the current book into the shared
 * BookData state. prepareTodayWords loads every word of the book, then the done, to-learn and
 * to-review sets, merges review and learn words into todayWords and posts a WordsChangedEvent
 * through EventBus. It runs on each resume through refreshSettings, which also applies the
 * page-size and random-word preferences, and on pull-to-refresh through onRefresh. One instance is
 * kept in a static field until the fragment is destroyed.
 */
package cn.braretec.bece.ui.main.beici;

import androidx.core.util.Pair;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import cn.braretec.bece.App;
import cn.braretec.bece.BookData;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.helper.BookwordHelper;
import cn.braretec.bece.event.WordsChangedEvent;
import cn.braretec.bece.helper.ConfirmDialogHelper;
import cn.braretec.bece.helper.DialogHelper;
import cn.braretec.bece.ui.BaseDebugFragment;
import cn.braretec.bece.ui.book.choose.BookChooseActivity;
import cn.braretec.bece.util.ListUtils;

import com.bgcard60758.be06x10.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import x.how.ui.arecycler.XRecyclerView;
import x.how.ui.arecycler.swipe.SwipeRefreshLayout;

public class BeiciFragment extends BaseDebugFragment implements SwipeRefreshLayout.OnRefreshListener
{
    public static BeiciFragment instance;
    XRecyclerView recyclerView;
    BeiciAdapter adapter;

    /**
     * Launches BookChooseActivity with a scene transition; the pair list stays empty, so no view
     * is shared across the transition.
     */
    private void startBookChoose()
    {
        ArrayList<Pair<View, String>> transView = new ArrayList<>();
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                ListUtils.toArray(transView));
        Intent i = new Intent(getActivity(), BookChooseActivity.class);
        ContextCompat.startActivity(getActivity(), i, options.toBundle());
    }

    private void prepareTodayWords()
    {
        // Without a chosen book nothing is loaded and no event is posted, so todayWords keeps its
        // earlier content.
        if (BookData.currentBook == null)
        {
            return;
        }

        log("-----------------准备今日词汇-------------------" + BookData.currentBook);
        long ctime = System.currentTimeMillis();
        BookData.words = BookwordGetDao.bookwords(BookData.currentBook);
        log("bookwords -> " + BookData.words.size());
        // bookWordCount is the full word count of the book; loadWordsToLearn treats a count of
        // zero or less as incomplete local data.
        BookData.bookWordCount = BookData.words.size();

        //获取已完成
        loadWordsDone();

        log("计算已完成的单词" + " ,花费时间（毫秒）:" + (System.currentTimeMillis() - ctime));
        // The completion message appears only when the book has more than one word and the done
        // count has reached it, e.g. 300 done of 300 words.
        if (BookData.bookWordCount > 1)
        {
            if (BookData.wordsDone.size() >= BookData.bookWordCount)
            {
                DialogHelper.showMessage(getActivity(), "恭喜", "您已完成 "
                        + BookData.currentBook.getBookName() + " 的学习,请选择其他词本", 5, R.drawable.ic_thumb_up_white_24dp);
            }
        }
        // Order matters: loadWordsToLearn reads bookWordCount and loadWordsToReview sets reviewCount,
        // which BookPlanHolder uses for its badge.
        loadWordsToLearn();
        loadWordsToReview();

        log("准备今日词汇" + ",花费时间（毫秒）:" + (System.currentTimeMillis() - ctime));
        // The combined list is wordsToReview followed by wordsToLearn, cleared first so repeated
        // refreshes do not pile up duplicates.
        BookData.todayWords.clear();
        BookData.todayWords.addAll(BookData.wordsToReview);
        BookData.todayWords.addAll(BookData.wordsToLearn);
        log("=== 更新todaybookwords数据 ===");
        log("发送全局吐司背词通知");
        EventBus.getDefault().post(new WordsChangedEvent(BookData.todayWords));
    }

    private void loadWordsDone()
    {
        if (BookData.currentBook != null)
            BookData.wordsDone = BookwordHelper.getWordsDone(BookData.currentBook);

    }

    private void loadWordsToLearn()
    {
        log("------------------------------计算待学的单词----------------------------------");
        long ctime = System.currentTimeMillis();
        // The words are read again here; when the result is null or the earlier count is zero, the
        // user is offered the book picker instead, and wordsToLearn and learnCount keep their old
        // values.
        BookData.words = BookwordGetDao.bookwords(BookData.currentBook);
        if (BookData.words == null || BookData.bookWordCount <= 0)
        {
            ConfirmDialogHelper.showConfirm(getActivity(), "下载词本", "本地词本数据不完整,是否下载:\n"
                    + BookData.currentBook.getBookName(), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    startBookChoose();
                }
            });
        }
        else
        {
            // Words to learn go into wordsToLearn and its size into learnCount; BookPlanHolder
            // shows that size on the learn button and checks it before opening the filter.
            BookData.wordsToLearn = BookwordHelper.getWords2Learn();
            BookData.learnCount = BookData.wordsToLearn.size();
        }
        log("计算待学的单词" + ",花费时间（毫秒）:" + (System.currentTimeMillis() - ctime));
    }

    /**
     * With no book, both the review list and reviewCount keep their previous values.
     */
    private void loadWordsToReview()
    {
        if (BookData.currentBook != null)
        {
            BookData.wordsToReview = BookwordHelper.getWords2Review(BookData.currentBook);
            BookData.reviewCount = BookData.wordsToReview.size();
        }


    }

    /**
     * Creates the fragment on the first call and returns that same one until onDestroy clears the
     * field.
     */
    public static BeiciFragment getInstance()
    {
        if (instance == null)
            instance = new BeiciFragment();
        return instance;
    }

    private void initAdapter()
    {
        adapter = new BeiciAdapter(getActivity(), getChildFragmentManager());
        String random = "随机背词";
        // Row order: the header ("头部") first, then the random-words string, then the current
        // book; BeiciAdapter picks the holder type from each item's class and text.
        adapter.add("头部");
        adapter.add(random);
        adapter.add(BookData.currentBook);
    }



    /**
     * Pull-to-refresh entry point: it recomputes the word sets, then rebinds all three rows so the
     * plan row's counts and badges pick up the new values.
     */
    @Override
    public void onRefresh()
    {
        prepareTodayWords();
        adapter.notifyDataSetChanged();
    }

    public void setupRecyclerView()
    {
        initAdapter();
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setRefreshListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_recycler, container, false);
        // Binding fills recyclerView before setupRecyclerView uses it.
        ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

    void refreshSettings()
    {
        // Page size defaults to 10; when it differs from BookData.pageSize, the new value is
        // stored and the whole list refreshed, otherwise only the plan row is updated through
        // setBook.
        int bookPageSize = App.preferences.getInt("SETTINGS_KEY_BOOK_PAGE_SIZE", 10);
        if (bookPageSize != BookData.pageSize)
        {
            log("BeceVar.wordsPerPage更改了->" + bookPageSize);
            BookData.pageSize = bookPageSize;
            prepareTodayWords();
            if (BookData.currentBook != null && adapter != null)
            {
                adapter.notifyDataSetChanged();
            }
        }
        else
        {
            //刷新各种提示
            prepareTodayWords();
            // Pushes fresh counts into the plan row without rebuilding the list; this does nothing
            // if that row has not been created yet.
            adapter.setBook(BookData.currentBook);
        }
        // Defaults to 5 random words; a changed value triggers a full refresh through onRefresh().
        int randomWordSize = App.preferences.getInt("SETTINGS_KEY_BOOK_RANDOWN_WORD_SIZE", 5);
        if (randomWordSize != BookData.randomWordSize)
        {
            BookData.randomWordSize = randomWordSize;
            onRefresh();
        }

        // BookData.loaded asks for one extra refresh; it is set back to false after use, so later
        // resumes skip it.
        if (BookData.loaded)
        {
            onRefresh();
            BookData.loaded = !BookData.loaded;
        }
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // Each resume recomputes the word sets from the database and applies any changed settings.
        refreshSettings();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The next getInstance makes a new fragment rather than keep this one and its old views.
        instance = null;
    }
}
