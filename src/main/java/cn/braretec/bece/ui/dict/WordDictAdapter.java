/*
 * Feeds the dictionary list, whose items are group objects rather than single rows: each item's
 * class picks a view type, and that type picks the holder that draws it. getViewType maps MemoData
 * to 1, CollocationData to 2 and BookwordSentenceHolder to 3. OnCreateViewHolder turns those
 * numbers back into MemoViewHolder, CollocationViewHolder and SentenceViewHolder.
 */
package cn.braretec.bece.ui.dict;

import android.content.Context;
import android.view.ViewGroup;

import cn.braretec.bece.ui.dict.data.CollocationData;
import cn.braretec.bece.ui.dict.data.MemoData;
import cn.braretec.bece.ui.dict.holder.CollocationViewHolder;
import cn.braretec.bece.ui.dict.holder.MemoViewHolder;
import cn.braretec.bece.ui.dict.holder.SentenceViewHolder;
import cn.braretec.bece.ui.sentence.BookwordSentenceHolder;

import java.security.InvalidParameterException;

import x.how.ui.arecycler.adapter.BaseViewHolder;
import x.how.ui.arecycler.adapter.RecyclerArrayAdapter;

public class WordDictAdapter extends RecyclerArrayAdapter<Object> {

        public WordDictAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int type) {

            switch (type){
                case 1:
                    return new MemoViewHolder(parent);
                case 2:
                    return new CollocationViewHolder(parent);
                case 3:
                    return new SentenceViewHolder(parent);
                default:
                    throw new InvalidParameterException();
            }
        }

        @Override
        public int getViewType(int position) {
            if (getItem(position) instanceof MemoData) {
                return 1;
            } else if (getItem(position) instanceof CollocationData) {
                return 2;
            }else if (getItem(position) instanceof BookwordSentenceHolder) {
                return 3;
            }
            return 0;
        }

    }
