/*
 * A RecyclerView row with a fixed size and no content, used only to take up space.
 */
package com.app.pepperfry.home.main.legacy.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.y

class SpacerViewHolder(view: View) : BindingViewHolder<Any?>(view) {

    init {
        // Width is element 0 of y.screenSize for this context; height is a fixed 160 pixels.
        view.layoutParams =
            RecyclerView.LayoutParams(y.screenSize(view.context)[0], 160)
    }

    override fun bind(item: Any?) {}
}
