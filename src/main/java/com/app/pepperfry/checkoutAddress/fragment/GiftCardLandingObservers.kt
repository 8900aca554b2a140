/*
 * Two LiveData observers fill the gift card landing page from the fragment's root view.
 * GcModelObserver writes the offer and form texts each time a GiftCardModel arrives and routes the
 * buttons' taps to the fragment. GcBalanceObserver then shows the result of a balance check in one
 * text view. Both do nothing when the value is null or the fragment has no view.
 */
package com.app.pepperfry.checkoutAddress.fragment

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.giftcard.fragment.GiftCardLandingFragment
import com.app.pepperfry.giftcard.model.GiftCardBalanceModel
import com.app.pepperfry.giftcard.model.GiftCardModel
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.show

/**
 * Fills the gift card landing page once its data arrives: the buy tab's e-card and physical card
 * offers and the redeem tab's balance form, and wires their buttons to the fragment's onClick.
 */
class GcModelObserver(private val fragment: GiftCardLandingFragment, private val kind: Int) : Observer<GiftCardModel?> {
    override fun onChanged(model: GiftCardModel?) {
        if (model == null) return
        // The observer can fire when the fragment has no view, so it stops here rather than
        // failing on a lookup.
        val root = fragment.view ?: return
        val buy = model.buyModel
        // A null buyModel or sub-model sets these texts to null, which clears any earlier text
        // instead of leaving it.
        root.findViewById<PfTextView>(R.id.tvBuyHeading).text = buy?.heading
        root.findViewById<PfTextView>(R.id.tvBuySubHeading).text = buy?.subHeading
        root.findViewById<PfTextView>(R.id.tvEGcHeading).text = buy?.virtual?.heading
        root.findViewById<PfTextView>(R.id.tvEGcSubHeading).text = buy?.virtual?.subHeading
        root.findViewById<ImageView>(R.id.ivEGc).loadImage(buy?.virtual?.image, false)
        root.findViewById<PfTextView>(R.id.tvBuyEGc).text = buy?.virtual?.button?.text
        root.findViewById<PfTextView>(R.id.tvPGcHeading).text = buy?.physical?.heading
        root.findViewById<PfTextView>(R.id.tvPGcSubHeading).text = buy?.physical?.subHeading
        root.findViewById<ImageView>(R.id.ivPGc).loadImage(buy?.physical?.image, false)
        root.findViewById<PfTextView>(R.id.tvBuyPGc).text = buy?.physical?.button?.text
        // If redeemModel, checkBalance or form is missing, the redeem heading and button text are
        // cleared.
        val form = model.redeemModel?.checkBalance?.form
        root.findViewById<PfTextView>(R.id.tvRedeemHeading).text = form?.heading
        root.findViewById<PfTextView>(R.id.tvCheckBalnVal).text = form?.button
        // Listeners are set again on every emission; the fragment's onClick tells the four views
        // apart by id.
        listOf(R.id.tvBuyEGc, R.id.tvBuyPGc, R.id.tvCheckBalance, R.id.tvCheckBalnVal).forEach {
            root.findViewById<View>(it).setOnClickListener(fragment)
        }
    }
}

/** Shows the balance and validity of the card just checked. */
class GcBalanceObserver(private val fragment: GiftCardLandingFragment, private val kind: Int) :
    Observer<GiftCardBalanceModel?> {
    override fun onChanged(balance: GiftCardBalanceModel?) {
        if (balance == null) return
        val result = fragment.view?.findViewById<PfTextView>(R.id.tvBalanceResult) ?: return
        // Balance wins over responseMessage; nulls and blanks drop out, e.g. balance null, message
        // "A", expiry "B", note "" give "A\nB".
        result.text = listOfNotNull(balance.balance ?: balance.responseMessage, balance.expiryDate, balance.note)
            .filter { it.isNotBlank() }.joinToString("\n")
        // The view is shown only after its text is set, even when every part was dropped and the
        // text is empty.
        result.show()
    }
}
