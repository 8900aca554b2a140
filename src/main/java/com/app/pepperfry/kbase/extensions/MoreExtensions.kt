package com.app.pepperfry.kbase.extensions

import android.animation.LayoutTransition
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.common.util.TypefaceUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.textfield.TextInputLayout

// View helpers the screens call by name (import com.app.pepperfry.kbase.extensions.x).

fun View?.gone() = hide()

/** Shows the view when hidden and hides it when shown. */
fun View.toggle() {
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

/** Stops the view's running and layout animations, so changes show at once. */
fun View.noAnimation() {
    clearAnimation()
    if (this is RecyclerView) itemAnimator = null
    if (this is ViewGroup) layoutTransition = null as LayoutTransition?
}

fun ImageView.setImageRes(@DrawableRes res: Int) = setImageResource(res)

fun ImageView.setIconRes(@DrawableRes res: Int) = setImageResource(res)

fun setSafeText(view: TextView?, text: String?) {
    view?.text = text ?: ""
}

fun TextView.setTextAndShow(text: CharSequence?) {
    this.text = text
    visibility = View.VISIBLE
}

fun TextView.setTextWithMessage(message: CharSequence?) = setTextAndShow(message)

fun TextView.setMessageText(message: CharSequence?) = setTextAndShow(message)

/** The cart's stock-change note; it may carry simple HTML. */
fun TextView.setInventoryMessage(message: String?) {
    text = HtmlCompat.fromHtml(message ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/** Text shrinks from maxSp down to minSp (in steps of stepSp) to fit the view. */
fun TextView.setAutoSizeText(minSp: Int, maxSp: Int, stepSp: Int) =
    androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this, minSp, maxSp, stepSp, android.util.TypedValue.COMPLEX_UNIT_SP)

/** The text when there is some; otherwise the view is hidden. */
fun TextView.setTextOrGone(text: String?) {
    if (text.isNullOrEmpty()) visibility = View.GONE else setTextAndShow(text)
}

fun TextView?.setHeaderText(text: String?) {
    if (this != null && !text.isNullOrEmpty()) setTextAndShow(text)
}

/** Text with simple HTML markup (bold, colour, line breaks). */
fun TextView.setRichText(html: String?) {
    text = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/** The toolbar's title in the app's bold font. */
fun Toolbar.applyTitleFont() {
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        if (child is TextView && child.text == title) child.typeface = TypefaceUtils.getTypeface(context, 9)
    }
}

fun Context.resString(@StringRes id: Int): String = getString(id)

fun TextInputLayout.setErrorWithIcon(error: String?) = setErrorWithIcon(this, error)

/** Calls back with the text after every change. */
fun EditText.addTextCallback(callback: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = callback(s?.toString() ?: "")
    })
}

/** Calls back with the text once typing has paused for [delayMs]. */
fun EditText.addDebouncedTextWatcher(delayMs: Long = 500L, callback: (String) -> Unit) {
    val handler = Handler(Looper.getMainLooper())
    var pending: Runnable? = null
    addTextCallback { text ->
        pending?.let { handler.removeCallbacks(it) }
        pending = Runnable { callback(text) }.also { handler.postDelayed(it, delayMs) }
    }
}

/** Shows the list through the adapter, attaching it first when needed. */
@Suppress("UNCHECKED_CAST")
fun <T> RecyclerView.updateRecycler(list: List<T>?, adapter: RecyclerView.Adapter<*>) {
    if (this.adapter !== adapter) this.adapter = adapter
    val listAdapter = adapter as? ListAdapter<T, *>
    if (listAdapter != null) listAdapter.submitList(list) else adapter.notifyDataSetChanged()
}

/** A marker titled [title] at the given position; nothing when either coordinate is missing. */
fun GoogleMap.addMarker(title: String?, latitude: Double?, longitude: Double?, icon: BitmapDescriptor?): Marker? {
    if (latitude == null || longitude == null) return null
    val options = MarkerOptions().position(LatLng(latitude, longitude)).title(title)
    if (icon != null) options.icon(icon)
    return addMarker(options)
}

// Value helpers.

fun String?.isEmptyString(): Boolean = this == null || trim().isEmpty()

fun String?.isNullOrEmptyValue(): Boolean = isNullOrEmpty()

fun Collection<*>?.hasItems(): Boolean = !isNullOrEmpty()

fun String?.hasText(): Boolean = hasText(this)

fun String?.isValidPhone(): Boolean = isValidPhone(this)

fun Number?.isNonZero(): Boolean = this != null && toDouble() != 0.0

/** A value that is there and not "0" (sku, quantity or price sent as text). */
fun String?.isNonZero(): Boolean = !isNullOrBlank() && this != "0"

fun String?.toSafeFloat(): Float = this?.replace(",", "")?.trim()?.toFloatOrNull() ?: 0f

fun Number?.toSafeFloat(): Float = this?.toFloat() ?: 0f

fun getFloatValue(value: String?): Float = value.toSafeFloat()

fun String?.toIntSafe(): Int = this?.replace(",", "")?.trim()?.toDoubleOrNull()?.toInt() ?: 0

fun Number?.toIntSafe(): Int = this?.toInt() ?: 0

fun String?.toIntValue(): Int = toIntSafe()

fun Number?.toIntValue(): Int = toIntSafe()

/** A rating as shown: one decimal for a score (4.5), whole for a count (120). */
fun Number?.formatRating(): String = when (this) {
    null -> ""
    is Float, is Double -> String.format(java.util.Locale.ROOT, "%.1f", toDouble())
    else -> toString()
}

fun String?.formatRating(): String = this?.toFloatOrNull()?.formatRating() ?: (this ?: "")

/** A whole rupee amount with the symbol and grouping, e.g. "₹ 1,500". */
fun formatRupeeInt(value: Number?): String = withRupeeSymbol((value?.toInt() ?: 0).formatNumber())

/** The query parameters of a url, by name. */
fun parseQueryParams(url: String?): Map<String, Any?> {
    val uri = Uri.parse(url ?: "")
    val params = LinkedHashMap<String, Any?>()
    if (uri.isHierarchical) uri.queryParameterNames.forEach { params[it] = uri.getQueryParameter(it) }
    return params
}

fun String?.isNotNullOrEmpty(): Boolean = isNotNullOrEmpty(this)
