package com.app.pepperfry.checkoutNew.model

import androidx.annotation.ColorRes

/** A toast banner: text, colours and how long it stays, in milliseconds. */
data class ToastData(
    val message: String,
    @ColorRes val textColor: Int,
    @ColorRes val backgroundColor: Int,
    val duration: Int
)
