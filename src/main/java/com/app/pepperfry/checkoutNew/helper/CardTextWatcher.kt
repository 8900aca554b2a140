package com.app.pepperfry.checkoutNew.helper

import android.text.Editable
import android.text.TextWatcher

/**
 * Watches a card-number field: groups the digits in fours ("4111 1111 1111 1111") as the user
 * types, then hands the shown text to [callback]. Readers strip the spaces again.
 */
class CardTextWatcher(private val callback: (String) -> Unit) : TextWatcher {
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable) {
        if (formatting) return
        val digits = editable.filter { it.isDigit() }
        val grouped = digits.chunked(4).joinToString(" ")
        if (grouped != editable.toString()) {
            formatting = true
            editable.replace(0, editable.length, grouped)
            formatting = false
        }
        callback.invoke(editable.toString())
    }
}
