/*
 * Tests the label tab, tab 0. Labels are added in NewlyAddedActivity with a date range and a
 * weekly or monthly repeat. The tests check which calendar dates list each label, the per-date
 * progress counts, the overdue mark and the form's input checks. All dates are offsets from the
 * host's today, so the expectations hold whichever day the tests run. After each step the tests
 * wait for the tab's loading dialog to close before reading rows.
 */
package com.prilania.vtbsignin;

import static java.util.Calendar.DAY_OF_MONTH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.CheckBox;

import com.prilania.vtbsignin.greendao.daoUtils.LabelDaoUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

public class LabelTest extends AppTestBase {

    private Activity activity;
    private View one;
    private ViewGroup recycler;

    @Before
    public void start() throws Exception {
        activity = launch();
        one = tab(activity, 0);
        recycler = one.findViewById(R.id.recycler);
        loaded();
    }

    private void loaded() throws Exception {
        // Closing the latest dialog marks the load as done. A dialog must have been shown at least
        // once, or getLatestDialog gives null and this throws.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static Calendar day(int fromToday) {
        Calendar day = Calendar.getInstance();
        // Calendar.DATE rolls over months and years, so today + 14 can fall in the next month.
        day.add(Calendar.DATE, fromToday);
        return day;
    }

    private static String date(int fromToday) {
        // %tF writes a four-digit year, the month and the day, joined by hyphens.
        return String.format("%tF", day(fromToday));
    }

    /** As a tap on the calendar: the selection moves, then the listener hears. */
    private void pick(int fromToday) throws Exception {
        Calendar day = day(fromToday);
        CalendarView view = one.findViewById(R.id.calendarView);
        view.setDate(day.getTimeInMillis());
        // mDelegate and mOnDateChangeListener are private platform fields; the listener found
        // there is the one the stub CalendarView's setOnCalendarSelectListener installed.
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getField(view, "mDelegate"), "mOnDateChangeListener");
        // MONTH is 0-based, as onSelectedDayChange expects; the stub then builds its own Calendar
        // from these values.
        listener.onSelectedDayChange(view, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(DAY_OF_MONTH));
        loaded();
    }

    /** The listed labels as "name:count ", with "!" on overdue ones. */
    private String rows() {
        String rows = "";
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            // For example, one label named 读书 with two done reads "读书:2 ".
            rows += text(row, R.id.tv_name) + ":" + text(row, R.id.tv_count)
                    + (view(row, R.id.tv_overdue).getVisibility() == View.VISIBLE ? "! " : " ");
        }
        return rows;
    }

    /** Saves a label in NewlyAddedActivity, repeating on today's weekday if weekly. */
    private Activity add(String name, int from, String to, boolean weekly, String days) throws Exception {
        click(one, R.id.iv_add);
        Activity add = next(activity);
        type(add, R.id.et_name, name);
        // The start is today + from. The end is raw text, so a malformed date can be tried.
        type(add, R.id.et_start, date(from));
        type(add, R.id.et_end, to);
        type(add, R.id.et_days, days);
        ((CheckBox) ((ViewGroup) view(add, R.id.gl_week)).getChildAt(day(0).get(Calendar.DAY_OF_WEEK) - 1)).setChecked(weekly);
        click(add, R.id.btn_save);
        // Takes the main activity through pause and resume, then waits for the tab to finish
        // loading.
        main.pause().resume();
        loaded();
        return add;
    }

    @Test
    public void addedLabelIsListedAndCountedPerDate() throws Exception {
        // Weekly on today's weekday, from today + 7 to today + 14, so both ends fall on that
        // weekday.
        add("读书", 7, date(14), true, "");
        pick(7);
        assertEquals("读书:0 ", rows());
        recycler.getChildAt(0).performClick();
        Activity progress = next(activity);
        // Two taps raise the count for day +7 only; day +14 still shows 0.
        click(progress, R.id.btn_add);
        click(progress, R.id.btn_add);
        assertEquals("2", text(progress, R.id.tv_count));
        main.pause().resume();
        loaded();
        assertEquals("读书:2 ", rows());
        pick(14);
        assertEquals("读书:0 ", rows());
    }

    @Test
    public void dayListFollowsRepeatDaysRangeAndToday() throws Exception {
        add("weekly", 7, date(14), true, "");
        // Monthly on the day of the month of today + 8, with a range of that single day.
        add("monthly", 8, date(8), false, "" + day(8).get(DAY_OF_MONTH));
        add("past", -7, date(0), true, "");
        pick(7);
        // Each label appears only on a day that both matches its repeat and lies in its range.
        assertEquals("weekly:0 ", rows());
        pick(14);
        assertEquals("weekly:0 ", rows());
        pick(8);
        assertEquals("monthly:0 ", rows());
        pick(0);
        assertEquals("past:0 ", rows());
        pick(-7);
        // A past date shows the overdue mark, and tapping that row opens nothing; on today the row
        // is not overdue.
        assertEquals("past:0! ", rows());
        recycler.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, view(one, R.id.ll_warn).getVisibility());
        // Day +21 is a matching weekday but lies past every range, so the list is empty and the
        // warning shows.
        pick(21);
        assertEquals("", rows());
        assertEquals(View.VISIBLE, view(one, R.id.ll_warn).getVisibility());
    }

    @Test
    public void newLabelNeedsNameDatesAndRepeatDay() throws Exception {
        String[][] cases = {{"", "2030-01-01", "1", "请输入标签名称"}, {"x", "soon", "1", "日期格式不正确"},
                {"x", "2030-01-01", "", "请选择重复的日子"}};
        for (String[] c : cases) {
            // Each bad input keeps the form open with its own toast.
            assertFalse(add(c[0], 0, c[1], false, c[2]).isFinishing());
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No label was stored by any of the refused attempts.
        assertEquals(0, new LabelDaoUtil(activity).queryLikeRepeat(",", ",").size());
    }
}
