/*
 * Fills the buy-set EMI line with the formatted amount inside R.string.vip_obt_text, or hides the
 * line when the amount is empty.
 */
package com.app.pepperfry.vip.fragment

import com.app.pepperfry.R
import com.app.pepperfry.kbase.extensions.formatPriceString
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.setHtmlTextCompat

class ObtEmiObserver(private val fragment: VipProductFragment) : (String) -> Unit {
    override operator fun invoke(data: String) {
        // The non-empty branch only sets text and never calls show, so a view hidden by an earlier
        // empty value stays hidden.
        if (data.isNotEmptyString())
            fragment.binding.layoutBuySet.tvObtEmi.setHtmlTextCompat(
                fragment.context?.getString(
                    R.string.vip_obt_text,
                    formatPriceString(data)
                )
            )
        else
            fragment.binding.layoutBuySet.tvObtEmi.hide()
    }
}
