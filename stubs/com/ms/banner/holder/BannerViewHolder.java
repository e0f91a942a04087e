package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

/** Stand-in for a banner library's page holder (Banner, not served). */
public interface BannerViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
