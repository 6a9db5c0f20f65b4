/*
 * Gives every item an equal inset on the left, top and right.
 */
package com.prilania.commonlibrary.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationPading extends RecyclerView.ItemDecoration {

    private final int pading;

    public ItemDecorationPading(int pading) {
        this.pading = pading;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The bottom inset is 0, so two items in a vertical list are separated by one pading, from
        // the top of the lower item, not by twice that.
        outRect.set(pading, pading, pading, 0);
    }
}
