/*
 * Shows or hides the no-cost EMI line in the price section, based on an EMI amount string. For a
 * non-empty amount it builds the text from three parts: the label, the formatted amount and the
 * per-month suffix. Each part gets its own a_2 setting, and the result of c() becomes the view's
 * text.
 */
package com.app.pepperfry.vip.fragment

import com.app.pepperfry.R
import com.app.pepperfry.common.util.TypefaceUtils
import com.app.pepperfry.kbase.extensions.formatPriceString
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.show
import com.fueled.snippety.core.a_2
import com.fueled.snippety.core.b

class RenderEmiDataObserver(private val fragment: VipProductFragment) : (String) -> Unit {
    override operator fun invoke(emi: String) {
        // The text view and its container are shown together before the text is set.
        if (emi.isNotEmptyString()) {
            fragment.binding.price.emiText.show()
            fragment.binding.price.emiContainer.show()

            fragment.binding.price.emiText.run {
                text = b().apply {
                    b(
                        fragment.getString(R.string.vip_no_cost_emi_form),
                        a_2().apply {
                            // The label gets TypefaceUtils.textSize(context, 8), while the amount
                            // and the suffix both use 9.
                            g(TypefaceUtils.textSize(fragment.context, 8))
                        })
                    // This separates the label from the amount; no space is added between the
                    // amount and the suffix.
                    a.append(" ")
                    b(
                        formatPriceString(emi),
                        a_2().apply {
                            g(TypefaceUtils.textSize(fragment.context, 9))
                        })
                    b(
                        fragment.getString(R.string.vip_month_of),
                        a_2().apply {
                            g(TypefaceUtils.textSize(fragment.context, 9))
                        })
                }.c()
            }
        } else {
            // An empty amount hides both the text and its container.
            fragment.binding.price.emiText.hide()
            fragment.binding.price.emiContainer.hide()
        }
    }
}
