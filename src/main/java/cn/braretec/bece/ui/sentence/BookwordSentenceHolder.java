/*
 * Holds a mutable list of BookwordSentence items, which starts empty and can be replaced as a
 * whole through the setter.
 */
package cn.braretec.bece.ui.sentence;

import cn.braretec.bece.db.model.BookwordSentence;

import java.util.ArrayList;
import java.util.List;

public class BookwordSentenceHolder{
    List<BookwordSentence> sentences = new ArrayList<>();

    public List<BookwordSentence> getSentences() {
        return sentences;
    }

    public void setSentences(List<BookwordSentence> sentences) {
        this.sentences = sentences;
    }
}
