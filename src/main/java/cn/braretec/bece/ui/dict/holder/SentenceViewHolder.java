/*
 * Binds a word's example sentences to a dictionary card as a banner paged by hand, with one
 * sentence and its definition text on each page, plus a button that opens the full sentence list.
 * Tapping a sentence page or its cloze button opens the cloze-test activity, passing the current
 * word from BookData and the sentence text, definition and url as intent extras. The
 * more-sentences button is wired once in the constructor because it does not depend on the bound
 * data. Pages are built by the inner banner holder, whose createView must run before onBind
 * because onBind writes into the views createView stored.
 */
package cn.braretec.bece.ui.dict.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import cn.braretec.bece.BookData;
import cn.braretec.bece.db.model.BookwordSentence;
import cn.braretec.bece.ui.sentence.BookwordSentenceHolder;
import cn.braretec.bece.ui.sentence.SentenceClozeTestActivity;
import cn.braretec.bece.ui.sentence.WordSentenceActivity;
import cn.braretec.bece.util.ListUtils;

import com.bgcard60758.be06x10.android.R;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SentenceViewHolder
        extends x.how.ui.arecycler.adapter.BaseViewHolder<BookwordSentenceHolder>
{
    Banner banner;
    Button moreButton;

    public SentenceViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.view_word_dict_sentence);
        banner = findView(R.id.banner_sentences);
        moreButton = findView(R.id.btn_more_sentences);
        // Opens the sentence list without extras; that activity gets nothing from this holder.
        moreButton.setOnClickListener(v -> {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(),
                    ListUtils.toArray(new ArrayList<>()));
            Intent intent = new Intent(getContext(),
                    WordSentenceActivity.class);
            ContextCompat.startActivity(getContext(), intent,
                    options.toBundle());
        });
    }

    @Override
    public void setData(BookwordSentenceHolder sentenceHolder)
    {
        List<BookwordSentence>        sentences     = sentenceHolder
                .getSentences();
        // With auto-play off, pages change only when the user swipes.
        banner.setAutoPlay(false)
                .setPages(sentences, new SentenceBannerHolder())
                .start();
    }

    /**
     * Builds and fills a banner page; createView sets its view fields, and onBind reads them.
     */
    class SentenceBannerHolder
            implements BannerViewHolder<BookwordSentence>
    {
        TextView       sentenceText;
        TextView       sentenceDefText;
        Button         clozeButton;
        RelativeLayout sentenceLayout;

        /**
         * Starts the cloze test with four extras: bookword from BookData.currentWord, sentence,
         * sentenceDef and sentenceUrl, using a transition built from an empty shared-element list.
         */
        private void startClozeTest(Context context,
                                    final BookwordSentence sentence)
        {
            ArrayList<Pair> views = new ArrayList<>();
            ActivityOptionsCompat options = ActivityOptionsCompat
                    .makeSceneTransitionAnimation((Activity) context, ListUtils.toArray(views));
            ContextCompat.startActivity(context, new Intent(context,
                            SentenceClozeTestActivity.class)
                            .putExtra("bookword",
                                    BookData.currentWord)
                            .putExtra("sentence", sentence.getSentence())
                            .putExtra("sentenceDef",
                                    sentence.getSentenceDef()).putExtra("sentenceUrl",
                                    sentence
                                            .getSentenceUrl()), options
                            .toBundle());
        }

        @Override
        public void onBind(final Context context, int i, final BookwordSentence sentence)
        {

            sentenceText.setText(sentence.getSentence());
            sentenceDefText.setText(sentence.getSentenceDef());
            // The button and the whole sentence area both start the same cloze test for this
            // sentence.
            clozeButton.setOnClickListener(v -> startClozeTest(context,
                    sentence));
            sentenceLayout.setOnClickListener(v -> startClozeTest
                    (context, sentence));
        }

        @Override
        public View createView(Context context)
        {
            View view = LayoutInflater
                    .from(context)
                    .inflate(R.layout.view_word_dict_sentence_item, null);
            sentenceLayout = view.findViewById(R.id.rl_sentence);
            sentenceText = view.findViewById(R.id.tv_dict_sen);
            sentenceDefText = view.findViewById(R.id.tv_dict_sen_def);
            clozeButton = view.findViewById(R.id.bt_sentence_clozetest);

            return view;
        }
    }

}
