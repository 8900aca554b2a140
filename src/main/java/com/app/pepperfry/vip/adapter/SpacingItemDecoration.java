/*
 * Adds 12 pixels of spacing on the left, right and bottom of every RecyclerView item. Only the
 * item at layout position 0 also gets 12 pixels on top, so items in a stack are separated by a
 * single bottom gap.
 */
package com.app.pepperfry.vip.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = 12;
        outRect.right = 12;
        outRect.bottom = 12;

        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        // A null holder gives -1, which falls through to zero top spacing.
        int position = viewHolder != null ? viewHolder.getLayoutPosition() : -1;

        // only the item at layout position 0 gets top spacing
        if (position == 0) {
            outRect.top = 12;
        } else
            outRect.top = 0;
    }
}
