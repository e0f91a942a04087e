/*
 * Binds the cloze test screen's views into the fields of a WordClozeTestActivity and routes three
 * buttons to its handlers. The constructor looks up each id inside the given root view and stores
 * the typed view in the matching target field. For each clickable view it installs a debouncing
 * listener that calls the target's method. Lookups run once, in order, so every id must exist in
 * the layout passed as source. A missing id or a view of the wrong class stops binding with an
 * exception whose message uses the quoted field description.
 */
package cn.braretec.bece.ui.clozetest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.braretec.aui.path.pathanim.LoadingPathAnimView;
import cn.braretec.bece.cloze.ClozeFlowLayout;
import cn.braretec.bece.view.playbutton.MaterialPlayPauseButton;
import cn.braretec.bece.view.pulseindicator.layouts.PulsingView;

import com.bgcard60758.be06x10.android.R;

public class WordClozeTestActivity_ViewBinding implements Unbinder {
  /**
   * target is the activity whose fields receive the views, and source is the inflated root that
   * holds every listed id; target is final because the anonymous listeners below capture it.
   */
  public WordClozeTestActivity_ViewBinding(final WordClozeTestActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pulseview_next_act = Utils.findRequiredViewAsType(source, R.id.pulseview_next_act, "field 'pulseview_next_act'", PulsingView.class);
    View view;
    // One lookup serves both the field and the click handler, so the same view object is cast and
    // given a listener; the description string names both, for the error message.
    view = Utils.findRequiredView(source, R.id.fab_next_act, "field 'next_act' and method 'next_wrod_or_act'");
    target.next_act = Utils.castView(view, R.id.fab_next_act, "field 'next_act'", ImageButton.class);
    // The debouncing listener suppresses rapid repeated taps, so a quick burst of presses does not
    // call next_wrod_or_act several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.next_wrod_or_act();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_result, "field 'check_result' and method 'checkResult'");
    target.check_result = Utils.castView(view, R.id.check_result, "field 'check_result'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.checkResult();
      }
    });
    view = Utils.findRequiredView(source, R.id.word_phonetic_player, "field 'word_phonetic_player' and method 'onPhoneticsPlay'");
    target.word_phonetic_player = Utils.castView(view, R.id.word_phonetic_player, "field 'word_phonetic_player'", MaterialPlayPauseButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Unlike the other two handlers, onPhoneticsPlay is passed the clicked view.
        target.onPhoneticsPlay(view);
      }
    });
    target.numberbar = Utils.findRequiredViewAsType(source, R.id.numberbar, "field 'numberbar'", ProgressBar.class);
    target.countdown_tv = Utils.findRequiredViewAsType(source, R.id.countdown_tv, "field 'countdown_tv'", TextView.class);
    target.word_path = Utils.findRequiredViewAsType(source, R.id.word_path, "field 'word_path'", LoadingPathAnimView.class);
    target.word_def_tv = Utils.findRequiredViewAsType(source, R.id.word_def_tv, "field 'word_def_tv'", TextView.class);
    target.rel_word_info = Utils.findRequiredViewAsType(source, R.id.rel_word_info, "field 'rel_word_info'", RelativeLayout.class);
    target.word_practice_layout = Utils.findRequiredViewAsType(source, R.id.word_practice_layout, "field 'word_practice_layout'", RelativeLayout.class);
    target.rel_clozetest = Utils.findRequiredViewAsType(source, R.id.rel_clozetest, "field 'rel_clozetest'", RelativeLayout.class);
    target.indicator_cloze = Utils.findRequiredViewAsType(source, R.id.indicator_cloze, "field 'indicator_cloze'", TextView.class);
    target.clozetest_Tv = Utils.findRequiredViewAsType(source, R.id.clozetest_Tv, "field 'clozetest_Tv'", TextView.class);
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.mFlow, "field 'mFlow'", ClozeFlowLayout.class);
    // This one is not a view: the color resource is resolved through the source view's context and
    // copied into an int field, so the field holds the value read at bind time.
    target.colorPrimary = ContextCompat.getColor(source.getContext(), R.color.colorPrimary);
  }

  @Override
  public void unbind() {
  }
}
