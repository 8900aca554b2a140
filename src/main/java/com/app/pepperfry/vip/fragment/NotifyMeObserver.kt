/*
 * Updates the fragment's notify-me layout from a status string. Two exact strings get their own
 * messages, and every other string puts the form back into its default visible state.
 */
package com.app.pepperfry.vip.fragment

import com.app.pepperfry.R
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.setHtmlTextCompat
import com.app.pepperfry.kbase.extensions.show

class NotifyMeObserver(private val fragment: VipProductFragment) : (String) -> Unit {
    override operator fun invoke(data: String) {
        when (data) {
            "Success" -> {
                fragment.binding.layoutNotifyMe.tvNotifyMeStock.setHtmlTextCompat(fragment.context?.getString(R.string.we_will_notify_you_))
            }

            "Already exists" -> {
                fragment.binding.layoutNotifyMe.notifyMeForm.hide()
                fragment.binding.layoutNotifyMe.notifyMeInfo.hide()
                fragment.binding.layoutNotifyMe.tvNotifyMeStock.setHtmlTextCompat(fragment.context?.getString(R.string.you_are_already_subscribed_))
            }

            else -> {
                fragment.binding.layoutNotifyMe.notifyMeForm.show()
                fragment.binding.layoutNotifyMe.notifyMeInfo.show()
                fragment.binding.layoutNotifyMe.btnNotifyMe.setBackgroundResource(R.drawable.checkout_orange_gradient_rd)
            }
        }
    }
}
