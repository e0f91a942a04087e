/*
 * Binds WebActivity's toolbar and webview fields to views found in the given root view, and casts
 * each to its type.
 */
package cn.braretec.bece.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;

public class WebActivity_ViewBinding implements Unbinder {
  public WebActivity_ViewBinding(WebActivity target, View source) {
    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view has another
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  /**
   * Leaves both fields set on the target.
   */
  @Override
  public void unbind() {
  }
}
