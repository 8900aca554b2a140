/*
 * Each top-level function only forwards its arguments to the extension of the same name on its
 * first argument, so what a call does, including on a null view, is decided by that extension, and
 * its return value passes through unchanged.
 */
package com.app.pepperfry.kbase.extensions

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StyleRes

// The helpers of ViewExtensions.kt called with the view as argument (hide(view)), and the few
// called the other way round; their own file keeps the two forms apart on the JVM.

fun hide(view: View?) = view.hide()
fun show(view: View?) = view.show()
/**
 * Same call as show, under a second name.
 */
fun show2(view: View?) = view.show()
fun setVisibleOrGone(view: View?, value: Any?) = view.setVisibleOrGone(value)
fun setBackgroundColorRes(view: View, color: Int) = view.setBackgroundColorRes(color)
fun setTextColorRes(view: TextView, color: Int) = view.setTextColorRes(color)
fun setTextIfNotEmpty(view: TextView?, value: CharSequence?) = view.setTextIfNotEmpty(value)
fun showText(view: TextView?, value: CharSequence?) = view.showText(value)
fun loadImage(view: ImageView?, url: String?, shouldFit: Boolean) = view.loadImage(url, shouldFit)
fun getTrimmedText(view: EditText): String = view.getTrimmedText()
fun getStringRes(context: Context, @androidx.annotation.StringRes message: Int): String = context.getStringRes(message)
fun setImageResource(view: ImageView?, drawable: Int) = view.setImageResource(drawable)
fun setTextValue(view: TextView, value: CharSequence?) = view.setTextValue(value)
fun setButtonEnabledStyle(button: androidx.appcompat.widget.AppCompatButton?, isEnabled: Boolean) = button.setButtonEnabledStyle(isEnabled)

/**
 * Receiver form: forwards to the three-argument setTextAppearanceCompat with this text view first,
 * so Kotlin callers can write view.setTextAppearanceCompat(context, id).
 */
fun TextView.setTextAppearanceCompat(context: Context, @StyleRes id: Int) = setTextAppearanceCompat(this, context, id)

/**
 * A null fragment skips the call, so nothing is shown and the result is null.
 */
fun showFragmentToast(fragment: androidx.fragment.app.Fragment?, message: String?) = fragment?.showFragmentToast(message)
