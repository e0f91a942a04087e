package cn.braretec.bece.word;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chips of a letter cloze: its answers and other letters, shuffled.
 */
public class TextSplitter {
    /**
     * Group 1 is the text between the brackets and may be empty. For example, "c[a]t" gives "a".
     */
    private static final Pattern BLANK = Pattern.compile("\\[([^\\]]*)\\]");

    /** The answers in brackets in a cloze text, in order. */
    static ArrayList<String> answers(String clozeText) {
        ArrayList<String> answers = new ArrayList<>();
        Matcher matcher = BLANK.matcher(clozeText);
        while (matcher.find()) {
            answers.add(matcher.group(1));
        }
        return answers;
    }

    /**
     * The cloze text's answers with random letters added up to count chips, shuffled.
     */
    public static String[] splitText(String clozeText, int count) {
        ArrayList<String> chips = answers(clozeText);
        Random random = new Random();
        // This only pads. With more answers than count, all answers are kept and more than count
        // chips come back.
        while (chips.size() < count) {
            // Padding letters are lowercase a–z chosen at random, so they can repeat an answer.
            chips.add(String.valueOf((char) ('a' + random.nextInt(26))));
        }
        Collections.shuffle(chips, random);
        return chips.toArray(new String[0]);
    }
}
