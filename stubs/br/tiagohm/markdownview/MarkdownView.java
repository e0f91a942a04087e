/*
 * Plain commonmark renders the markdown here with no extensions, so tables and other extended
 * syntax come out as text in this stub. The library's own renderer supports them.
 */
package br.tiagohm.markdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import br.tiagohm.markdownview.css.InternalStyleSheet;

/**
 * Stand-in for the markdown view library (MarkdownView, not served): a WebView showing the
 * markdown rendered to HTML by commonmark, with the style sheets added.
 */
public class MarkdownView extends WebView {
    private final List<InternalStyleSheet> styleSheets = new ArrayList<>();

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkdownView addStyleSheet(InternalStyleSheet styleSheet) {
        styleSheets.add(styleSheet);
        return this;
    }

    public void loadMarkdown(String markdown) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><style>");
        for (InternalStyleSheet sheet : styleSheets) {
            html.append(sheet.toCss());
        }
        html.append("</style></head><body>");
        html.append(HtmlRenderer.builder().build().render(Parser.builder().build().parse(markdown)));
        html.append("</body></html>");
        loadDataWithBaseURL("file:///android_asset/", html.toString(), "text/html", "UTF-8", null);
    }

    public void loadMarkdownFromAsset(String path) {
        try (InputStream in = getContext().getAssets().open(path)) {
            loadMarkdown(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalArgumentException(path, e);
        }
    }
}
