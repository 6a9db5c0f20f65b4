/* Replacement for the calendar library's day, which no registry serves: week 0 is Sunday. */
package com.haibin.calendarview;

/**
 * Built only from epoch milliseconds, with month counted from 1; this stub has no setters, unlike
 * the library's Calendar.
 */
public class Calendar {

    private final int year;
    private final int month;
    private final int day;
    private final int week;

    Calendar(long timeInMillis) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        year = calendar.get(java.util.Calendar.YEAR);
        month = calendar.get(java.util.Calendar.MONTH) + 1;
        day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
        week = calendar.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getWeek() {
        return week;
    }
}
