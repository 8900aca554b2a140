/*
 * CoordinatorLayout behavior that joins only vertical nested scrolls and, by the sign of the
 * combined scroll, animates its child's translationY off the bottom or back to zero. The hidden
 * flag makes each change of direction start one animation rather than one per scroll event.
 */
package com.app.pepperfry.common.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * Slides the view out below the screen while the content scrolls down and back in when it
 * scrolls up.
 */
class QuickHideBehavior @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    private var hidden = false

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View,
        target: View, axes: Int, type: Int
    ) = axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: View, target: View, dxConsumed: Int,
        dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {
        // Consumed and unconsumed distances are added, so a drag past the end of the list still
        // counts; a positive sum means scrolling toward the end of the content.
        val dy = dyConsumed + dyUnconsumed
        if (dy > 0 && !hidden) {
            hidden = true
            // The offset is the distance from the child's top to the coordinator's bottom; for
            // example, a height of 1920 and a top of 1800 give 120, just enough to move it out of
            // view.
            val offset = coordinatorLayout.height - child.top
            child.animate().translationY(offset.toFloat()).setDuration(DURATION).start()
        } else if (dy < 0 && hidden) {
            hidden = false
            child.animate().translationY(0f).setDuration(DURATION).start()
        }
    }

    private companion object {
        const val DURATION = 200L
    }
}
