package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for LiteOrm's query builder: collects a WHERE clause with its arguments (every value
 * bound as text, as LiteOrm does), the ordering, DISTINCT and LIMIT, for LiteOrm.query.
 */
public class QueryBuilder<T> {
    private final Class<T> claxx;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();
    private String orderBy;
    private boolean distinct;
    private String limit;

    public QueryBuilder(Class<T> claxx) {
        this.claxx = claxx;
    }

    public Class<T> getQueryClass() {
        return claxx;
    }

    public QueryBuilder<T> whereEquals(String column, Object value) {
        where.append('"').append(column).append("\"=?");
        args.add(String.valueOf(value));
        return this;
    }

    public QueryBuilder<T> whereAppendAnd() {
        where.append(" AND ");
        return this;
    }

    public QueryBuilder<T> whereAppendOr() {
        where.append(" OR ");
        return this;
    }

    /** Replaces the whole WHERE clause and its arguments. */
    public QueryBuilder<T> where(String clause, Object... values) {
        where.setLength(0);
        where.append(clause);
        args.clear();
        for (Object value : values) {
            args.add(String.valueOf(value));
        }
        return this;
    }

    public QueryBuilder<T> orderBy(String order) {
        orderBy = order;
        return this;
    }

    public QueryBuilder<T> appendOrderAscBy(String column) {
        return appendOrder(column + " ASC");
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        return appendOrder(column + " DESC");
    }

    private QueryBuilder<T> appendOrder(String order) {
        orderBy = orderBy == null ? order : orderBy + ", " + order;
        return this;
    }

    public QueryBuilder<T> distinct(boolean distinct) {
        this.distinct = distinct;
        return this;
    }

    public QueryBuilder<T> limit(int start, int length) {
        limit = start + "," + length;
        return this;
    }

    /** The SELECT statement for the given table. */
    public String createSql(String table) {
        return "SELECT " + (distinct ? "DISTINCT " : "") + "* FROM \"" + table + "\""
                + (where.length() > 0 ? " WHERE " + where : "")
                + (orderBy != null ? " ORDER BY " + orderBy : "")
                + (limit != null ? " LIMIT " + limit : "");
    }

    public String[] getArgs() {
        return args.toArray(new String[0]);
    }
}
