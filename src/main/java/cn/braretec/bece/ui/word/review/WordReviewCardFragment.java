/*
 * Shows one review card with a word, its phonetic, its definition and a button that plays the
 * pronunciation. When filtering is on, the card's background reflects the word's stored filter
 * status. The parent pager builds the card with the filter flag and calls setBookword before the
 * view is created. onSaveInstanceState and onCreate carry both values across recreation.
 * onCreateView reads the word's record from BookwordRecordDao to choose a colour and registers the
 * card with the DragLayout, which then calls openTranslation or onExpand.
 */
package cn.braretec.bece.ui.word.review;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import butterknife.ButterKnife;

import cn.braretec.bece.AudioPlayer;
import cn.braretec.bece.BookData;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.RecordBookword;
import cn.braretec.bece.ui.BaseFragment;
import cn.braretec.bece.ui.trans.TransActivity;
import cn.braretec.bece.util.ListUtils;
import cn.braretec.bece.view.playbutton.MaterialPlayPauseButton;
import cn.braretec.bece.view.review.choicequestion.AspectRatioCardView;
import cn.braretec.bece.view.review.choicequestion.DragLayout;

import com.bgcard60758.be06x10.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The suppression covers the constructor that takes an argument. When the system recreates the
 * card it uses the no-argument one, so filterEnabled returns only through the state restored in
 * onCreate.
 */
@SuppressLint("ValidFragment")
public class WordReviewCardFragment extends BaseFragment implements DragLayout.DragClickListener {

    TextView word;

    TextView word_def;

    TextView review_word_phonetices;

    AspectRatioCardView aspect_card;

    /**
     * Must be set, through setBookword or saved state, before onCreateView, which reads it without
     * a null check.
     */
    Bookword bookword;

    MaterialPlayPauseButton word_phonetic_player;

    /**
     * When false, every card gets the known colour whatever its record says.
     */
    boolean filterEnabled;
    RecordBookword record;


    /**
     * Both colours are filled in by the view binding from resources, so they are valid only after
     * ButterKnife.bind has run.
     */
    int colorKnowbg;

    int colorNotKnowbg;

    public void setBookword(Bookword bookword){
        this.bookword=bookword;
    }

    public WordReviewCardFragment(boolean filterEnabled) {
        this.filterEnabled=filterEnabled;
    }

    public WordReviewCardFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A card the fragment manager recreates takes its data back from the state it saved.
        if (savedInstanceState != null) {
            bookword = (Bookword) savedInstanceState.getSerializable("bookword");
            filterEnabled = savedInstanceState.getBoolean("filterEnabled");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("bookword", bookword);
        outState.putBoolean("filterEnabled", filterEnabled);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The parent passed is null, so the root element's layout parameters are not resolved
        // against the container.
        View inflate = inflater.inflate(R.layout.fragment_word_review_card, null);
        ButterKnife.bind(this, inflate);

        record = BookwordRecordDao.getRecord(bookword);
        // Filter status 1 uses the "known" colour, 0 the "not known" colour
        if(!filterEnabled||record.getFilterStatus()==1) {
            aspect_card.setCardBackgroundColor(colorKnowbg);
        } else if(record.getFilterStatus()==0) {
            aspect_card.setCardBackgroundColor(colorNotKnowbg);
        }
        DragLayout dragLayout = inflate.findViewById(R.id.drag_layout);
        word.setText(bookword.getWord());
        review_word_phonetices.setText(bookword.getWordPhonetic());
        word_def.setText( bookword.getWordDef());
        dragLayout.setDragClickListener(this);

        return inflate;
    }

    /**
     * The view binding wires this to the play button's click. It passes the word's audio URL, the
     * host activity and the button to AudioPlayer.
     */
    void onPhoneticsPlay(View view) {
        AudioPlayer.play(bookword.getWordPhoneticUrl(), getActivity(),word_phonetic_player);
    }

    @Override
    public void openTranslation() {
        // TransActivity is given the word through the static BookData.currentWord, not an intent
        // extra, so the field must be set before the activity starts.
        BookData.currentWord=this.bookword;
        // The pair list stays empty, so the scene transition carries no shared elements.
        List<Pair<View, String>> pairs = new ArrayList<>();
        ActivityOptionsCompat activityOptions =
                ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                        ListUtils.toArray(pairs));
        ContextCompat.startActivity(getActivity(), new Intent(getActivity(), TransActivity.class),
                activityOptions.toBundle());
    }

    @Override
    public void onExpand() {
        // Only prints to standard output; no review action follows an expand.
        System.out.println("expand：显示基础复习操作");
    }


}
