/*
 * Shows today's sentence card and keeps it filled from the static BookData.dailySentence, which
 * every part of this class reads. The constructor takes the sentence from that static field first,
 * then from the database by today's date, and otherwise fetches it over HTTP. A successful fetch
 * replaces the static field, saves it to the database and calls showSentence. A toggle button
 * opens and closes a text overlay on the poster with a circular reveal. Tapping the card or the
 * cloze button opens SentenceClozeTestActivity, and the download button opens a poster popup
 * through PopupHelper.
 */
package cn.braretec.bece.ui.main.my.daily;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import cn.braretec.bece.BookData;
import cn.braretec.bece.Constants;
import cn.braretec.bece.config.ApiUrls;
import cn.braretec.bece.db.dao.DailySentenceDao;
import cn.braretec.bece.db.model.DailySentence;
import cn.braretec.bece.ui.sentence.SentenceClozeTestActivity;
import cn.braretec.bece.util.ListUtils;
import cn.braretec.bece.view.CircleImageView;
import cn.braretec.bece.view.popup.PopupHelper;

import com.bgcard60758.be06x10.android.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import java.util.ArrayList;

import es.dmoral.toasty.Toasty;

import crypto.secure.assets.text.TextDecoder;
import x.how.kit.date.DateStyle;
import x.how.kit.date.DateUtil;
import com.flaviofaria.kenburnsview.KenBurnsView;
import x.how.ui.arecycler.adapter.BaseViewHolder;

public class DailySentenceHolder extends BaseViewHolder<String> {

    KenBurnsView posterView;
    CardView cardView;
    TextView sentenceText;
    TextView noteText;
    TextView todayText;
    Button clozeTestButton;
    CircleImageView toggleView;
    LinearLayout contentLayout;
    LinearLayout buttonsLayout;
    ImageButton downloadButton;

    Animation fadeAnimation;

    /**
     * The current date in YYYY_MM_DD style. It serves as the database key, the URL's date and the
     * heading label, and reload renews it.
     */
    String today;
    /**
     * Pixels per dp, used to turn the fixed dp offsets in onToggleClick into pixels.
     */
    float density;

    /**
     * When true, the next toggle reveals contentLayout; onToggleClick flips it each time it starts
     * an animation.
     */
    boolean expanded = true;

    public DailySentenceHolder(ViewGroup parent) {
        super(parent, R.layout.view_my_daily);
        today = DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD);
        density = getContext().getResources().getDisplayMetrics().density;
        posterView = findView(R.id.kbv_book);

        sentenceText = findView(R.id.tv_ds);
        noteText = findView(R.id.tv_ds_zh);
        todayText = findView(R.id.tv_today);

        clozeTestButton = findView(R.id.btn_sen_clozetest);
        toggleView = findView(R.id.launchToggleAnimation);
        toggleView.setClickable(true);
        toggleView.setOnClickListener(this::onToggleClick);

        contentLayout = findView(R.id.linearView);
        buttonsLayout = findView(R.id.layoutButtons);

        downloadButton = findView(R.id.ib_download_daily);

        cardView = findView(R.id.card_ds);

        cardView.setClickable(true);
        cardView.setOnClickListener(this::onShareClick);
        clozeTestButton.setOnClickListener(this::onShareClick);


        // The label is set once here, so reload changes the fetched date but not this text.
        todayText.setText("每日一句·" + today);

        fadeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_anim);
        // The in-memory copy wins; the database is read only when it is null.
        if (BookData.dailySentence == null) {
            BookData.dailySentence = DailySentenceDao.getDailySentence(today);
        }
        // A sentence with no poster counts as missing and is fetched again; until the fetch
        // succeeds, the views keep their layout defaults.
        if (BookData.dailySentence == null || BookData.dailySentence.getPoster() == null || BookData.dailySentence.getPoster().isEmpty()) {
            loadDailySentence(today);
        } else {
            showSentence();
        }

        downloadButton.setOnClickListener(view -> {
            // Only the poster is checked, because the popup loads that image; the message points
            // the user to pull-to-refresh, which reaches reload through
            // MyListAdapter.refreshDailySentence.
            if (BookData.dailySentence == null || BookData.dailySentence.getPoster() == null) {
                Toasty.error(getContext(), "网络错误,请稍后尝试下拉刷新").show();
            } else {
                log(BookData.dailySentence);
                PopupHelper.showSentencePopup(getContext(), cardView, BookData.dailySentence);
            }
        });
    }


    public void onShareClick(View view) {
        // No sentence, or an empty one, leaves the tap with no effect.
        if (BookData.dailySentence == null || BookData.dailySentence.getContent().isEmpty()) {
            return;
        }
        // The list stays empty, so the scene transition runs with no shared elements.
        ArrayList<Pair<View, String>> pairs = new ArrayList<>();
        // The cast requires that the holder's context be an Activity.
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(), ListUtils.toArray(pairs));
        // The sentence's TTS value goes through TextDecoder.decode with Constants.tag before being
        // sent as the "sentenceUrl" extra.
        ContextCompat.startActivity(getContext(),
                new Intent(getContext(), SentenceClozeTestActivity.class)
                        .putExtra("keyword", "DailySentence")
                        .putExtra("sentence", BookData.dailySentence.getContent())
                        .putExtra("sentenceDef", BookData.dailySentence.getNote())
                        .putExtra("sentenceUrl", TextDecoder.decode(BookData.dailySentence.getTts(), Constants.tag)),
                activityOptions.toBundle());
    }

    /**
     * The adapter's item is ignored; every view is filled from BookData.dailySentence instead.
     */
    @Override
    public void setData(String data) {
    }

    public void loadDailySentence(String today) {
        // The date string replaces the "{date}" placeholder, so each day asks for its own
        // sentence.
        String url = ApiUrls.DAILY_SENTENCE_URL.replace("{date}", today);
        log(url);

        GetRequest request = EasyHttp.get(url);
        request.a(true);
        request.execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A failed request is only logged; the card keeps whatever it was showing
                        // and the static sentence is left unchanged.
                        DailySentenceHolder.this.log("Response: " + e);
                    }

                    @Override
                    public void onSuccess(String content) {
                        DailySentenceHolder.this.log("获得每日一句数据:" + content);
                        // The whole response body must be a JSON object, which Gson maps onto
                        // DailySentence.
                        JsonObject dailyJO = new JsonParser().parse(content).getAsJsonObject();
                        BookData.dailySentence = new Gson().fromJson(dailyJO, DailySentence.class);
                        DailySentenceHolder.this.log(BookData.dailySentence);
                        // Saving by date lets the next holder built on the same day find the
                        // sentence without a request.
                        DailySentenceDao.saveDailySentence(BookData.dailySentence);

                        showSentence();
                    }
                });
    }


    public void onToggleClick(View view) {

        // The reveal centre lies (16 + 28) dp left of the poster's right edge, at its bottom; with
        // density 2 that is 88 px.
        int x = (int) (posterView.getRight() - (16 * density + 28 * density));
        int y = posterView.getBottom();

        int startRadius = 0;
        // The poster's diagonal, for example 500 for a 300×400 view, so the circle covers the
        // whole overlay from any centre inside it.
        int endRadius = (int) Math.hypot(posterView.getWidth(), posterView.getHeight());

        if (expanded) {
            toggleView.setBackgroundResource(R.drawable.rounded_bg_white);
            toggleView.setImageResource(R.mipmap.ic_cancel);
            // The overlay takes the poster's current height before it is shown; the cast requires
            // contentLayout's parent to be a FrameLayout.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
            params.height = posterView.getHeight();
            contentLayout.setLayoutParams(params);
            Animator anim = ViewAnimationUtils.createCircularReveal(contentLayout, x, y, startRadius, endRadius);

            // Opening takes 700 ms and closing 400 ms.
            anim.setDuration(700);

            // show the buttons when the animation is done
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The buttons appear only once the circle is fully open, then fade in with
                    // alpha_anim.
                    buttonsLayout.setVisibility(View.VISIBLE);
                    buttonsLayout.startAnimation(fadeAnimation);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            // make the view visible and start the animation
            contentLayout.setVisibility(View.VISIBLE);
            anim.start();

            // The flag changes as soon as the animation starts, so a quick second tap begins
            // closing while the reveal is still running.
            expanded = false;
        } else {
            toggleView.setBackgroundResource(R.drawable.rounded_button);
            toggleView.setImageResource(R.mipmap.ic_launcher_rounded);
            // The same centre with the radii swapped shrinks the circle from full size to nothing.
            Animator anim = ViewAnimationUtils.createCircularReveal(contentLayout, x, y, endRadius, startRadius);

            anim.setDuration(400);

            // make the view invisible when the animation is done
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The views are hidden only when the animation ends, so the shrinking circle
                    // stays visible while it runs.
                    contentLayout.setVisibility(View.GONE);
                    buttonsLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            anim.start();

            expanded = true;
        }

    }

    /**
     * Renews the date so a refresh after midnight asks for the new day; it always goes to the
     * network and skips the database.
     */
    public void reload() {
        today = DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD);
        loadDailySentence(today);
    }

    /**
     * Requires BookData.dailySentence to be non-null. The background uses picture2, while the
     * poster field is used only by the download popup.
     */
    public void showSentence() {
        // Load background from Glide
        if (BookData.dailySentence.getPicture2() != null && !BookData.dailySentence.getPicture2().isEmpty()) {
            // While loading, the poster_cover placeholder shows; centerCrop then fills the view.
            // An empty or null picture2 keeps the current image.
            RequestBuilder<Drawable> builder = Glide.with(getContext()).load(BookData.dailySentence.getPicture2());
            builder.placeholder(R.mipmap.poster_cover);
            builder.centerCrop();
            builder.into(posterView);
        }
        // The sentence and its note are set even when no picture was loaded.
        sentenceText.setText(BookData.dailySentence.getContent());
        noteText.setText(BookData.dailySentence.getNote());
    }
}
