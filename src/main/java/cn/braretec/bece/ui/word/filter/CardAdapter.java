/*
 * Binds each WordCard to a swipe-card layout: the word with its phonetic line, a position counter,
 * a pronunciation play button and a background color for the card's filter status. The activity is
 * kept so that the listeners created here can reach its plan type, animations, card list and
 * adapter. Tapping the card opens a word pop-up through CardClickListener, and the "too easy"
 * button starts the removal animation through TooEasyClickListener.
 */
package cn.braretec.bece.ui.word.filter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import b.g.a.a.a_2;
import b.g.a.a.c_2;

import cn.braretec.bece.AudioPlayer;
import cn.braretec.bece.bean.WordCard;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.view.playbutton.MaterialPlayPauseButton;

import com.bgcard60758.be06x10.android.R;

import java.util.List;

class CardAdapter extends a_2<WordCard> {
    final WordFliterActivity activity;
    CardAdapter(WordFliterActivity activity, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;
    }

    @Override
    public c_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(c_2 holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Runs for each bound card, and every listener is set anew here, so a recycled holder never
     * keeps the previous card's Bookword or WordCard.
     */
    @Override
    public void a(c_2 holder, WordCard wordCard) {
        Bookword bookword=wordCard.getBookword();
        holder.a(R.id.word_fliter_if_know, bookword.getWord() + "\n" + bookword.getWordPhonetic());
        // The counter is the card's stored position plus one, so position 0 shows "1 /".
        // FadeEndListener, addWordCard and onSearched keep those positions current.
        holder.a(R.id.tvPrecent, (wordCard.getPosition()+1) + " /"+c.size());
        MaterialPlayPauseButton playPauseButton = holder.a(R.id.word_phonetic_player);
        playPauseButton.setOnClickListener(view -> AudioPlayer.play(bookword.getWordPhoneticUrl(), activity, playPauseButton));

        TextView textView=holder.a(R.id.word_fliter_if_know);
        // Status 0 shows red and 1 shows green. Unsorted (-1) and other values show none, also on a
        // recycled card.
        switch (wordCard.getFilterStatus()){
            case 0:
                textView.setBackgroundResource(R.drawable.shape_bg_red_rounded_rect);
                break;
            case 1:
                textView.setBackgroundResource(R.drawable.shape_bg_green_rounded_rect);
                break;
            default:
                textView.setBackgroundResource(0);
                break;
        }
        CardView cardView = holder.a(R.id.swipe_fliter_card);
        // Both listeners get this adapter so they can reach the activity through its field.
        cardView.setOnClickListener(new CardClickListener(this, textView, bookword));
        Button button = holder.a(R.id.too_easy);
        button.setOnClickListener(new TooEasyClickListener(this, holder, textView, wordCard));
    }
}
