package cn.braretec.bece.config;

/**
 * All URLs are built once, when the class loads, from HOST, so changing HOST later has no effect
 * on them.
 */
public class ApiUrls {

    /**
     * 一些应用信息. The system property bece.api.host points it at another server (the stand-in
     * in stubs/api).
     */
    public static String HOST = System.getProperty("bece.api.host", "http://www.api-host.example");


    /**
     * API URL
     */
    public static String BASE_API_URL = HOST + "/api/v1/";
    //应用信息
    public static String APP_VERSION_URL = String.format(BASE_API_URL + "app/%d", 201901);

    //书籍相关api
    public static String CATE_LIST_URL = BASE_API_URL + "bece/book/cate/list";
    /**
     * Placeholders in braces must be replaced by the caller before a request is made.
     */
    public static String BOOK_WORDS_URL = BASE_API_URL + "bece/book/{bookid}/words";
    public static String DAILY_SENTENCE_URL = BASE_API_URL + "bece/dailysentence/{date}";


    public static String WORD_URL = BASE_API_URL + "dict/word/{wid}";
    /**
     * The query values are placeholders too and are not URL-encoded here.
     */
    public static String SENTENCES_URL = BASE_API_URL + "dict/sentences?word={word}&page={page}&size={size}";

    public static String privacyUrl;

    static {
        // Apart from privacyUrl, these locals exist only inside the static block and cannot be
        // reached from outside the class.
        privacyUrl = HOST + "/privacy";
        String bookUrl = BASE_API_URL + "bece/book/{bookid}";
        String wordNoteTypesUrl = BASE_API_URL + "dict/wordnotetype/types";
        String wordNoteUrl = BASE_API_URL + "dict/wordnote/word/{word}";
        String wordNoteAddUrl = BASE_API_URL + "dict/wordnote/add";

        String learnUserUrl = BASE_API_URL + "bece/learn/user/{username}";
        String learnUserUpdateUrl = BASE_API_URL + "bece/learn/user/update";

        String syncDownloadUrl = BASE_API_URL + "bece/learn/sync/download/{username}/{bookid}";
        String syncUpdateUrl = BASE_API_URL + "bece/learn/sync/update";
        String syncDeleteUrl = BASE_API_URL + "bece/learn/sync/delete/{username}/{bookid}";
    }

}
