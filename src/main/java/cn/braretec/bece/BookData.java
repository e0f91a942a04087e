package cn.braretec.bece;

import cn.braretec.bece.db.model.Book;
import cn.braretec.bece.db.model.BookCate;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.BookwordCollocation;
import cn.braretec.bece.db.model.DailySentence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The state the screens share: the books, the book being learned and its words, and today's lists.
 */
public class BookData {
    /**
     * Plain statics, held only in memory: a new process starts again from these defaults and empty
     * lists.
     */
    public static ArrayList<BookCate> bookCates = new ArrayList<>();
    public static ArrayList<Book> books = new ArrayList<>();
    public static Book currentBook;
    /**
     * The words of the current book.
     */
    public static ArrayList<Bookword> words = new ArrayList<>();
    /**
     * The word the detail screens show.
     */
    public static Bookword currentWord;
    public static List<BookwordCollocation> collocations = new ArrayList<>();
    public static DailySentence dailySentence;
    /**
     * Today's words to learn.
     */
    public static ArrayList<Bookword> wordsToLearn = new ArrayList<>();
    /**
     * Today's words to review.
     */
    public static ArrayList<Bookword> wordsToReview = new ArrayList<>();
    /**
     * Today's words to review, then to learn.
     */
    public static ArrayList<Bookword> todayWords = new ArrayList<>();
    /**
     * The current book's words that are done.
     */
    public static ArrayList<Bookword> wordsDone = new ArrayList<>();
    /**
     * How many words a page of the book holds, and which page is being learned.
     */
    public static int pageSize = 10;
    public static int sortOrder;
    /**
     * How many words there are to learn and to review.
     */
    public static int learnCount;
    public static int reviewCount;
    /**
     * Same default, 5, as the settings screen's random word count. pageSize's 10 likewise matches
     * its words per day.
     */
    public static int randomWordSize = 5;
    /**
     * How many words the current book has.
     */
    public static int bookWordCount;
    public static int currentIndex;
    public static int startCount;
    public static boolean loaded;
    /**
     * Dictionary name to the address of its page for a word, with the word at "{@word@}".
     */
    public static Map<String, String> dictUrls = new HashMap<>();

    static {
        // The keys are exactly the three entries of the settings screen's web dictionary list. A
        // new dictionary needs an entry in both places.
        dictUrls.put("有道", "https://dict.youdao.com/w/{@word@}");
        dictUrls.put("必应", "https://cn.bing.com/dict/search?q={@word@}");
        dictUrls.put("金山词霸", "https://www.iciba.com/word?w={@word@}");
    }
}
