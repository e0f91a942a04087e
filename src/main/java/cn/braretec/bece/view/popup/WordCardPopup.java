/*
 * A popup card for one Bookword. It fills in the word, phonetic, definition and an example
 * sentence with the word highlighted, wires the audio buttons and a like toggle, and offers
 * buttons for the cloze-test, translation, sentence and dictionary screens. Some of those screens
 * get the word as an intent extra; the sentence, dictionary and translation screens get only
 * BookData.currentWord, set just before they start. The context must be an Activity, because every
 * scene transition casts it. The constructor calls BookwordRecordDao.getRecord before reading the
 * like state and ends by passing Constants.degreeWordPopup to saveRecordPlus.
 */
package cn.braretec.bece.view.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import cn.braretec.bece.App;
import cn.braretec.bece.AudioPlayer;
import cn.braretec.bece.BookData;
import cn.braretec.bece.Constants;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.ui.clozetest.WordClozeTestSingleActivity;
import cn.braretec.bece.ui.dict.WordDictActivity;
import cn.braretec.bece.ui.sentence.SentenceClozeTestActivity;
import cn.braretec.bece.ui.sentence.WordSentenceActivity;
import cn.braretec.bece.ui.trans.TransActivity;
import cn.braretec.bece.util.ListUtils;
import cn.braretec.bece.view.playbutton.MaterialPlayPauseButton;

import com.bgcard60758.be06x10.android.R;

import java.util.ArrayList;
import java.util.List;

import x.how.ui.span.spansimpletext.OnTextClickListener;
import x.how.ui.span.spansimpletext.Range;
import x.how.ui.span.spansimpletext.SpanSimpleText;

public class WordCardPopup extends RevealPopupWindow implements View.OnClickListener {

    /**
     * Used by the click handlers to start activities, and cast to Activity for the transitions.
     */
    Context context;
    Bookword bookword;

    TextView wordView, phoneticView, defView, sentenceView, sentenceDefView;
    Button clozeTestButton, transButton, sentenceClozeButton, moreSentencesButton, moreInfoButton;
    CheckBox likeCheckBox;
    MaterialPlayPauseButton phoneticPlayButton, sentencePlayButton;

    /**
     * showClozeButton controls only the cloze-test row; the more-info row depends on
     * bookword.isExt() instead.
     */
    public WordCardPopup(Context context, Bookword bookword, boolean showClozeButton) {
        super();

        this.context = context;
        this.bookword = bookword;

        View contentView = LayoutInflater.from(context).inflate(R.layout.view_popup_word_card, null);
        setContentView(contentView);
        wordView = contentView.findViewById(R.id.word);
        phoneticView = contentView.findViewById(R.id.word_phonetic);
        defView = contentView.findViewById(R.id.word_def);
        sentenceView = contentView.findViewById(R.id.word_sen);
        sentenceDefView = contentView.findViewById(R.id.word_sen_def);
        clozeTestButton = contentView.findViewById(R.id.cloze_test_it);
        transButton = contentView.findViewById(R.id.bt_trans_it);
        sentenceClozeButton = contentView.findViewById(R.id.bt_sentence_clozetest);
        moreSentencesButton = contentView.findViewById(R.id.btn_more_sentences);
        moreInfoButton = contentView.findViewById(R.id.more_info);
        likeCheckBox = contentView.findViewById(R.id.action_word_like);

        wordView.setText(bookword.getWord());

        // Runs before isLike is read; its return value is ignored, so any effect reaches the
        // checkbox only through the bookword object.
        BookwordRecordDao.getRecord(bookword);
        likeCheckBox.setChecked(bookword.isLike());
        // Each toggle saves the whole word through the ORM right away, so the like state persists
        // without a later save step.
        likeCheckBox.setOnCheckedChangeListener((button, isLike) -> {
            bookword.setLike(isLike);
            App.liteOrm.save(bookword);
        });

        // Both buttons share onClick, which tells them apart by view id.
        sentenceClozeButton.setOnClickListener(this);
        transButton.setOnClickListener(this);

        if (showClozeButton) {
            contentView.findViewById(R.id.closetest_layout).setVisibility(View.VISIBLE);
            clozeTestButton.setOnClickListener(v -> {
                Bookword word = bookword;
                // No shared-element pairs are added, so the transition is built from an empty
                // list.
                List<Pair> pairs = new ArrayList();

                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, ListUtils.toArray(pairs));
                // This screen gets the word as an extra, and the popup is dismissed once the
                // screen has been started.
                ContextCompat.startActivity(context, new Intent(context, WordClozeTestSingleActivity.class).putExtra("bookword", word), options.toBundle());
                dismiss();
            });
        } else {
            contentView.findViewById(R.id.closetest_layout).setVisibility(View.GONE);
        }

        phoneticPlayButton = contentView.findViewById(R.id.word_phonetic_player);
        phoneticPlayButton.setOnClickListener(v -> {
            AudioPlayer.play(bookword.getWordPhoneticUrl(), this.context, phoneticPlayButton);
        });

        sentencePlayButton = contentView.findViewById(R.id.word_sen_player);
        sentencePlayButton.setOnClickListener(v -> {
            AudioPlayer.play(bookword.getWordSentenceUrl(), this.context, sentencePlayButton);
        });
        phoneticView.setText(bookword.getWordPhonetic());
        defView.setText(bookword.getWordDef());
        // Matches of the word in the sentence become bold, 1.1 times larger and shaded. Clicking a
        // match plays the word's phonetic audio, not the sentence audio.
        SpanSimpleText spanTextBuilder = SpanSimpleText.from(this.context, bookword.getWordSentence());
        spanTextBuilder.match(bookword.getWord());
        spanTextBuilder.bold();
        spanTextBuilder.relativeSize(1.1f);
        spanTextBuilder.background(R.color.tooltip_frame_dark);
        spanTextBuilder.onClick(new OnTextClickListener() {
            public void onTextClick(CharSequence charSequence, Range range, Object obj) {
                AudioPlayer.play(bookword.getWordPhoneticUrl(), context, phoneticPlayButton);
            }
        });
        spanTextBuilder.attachTo(sentenceView);
        sentenceView.setText(spanTextBuilder);
        sentenceDefView.setText(bookword.getWordSentenceDef());

        moreSentencesButton.setOnClickListener(v -> {
            // WordSentenceActivity gets no extra, only this static field. Unlike the cloze and
            // translate buttons, this button leaves the popup open.
            BookData.currentWord = bookword;
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, ListUtils.toArray(new ArrayList<>()));
            ContextCompat.startActivity(this.context, new Intent(this.context, WordSentenceActivity.class), options.toBundle());
        });
        // The more-info row and its dictionary button appear only when isExt() is true.
        if (bookword.isExt()) {
            contentView.findViewById(R.id.more_layout).setVisibility(View.VISIBLE);
            moreInfoButton.setOnClickListener(v -> {
                BookData.currentWord = bookword;
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, ListUtils.toArray(new ArrayList<>()));
                ContextCompat.startActivity(this.context, new Intent(this.context, WordDictActivity.class), options.toBundle());
            });
        } else {
            contentView.findViewById(R.id.more_layout).setVisibility(View.GONE);
        }

        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(0);

        // Runs once for each card constructed, after every view has been filled.
        BookwordRecordDao.saveRecordPlus(bookword, Constants.degreeWordPopup);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        ActivityOptionsCompat options;
        // Only the sentence-cloze and translate buttons register this listener; any other id
        // returns without starting a screen or dismissing.
        switch (view.getId()) {
            case R.id.bt_sentence_clozetest:
                options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, ListUtils.toArray(new ArrayList<>()));
                // The sentence, its definition and its audio URL go along as separate extras next
                // to the word itself.
                intent = new Intent(context, SentenceClozeTestActivity.class)
                        .putExtra("bookword", bookword)
                        .putExtra("sentence", bookword.getWordSentence())
                        .putExtra("sentenceDef", bookword.getWordSentenceDef())
                        .putExtra("sentenceUrl", bookword.getWordSentenceUrl());
                break;
            case R.id.bt_trans_it:
                BookData.currentWord = bookword;
                options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, ListUtils.toArray(new ArrayList<>()));
                intent = new Intent(context, TransActivity.class);
                break;
            default:
                return;
        }
        // Reached only from the two cases above, and both of them set intent and options.
        ContextCompat.startActivity(context, intent, options.toBundle());
        dismiss();

    }

}
