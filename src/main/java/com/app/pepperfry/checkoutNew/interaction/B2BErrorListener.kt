package com.app.pepperfry.checkoutNew.interaction

import com.app.pepperfry.data.observables.B2BDetailsModel

/** Told when the cart cannot go to payment because of a business-purchase (GST) error. */
interface B2BErrorListener {
    fun onB2BError(b2BErrorModel: B2BDetailsModel.B2BErrorModel)
}
