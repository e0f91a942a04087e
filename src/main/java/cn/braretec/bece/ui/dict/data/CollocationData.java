/*
 * Holds the collocation list a dictionary view holder displays; it starts as an empty list, and
 * the setter stores the given list itself.
 */
package cn.braretec.bece.ui.dict.data;

import cn.braretec.bece.db.model.BookwordCollocation;

import java.util.ArrayList;
import java.util.List;

public class CollocationData
{
    List<BookwordCollocation> collocations = new ArrayList<>();

    public List<BookwordCollocation> getCollocations()
    {
        return collocations;
    }

    public void setCollocations(List<BookwordCollocation> collocations)
    {
        this.collocations = collocations;
    }
}
