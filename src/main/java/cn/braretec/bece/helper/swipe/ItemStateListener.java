/*
 * Lets a view holder react when its drag or swipe starts and ends.
 */
package cn.braretec.bece.helper.swipe;

import android.content.Context;

public interface ItemStateListener {

    void onItemSelected(Context context);

    void onItemCleared(Context context);

}
