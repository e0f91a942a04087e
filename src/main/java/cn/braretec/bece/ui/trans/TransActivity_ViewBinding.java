/*
 * ButterKnife binding for TransActivity: the constructor looks up the required toolbar and WebView
 * under the given root view and assigns them to the activity's fields, which setupWebView then
 * uses; unbind does nothing.
 */
package cn.braretec.bece.ui.trans;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bgcard60758.be06x10.android.R;

public class TransActivity_ViewBinding implements Unbinder {

    public TransActivity_ViewBinding(TransActivity object, View view) {
        object.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        object.webview = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
    }
}
