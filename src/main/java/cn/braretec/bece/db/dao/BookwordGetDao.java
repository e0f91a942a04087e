/*
 * Reads a book's words and turns study records into the lists the study screens need. Those lists
 * are words for random, review and today's learning, starred words, daily done-counts for a chart,
 * and single-word lookups. Word lists are cached per bookid in bookMap by bookwords(), and several
 * methods build on that cache. Status lists come from BookwordRecordDao and are matched back to
 * Bookword objects by wid. getTodayWordsLearned also writes as it reads: it deletes or updates
 * some of today's records.
 */
package cn.braretec.bece.db.dao;

import cn.braretec.bece.App;
import cn.braretec.bece.db.model.Book;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.RecordBookword;
import cn.braretec.bece.db.model.RecordBookwordFilter;
import cn.braretec.bece.util.MathUtils;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import lib.text.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import x.how.kit.date.DateStyle;
import x.how.kit.date.DateUtil;

public class BookwordGetDao {
    public static LiteOrm liteOrm = App.liteOrm;
    /**
     * Maps a bookid to that book's words in wid order. It is filled by bookwords() and is never
     * evicted by any code here.
     */
    public static HashMap<Integer, ArrayList<Bookword>> bookMap = new HashMap<>();



    /**
     * 统计最近若干天每天完成的单词数量,用于图表
     * key 1 为日期标签, key 2 为对应数量
     */
    public static HashMap<Integer, ArrayList> bookWordsDone4Chart(Book book, int days) {
        // These are the book's records with wordStatus 2. A record counts for a day when its
        // doneDate string starts with that day in YYYY_MM_DD form.
        ArrayList<RecordBookword> rbwDones = BookwordRecordDao.getRecordsDone(book);
        HashMap<Integer, ArrayList> allWordChart = new HashMap<>();
        ArrayList<String> xLabels = new ArrayList<>();
        ArrayList<Float> doneCount = new ArrayList<>();
        ArrayList<String> lastDays = DateUtil.getLastDays(DateStyle.YYYY_MM_DD, days);
        // The list is reversed before counting, so doneCount[i] and the label at index i always
        // refer to the same day.
        Collections.reverse(lastDays);
        for (String day : lastDays) {
            int countDay = 0;
            for (RecordBookword record : rbwDones) {
                if (!StringUtil.isEmpty(record.getDoneDate())) {
                    if (record.getDoneDate().startsWith(day)) {
                        countDay++;
                    }
                }
            }
            // Counts are stored as Float because the chart takes float values.
            doneCount.add((float) countDay);
        }
        int index = 0;
        for (String label : lastDays) {
            // Labels are rewritten in place. The + 1 is added as a number before the "-" joins the
            // string, so the month part is getMonth(label) plus one, followed by the day.
            lastDays.set(index, DateUtil.getMonth(label) + 1 + "-" + DateUtil.getDay(label));
            index++;
        }
        allWordChart.put(1, lastDays);
        allWordChart.put(2, doneCount);
        return allWordChart;
    }




    //缓存书籍单词至 Map
    public static ArrayList<Bookword> bookwords(Book book) {
        ArrayList<Bookword> bookwords = bookMap.get(book.getBookid());
        // A missing entry or an empty cached list both cause a new query, so a book with no words
        // is queried on every call.
        if (bookwords == null || bookwords.size() == 0) {
            bookwords = liteOrm.query(new QueryBuilder<>(Bookword.class)
                    .whereEquals("bookid", book.getBookid())
                    .orderBy("wid")
            );
            // The cached list itself is returned, so any caller that changes it changes the cache
            // for every later call.
            bookMap.put(book.getBookid(), bookwords);
        }
        return bookwords;
    }


    /**
     * 随机取一批单词
     * 单词列表经 bookwords 缓存,减少数据库的调用
     *
     * @return 随机选出的单词
     */
    public static ArrayList<Bookword> bookwords4RandomLearn(Book book, int wordNum) {
        ArrayList<Bookword> list = new ArrayList<>();
        ArrayList<Bookword> bookwords = bookwords(book);
        // Indices come from the cached list; a book of fewer words gives all of them.
        int[] indexArray = MathUtils.randomUniqueInts(bookwords.size(), Math.min(wordNum, bookwords.size()));
        for (int index : indexArray) {
            list.add(bookwords.get(index));
        }
        return list;
    }

    //获取标记的生词
    public static ArrayList<Bookword> bookwordsLiked(Book book) {
        return liteOrm.query(new QueryBuilder<>(Bookword.class)
                .whereEquals("bookid", book.getBookid())
                .whereAppendAnd()
                .whereEquals("like", true)
        );
    }

    //获取复习的生词
    public static ArrayList<Bookword> bookwordsReview(Book book) {
        ArrayList<Bookword> allBookwords = bookwords(book);
        ArrayList<Bookword> list = new ArrayList<>();
        ArrayList<RecordBookword> rbwReviews = BookwordRecordDao.getRecordsReview(book);
        // The output follows the order of the review records. A wid that matches several cached
        // words adds each of those words.
        for (RecordBookword record : rbwReviews) {
            for (Bookword bw : allBookwords) {
                if (bw.getWid() == record.getWid()) {
                    // The records were selected with wordStatus 1, and this change is made only in
                    // memory; nothing saves it here.
                    record.setWordStatus(1);
                    list.add(bw);
                }
            }
        }
        return list;
    }


    /**
     * 获取今日要学习的单词,最多取前 wordNumADay 个
     */
    public static ArrayList<Bookword> getTodayWords2Learn(ArrayList<Bookword> todayWords, int wordNumADay) {
        // When the list fits within wordNumADay, the same list object is returned rather than a
        // copy.
        if (todayWords.size() <= wordNumADay) {
            return todayWords;
        } else {
            ArrayList<Bookword> firstWords = new ArrayList<>();
            for (int i = 0; i < wordNumADay; i++) {
                firstWords.add(todayWords.get(i));
            }
            return firstWords;
        }
    }


    public static ArrayList<Bookword> getTodayWordsLearned(Book book) {
        ArrayList<Bookword> todayWordsLearned = new ArrayList<>();
        ArrayList<Bookword> allBookwords = bookwords(book);
        ArrayList<RecordBookword> allWordStudyHistorys = new ArrayList<>();
        // Loads every study record for the book, then keeps only those whose learnDateLast starts
        // with today's date.
        ArrayList<RecordBookword> rbwStudys = BookwordRecordDao.getRecord(book);
        for (RecordBookword history : rbwStudys) {
            allWordStudyHistorys.add(history);
        }

        if (allWordStudyHistorys.size() > 0) {
            ArrayList<RecordBookword> todayWordHistorys = new ArrayList<>();
            String today = DateUtil.getCurrentDate(DateStyle.YYYY_MM_DD);
            for (RecordBookword history : allWordStudyHistorys) {
                String studyTimeDate = history.getLearnDateLast();
                if (!StringUtil.isEmpty(studyTimeDate) && studyTimeDate.startsWith(today)) {
                    todayWordHistorys.add(history);
                }
            }

            ArrayList<RecordBookword> todayWordHistorysNoFiltered = new ArrayList<>();
            if (todayWordHistorys.size() > 0) {
                //查出来不需要学的单词并剔除 并查询到已记数超过20点未掌握的词
                for (RecordBookword history : todayWordHistorys) {
                    //清理无意义数据(首次学习时间为空的)
                    if (StringUtil.isEmpty(history.getLearnDateFirst())) {
                        // A record with no learnDateFirst is deleted from the database and not
                        // returned.
                        liteOrm.delete(history);
                        continue;
                    }
                    //清理无需学习的单词
                    //筛选状态为已认识(2)的单词,直接标记为已完成状态(2)
                    if (history.getFilterStatus() == 2) {
                        if (history.getWordStatus() != 2) {
                            history.setWordStatus(2);
                            liteOrm.save(history);
                        }
                        continue;
                    }
                    //查出没掌握的生词再复习一次
                    if (history.getLearnDegree() > 20) {
                        todayWordHistorysNoFiltered.add(history);
                    }
                }
            }
            //从已经记过的单词里面把剩下的取出来回炉就行
            if (todayWordHistorysNoFiltered.size() > 0) {
                for (RecordBookword history : todayWordHistorysNoFiltered) {
                    for (Bookword bookword : allBookwords) {
                        if (history.getWid() == bookword.getWid()) {
                            todayWordsLearned.add(bookword);
                        }
                    }
                }
            }
        }
        return todayWordsLearned;
    }



    public static Bookword getWord(Book book, String word, int wid) {
        ArrayList<Bookword> bookwords = new ArrayList<>();
        if (book != null) {
            // With a book given, a nonzero wid takes priority and the word text is used only when
            // wid is 0. If wid is 0 and word is empty, no query runs and the result is null.
            if (wid != 0) {
                bookwords = liteOrm.query(new QueryBuilder<>(Bookword.class)
                        .whereEquals("bookid", book.getBookid())
                        .whereAppendAnd()
                        .whereEquals("wid", wid)
                );
            } else if (!StringUtil.isEmpty(word)) {
                bookwords = liteOrm.query(new QueryBuilder<>(Bookword.class)
                        .whereEquals("bookid", book.getBookid())
                        .whereAppendAnd()
                        .whereEquals("word", word)
                );
            }
        } else {
            // Without a book, any word in any book that matches either the text or the wid is
            // accepted, and the first row returned wins.
            bookwords = liteOrm.query(new QueryBuilder<>(Bookword.class)
                    .whereEquals("word", word)
                    .whereAppendOr()
                    .whereEquals("wid", wid)
            );
        }
        if (bookwords.size() > 0) {
            return bookwords.get(0);
        } else {
            return null;
        }
    }

    /**
     * Searches across all books and returns the first matching row, or null.
     */
    public static Bookword getWord(String word) {
        ArrayList<Bookword> bookwords = liteOrm.query(new QueryBuilder<>(Bookword.class)
                .whereEquals("word", word)
        );
        if (bookwords.size() > 0) {
            return bookwords.get(0);
        } else {
            return null;
        }
    }


    //查询某一天的生词记录(所有点过筛子的单词)
    public static ArrayList<RecordBookwordFilter> wordLearnRecordsOnDay(Book book, String date, boolean distinct) {
        ArrayList<RecordBookwordFilter> wordsAllFliterOnDayNoDouble = new ArrayList<>();
        // LIKE with % on both sides matches date anywhere in historyDate, so a date-only string
        // selects every row from that day.
        ArrayList<RecordBookwordFilter> wordsAllFliterOnDay = liteOrm.query(new QueryBuilder<>(RecordBookwordFilter.class)
                .whereEquals("bookid", book.getBookid())
                .whereAppendAnd()
                .where("historyDate LIKE ?", "%" + date + "%")
                .appendOrderDescBy("wid")
                .distinct(true)
        );
        // With distinct set, only the first row for each wid is kept. Because rows are sorted by
        // wid descending, the result stays in that order.
        if (distinct && wordsAllFliterOnDay.size() > 0) {
            HashSet<Integer> wids = new HashSet<>();
            for (RecordBookwordFilter record : wordsAllFliterOnDay) {
                if (wids.add(record.getWid())) {
                    wordsAllFliterOnDayNoDouble.add(record);
                }
            }
            return wordsAllFliterOnDayNoDouble;
        }

        return wordsAllFliterOnDay;
    }
}
