/*
 * Shows the review screen with a titled toolbar and a floating button that opens the nine-grid
 * word practice. onCreate must inflate the layout and bind views before the toolbar and button are
 * used.
 */
package cn.braretec.bece.ui.word.review;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import cn.braretec.bece.ui.BeceActivity;
import cn.braretec.bece.ui.practice.nines.NineWordsActivity;

import com.bgcard60758.be06x10.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class WordReviewActivity extends BeceActivity {

    Toolbar toolbar;

    FloatingActionButton fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupEnterTransition();
        setContentView(R.layout.activity_word_review);
        // Fills toolbar and fab through WordReviewActivity_ViewBinding. It has to come after
        // setContentView so the views exist, and before setupToolbar and setOnClickListener, which
        // would otherwise get null fields.
        ButterKnife.bind(this);
        setupToolbar(toolbar,"温习","温故而知新");

        fab.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                startNineWordsPractice();
            }
        });

    }

    /**
     * Passes an event name to BeceActivity.logEvent, then starts NineWordsActivity with an int
     * extra under the key "NineType".
     */
    public void startNineWordsPractice(){

        BeceActivity.logEvent("九宫格选词");
        // NineType 2 opens the nine-grid practice in review mode
        this.startActivity(new Intent(WordReviewActivity.this, NineWordsActivity.class)
                .putExtra("NineType",2));

    }

}
