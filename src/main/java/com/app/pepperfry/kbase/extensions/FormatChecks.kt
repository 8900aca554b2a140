package com.app.pepperfry.kbase.extensions

// The same checks called with the value as argument (isNotEmptyString(x)).

fun isNotEmptyString(value: String?): Boolean = value.isNotEmptyString

fun isBlankString(value: String?): Boolean = value.isBlankString

fun isNotEmptyList(list: List<*>?): Boolean = list.isNotEmptyList

fun isPositive(value: Int?): Boolean = value.isPositive
