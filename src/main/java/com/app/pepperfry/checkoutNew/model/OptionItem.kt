package com.app.pepperfry.checkoutNew.model

/** The payment page names the rows inside an option (banks, cards, UPI ids) this way too. */
typealias OptionItem = PaymentSubOption
