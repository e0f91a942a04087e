/*
 * Turns dictionary JSON arrays for one word into collocation, memo and sentence models and saves
 * them through their DAOs. Each method parses every element, then replaces the rows stored for
 * that word text with the new list and returns it. A null array returns an empty list and leaves
 * the stored rows untouched.
 */
package cn.braretec.bece.db.helper;

import android.content.Context;

import cn.braretec.bece.Constants;
import cn.braretec.bece.db.bean.BookWordMemoBean;
import cn.braretec.bece.db.dao.BookwordCollocationDao;
import cn.braretec.bece.db.dao.BookwordMemoDao;
import cn.braretec.bece.db.dao.BookwordSentenceDao;
import cn.braretec.bece.db.model.Bookword;
import cn.braretec.bece.db.model.BookwordCollocation;
import cn.braretec.bece.db.model.BookwordMemo;
import cn.braretec.bece.db.model.BookwordSentence;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import crypto.secure.assets.text.TextDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 将词典中 bean  转化为 model
 * 保存在数据库
 */
public class DictwordHelper {
    public static List<BookwordCollocation> getBookDictCollocations(Context context, Bookword word, JsonArray result) {
        Gson gson = new Gson();
        ArrayList<BookwordCollocation> collocations = new ArrayList<>();
        // With a null array the old collocations stay in the database and the caller gets an empty
        // list.
        if (result != null) {
            for (JsonElement json :
                    result) {
                BookwordCollocation collocation = gson.fromJson(json, BookwordCollocation.class);
                collocations.add(collocation);
            }
            // Old rows for this word are cleared before the new list is saved, so repeated fetches
            // replace rows and do not pile up; an empty array clears them all.
            BookwordCollocationDao.clearCollocations(word.getWord());
            BookwordCollocationDao.saveCollocations(collocations);
        }
        return collocations;
    }

    public static List<BookwordMemo> getBookDictMemos(Context context, Bookword word, JsonArray result) {
        Gson gson = new Gson();
        ArrayList<BookwordMemo> memos = new ArrayList<>();
        if (result != null) {
            for (JsonElement json :
                    result) {
                BookWordMemoBean memoBean = gson.fromJson(json, BookWordMemoBean.class);
                BookWordMemoBean.MemoTypeBean memoType = memoBean.getMemoType();
                // A memo with no type gets tid 1 and the root/affix label before it is converted.
                if (memoType == null) {
                    //未创建的话，默认为 单词 词缀
                    memoType = new BookWordMemoBean.MemoTypeBean();
                    memoType.setTid(1);
                    memoType.setMemoType("词根/词缀");
                }
                // The wid comes from the word passed in, while the memo id, word text and author
                // fields come from the parsed bean.
                BookwordMemo memo = new BookwordMemo(word.getWid(),
                        memoBean.getMemoId(),
                        memoBean.getWord(),
                        memoBean.getWordMemo(),
                        memoBean.getAuthor().getUid(),
                        memoBean.getAuthor().getUsername(),
                        memoBean.getAuthor().getAvatar(),
                        memoType.getMemoType(),
                        memoType.getTid());

                memos.add(memo);
            }
            BookwordMemoDao.clearMemos(word.getWord());
            BookwordMemoDao.saveMemos(memos);
        }
        return memos;
    }

    public static List<BookwordSentence> getBookDictSentences(Context context, Bookword word, JsonArray result) {
        Gson gson = new Gson();
        ArrayList<BookwordSentence> sentences = new ArrayList<>();
        if (result != null) {
            for (JsonElement json :
                    result) {
                BookwordSentence sentence = gson.fromJson(json, BookwordSentence.class);
                // Each sentence URL is decoded with Constants.tag before it is stored or returned.
                sentence.setSentenceUrl(TextDecoder.decode(sentence.getSentenceUrl(), Constants.tag));
                sentences.add(sentence);
            }
            // Stored sentences for this word are deleted first, so the saved set matches this
            // array.
            BookwordSentenceDao.clearSentences(word.getWord());
            BookwordSentenceDao.saveBookwordSentences(sentences);
        }
        return sentences;
    }
}
