package com.app.pepperfry.checkoutNew.fragment

import com.app.pepperfry.user.account.presenter.DialogCallback

/** The cancel-transaction dialog's answers: yes stops the running payment and leaves the page; no keeps it. */
class buttonEvent(private val fragment: CheckoutPaymentFragment) : DialogCallback {
    override fun onConfirm() {
        fragment.viewModel.paymentResult.value = null
        fragment.hideLoader2()
        fragment.navigateBack(null, false)
    }

    override fun onCancel() = Unit
}
