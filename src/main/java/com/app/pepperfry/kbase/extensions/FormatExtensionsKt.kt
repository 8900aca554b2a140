/*
 * Kotlin extensions and Java-callable helpers check text, parse and format numbers and prices,
 * convert dp and sp to pixels, and split query strings into maps. Prices use Locale.UK grouping
 * plus a symbol prefix, and some failures are reported to Crashlytics and replaced by a fallback
 * value. The plain functions at the end mostly delegate to the extensions for Java callers.
 */
@file:JvmName("FormatExtensionsKt")

package com.app.pepperfry.kbase.extensions

import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.URI
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

val String.removeSpaces get() = this.replace(" ", "")
/**
 * Null or empty input gives null; otherwise only ASCII digits are kept in order, e.g. "ab1c23"
 * gives "123" and "abc" gives an empty string.
 */
fun extractDigits(input: String?): String? =
    input?.takeIf { it.isNotEmptyString }
        ?.let { str ->
            val regex = "[0-9]".toRegex()
            val numberList = regex.findAll(str)
                .map { matchResult -> matchResult.groupValues[0] }
                .joinToString("")
            numberList
        }

/**
 * Uses the system display metrics and truncates, so 8 at density 2.0 gives 16.
 */
fun Int/*dp*/.dpToPx(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
).toInt()

/** The same conversion called with the dp as argument (dpToPx(8)). */
@JvmName("dpToPxOf") fun dpToPx(dp: Int): Int = dp.dpToPx()

fun Int/*sp*/.spToPx(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
).toInt()

fun Int.formatNumber() = NumberFormat.getNumberInstance(Locale.UK).format(this)

/**
 * Commas are removed before parsing, so "1,234.5" gives 1234.5; text that is still not a number
 * throws NumberFormatException.
 */
fun String.parseFloatWithCommas(): Float {
    return if (this.toString().contains(",")) {
        var number = this.toString()
        val pattern = Pattern.compile(",")
        val matcher = pattern.matcher(number)
        number = matcher.replaceAll("")
        number.toFloat()
    } else {
        this.toFloat()
    }
}

fun Long.formatIndianNumber() = NumberFormat.getInstance(Locale("en", "IN")).format(this)

fun String?.parseQuery(): Map<String, String> {
    val _result = hashMapOf<String, String>()
    if (this@parseQuery.isNullOrEmpty()) return _result
    // A fixed base is prepended so that the receiver, expected to be a path with a query, parses
    // as an absolute URI.
    val url = "https://api.shop.example/v2$this"
    try {
        val uri = URI(url)
        val query = uri.query

        if (query.isNullOrBlank()) return _result
        // Only pairs with exactly one '=' are kept, so "a=1&flag&b=2=3" gives just a=1; a repeated
        // key keeps its last value, and uri.query is already percent-decoded.
        query
            .split("&") // variables
            .map { param ->
                param.split("=")
            }
            .filter { keyValuePair ->
                keyValuePair.size == 2 // key and value
            }
            .forEach {
                _result[it[0]] = it[1]
            }
    } catch (ex: Throwable) {
        FirebaseCrashlytics.getInstance().log("Query: $this")
        FirebaseCrashlytics.getInstance().recordException(ex)
    }
    return _result
}

fun Float.formatPrice2F() = NumberFormat.getNumberInstance(Locale.UK).format(this).withRupeeSymbol

fun String.formatPriceStr(): String = if (isNotEmptyString) NumberFormat.getNumberInstance(Locale.UK).format(this.toDouble()).prependRupeeSymbol else "0"

/**
 * Adds the symbol followed by a space; prependRupeeSymbol below adds no space.
 */
val String.withRupeeSymbol: String
    get() = "\u20b9 " + this

val String.prependRupeeSymbol: String
    get() = "\u20b9" + this

fun Int.formatRupee(): String? = formatNumber()?.withRupeeSymbol


val String?.isBlankString: Boolean
    get() = !isNotEmptyString

val String?.isNotEmptyString: Boolean
    get() = !(this.isNullOrEmpty())

val Int?.isPositive: Boolean
    get() = this != null && this > 0

val List<*>?.isNotEmptyList: Boolean
    get() = this?.isNotEmpty() == true

/**
 * Exactly ten digits with a non-zero first digit: "9876543210" passes, "0123456789" fails.
 */
val String.isValidPhoneNumber: Boolean
    inline get() = this.isNotEmpty() && this.length == 10 && TextUtils.isDigitsOnly(
        this
    ) && Pattern
        .compile("^[1-9][0-9]{9}$")
        .matcher(this)
        .matches()

/**
 * Formats to one decimal first: 3.0 becomes "3" and parses, while 3.5 stays "3.5", fails to parse,
 * is recorded and gives 0.
 */
fun Double.toInt() = try {
    DecimalFormat("0.#")
        .format(this)
        .toInt()
} catch (e: Exception) {
    FirebaseCrashlytics.getInstance().recordException(e)
    0
}

/**
 * At most two decimals and no grouping: 3.0 gives "3" and 2.5 gives "2.5".
 */
fun Double.formatNumber(): String = try {
    DecimalFormat("0.##")
        .format(this)
} catch (e: Exception) {
    FirebaseCrashlytics.getInstance().recordException(e)
    "0"
}

// ---- The names Java callers use (FormatExtensionsKt.x(...)) ----

fun withRupeeSymbol(value: String?): String = "\u20b9 " + (value ?: "")

fun removeSpaces(value: CharSequence?): String = value?.toString()?.replace(" ", "") ?: ""

/** "1234.5" gives "₹ 1,234.5"; empty or non-numeric text is returned as it is. */
fun formatPriceString(price: String?): String =
    price?.toDoubleOrNull()?.let { NumberFormat.getNumberInstance(Locale.UK).format(it).withRupeeSymbol } ?: (price ?: "")

fun formatPrice(price: Float): String = price.formatPrice2F()

fun formatDecimal(value: Double?): String = value?.formatNumber() ?: "0"

fun isNotNullOrEmpty(value: String?): Boolean = value.isNotEmptyString

fun isNullOrEmpty(value: String?): Boolean = !value.isNotEmptyString

fun hasText(value: String?): Boolean = value?.isNotBlank() == true

fun hasValue(value: String?): Boolean = value.isNotEmptyString && value != "0"

fun isValidPhone(value: String?): Boolean = value?.isValidPhoneNumber == true

/**
 * Commas are ignored, so "1,234.5" counts as numeric.
 */
fun isNumeric(value: String?): Boolean = value?.replace(",", "")?.toDoubleOrNull() != null

fun isValidInt(value: String?): Boolean = value?.toIntOrNull() != null

/** Commas are dropped; null, empty or non-numeric text gives 0. */
fun parseFloat(value: String?): Float = value?.replace(",", "")?.trim()?.toFloatOrNull() ?: 0f

fun parseAmount(value: String?): Float = parseFloat(value)

fun hasItems(list: List<*>?): Boolean = list.isNotEmptyList

fun isNotEmpty(list: List<*>?): Boolean = list.isNotEmptyList

fun isListNotNullOrEmpty(list: List<*>?): Boolean = list.isNotEmptyList

/**
 * Any query is dropped before the suffix check, so "doc.PDF?v=2" is true.
 */
fun isPdfUrl(url: String?): Boolean = url?.substringBefore('?')?.endsWith(".pdf", ignoreCase = true) == true

/** Letters, digits and spaces only, trimmed. */
fun sanitize(text: String?): String = text?.replace(Regex("[^A-Za-z0-9 ]"), "")?.trim() ?: ""

/**
 * Unlike parseQuery, takes a full URL and keeps values percent-encoded from rawQuery; an
 * unparsable URL or one with no query gives an empty map.
 */
fun getQueryParams(url: String?): Map<String, String> =
    url?.let { runCatching { URI(it).rawQuery }.getOrNull() }
        ?.split("&")?.map { it.split("=") }?.filter { it.size == 2 }?.associate { it[0] to it[1] } ?: emptyMap()
