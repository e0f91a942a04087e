/*
 * Chooses which words of the current book to study, review or show as finished, by combining
 * BookData.words with per-word records from BookwordRecordDao. getWords2Learn finds the first word
 * still being learned, sets BookData.sortOrder to that word's page, and returns the learnable
 * words on that page. isWordLearn is the shared test for whether a word still needs learning.
 */
package cn.braretec.bece.db.helper;

import cn.braretec.bece.BookData;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.dao.BookwordRecordDao;
import cn.braretec.bece.db.model.Book;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.RecordBookword;
import cn.braretec.bece.util.BookwordRandomizer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BookwordHelper {
    //需要学习的单词
    public static ArrayList<Bookword> getWords2Learn() {
        int endPage = (int) Math.ceil(BookData.words.size() / (BookData.pageSize));
        //查找首个未学习单词
        int startWordIndex = 0;
        //查找结束单词的
        int endWordIndex = BookData.words.size();

        Iterator<Bookword> iterator = BookData.words.iterator();
        // Counts the words before the first learnable one; for example, if words 0 and 1 are
        // finished and word 2 is not, startWordIndex ends at 2. If no word is learnable, it ends
        // at words.size().
        while (iterator.hasNext() && !isWordLearn(iterator.next())) {
            startWordIndex += 1;
        }
        //将 data . sp 记录修改为当前页码 , 判断当前页码位置
        //修改待访问的 index 提示当前处于第几页
        search:
        for (int index = 0; index <= endPage; index++) {
            // Finds the page whose index range contains startWordIndex; with pageSize 10 and
            // startWordIndex 23, pages 0 and 1 do not reach it and page 2 sets sortOrder to 2. If
            // no page matches, sortOrder keeps its previous value.
            for (int i = BookData.pageSize * index; i < BookData.pageSize * (index + 1); i++) {
                if (i >= startWordIndex) {
                    //为待學的第一個單詞
                    BookData.sortOrder = index;
                    break search;
                }
            }
        }
        //之后只需要获取当前页中待学习的单词即可
        //截取单词 此时是页码
        startWordIndex = BookData.pageSize * BookData.sortOrder;
        //检查是否为最后一页
        endWordIndex = BookData.pageSize * (BookData.sortOrder + 1);
        // Shortens the last page so that subList does not go past the end of the list.
        if (endWordIndex > BookData.words.size()) {
            endWordIndex = BookData.words.size();
        }

        List<Bookword> subList = BookData.words
                .subList(startWordIndex, endWordIndex);
        ArrayList<Bookword> learnWords = new ArrayList<>();
        for (Bookword bookword : subList
                ) {
            // Only the words on this page that are still being learned are returned, in list
            // order.
            if (isWordLearn(bookword)) {
                learnWords.add(bookword);
            }
        }

        return learnWords;
    }

    //需要复习的单词
    public static ArrayList<Bookword> getWords2Review(Book learnBook) {
        //获取已经学习的列表数据库
        ArrayList<Bookword> reviewWords = BookwordGetDao.bookwordsReview(learnBook);
        // An empty review list is returned unchanged.
        if (reviewWords.size() > 0) {
            //仅当学习单词不为0时 进行随机化
            reviewWords = BookwordRandomizer.shuffle(reviewWords);

        }
        return reviewWords;
    }

    //已完成的单词
    public static ArrayList<Bookword> getWordsDone(Book learnBook) {
        //获取已经学习的列表数据库
        ArrayList<Bookword> learnedBookWords = BookwordGetDao.bookwords(learnBook);
        //仅获取其中做完的单词
        ArrayList<RecordBookword> doneRecords = BookwordRecordDao.getRecordsDone(learnBook);
        ArrayList<Bookword> doneBookWords = new ArrayList<>();
        //对比两个列表里的 wid
        for (RecordBookword record : doneRecords
                ) {
            // Each done record is matched against every learned word by wid, so the result follows
            // the order of the records.
            for (Bookword bookword : learnedBookWords
                    ) {
                if (bookword.getWid() == record.getWid()) {
                    doneBookWords.add(bookword);
                }
            }
        }
        return doneBookWords;
    }

    //判斷单词是否处于被学习状态。
    public static boolean isWordLearn(Bookword bookword) {
        RecordBookword recordBookword = BookwordRecordDao.getRecord(bookword);
        /**
         * 被认为非学习状态：
         * 1 已经不再学习，复习和记忆完毕
         * 2 都熟，学不动了
         * 3 已经达到了学习次数
         * 4 不再记忆
         */
        int MAX_DEGREE = 20;
        // A word still counts as being learned unless its status is 1 or 2 or its learnDegree is
        // above 20; for example, degree 20 with status 0 is still learnable.
        return recordBookword.getWordStatus() != 2
                && recordBookword.getWordStatus() != 1
                && recordBookword.getLearnDegree() <= MAX_DEGREE;
    }
}
