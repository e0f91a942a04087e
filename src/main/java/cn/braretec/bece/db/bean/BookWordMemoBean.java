/*
 * A memo parsed by Gson from the fields of one JSON object, with the author and the memo type as
 * nested objects. The memo and its author can only be read, while the type can also be changed
 * after parsing.
 */
package cn.braretec.bece.db.bean;

/**
 * A memo of a word as the dictionary API gives it in detail.dict.memos (Gson).
 */
public class BookWordMemoBean {
    /**
     * The memo id is a long, so ids past the int range still parse.
     */
    private long memoId;
    private String word;
    private String wordMemo;
    private AuthorBean author;
    private MemoTypeBean memoType;

    public long getMemoId() {
        return memoId;
    }

    public String getWord() {
        return word;
    }

    public String getWordMemo() {
        return wordMemo;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public MemoTypeBean getMemoType() {
        return memoType;
    }

    public static class AuthorBean {
        private int uid;
        private String username;
        private String avatar;

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    public static class MemoTypeBean {
        private int tid;
        private String memoType;

        public int getTid() {
            return tid;
        }

        /**
         * The setters of the type let code relabel a parsed memo without building a new bean.
         */
        public void setTid(int tid) {
            this.tid = tid;
        }

        public String getMemoType() {
            return memoType;
        }

        public void setMemoType(String memoType) {
            this.memoType = memoType;
        }
    }
}
