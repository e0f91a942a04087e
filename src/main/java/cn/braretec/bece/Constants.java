package cn.braretec.bece;

/**
 * App-wide constants. The ints are the learn degrees that BookwordRecordDao.saveRecordPlus adds
 * for each event; a word goes to review above 20 and is done above 100.
 */
public class Constants {
    /**
     * Every field here is public and not final, so any class can change it while the app runs.
     */
    public static boolean debugMode = false;
    /**
     * The key of the asset and URL decoders.
     */
    public static String tag = "bece";

    /** The word card popup shown. */
    public static int degreeWordPopup = 1;
    /** The example sentences opened. */
    public static int degreeSentences = 1;
    /** The translation page opened. */
    public static int degreeTranslation = 1;
    /** The dictionary page opened. */
    public static int degreeDictionary = 2;
    /** The single-word cloze opened, and answered right. */
    public static int degreeClozeOpened = 1;
    /**
     * Opening a cloze and then answering it right adds 1 + 5 = 6 in all.
     */
    public static int degreeClozeRight = 5;
    /** A right answer in the collocation quiz. */
    public static int degreeCollocationRight = 3;
    /** A right answer in spelling, four-choice, nine-choice and dictation. */
    public static int degreeSpellRight = 3;
    public static int degreeFourChoiceRight = 4;
    public static int degreeNineChoiceRight = 5;
    public static int degreeDictationRight = 6;
    /** A wrong practice answer. */
    public static int degreePracticeWrong = -2;
    /** Exercise history: wrong; right in under 10 s, under 20 s, and later. */
    public static int degreeExerciseWrong = -2;
    public static int degreeExerciseFast = 1;
    public static int degreeExerciseMedium = 2;
    public static int degreeExerciseSlow = 3;
}
