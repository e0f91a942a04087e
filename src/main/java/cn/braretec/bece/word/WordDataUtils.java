package cn.braretec.bece.word;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The letter cloze of a word: its vowels are the blanks (the second letter for a word with none).
 */
public class WordDataUtils {

    /**
     * A map from the word to [hint, cloze text]: the hint has one digit a letter, 0 for a blank
     * and 1 for a shown letter; the cloze text has each blank letter in brackets.
     */
    public static HashMap<String, ArrayList> getWordInfo(String word) {
        StringBuilder hint = new StringBuilder();
        StringBuilder cloze = new StringBuilder();
        // The word is lowercased so uppercase vowels count; y is not treated as a vowel.
        boolean hasVowel = word.toLowerCase().matches(".*[aeiou].*");
        for (int i = 0; i < word.length(); i++) {
            char letter = word.charAt(i);
            // With no vowel, the blank is the second letter, or the only letter of a one-letter
            // word. For example, "apple" gives hint "01110" and "[a]ppl[e]", and "sky" gives
            // "s[k]y".
            boolean blank = hasVowel ? "aeiouAEIOU".indexOf(letter) >= 0 : i == Math.min(1, word.length() - 1);
            hint.append(blank ? '0' : '1');
            cloze.append(blank ? "[" + letter + "]" : String.valueOf(letter));
        }
        ArrayList<String> info = new ArrayList<>();
        info.add(hint.toString());
        info.add(cloze.toString());
        HashMap<String, ArrayList> map = new HashMap<>();
        map.put(word, info);
        return map;
    }

    /** The blank letters of the word, in order. */
    public static ArrayList<String> getAnswers(HashMap<String, ArrayList> wordInfo, String word) {
        // Index 1 of the list is the cloze text. A word not in the map throws a
        // NullPointerException here.
        return TextSplitter.answers((String) wordInfo.get(word).get(1));
    }
}
