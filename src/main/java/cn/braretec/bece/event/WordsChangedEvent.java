/*
 * Carries a list of words. The list is kept by reference, so later changes to it show through
 * getWords.
 */
package cn.braretec.bece.event;

import cn.braretec.bece.db.model.Bookword;

import java.util.ArrayList;

/**
 * Today's words changed.
 */
public class WordsChangedEvent {
    private final ArrayList<Bookword> words;

    public WordsChangedEvent(ArrayList<Bookword> words) {
        this.words = words;
    }

    public ArrayList<Bookword> getWords() {
        return words;
    }
}
