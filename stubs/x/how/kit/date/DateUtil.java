package x.how.kit.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Stand-in for the date library under the alias name the code calls. Dates are local time. */
public class DateUtil {
    public static String getCurrentDate(DateStyle style) {
        return format(new Date(), style);
    }

    /** The last n days, today first. */
    public static ArrayList<String> getLastDays(DateStyle style, int n) {
        ArrayList<String> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < n; i++) {
            days.add(format(calendar.getTime(), style));
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        return days;
    }

    /** True when date a is later than date b. */
    public static boolean isAfter(String a, String b) {
        return parse(a).after(parse(b));
    }

    /** The month, from 0. */
    public static int getMonth(String date) {
        return field(date, Calendar.MONTH);
    }

    public static int getDay(String date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    private static int field(String date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(date));
        return calendar.get(field);
    }

    private static String format(Date date, DateStyle style) {
        return new SimpleDateFormat(style.pattern, Locale.US).format(date);
    }

    private static Date parse(String date) {
        DateStyle style = date.length() > 10 ? DateStyle.YYYY_MM_DD_HH_MM_SS : DateStyle.YYYY_MM_DD;
        try {
            return new SimpleDateFormat(style.pattern, Locale.US).parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }
}
