package com.app.pepperfry.checkoutNew.model

import androidx.annotation.ColorRes

/** A short coloured banner text that hides itself after [disappearAfterMillis] milliseconds. */
class GiftCardMessage(
    val message: String?,
    @ColorRes val textColor: Int,
    @ColorRes val backgroundColor: Int,
    val disappearAfterMillis: Long = 3000L
) {
    val text: String? get() = message
    val duration: Long get() = disappearAfterMillis

    /** Java form; [mask] is the caller's default-value mask. */
    constructor(message: String?, textColor: Int, backgroundColor: Int, disappearAfterMillis: Long, mask: Int) :
            this(message, textColor, backgroundColor, disappearAfterMillis)

    constructor(message: String?, messageTextColor: Int, messageBgColor: Int, timeToHide: Int) :
            this(message, messageTextColor, messageBgColor, timeToHide.toLong())
}
