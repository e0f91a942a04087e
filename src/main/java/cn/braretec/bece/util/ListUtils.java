package cn.braretec.bece.util;

import androidx.core.util.Pair;

import java.util.ArrayList;

/**
 * List工具类
 */
public class ListUtils {

    /**
     * A null list gives null, and an empty list gives an empty array.
     */
    public static Pair[] toArray(ArrayList<Pair> list) {
        if (list != null) {
            Pair[] arr = new Pair[list.size()];
            for (int i = 0; i < list.size(); i++) {
                arr[i] = list.get(i);
            }
            return arr;
        } else {
            return null;
        }
    }
}
