/*
 * Static helpers that turn a Calendar weekday into its display text and convert between date
 * strings and epoch milliseconds with SimpleDateFormat patterns, in the default locale and time
 * zone.
 */
package com.prilania.vtbsignin.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VTBTimeUtils {

    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** The weekday text for java.util.Calendar's DAY_OF_WEEK (1 is Sunday). */
    public static String getCalendarWeeh(int dayOfWeek) {
        // Indexes WEEKS by dayOfWeek - 1, so only 1 to 7 work; 0 or 8 throws
        // ArrayIndexOutOfBoundsException.
        return WEEKS[dayOfWeek - 1];
    }

    public static long stringParserLong(String time, String pattern) throws ParseException {
        // A new formatter is made on each call; text that does not fit the pattern throws
        // ParseException.
        return new SimpleDateFormat(pattern).parse(time).getTime();
    }

    public static String getCurrentDateOnPattern(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
