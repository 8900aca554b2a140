package com.app.pepperfry.kbase.extensions

// The checks of FormatExtensionsKt.kt called as functions (x.isNotEmptyString()); their own file
// keeps them apart from the property getters on the JVM.

fun String?.isNotEmptyString(): Boolean = isNotEmptyString

fun String?.isBlankString(): Boolean = isBlankString

fun List<*>?.isNotEmptyList(): Boolean = isNotEmptyList

fun Int?.isPositive(): Boolean = isPositive

fun String.withRupeeSymbol(): String = withRupeeSymbol

fun String?.extractDigits(): String? = extractDigits(this)
fun String?.formatPriceString(): String = formatPriceString(this)

fun Float.formatPrice(): String = formatPrice2F()

fun Int.toPx(): Float = dpToPx().toFloat()
