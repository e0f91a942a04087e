package com.litesuits.orm.db.model;

/** Stand-in for LiteOrm's enum: the "OR ..." clause of an UPDATE. */
public enum ConflictAlgorithm {
    None(" "), Rollback(" OR ROLLBACK "), Abort(" OR ABORT "), Fail(" OR FAIL "), Ignore(" OR IGNORE "), Replace(" OR REPLACE ");

    private final String sql;

    ConflictAlgorithm(String sql) {
        this.sql = sql;
    }

    public String getSql() {
        return sql;
    }
}
