/*
 * Tests the timetable tab, tab 1. Courses are added through the cell popup and CurriculumDialog
 * and must appear in the 12-row grid. The tests also delete one cell, clear everything, and check
 * what the dialog refuses. Cells are read through the RecyclerView after scrolling them into view,
 * and CurriculumDaoUtil checks directly what was stored.
 */
package com.prilania.vtbsignin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.vtbsignin.greendao.daoUtils.CurriculumDaoUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CourseTest extends AppTestBase {

    private View two;
    private RecyclerView recycler;
    private CurriculumDaoUtil dao;

    @Before
    public void start() throws Exception {
        Activity activity = launch();
        click(activity, R.id.rb_two);
        dao = new CurriculumDaoUtil(activity);
        two = tab(activity, 1);
        recycler = two.findViewById(R.id.recycler);
        // The grid is ready once the adapter holds 12 rows.
        waitFor(() -> recycler.getAdapter().getItemCount() == 12);
    }

    /** Row 0 is section 1; null while the table reloads. */
    private TextView cell(int row, int column) {
        // Scrolling and idling lay the row out so it has a holder. During a reload the holder can
        // be missing, and the cell is then null.
        recycler.scrollToPosition(row);
        idle();
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(row);
        return holder == null ? null : holder.itemView.findViewById(column);
    }

    private String name(int row, int column) {
        TextView cell = cell(row, column);
        // "?" instead of null lets waitFor poll through a reload without a NullPointerException.
        return cell == null ? "?" : cell.getText().toString();
    }

    private void popup(int row, int column, int choice) {
        cell(row, column).performClick();
        // The latest popup the application recorded is the one the cell tap just opened.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), choice);
    }

    private Dialog add(String name, int weekday, String start, String end) {
        // Always taps row 0 in tv_one; the stored weekday and sections come from the dialog's
        // fields, not from the tapped cell.
        popup(0, R.id.tv_one, R.id.tv_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View form = dialog.getWindow().getDecorView();
        type(form, R.id.et_name, name);
        ((Spinner) view(form, R.id.sp_week)).setSelection(weekday - 1);
        type(form, R.id.et_start, start);
        type(form, R.id.et_end, end);
        click(form, R.id.btn_confirm);
        return dialog;
    }

    private int colour(int row, int column) {
        return ((ColorDrawable) cell(row, column).getBackground()).getColor();
    }

    private void clear(int button) {
        click(two, R.id.tv_clear);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    @Test
    public void coursesFillTheirCellsAndAreDeletedAndCleared() throws Exception {
        // Weekday 3, sections 2 to 3: row = section - 1, so the course lands in rows 1 and 2 of
        // column tv_three.
        add("数学", 3, "2", "3");
        waitFor(() -> name(2, R.id.tv_three).equals("数学"));
        assertEquals("数学", name(1, R.id.tv_three));
        // The rows above and below and the neighbouring column stay empty, so the three joined
        // texts must be "".
        assertEquals("", name(0, R.id.tv_three) + name(3, R.id.tv_three) + name(1, R.id.tv_two));
        add("英语", 1, "11", "11");
        waitFor(() -> name(10, R.id.tv_one).equals("英语"));
        // Both cells of one course share a colour, and a different course gets another.
        assertEquals(colour(1, R.id.tv_three), colour(2, R.id.tv_three));
        assertNotEquals(colour(1, R.id.tv_three), colour(10, R.id.tv_one));

        // Deleting one cell removes just that section: the store then has no entry for 2 and still
        // one for 3.
        popup(1, R.id.tv_three, R.id.tv_delete);
        assertEquals("", name(1, R.id.tv_three));
        assertEquals(0, dao.getCurriculumList(2).size());
        assertEquals(1, dao.getCurriculumList(3).size());

        // Cancelling the clear leaves the store as it was.
        clear(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, dao.getCurriculumList(3).size());
        clear(AlertDialog.BUTTON_POSITIVE);
        // After a confirmed clear, both remaining cells empty and the entry under 11 is gone as
        // well.
        waitFor(() -> (name(2, R.id.tv_three) + name(10, R.id.tv_one)).isEmpty());
        assertEquals(0, dao.getCurriculumList(11).size());
    }

    @Test
    public void dialogRefusesEmptyNameAndSectionsOutsideOneToTwelve() throws Exception {
        // The cases are an empty name, start 0, end 13, and start after end. Each must keep the
        // dialog showing, and none may store anything.
        for (String[] c : new String[][]{{"", "1", "2"}, {"x", "0", "2"}, {"x", "5", "13"}, {"x", "4", "3"}}) {
            assertTrue(add(c[0], 1, c[1], c[2]).isShowing());
            // The name check runs first, so only the empty-name case gets the name toast.
            assertEquals(c[0].isEmpty() ? "请输入课程名称" : "节次须在 1 到 12 之间", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, dao.getCurriculumList(1).size());
    }
}
