/*
 * Shows a small centred popup with add and delete actions for one timetable cell, closes it on
 * either tap, and reports to the caller's listener which action was chosen and the cell's course.
 */
package com.prilania.vtbsignin.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.prilania.commonlibrary.baseUi.baseAdapter.BaseAdapterOnClick;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.entitys.CurriculumEntity;

public class PopupWindowManager {

    private final Context context;

    public PopupWindowManager(Context context) {
        this.context = context;
    }

    /** "add" calls back 1, "delete" 2, with the cell's course (or null). */
    public void showCurriculumSelected(View anchor, CurriculumEntity course, BaseAdapterOnClick listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_curriculum, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed first, then the choice is reported.
                popupWindow.dismiss();
                // Any id other than tv_add reports 2. Only tv_add and tv_delete get this listener,
                // so 2 means delete, and course is passed on as given, null included.
                listener.baseOnClick(v, v.getId() == R.id.tv_add ? 1 : 2, course);
            }
        };
        view.findViewById(R.id.tv_add).setOnClickListener(onClick);
        view.findViewById(R.id.tv_delete).setOnClickListener(onClick);
        // The anchor only supplies the window to attach to; Gravity.CENTER with zero offsets
        // centres the popup on the screen, not on the anchor.
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
