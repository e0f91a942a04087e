/*
 * BookCate is a LiteOrm entity stored in table "cate", one row per category, and Book links to it
 * many-to-one. Equality and hashing use cid, pid and cname, so the auto-increment id and amount do
 * not decide identity.
 */
package cn.braretec.bece.db.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.Objects;

@Table("cate")
public class BookCate implements Serializable{
    /**
     * Set by the ORM on insert and ignored by equals and hashCode.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    private int id;
    private int cid;
    private int pid;
    private int amount;
    private String cname;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BookCate)) return false;
        BookCate cate = (BookCate) o;
        // For example, two categories with cid 3, pid 0 and name "X" are equal even when their ids
        // and amounts differ.
        return getCid() == cate.getCid() &&
                getPid() == cate.getPid() &&
                Objects.equals(getCname(), cate.getCname());
    }

    public int getAmount() {
        return amount;
    }

    public int getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Objects.hash(getCid(), getPid(), getCname());
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
