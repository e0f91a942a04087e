package cn.braretec.bece.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a word list into pages of the given size, the last page holding the rest.
 */
public class WordPager {

    public static <T> ArrayList<List<T>> split(List<T> words, int pageSize) {
        ArrayList<List<T>> pages = new ArrayList<>();
        for (int from = 0; from < words.size(); from += pageSize) {
            pages.add(new ArrayList<>(words.subList(from, Math.min(words.size(), from + pageSize))));
        }
        return pages;
    }
}
