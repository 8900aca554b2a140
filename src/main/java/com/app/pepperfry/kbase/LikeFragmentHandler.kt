package com.app.pepperfry.kbase

import com.app.pepperfry.common.animation.heart_fireworks.LikeButton
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.productactions.models.CartActionResponse

/**
 * Same steps as LikeResultHandler, for BaseFragment hosts: active bottom-bar tab animation, caller callback
 * with payload, then menu rebuild.
 */
class LikeFragmentHandler<T>(
    private val callback: (CartActionResponse?, T?) -> Unit,
    private val payload: T?,
    private val fragment: BaseFragment
) : (CartActionResponse) -> Unit {
    private val likeButton: LikeButton? = null

    override fun invoke(response: CartActionResponse) {
        BottomBarController.instance.animateActiveTab()
        likeButton?.animateLike()
        callback.invoke(response, payload)
        fragment.activity?.invalidateOptionsMenu()
    }
}
