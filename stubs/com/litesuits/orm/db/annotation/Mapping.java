package com.litesuits.orm.db.annotation;

import com.litesuits.orm.db.enums.Relation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for LiteOrm's annotation: a to-one link, saved, loaded and deleted with its owner. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mapping {
    /**
     * The relation is never read here, so every mapping is stored to-one; LiteOrm also stores
     * to-many links.
     */
    Relation value();
}
