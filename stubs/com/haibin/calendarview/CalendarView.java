/* Replacement for the calendar library, which no registry serves, on the platform's CalendarView. */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

public class CalendarView extends android.widget.CalendarView {

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        setOnDateChangeListener(new OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(android.widget.CalendarView view, int year, int month, int dayOfMonth) {
                java.util.Calendar picked = java.util.Calendar.getInstance();
                picked.set(year, month, dayOfMonth);
                // isClick is always true in this stub; the library passes false when the selection
                // moves without a tap.
                listener.onCalendarSelect(new Calendar(picked.getTimeInMillis()), true);
            }
        });
    }

    public Calendar getSelectedCalendar() {
        return new Calendar(getDate());
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
