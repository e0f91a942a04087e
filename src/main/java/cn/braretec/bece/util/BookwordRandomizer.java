package cn.braretec.bece.util;

import cn.braretec.bece.db.model.Bookword;

import java.util.ArrayList;
import java.util.Collections;

public class BookwordRandomizer {

    /**
     * The same words in a random order, in a new list.
     */
    public static ArrayList<Bookword> shuffle(ArrayList<Bookword> bookwords) {
        // The copy takes the shuffle, so the caller's list keeps its order.
        ArrayList<Bookword> shuffled = new ArrayList<>(bookwords);
        Collections.shuffle(shuffled);
        return shuffled;
    }
}
