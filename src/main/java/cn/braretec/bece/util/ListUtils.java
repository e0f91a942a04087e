package cn.braretec.bece.util;

import a.f.i.d_2;

import java.util.ArrayList;

/**
 * List工具类
 */
public class ListUtils {

    /**
     * A null list gives null, and an empty list gives an empty array.
     */
    public static d_2[] toArray(ArrayList<d_2> list) {
        if (list != null) {
            d_2[] arr = new d_2[list.size()];
            for (int i = 0; i < list.size(); i++) {
                arr[i] = list.get(i);
            }
            return arr;
        } else {
            return null;
        }
    }
}
