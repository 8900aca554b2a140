/*
 * Adds five views in a horizontal row when the view is inflated from XML. Each one is a dp_24
 * square with ic_rating_star as its background.
 */
package com.app.pepperfry.common.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.app.pepperfry.R

class PFRatingView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        // The range 0..4 is inclusive, so exactly five identical star views are added.
        for (i in 0..4) {
            val view = View(context)
            val layoutParams = LayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.dp_24),
                context.resources.getDimensionPixelSize(R.dimen.dp_24)
            )
            view.layoutParams = layoutParams
            view.background =
                ContextCompat.getDrawable(context, R.drawable.ic_rating_star)
            addView(view)
        }

    }


}
