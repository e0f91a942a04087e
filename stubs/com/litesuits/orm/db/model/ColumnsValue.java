package com.litesuits.orm.db.model;

import java.util.Map;

/** Stand-in for LiteOrm's class: the columns an update sets, with their values. */
public class ColumnsValue {
    public final Map<String, Object> map;

    public ColumnsValue(Map<String, Object> map) {
        this.map = map;
    }
}
