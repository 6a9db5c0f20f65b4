package com.prilania.vtbsignin.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.entitys.LabelEntity;

import java.util.List;

/**
 * Shows a label's name, its runtime progress count and an overdue badge. It adds no click handling
 * beyond the base adapter's.
 */
public class HomeLabelAdapter extends BaseRecylerAdapter<LabelEntity> {

    public HomeLabelAdapter(Context context, List<LabelEntity> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindItem(View itemView, LabelEntity item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.getName());
        ((TextView) itemView.findViewById(R.id.tv_count)).setText(String.valueOf(item.getProgress()));
        // Both branches set visibility, so a recycled row never keeps an old badge. GONE hides the
        // badge without leaving space for it.
        itemView.findViewById(R.id.tv_overdue).setVisibility(item.isBeOverdue() ? View.VISIBLE : View.GONE);
    }
}
