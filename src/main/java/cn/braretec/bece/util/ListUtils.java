/*
 * Copies a list of pairs into a Pair<View, String> array. A null list gives null, an empty list
 * gives an empty array, and element types are unchecked.
 */
package cn.braretec.bece.util;

import android.view.View;

import androidx.core.util.Pair;

import java.util.List;

/**
 * List工具类
 */
public class ListUtils {

    @SuppressWarnings("unchecked")
    public static Pair<View, String>[] toArray(List<? extends Pair> list) {
        if (list != null) {
            Pair<View, String>[] arr = new Pair[list.size()];
            for (int i = 0; i < list.size(); i++) {
                arr[i] = list.get(i);
            }
            return arr;
        } else {
            return null;
        }
    }
}
