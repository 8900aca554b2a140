/*
 * RecyclerView item decorations that make gaps by setting offsets in getItemOffsets; none of them
 * draws anything. Most take their gap in dp and convert it by screen density, while
 * SpacingDecoration2 and SpacingItemDecoration take pixels.
 */
package com.app.pepperfry.common.view.decorators

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Truncates rather than rounds: 8dp gives 12 at density 1.5 and 22 at density 2.75.
 */
private fun dp(view: View, value: Int) = (value * view.resources.displayMetrics.density).toInt()

/** 8dp between the items of a horizontal list. */
class SpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The gap goes before every item but the first, so the list has no leading space. A view
        // with no adapter position (-1) also gets none.
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = dp(view, 8)
    }
}

/** Even [spacing] pixels around the cells of a grid of [spanCount] columns. */
open class SpacingDecoration2(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position keeps zero offsets.
        if (position < 0) return
        // Splitting by column keeps every column the same width. With 3 columns and 30px spacing,
        // the left/right offsets are 30/10 for column 0, 20/20 for column 1 and 10/30 for column
        // 2, so each gap between columns is 30.
        val column = position % spanCount
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        // Only the first row gets space above it; every row gets space below.
        if (position < spanCount) outRect.top = spacing
        outRect.bottom = spacing
    }
}

/** 12dp between the rows of a vertical list. */
class SpacingDecoration3(context: Context) : RecyclerView.ItemDecoration() {
    private val space = (12 * context.resources.displayMetrics.density).toInt()
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = space
    }
}

/** [space] pixels between the items of a horizontal list. */
class SpacingItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = space
    }
}

/** The two-column grid of studio cities, 8dp apart. */
class CityGridItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spacing = dp(view, 8)
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        // Even positions form the left column and get half the gap on their right, while odd
        // positions get half on their left. The halves meet at 8dp, and the outer edges stay
        // flush.
        outRect.left = if (position % 2 == 0) 0 else spacing / 2
        outRect.right = if (position % 2 == 0) spacing / 2 else 0
        outRect.bottom = spacing
    }
}
