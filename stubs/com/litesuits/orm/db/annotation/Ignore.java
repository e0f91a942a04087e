package com.litesuits.orm.db.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for LiteOrm's annotation: the field is not stored. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Ignore {
}
