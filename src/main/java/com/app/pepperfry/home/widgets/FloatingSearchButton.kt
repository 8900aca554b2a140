/*
 * Floating action button, attached by default to QuickHideBehavior, that can be pushed off its
 * place once. hideWithAnimation removes the behavior, sets translated, and animates translationY
 * by a distance built from the view's y, the screen size, the status bar and the bottom navigation
 * height. The translated flag stops repeat calls from animating again.
 */
package com.app.pepperfry.home.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.app.pepperfry.R
import com.app.pepperfry.common.behaviors.QuickHideBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton

@CoordinatorLayout.DefaultBehavior(QuickHideBehavior::class)
class FloatingSearchButton(context: Context, attrs: AttributeSet?) :
    FloatingActionButton(context, attrs, 0) {
    /**
     * Set only by hideWithAnimation and never cleared in this class.
     */
    var translated = false

    // Distance needed to move the button below the bottom navigation
    private val translateHeight: Int
        get() {
            val viewY = this.y.toInt()
            val screenSize = kotlin.jvm.internal.y.screenSize(context)[1]
            val context = getContext()
            val identifier: Int = context.getResources().getIdentifier(
                "status_bar_height",
                "dimen", "android"
            )
            // Looks up the platform status bar dimension by name and uses 0 when no such resource
            // id exists.
            val statusBarHeight = if (identifier > 0) context.resources
                .getDimensionPixelSize(identifier) else 0
            // Example: y 1800, second screenSize value 1920, status bar 60 and a bottom_nav_height
            // of 56 give 1800 - (1920 - 60) + 56 * 2 = 52.
            return viewY - (screenSize - statusBarHeight) + kotlin.jvm.internal.y.dimenPixels(
                this.context,
                R.dimen.bottom_nav_height
            ) * 2
        }

    fun hideWithAnimation() {
        if (!translated) {
            val params = this.layoutParams as CoordinatorLayout.LayoutParams;
            // The behavior is detached before the translation starts.
            params.behavior = null;
            translated = true
            val translateHeight = this.translateHeight
            val animator = ObjectAnimator.ofFloat(this, TRANSLATION_Y, translateHeight.toFloat())
            // A 10 ms duration makes the move effectively immediate.
            animator.duration = 10
            animator.start()

        }
    }

    interface Listener
}
