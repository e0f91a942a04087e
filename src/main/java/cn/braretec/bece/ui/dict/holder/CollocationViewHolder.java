/*
 * Binds a CollocationData to a dictionary card. Each collocation becomes a tag in a flow layout,
 * and tapping a tag shows that collocation's definition in a popup. A practice button, shown only
 * when there are more than three collocations, opens the collocation quiz. Before starting the
 * quiz it publishes the list through the shared BookData.collocations field, which the quiz
 * activity reads when it is created.
 */
package cn.braretec.bece.ui.dict.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import cn.braretec.bece.BookData;
import cn.braretec.bece.db.model.BookwordCollocation;
import cn.braretec.bece.ui.dict.collocation.WordDictCollocationActivity;
import cn.braretec.bece.ui.dict.data.CollocationData;
import cn.braretec.bece.util.ListUtils;
import cn.braretec.bece.view.popup.PopupHelper;

import com.bgcard60758.be06x10.android.R;

import java.util.ArrayList;
import java.util.List;

import x.how.ui.arecycler.adapter.BaseViewHolder;
import x.how.ui.flowlayout.FlowLayout;
import x.how.ui.flowlayout.TagAdapter;
import x.how.ui.flowlayout.TagFlowLayout;

public class CollocationViewHolder extends BaseViewHolder<CollocationData>
{
    TextView               titleView;
    TagFlowLayout tagFlowLayout;
    Button practiceButton;

    public CollocationViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.view_word_dict_coll);
        tagFlowLayout = findView(R.id.flowlayout);
        titleView = findView(R.id.tv_title);
        titleView.setText("词组");
        practiceButton = findView(R.id.practice_coll);
    }

    @Override
    public void setData(final CollocationData collocationData)
    {
        final List<BookwordCollocation> collocations = collocationData.getCollocations();
        // Four or more entries are required because each quiz card needs its own answer plus three
        // distinct other entries.
        if (collocations.size() > 3) {
            practiceButton.setVisibility(View.VISIBLE);
            practiceButton.setOnClickListener(v -> {
                    // Set at click time, not bind time, so the quiz gets the list of the holder
                    // that was clicked.
                    BookData.collocations = collocations;
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(),
                            ListUtils.toArray(new ArrayList<>()));
                    Intent intent = new Intent(getContext(),
                            WordDictCollocationActivity.class);
                    ContextCompat.startActivity(getContext(), intent,
                            options.toBundle());
                }
            );
        } else {
            practiceButton.setVisibility(View.GONE);
        }

        // Tag labels are built in list order, so a tag's position indexes the same collocation in
        // the list.
        String[] items = new String[collocations.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = collocations.get(i).getWordCollocation();
        }

        tagFlowLayout.setAdapter(new TagAdapter<String>(items)
        {
            @Override
            public View getView(FlowLayout parent, int position,
                                     String o)
            {
                // The position matches the items array above, so this is the entry whose text the
                // tag shows.
                final BookwordCollocation collocation = collocations.get(position);
                TextView tv = (TextView) LayoutInflater.from(CollocationViewHolder.this.getContext()).inflate(R
                                .layout.view_tag_tv, tagFlowLayout,
                        false);
                tv.setText(o);
                // The popup gets the collocation and its definition, with the flow layout passed
                // as parent.
                tv.setOnClickListener(v ->
                    PopupHelper.showSimpleWordPopup(CollocationViewHolder.this.getContext(), parent,
                            collocation.getWordCollocation(),
                            collocation.getWordCollocationDef())
                );
                return tv;
            }
        });
    }
}
