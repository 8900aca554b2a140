/*
 * Applies the WhatsApp opt-in state to the order status checkbox. A null state leaves it unchecked
 * and editable, while a known state sets the tick to match and locks the box once opted in. On
 * opt-in it shows a five-second status banner. The fragment's isPendingRefresh flag makes later
 * calls skip the banner while the flag stays set.
 */
package com.app.pepperfry.checkoutNew.orderstatus.ui

import android.widget.CheckBox
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.checkoutNew.model.GiftCardMessage
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.bindStatusBanner

class WhatsAppOptInBinder(
    private val fragment: OrderStatusFragment2,
) : Function1<Boolean?, Unit> {

    override fun invoke(optIn: Boolean?) {

        if (optIn == null) {
            (fragment.findCachedViewById(ViewIds.cbWhatsApp) as CheckBox).isChecked = false
            (fragment.findCachedViewById(ViewIds.cbWhatsApp) as CheckBox).isEnabled = true
        } else {
            (fragment.findCachedViewById(ViewIds.cbWhatsApp) as CheckBox).isEnabled = !optIn
            (fragment.findCachedViewById(ViewIds.cbWhatsApp) as CheckBox).isChecked = optIn

            if (optIn && !fragment.isPendingRefresh) {
                fragment.isPendingRefresh = true
                (fragment.findCachedViewById(ViewIds.tvToastMessage) as PfTextView).bindStatusBanner(
                    GiftCardMessage(
                        message = "You will Receive Updates for this Order on Whatsapp",
                        textColor = R.color.white,
                        backgroundColor = R.color.black_overlay,
                        disappearAfterMillis = 5000L
                    )
                )
            }
        }
    }
}
