package cn.braretec.bece.event;

import java.util.ArrayList;

import cn.braretec.bece.db.model.Bookword;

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
