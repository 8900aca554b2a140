/*
 * A heart image button whose animateLike marks it selected and plays a springy pop from a fifth of
 * its size up to full size.
 */
package com.app.pepperfry.common.animation.heart_fireworks

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.OvershootInterpolator
import androidx.appcompat.widget.AppCompatImageView

/** The heart (wishlist) button: pops when an item is liked. */
class LikeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    fun animateLike() {
        isSelected = true
        val popX = ObjectAnimator.ofFloat(this, SCALE_X, 0.2f, 1f)
        val popY = ObjectAnimator.ofFloat(this, SCALE_Y, 0.2f, 1f)
        AnimatorSet().apply {
            playTogether(popX, popY)
            // Both scales run together for 400 ms, and the overshoot tension of 4 makes the heart
            // swell past full size before it settles.
            duration = 400
            interpolator = OvershootInterpolator(4f)
            start()
        }
    }
}
