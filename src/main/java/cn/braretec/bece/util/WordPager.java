package cn.braretec.bece.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a word list into pages of the given size, the last page holding the rest; a size of 0
 * keeps all words on one page, and there is always a first page.
 */
public class WordPager {

    public static <T> ArrayList<List<T>> split(List<T> words, int pageSize) {
        ArrayList<List<T>> pages = new ArrayList<>();
        // A size of 0 or less puts the whole list on one page. max(1, …) keeps the step positive
        // even for an empty list.
        int size = pageSize > 0 ? pageSize : Math.max(1, words.size());
        for (int from = 0; from < words.size(); from += size) {
            // Each page is copied out of the sublist view. For example, 5 words at size 2 give
            // pages of 2, 2 and 1.
            pages.add(new ArrayList<>(words.subList(from, Math.min(words.size(), from + size))));
        }
        if (pages.isEmpty()) {
            pages.add(new ArrayList<>());
        }
        return pages;
    }
}
