package com.prilania.vtbsignin.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.baseUi.baseAdapter.BaseAdapterOnClick;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.entitys.CurriculumEntity;
import com.prilania.vtbsignin.entitys.CurriculumListEntity;

import java.util.List;

/**
 * Renders one timetable row per CurriculumListEntity: the section number, then seven course cells.
 * Each cell is filled from the matching slot, and clicks on any cell are forwarded to the callback
 * with that slot's course.
 */
public class CurriculumAdapter extends BaseRecylerAdapter<CurriculumListEntity> {

    /**
     * CELL_IDS[i] is paired with courses[i], so both arrays must keep the cOne to cSeven order.
     */
    private static final int[] CELL_IDS = {R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four,
            R.id.tv_five, R.id.tv_six, R.id.tv_seven};
    private final BaseAdapterOnClick onClick;

    public CurriculumAdapter(Context context, List<CurriculumListEntity> list, int layoutId, BaseAdapterOnClick onClick) {
        super(context, list, layoutId);
        this.onClick = onClick;
    }

    @Override
    protected void bindItem(View itemView, CurriculumListEntity item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_section)).setText(String.valueOf(item.getSection()));
        // Gathering the slots into an array lets one loop handle all seven cells.
        CurriculumEntity[] courses = {item.getcOne(), item.getcTwo(), item.getcThree(), item.getcFour(),
                item.getcFive(), item.getcSix(), item.getcSeven()};
        for (int i = 0; i < CELL_IDS.length; i++) {
            TextView cell = itemView.findViewById(CELL_IDS[i]);
            CurriculumEntity course = courses[i];
            // Empty slots reset both the text and the background. Otherwise a recycled row would
            // keep the previous course.
            cell.setText(course == null ? "" : course.getName());
            cell.setBackgroundColor(course == null ? Color.TRANSPARENT : course.getColorId());
            // Even empty cells get a listener, so the callback receives null for the course there
            // and must handle it.
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClick.baseOnClick(view, position, course);
                }
            });
        }
    }
}
