package com.app.pepperfry.kbase

import com.app.pepperfry.common.animation.heart_fireworks.LikeButton
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.productactions.models.CartActionResponse

/**
 * Runs after a like action succeeds. It animates the active bottom-bar tab, then passes the response and the
 * caller's payload on, then rebuilds the options menu.
 */
class LikeResultHandler(
    private val callback: (CartActionResponse?, Any?) -> Unit,
    private val payload: Any?,
    private val fragment: PFBaseFragment
) : (CartActionResponse) -> Unit {
    private val likeButton: LikeButton? = null

    override fun invoke(response: CartActionResponse) {
        BottomBarController.instance.animateActiveTab()
        likeButton?.animateLike()
        callback.invoke(response, payload)
        fragment.activity?.invalidateOptionsMenu()
    }
}
