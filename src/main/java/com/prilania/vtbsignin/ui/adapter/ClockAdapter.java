package com.prilania.vtbsignin.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.prilania.commonlibrary.base.BaseRecylerAdapter;
import com.prilania.commonlibrary.baseUi.baseAdapter.BaseAdapterOnClick;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.entitys.ClockEntity;

import java.util.List;

/**
 * Shows each clock's title and time. Clicks on the row's tv_delete view go to the given callback
 * together with the clock.
 */
public class ClockAdapter extends BaseRecylerAdapter<ClockEntity> {

    private final BaseAdapterOnClick onClick;

    public ClockAdapter(Context context, List<ClockEntity> list, int layoutId, BaseAdapterOnClick onClick) {
        super(context, list, layoutId);
        this.onClick = onClick;
    }

    @Override
    protected void bindItem(View itemView, ClockEntity item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) itemView.findViewById(R.id.tv_time)).setText(item.getTime());
        // Only tv_delete reports to onClick. Whole-row clicks still go through the base listener.
        itemView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position and item are captured when the row is bound.
                onClick.baseOnClick(view, position, item);
            }
        });
    }
}
