package com.app.pepperfry.checkoutNew.model

/** The payment page names its option rows this way too. */
typealias PaymentOptionItem = PaymentOption2
