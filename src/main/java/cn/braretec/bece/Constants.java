package cn.braretec.bece;

/**
 * App-wide constants. The ints are the learn degrees that BookwordRecordDao.saveRecordPlus adds
 * for each event; a word goes to review above 20 and is done above 100.
 */
public class Constants {
    public static boolean debugMode = false;
    /**
     * The key of the asset and URL decoders.
     */
    public static String tag = "bece";

    /** The word card popup shown. */
    public static int statusPending = 1;
    /** The example sentences opened. */
    public static int SENTENCE_RECORD = 1;
    /** The translation page opened. */
    public static int orderRandom = 1;
    /** The dictionary page opened. */
    public static int modeSingle = 2;
    /** The single-word cloze opened, and answered right. */
    public static int statusReady = 1;
    public static int statusPlaying = 5;
    /** A right answer in the collocation quiz. */
    public static int orderDescending = 3;
    /** A right answer in spelling, four-choice, nine-choice and dictation. */
    public static int levelBasic = 3;
    public static int levelMedium = 4;
    public static int levelAdvanced = 5;
    public static int levelExpert = 6;
    /** A wrong practice answer. */
    public static int resultWrong = -2;
    /** Exercise history: wrong; right in under 10 s, under 20 s, and later. */
    public static int statusPaused = -2;
    public static int statusStopped = 1;
    public static int statusError = 2;
    public static int modeLoop = 3;
}
