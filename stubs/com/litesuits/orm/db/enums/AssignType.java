package com.litesuits.orm.db.enums;

/** Stand-in for LiteOrm's enum of how a primary key is assigned. */
public enum AssignType {
    /**
     * Never read by this stub, which lets the database pick any id of 0 or less; LiteOrm follows
     * the assign type.
     */
    BY_MYSELF, AUTO_INCREMENT
}
