package x.how.kit.date;

import java.util.Date;

/** Stand-in for the date library's interval helper under the alias name the code calls. */
public class DateKit {
    /** The seconds from start to end. */
    public static long between(Date end, Date start) {
        return (end.getTime() - start.getTime()) / 1000;
    }
}
