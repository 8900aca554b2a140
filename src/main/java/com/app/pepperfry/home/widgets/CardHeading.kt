/*
 * Builds a vertical heading block from two text views, a single-line all-caps heading over a
 * subheading, both filled from the CardHeading styleable attributes in init. Sizes come from the
 * attributes in pixels, with dimension resources as fallback, and are scaled to dp before being
 * set. The typed array is recycled only after both views are added.
 */
package com.app.pepperfry.home.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.app.pepperfry.R
import com.app.pepperfry.common.view.widgets.PfTextView
import java.util.Locale

class CardHeading(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    init {
        var textSizeHeading: Float
        var textSizeSubHeading: Float
        val tvHeading = PfTextView(context, null)
        val tvSubHeading = PfTextView(context, null)
        // Styleable indices used below are 0 for heading text, 1 for heading size, 2 for
        // subheading text and 3 for subheading size.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CardHeading)
        // One LayoutParams instance is shared by both children.
        val lp = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        tvHeading.layoutParams = lp
        tvSubHeading.layoutParams = lp
        tvHeading.setTextColor(getResources().getColor(R.color.text_color_primary))
        tvSubHeading.setTextColor(getResources().getColor(R.color.text_color_secondary))
        if (a != null) {
            textSizeHeading =
                a.getDimension(1, getResources().getDimension(R.dimen.sp_13))
            textSizeSubHeading =
                a.getDimension(3, getResources().getDimension(R.dimen.sp_11))
            // Both text attributes must be set, because !! throws when getString returns null; the
            // text is uppercased with the default locale.
            tvHeading.text = a.getString(0)!!.uppercase(Locale.getDefault())
            tvSubHeading.text = a.getString(2)!!.uppercase(Locale.getDefault())

            // Attribute sizes are in pixels; they are applied below in dp units
            val displayMetrics = getContext().getResources().getDisplayMetrics()
            // densityDpi over 160 is the pixels-per-dp scale, so 480 dpi gives 3.0 and a 39px
            // attribute size becomes 13dp.
            val density = displayMetrics.densityDpi / 160f;
            textSizeHeading /= density
            textSizeSubHeading /= density
            tvHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeHeading)
            tvSubHeading.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeSubHeading)
        }

        orientation = VERTICAL
        val padding = kotlin.jvm.internal.y.dimenPixels(
            getContext(),
            R.dimen.text_size_small
        )
        setPadding(padding, padding, padding, padding)
        tvHeading.setCustomTypeface(9)
        tvSubHeading.setCustomTypeface(10)
        tvHeading.setAllCaps(true)
        tvHeading.ellipsize = TextUtils.TruncateAt.END
        tvHeading.maxLines = 1
        tvHeading.id = R.id.tvHeading
        tvSubHeading.id = R.id.tvSubHeading
        // Explicit indices keep the heading first and the subheading second in the vertical stack.
        addView(tvHeading, 0)
        addView(tvSubHeading, 1)
        a.recycle()
    }
}
