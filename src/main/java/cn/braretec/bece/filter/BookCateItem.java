package cn.braretec.bece.filter;

import java.util.List;

/**
 * A parent category of the book menu and the names of its categories.
 */
public class BookCateItem {
    /**
     * Both fields start null; children has no empty default list.
     */
    public String name;
    public List<String> children;
}
