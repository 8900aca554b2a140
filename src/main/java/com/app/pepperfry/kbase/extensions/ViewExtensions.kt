/*
 * Collects Android view helpers as extension and top-level functions: visibility toggles, text and
 * HTML binding, toasts, EditText watchers and masks, Picasso image loading, map markers and button
 * styling. Many helpers take a nullable receiver or value and then do nothing, hide the view or
 * fall back to a default. Many later functions only forward to an earlier one, so changing a core
 * helper such as show, hide, setTextOrHide, loadImage or toggleButtonEnable also changes each
 * function that forwards to it. The watcher helpers attach a listener and return it so the caller
 * can remove it later. The debounced watcher keeps its last text and pending job in captured
 * locals that all its calls share.
 */
package com.app.pepperfry.kbase.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.pepperfry.R
import com.app.pepperfry.checkoutNew.helper.CardTextWatcher
import com.app.pepperfry.checkoutNew.model.GiftCardMessage
import com.app.pepperfry.common.constants.ScreenConstants
import com.app.pepperfry.common.util.TypefaceUtils
import com.app.pepperfry.common.util.transformations.CornerTransformation
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.homeRd.fragment.UiActionRunnable
import com.app.pepperfry.util.ErrorIconSpan
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Extension methods for [View].
 */
fun View?.showOrHide(isVisible: Boolean) = if (isVisible) show() else hide()

/**
 * Inverts the flag: hideIf(true) sets GONE and hideIf(false) sets VISIBLE, and a null receiver is
 * ignored.
 */
fun View?.hideIf(isHidden: Boolean) = showOrHide(!isHidden)

fun View?.show() { if (this != null) visibility = View.VISIBLE }

fun View?.hide() { if (this != null) visibility = View.GONE }

/**
 * INVISIBLE keeps the view's layout space, while hide's GONE frees it.
 */
fun View?.setInvisible() { if (this != null) visibility = View.INVISIBLE }

/**
 * Extension methods for [Toast]
 */

fun Fragment.showToast(message: String?) { // display a toast msg.
    // A fragment that has no context shows no toast.
    if (context != null) Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

fun Context.showToast(@StringRes message: Int) { // display a toast msg.
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/**
 * Extension methods.
 */

fun Int.dpToPx(context: Context): Int { // convert dp to pixel.
    // Truncates instead of rounding, so 3 dp at density 2.625 gives 7.875, returned as 7.
    return (this * context.resources.displayMetrics.density).toInt()
}

fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View {
    // With attachToRoot false, the inflated root is returned and only takes its layout params from
    // this parent; with true, LayoutInflater adds it and returns the parent itself.
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

fun Context.getStringRes(@StringRes message: Int): String = getString(message)

fun TextView.setHtmlText(html: String?) {
    // When isNotEmptyString rejects html, the current text stays; the !! relies on that check
    // having ruled out null.
    if (isNotEmptyString(html)) text = HtmlCompat.fromHtml(html!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun TextView.setHtmlTextWithLinks(html: String?) {
    if (isNotEmptyString(html)) {
        show()
        val content = HtmlCompat.fromHtml(html!!, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
        text = content
        // LinkMovementMethod makes anchor tags in the HTML respond to taps; input that
        // isNotEmptyString rejects hides the view instead.
        movementMethod = LinkMovementMethod.getInstance()
    } else hide()
}

fun TextView.setHtmlTextTrimmed(html: String?) {
    if (!isNotEmptyString(html)) return
    val htmlText = HtmlCompat.fromHtml(html!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
    // Legacy mode can leave newlines after block tags such as paragraphs, so trimming stops them
    // from adding blank lines.
    text = htmlText.trim()
}

/**
 * For a receiver typed as PfTextView, Kotlin picks this overload over TextView.setHtmlText because
 * it is the more specific extension.
 */
fun PfTextView.setHtmlText(html: String?) {
    if (isNotEmptyString(html)) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) // API 24 and above.
        } else {
            // Below API 24, the null image getter skips images and HtmlListTagHandler.instance
            // receives the tags the old parser does not handle itself.
            text = Html.fromHtml(html, null, HtmlListTagHandler.instance) // For lower versions.
        }
    }
}

/**
 * Wraps the content of every bold tag in a font tag of the given size.
 */
fun String?.trimHtml(fontSize: Int = 18): Spanned {
    // Example: "<b>Sale</b>" becomes <b><font size="18">Sale</font></b> with the default size, and
    // a null receiver gives an empty Spanned.
    val withFont = this?.replace("<b>", "<b><font size=\"$fontSize\">")
    return Html.fromHtml(withFont?.replace("</b>", "</font></b>") ?: "")
}

fun TextView.setTextOrHide(value: String?) {
    if (isNotEmptyString(value)) {
        show()
        text = value
    } else hide()
}

/**
 * Unlike setTextOrHide, rejected input makes the view INVISIBLE, so it keeps its space and its old
 * text.
 */
fun TextView.setTextOrInvisible(value: String?) {
    if (isNotEmptyString(value)) {
        show()
        text = value
    } else setInvisible()
}

fun TextView.setPrice(price: Float?) {
    if (price != null) {
        show()
        // formatPrice decides the format; a null price hides the view and leaves the old text.
        text = price.formatPrice()
    } else hide()
}

/**
 * Extension methods for [PfTextView]
 */

fun PfTextView.setTypeFace(typeface: Int) {
    setTypeface(TypefaceUtils.getTypeface(context, typeface))
}

fun PfTextView.showMessage(message: GiftCardMessage?) {
    message?.let {
        // A banner that is already visible is left alone, so the new message is dropped and no
        // second delayed action is posted.
        if (visibility == View.VISIBLE) return
        text = it.text
        // Visibility follows the text, so a message with empty text is styled but stays hidden.
        showOrHide(isNotEmptyString(it.text))
        setTextColorRes(it.textColor)
        // A new rounded rectangle is built on each call and filled with the message's background
        // colour resource.
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(ContextCompat.getColor(context, it.backgroundColor))
        shape.cornerRadius = 2.toPx()
        background = shape
        // duration is the delay in milliseconds before UiActionRunnable(this, 1) runs on this
        // view's queue.
        postDelayed(UiActionRunnable(this, 1), it.duration)
    } ?: hide()
}

/**
 * Extension methods for [TextView]
 */

fun Toolbar.setTitleTypeface() {
    // Scans the direct children for the TextView that shows the title and stops at the first
    // match; if no child matches, nothing changes.
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is TextView && child.text == title) {
            child.typeface = TypefaceUtils.getTypeface(context, 12)
            return
        }
    }
}

fun setTextAppearanceCompat(txtView: TextView, context: Context, @StyleRes id: Int) {
    // Before API 23 only the form that takes a context exists; from 23 on, the one-argument form
    // uses the view's own context.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        txtView.setTextAppearance(context, id)
    } else {
        txtView.setTextAppearance(id)
    }
}

/**
 * Extension methods for [PfEditText]
 */

fun EditText.setFocusHighlight() {
    val normalColor = R.color.text_color_secondary
    // Assigning onFocusChangeListener replaces any listener already set there.
    onFocusChangeListener = UnderlineFocusListener(
        this, R.color.colorPrimary_end, normalColor
    )
}

fun PfEditText.clearText() {
    setText("")
}

/**
 * Example: "  42 " yields "42".
 */
fun EditText.getTrimmedText(): String {
    return getText().toString().trim()
}

fun EditText.setMaxLength(maxLength: Int) {
    // Replaces every existing input filter, including any set in XML, with this one length filter.
    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
}

fun AppCompatTextView?.setAutoSize(minSize: Int = 8, maxSize: Int = 20, stepGranularity:Int = 1) {
    this?.apply {
        if (context != null)
            // Sizes are in dp: by default the text shrinks from 20 down to 8 in steps of 1 to fit
            // the view.
            setAutoSizeTextTypeUniformWithConfiguration(
                minSize,maxSize,stepGranularity,TypedValue.COMPLEX_UNIT_DIP
            )
    }
}

fun TextInputLayout.observeLayout() {
    try {
        val viewTreeObs: ViewTreeObserver = viewTreeObserver
        // Each call adds one more global layout listener; any exception is swallowed and leaves
        // the layout without the listener.
        viewTreeObs.addOnGlobalLayoutListener(TextInputPaddingListener(this))
    } catch (ex: Exception) {
        ex.toString()
    }
}

fun RecyclerView.setupHorizontalList() {
    try {
        val llm = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false).apply {
            isItemPrefetchEnabled = false
        }
        layoutManager = llm
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Makes the layout manager lay out again after every scroll step; each call of
                // this helper adds another scroll listener.
                llm.requestLayout()
            }
        })
    } catch (e: Exception) { }
}

fun CircleImageView?.loadImageWithFallback(url: String?, uri: Uri?) {
    // Loads only with a non-empty url, a view and a context; otherwise the current image stays.
    if (url?.isNotEmpty() == true && this != null && context != null) {
        try {
            if (uri == null) {
                // A missing uri becomes an exception, so control jumps to the catch block and its
                // random-colour placeholder.
                throw NullPointerException("Using getRandomColor() as placeholder")
            }
            // use closes the stream; a null stream, or one that Drawable.createFromStream cannot
            // decode, also ends in the fallback.
            val drawable: Drawable = context.contentResolver.openInputStream(uri)?.use {
                Drawable.createFromStream(it, uri.toString())
            } ?: throw NullPointerException("Using getRandomColor() as placeholder")

            Picasso.get()
                .load(url)
                .placeholder(drawable)
                .noFade()
                .fit()
                .into(this)
        }
        catch (nx: Exception) {
            // Any exception in the try block, whether from reading the uri or from the Picasso
            // chain, repeats the load with a random colour placeholder.
            Picasso.get()
                .load(url)
                .placeholder(randomColor())
                .noFade()
                .fit()
                .into(this)
        }
    }
}

/**
 * Fitted to the view, cropped to fill it (isCenterCrop) or kept whole inside it; with manageDownload
 * a placeholder colour shows while it downloads. A null or empty url leaves the image unchanged.
 */
fun ImageView?.loadImage(url: String?, manageDownload: Boolean = true, isCenterCrop: Boolean = true) {
    if (url.isNullOrEmpty() || this == null) return
    val request = Picasso.get().load(url).fit()
    if (manageDownload) request.placeholder(randomColor())
    if (isCenterCrop) request.centerCrop() else request.centerInside()
    request.into(this)
}

fun ImageView?.loadImage(url: String?, shouldFit: Boolean) {
    if (url?.isNotEmpty() == true && this != null) {
        // With shouldFit false, the image is not scaled to the view's measured size.
        if (shouldFit) {
            Picasso.get()
                .load(url)
                .placeholder(randomColor())
                .fit()
                .into(this)
        } else {
            Picasso.get()
                .load(url)
                .placeholder(randomColor())
                .into(this)
        }
    }
}

fun ImageView?.loadResourceImage(@DrawableRes resId: Int, fit: Boolean) {
    // Resource id 0 names no resource, so the call does nothing.
    if (resId != 0 && this != null) {
        if (fit) Picasso.get()
            .load(resId)
            .fit()
            .into(this)
        else Picasso.get()
            .load(resId)
            .into(this)
    }
}

@JvmOverloads
fun ImageView?.loadRoundedImage(url: String?, radius: Int = 2, margin: Int = 0,
                                cornerType: CornerTransformation.CornerType = CornerTransformation.CornerType.ALL,
                                placeHolderDrawable: Int = randomColor(),
                                errorDrawable: Int = randomColor()) {
    if (url?.isNotEmpty() == true && this != null) {
        Picasso.get()
            .load(url)
            .transform(CornerTransformation(radius, margin, cornerType))
            .placeholder(placeHolderDrawable).error(errorDrawable)
            .into(this)
    }
}

fun mMarkerList(googleMap: GoogleMap, title: String?, mLat: Double?, mLong: Double?,
                markerList : MutableList<Marker>?) {
    // A marker is added only with a title that isNotEmptyString accepts and with both coordinates;
    // otherwise the map and the list stay unchanged.
    if (isNotEmptyString(title) && mLat != null && mLong != null) {
        val markerOptions = MarkerOptions()
        markerOptions.title(title).position(LatLng(mLat, mLong))
        val handler = googleMap.addMarker(markerOptions)
        if (handler != null) {
            // A null result from addMarker is not recorded; with a null markerList the marker
            // still appears on the map but is not tracked.
            markerList?.add(handler)
        }
    }
}

@SuppressLint("SetTextI18n")
fun EditText.addExpiryDateMask(callback: (String) -> Unit): TextWatcher {
	val watcher = object : TextWatcher {
		// Text length before the edit, used to tell typing from deleting.
		private var lastLength = 0
		
		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			lastLength = this@addExpiryDateMask.text.length
		}
		
		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
		
		override fun afterTextChanged(editable: Editable) {
			// Inserts the month/year separator once two digits have been typed, unless deleting it.
			if (this@addExpiryDateMask.text.length == 2 && lastLength != 3) {
				// Example: typing "2" after "1" gives length 2 with lastLength 1, so the text
				// becomes "12/" and the cursor moves past the slash; deleting the slash from "12/"
				// leaves lastLength 3, so nothing is added.
				this@addExpiryDateMask.setText(this@addExpiryDateMask.text.toString() + "/")
				this@addExpiryDateMask.setSelection(3)
			}
			// setText re-enters this watcher, so an inserted slash makes callback run twice with
			// "12/": once from the nested pass and once here.
			callback.invoke(this@addExpiryDateMask.text.toString())
		}
	}
	addTextChangedListener(watcher)
	// Returning the watcher lets the caller detach it later with removeTextChangedListener.
	return watcher
}

fun EditText.watchText(callback: (String) -> Unit): CardTextWatcher {
	// The lambda passes on whatever value CardTextWatcher hands it, unchanged.
	val watcher = CardTextWatcher { value -> callback.invoke(value) }
	addTextChangedListener(watcher)
	return watcher
}

fun EditText.watchTextChange(callback: (String) -> Unit): TextWatcher {
	// Every edit, including setText from code, reaches callback with the full text after the
	// change.
	val watcher = CallbackTextWatcher(callback)
	addTextChangedListener(watcher)
	return watcher
}

/**
 * Calls [callback] with the latest text once it has stayed unchanged for 400 ms.
 */
fun EditText.afterTextChangedDebounce(callback: (String) -> Unit): TextWatcher {
	// The watcher captures lastText and job, and all its calls share them; the scope runs the
	// delay and the callback on the main thread.
	var lastText = ""
	var job: Job? = null
	val scope = CoroutineScope(Dispatchers.Main + Job())
	val watcher = object : TextWatcher {
		override fun afterTextChanged(s: Editable?) {
			if (s != null) {
				val newText = s.toString()
				// Each edit cancels the pending call, so only the last edit of a burst reports:
				// "a" at 0 ms, then "ab" at 200 ms, gives one call with "ab" at about 600 ms.
				job?.cancel()
				if (lastText != newText) {
					lastText = newText
					job = scope.launch {
						delay(400L)
						// Checks again after the delay, so a change to lastText made in the
						// meantime stops this job from reporting.
						if (lastText == newText) {
							callback.invoke(newText)
						}
					}
				}
			}
		}
		
		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
		
		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
	}
	addTextChangedListener(watcher)
	return watcher
}

fun EditText.hideOnTextChange(view: PfTextView) {
	// Hides the view on every text change, including text set from code.
	addTextChangedListener(CallbackTextWatcher { view.hide() })
}

fun EditText.clearErrorOnTextChange(layout: TextInputLayout) {
	// Turning the error off on each edit also removes any error shown through setErrorWithIcon.
	addTextChangedListener(CallbackTextWatcher { layout.isErrorEnabled = false })
}

fun TextInputLayout.hideViewsOnTextChange(vararg views: View) {
	// If the layout has no EditText yet, no watcher is attached and the views never hide.
	editText?.addTextChangedListener(CallbackTextWatcher {
		for (view in views) {
			view.hide()
		}
	})
}

/**
 * Picks a uniformly random entry of ScreenConstants.colors; an empty list would make
 * Random.nextInt(0) throw IllegalArgumentException.
 */
fun randomColor(): Int = ScreenConstants.colors[Random.nextInt(
    ScreenConstants.colors.size)]

fun setErrorWithIcon(inputLayout: TextInputLayout, errorString: String?) {
    // A null message leaves any current error in place; the span covers the whole message.
    if (errorString != null) {
        val builder = SpannableString(errorString)
        val typeface = TypefaceUtils.getTypeface(inputLayout.context, 10)
        val errorIcon = ErrorIconSpan(typeface)
        builder.setSpan(errorIcon, 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        inputLayout.error = builder
    }
}

fun TextInputLayout.setPrefixOnDigits(prefixString: String) {
    editText?.addTextChangedListener(CallbackTextWatcher {
        // Example: "98765" shows the prefix, while "98765a", an empty field or 11 digits clear it.
        if (it.isNotEmpty() &&
                TextUtils.isDigitsOnly(it) && (it.length <= 10)) {
            this@setPrefixOnDigits.prefixText = prefixString
        } else this@setPrefixOnDigits.prefixText=""
    })
}

fun PfButton.setButtonTextColor(textColorRes: Int) {
    this.setTextColor(ContextCompat.getColor(context, textColorRes))
}
fun TextView.setTextColorRes(@ColorRes textColorRes: Int) {
    this.setTextColor(ContextCompat.getColor(context, textColorRes))
}
fun View.setPfBackground(drawable: Int) {
    background = ContextCompat.getDrawable(context, drawable)
}
fun View.setBackground(color: Int = R.color.transparent_overlay, isDrawable: Boolean = true) { // view property.
    // With isDrawable false, the color argument is ignored and white is used.
    if (isDrawable) this.setBackgroundResource(color)
    else this.setBackgroundResource(R.color.white)
}
fun View.setBackgroundColorRes(@ColorRes color: Int) {
    this.setBackgroundColor(ContextCompat.getColor(context, color))
}
fun AppCompatButton?.toggleButtonEnable(isEnabled: Boolean) {
    this?.apply {
        if (context != null) {
            // Text colour, background tint, enabled and clickable state switch together, so a
            // disabled button also ignores taps.
            setTextColor(ContextCompat.getColor(context,
                    if (isEnabled) R.color.white else R.color.gray_4))
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context,
                    if (isEnabled) R.color.colorAccentNew else R.color.gray_1))
            setEnabled(isEnabled)
            setClickable(isEnabled)
        }
    }
}
fun ImageView?.setImageResource(drawable: Int) {
    // Kotlin picks the member setImageResource for non-null ImageView receivers, so this extension
    // runs only where the receiver is typed nullable; the drawable is loaded with no theme.
    if (this != null) setImageDrawable(resources.getDrawable(drawable, null))
}

// ---- The forms the screens call these helpers by ----

/** Shows the view with the value as its text, or hides it when the value is null or empty. */
fun TextView?.setTextIfNotEmpty(value: CharSequence?) {
    if (this == null) return
    // Takes any CharSequence, so spans survive; an empty value hides the view but keeps the old
    // text.
    if (value.isNullOrEmpty()) hide() else { text = value; show() }
}

fun TextView?.showText(value: CharSequence?) {
    // Unlike setTextIfNotEmpty, a null or empty value still shows the view.
    if (this != null) { text = value; show() }
}

/**
 * These four assign the text directly and never change visibility.
 */
fun TextView.setTextRaw(value: CharSequence?) { text = value }
fun TextView.setTextValue(value: CharSequence?) { text = value }
fun TextView.bindText(value: CharSequence?) { text = value }
fun TextView.applyText(value: CharSequence?) { text = value }
fun setText(view: TextView, value: CharSequence?) { view.text = value }
fun TextView.setTextOrHidden(value: String?) = setTextOrHide(value)
/**
 * Resolves to the PfTextView overload of setHtmlText, so its API-level branch applies.
 */
fun PfTextView.setHtmlTextCompat(html: String?) = setHtmlText(html)
fun PfTextView.setTypefaceRes(typeface: Int) = setTypeFace(typeface)
fun TextView.setFloatText(value: Float?) = setPrice(value)
fun PfTextView.bindStatusBanner(message: GiftCardMessage?) = showMessage(message)

fun ViewGroup.inflateView(layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

// Other names for show and hide.
fun View?.show2() = show()
fun View?.hide2() = hide()
fun View?.makeVisible() = show()
/**
 * A null flag counts as false, so showIf(null) hides the view while goneIf(null) shows it.
 */
fun View?.showIf(visible: Boolean?) = showOrHide(visible == true)
fun View?.goneIf(gone: Boolean?) = hideIf(gone == true)

/**
 * Visible for true, for a non-empty text and for a non-zero number; gone otherwise (null too).
 */
fun View?.setVisibleOrGone(value: Any?) = showOrHide(
    when (value) {
        is Boolean -> value
        is CharSequence -> value.isNotEmpty()
        is Number -> value.toDouble() != 0.0
        else -> value != null
    }
)
/**
 * Forwards to setVisibleOrGone: 0.0f, "" and null give GONE, while 3, "a" and any other object
 * give VISIBLE.
 */
fun View?.setVisible(value: Any?) = setVisibleOrGone(value)
fun View?.setVisibleIf(value: Any?) = setVisibleOrGone(value)
fun View?.visibleIf(value: Any?) = setVisibleOrGone(value)

fun View.setBackgroundDrawableRes(@DrawableRes drawable: Int) = setBackgroundResource(drawable)
/** The overlay's background colour (callers pass colours such as Color.TRANSPARENT, not drawables). */
fun View.setBackgroundOrDefault(@ColorInt color: Int = 0, @ColorInt default: Int = 0) =
    setBackgroundColor(if (color != 0) color else default)
/**
 * Both go through the nullable setImageResource extension above, so a null view is ignored.
 */
fun ImageView?.setDrawableRes(@DrawableRes drawable: Int) = setImageResource(drawable)
fun ImageView?.setImageDrawableRes(@DrawableRes drawable: Int) = setImageResource(drawable)

fun ImageView?.loadImage(url: String?, width: Int, height: Int) {
    if (url?.isNotEmpty() == true && this != null) {
        // resize takes pixel sizes, and centerInside then scales the image to fit within them
        // without cropping.
        Picasso.get().load(url).placeholder(randomColor()).resize(width, height).centerInside().into(this)
    }
}
/**
 * Calls the two-argument loadImage, not the one with defaulted flags.
 */
fun ImageView?.getLoadImage(url: String?, shouldFit: Boolean) = loadImage(url, shouldFit)

fun Context.getStringResource(@StringRes message: Int): String = getString(message)
fun Fragment.showFragmentToast(message: String?) = showToast(message)

/**
 * Unlike getTrimmedText, these keep surrounding whitespace.
 */
fun EditText.getTextString(): String = text.toString()
fun EditText.textString(): String = text.toString()

fun AppCompatButton?.setButtonEnabled(isEnabled: Boolean) = toggleButtonEnable(isEnabled)
fun AppCompatButton?.setButtonEnabledStyle(isEnabled: Boolean) = toggleButtonEnable(isEnabled)

fun View.updateMargins(left: Int, top: Int, right: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        // Replaces left, top and right and keeps the current bottom margin; nothing happens when
        // the params are not MarginLayoutParams.
        it.setMargins(left, top, right, it.bottomMargin)
        // Reassigning layoutParams makes the view request a new layout, so the new margins take
        // effect.
        layoutParams = it
    }
}

/** The same helpers for Java callers that name them ViewExtensions. */
object ViewExtensions {
    @JvmStatic fun hide(view: View?) = view.hide()
    @JvmStatic fun show(view: View?) = view.show()
    @JvmStatic fun showText(view: TextView?, value: CharSequence?) = view.showText(value)
}

/**
 * Another name for show; a null receiver is ignored.
 */
fun View?.visible() = show()
