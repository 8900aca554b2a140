/*
 * Item decoration that splits horizontal spacing between grid columns for view type 0 and gives
 * every other view type no offsets.
 */
package com.app.pepperfry.clip

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        val adapter = parent.adapter
        val viewType = adapter?.getItemViewType(position) ?: -1

        if (viewType == 0) { //Apply spacing only for items of view type 0
            // Throws if the view is not laid out by a GridLayoutManager.
            val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
            val spanIndex = layoutParams.spanIndex

            // For example, with spacing 15, span 0 gets left 0 and right 15 - 15/2 = 8, and span 1
            // gets left 15/2 = 7 and right 0, so the gap between the columns is 15.
            val left = spacing * spanIndex / 2
            val right = spacing - (spanIndex + 1) * spacing / 2

            outRect.left = left
            outRect.right = right
        } else {
            // Full width for all other view types
            outRect.setEmpty()
        }
    }
}
