/*
 * Snackbar content view that inflates its layout into itself when built and answers Material's
 * animation callbacks, doing nothing on entry and clearing its children on exit.
 */
package com.app.pepperfry.kbase.customSnackbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.pepperfry.R
import com.google.android.material.snackbar.ContentViewCallback

class CustomSnackBarView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0), ContentViewCallback {

    private val favouritesImage: ImageView

    init {
        inflate(context, R.layout.layout_custom_snackbar_view, this)
        favouritesImage = findViewById(R.id.favourites_image)
        clipToPadding = false
    }

    override fun animateContentIn(delay: Int, duration: Int) { }

    override fun animateContentOut(delay: Int, duration: Int) {
        // Afterwards the inflated layout is gone and the view stays empty.
        removeAllViews()
    }
}
