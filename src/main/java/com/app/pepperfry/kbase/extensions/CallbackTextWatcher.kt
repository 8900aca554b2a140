/*
 * Adapts a String callback to TextWatcher: after each edit the callback gets the whole current
 * text, and the other two notifications do nothing.
 */
package com.app.pepperfry.kbase.extensions

import android.text.Editable
import android.text.TextWatcher

class CallbackTextWatcher(private val callback: (String) -> Unit): TextWatcher {
	override fun afterTextChanged(s: Editable?) {
		callback.invoke(s.toString())
	}
	
	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
	}
	
	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
	}
}
