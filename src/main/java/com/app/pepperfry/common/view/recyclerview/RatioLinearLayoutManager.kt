/*
 * Provides a horizontal LinearLayoutManager that sizes each child to 55% of the list's inner
 * extent, so the next item peeks in beside the current one. All three layout-params factories
 * build params as usual and then pass them through applyRatio. That call overwrites only the width
 * when horizontal, or only the height when vertical.
 */
package com.app.pepperfry.common.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RatioLinearLayoutManager(context: Context?)
    : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
    private val ratio = 0.55F

    /**
     * This uses the manager's size at the moment the params are generated. For example, a
     * 1000px-wide list with 40px padding on each side gives (0.55 * 920).toInt() = 506px. The
     * other dimension keeps whatever the caller set.
     */
    private fun applyRatio(lp: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        when (this.orientation) {
            androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL -> {
                lp.width = (ratio * (width - paddingStart - paddingEnd)).toInt()
            }
            androidx.recyclerview.widget.LinearLayoutManager.VERTICAL -> {
                lp.height = (ratio * (height - paddingTop - paddingBottom)).toInt()
            }
        }
        return lp
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT).also { applyRatio(it) }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?) : RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(c, attrs).also { applyRatio(it) }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams =
        super.generateLayoutParams(lp).also { applyRatio(it) }
}
