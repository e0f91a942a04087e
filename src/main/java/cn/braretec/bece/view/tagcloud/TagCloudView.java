/*
 * Lays tags out on a sphere that keeps turning. setAdapter gives each tag a fixed point on the
 * unit sphere, stored in a holder, and starts a runnable that advances the angle every 50 ms and
 * requests a layout. Each onLayout rotates every point about the vertical axis by that angle,
 * projects it onto the view and stores its depth, from which scale, alpha, elevation and tint
 * follow; the holder is then passed to the adapter. Holders and child views share indices because
 * both are added in the same order.
 */
package cn.braretec.bece.view.tagcloud;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A cloud of tags spread over a turning sphere: tags at the front are bigger and tinted with the
 * dark colour, those behind smaller, fainter and tinted with the light colour.
 */
public class TagCloudView extends ViewGroup {
    private final List<TagViewHolder> holders = new ArrayList<>();
    private TagAdapter adapter;
    private int darkColor, lightColor;
    private double angle;

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDarkColor(int color) {
        darkColor = color;
    }

    public void setLightColor(int color) {
        lightColor = color;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        holders.clear();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Spread evenly over the sphere along a spiral.
            double phi = Math.acos(1 - 2 * (i + 0.5) / count);
            double theta = Math.PI * (1 + Math.sqrt(5)) * i;
            TagViewHolder holder = new TagViewHolder();
            holder.x = (float) (Math.cos(theta) * Math.sin(phi));
            holder.y = (float) (Math.sin(theta) * Math.sin(phi));
            // z runs evenly from near 1 to near -1: with 4 tags, tag 0 gets z 0.75 and tag 3 gets
            // -0.75. Theta's step of π(1 + √5) is an irrational share of a turn, so no two tags
            // share an angle around the axis.
            holder.z = (float) Math.cos(phi);
            holders.add(holder);
            addView(adapter.getView(getContext(), i, this));
        }
        requestLayout();
        // Removing the runnable before posting keeps a second setAdapter from starting a second
        // turn that would double the speed.
        removeCallbacks(turn);
        post(turn);
    }

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            angle += 0.02;
            requestLayout();
            postDelayed(this, 50);
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with no limit, so each tag takes its natural size.
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height defaults to three quarters of the width, within what the parent allows.
        setMeasuredDimension(width, resolveSize(width * 3 / 4, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Using 80% of half the smaller side keeps tag centres inside the view.
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.8f;
        ArgbEvaluator blend = new ArgbEvaluator();
        // With no adapter set, holders is empty and the loop never calls the adapter.
        for (int i = 0; i < getChildCount() && i < holders.size(); i++) {
            View child = getChildAt(i);
            TagViewHolder holder = holders.get(i);
            double cos = Math.cos(angle), sin = Math.sin(angle);
            // This rotates about the y axis: x and z turn, and y stays the same.
            float x = (float) (holder.x * cos + holder.z * sin);
            float z = (float) (holder.z * cos - holder.x * sin);
            // Maps z from the range -1 to 1 onto a depth from 0 to 1.
            holder.depth = (z + 1) / 2;
            int cx = (int) (getWidth() / 2f + x * radius), cy = (int) (getHeight() / 2f + holder.y * radius);
            child.layout(cx - child.getMeasuredWidth() / 2, cy - child.getMeasuredHeight() / 2,
                    cx + child.getMeasuredWidth() / 2, cy + child.getMeasuredHeight() / 2);
            // At the front, a style 6 tag scales to 1.3 and is opaque; at the back, a style 0 tag
            // drops to 0.6 scale and 0.4 alpha.
            float scale = (0.6f + 0.4f * holder.depth) * (1 + adapter.getItemStyle(i) * 0.05f);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(0.4f + 0.6f * holder.depth);
            // Higher elevation draws front tags over the ones behind them.
            child.setTranslationZ(holder.depth);
            if (child.getBackground() != null) {
                // Blends from lightColor at depth 0 to darkColor at depth 1, painted over the
                // background.
                child.getBackground().setColorFilter((int) blend.evaluate(holder.depth, lightColor, darkColor), PorterDuff.Mode.SRC_ATOP);
            }
            adapter.bindView(child, holder);
        }
    }
}
