package x.how.kit.date;

/** Stand-in for the date library's formats, under the alias name the code calls. */
public enum DateStyle {
    YYYY_MM_DD("yyyy-MM-dd"), YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss");

    public final String pattern;

    DateStyle(String pattern) {
        this.pattern = pattern;
    }
}
