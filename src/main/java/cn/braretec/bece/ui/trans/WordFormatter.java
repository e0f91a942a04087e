/*
 * Prepares a word or phrase for a dictionary URL: a single word passes through unchanged, and a
 * phrase has its words joined with the separator that the dictionary chosen in preferences
 * expects.
 */
package cn.braretec.bece.ui.trans;

import cn.braretec.bece.App;

public class WordFormatter {
    // Joins the words of a phrase with the separator the chosen dictionary's URL expects
    static String joinWords(int dict, String[] words) {
        String out = "";
        String separate = "+";

        // Dictionary 0 uses +, 1 uses %20, and any other number keeps +.
        if(dict == 0){
            separate = "+";
        }else if(dict == 1){
            separate = "%20";
        }
        int i = 0;
        for (String word : words) {
            // For three words with dictionary 1, look, up and to become look%20, then
            // look%20up%20, then look%20up%20to; callers pass at least two words.
            if (i == 0) {
                out = word + separate;
            } else if (i == words.length - 1) {
                out += word;
            } else {
                out += word + separate;
            }
            i++;
        }
        System.out.println(out);
        return out;
    }

    public static String formatForDict(String original) {

        String wordFormat;
        String[] words = original.split(" ");
        if (words.length == 1) {
            return original;
        }

        if (words.length > 1) {
            String currentDict = App.preferences.getString("SETTINGS_KEY_LEARN_DICT_WORD","有道");

            switch (currentDict) {
                case "必应":
                    wordFormat = joinWords(0, words);
                    break;
                case "有道":
                    wordFormat = joinWords(1, words);
                    break;
                default:
                    wordFormat = original;
                    break;
            }
            return wordFormat;
        }
        // Reached only when the split gives no parts, as for an input made of spaces alone, which
        // is returned unchanged.
        return original;
    }

}
