package com.litesuits.orm.db.enums;

/** Stand-in for LiteOrm's enum of mapping kinds; the stand-in handles the to-one kinds. */
public enum Relation {
    ManyToMany, OneToMany, ManyToOne, OneToOne
}
