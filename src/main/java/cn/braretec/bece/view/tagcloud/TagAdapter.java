package cn.braretec.bece.view.tagcloud;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The tags of a cloud: how many, each one's view and style (0 to 6, bigger for higher), and a
 * hook when a tag moves.
 */
public abstract class TagAdapter {
    public abstract int getCount();

    public abstract int getItemStyle(int position);

    public abstract View getView(Context context, int position, ViewGroup parent);

    /**
     * This is called on every layout pass with the tag's holder, so the view can follow the tag's
     * depth.
     */
    public abstract void bindView(View view, TagViewHolder viewHolder);
}
