/*
 * Shows an app introduction rendered from the bundled Markdown asset AppIntroduce.md with the
 * GitHub stylesheet, under a toolbar titled like the about screen, with an up button.
 */
package cn.braretec.bece.ui.setting;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import br.tiagohm.markdownview.MarkdownView;
import br.tiagohm.markdownview.css.styles.Github;

import butterknife.ButterKnife;

import cn.braretec.bece.ui.BeceActivity;

import com.bgcard60758.be06x10.android.R;

public class AboutIntroduceActivity extends BeceActivity {
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about_introduce);
        // Binding has to follow setContentView, because it fills the toolbar field from the
        // inflated layout, and setupToolbar then uses that field.
        ButterKnife.bind(this);
        setupToolbar(toolbar, getString(R.string.menu_app_about), null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        MarkdownView markdownView = findViewById(R.id.markdown_view);
        markdownView.addStyleSheet(new Github());
        markdownView.loadMarkdownFromAsset("AppIntroduce.md");
    }
}
