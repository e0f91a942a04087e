package cn.braretec.bece.ui.main.beici.header;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.ui.BaseFragment;

import com.bgcard60758.be06x10.android.R;

/**
 * Single page of the header pager, showing one word.
 */
public class HeaerFragment extends BaseFragment {

    TextView tv_word;
    Bookword bookword;

    /**
     * The word must be set before onActivityCreated, because that is where it is shown; a null
     * word fails here, at the log.
     */
    public void setBookword(Bookword bookword) {
        this.bookword = bookword;
        log("bookword is " + bookword.getWord());

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // tv_word is filled by the ButterKnife bind in onCreateView, which runs before this
        // callback. A fragment the manager recreates takes its word back from its saved state.
        if (bookword == null) {
            bookword = (Bookword) savedInstanceState.getSerializable("bookword");
        }
        tv_word.setText(bookword.getWord());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("bookword", bookword);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beici_header, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

}
