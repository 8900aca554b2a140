package com.app.pepperfry.common.view.viewpager

import com.app.pepperfry.R
import com.app.pepperfry.homeRd.models.ShareLoveEntry

/** One share-the-love slide for [DataBindingAdapter]: layout, binding variable and value. */
class ShareLoveItemWrapper(@JvmField val value: ShareLoveEntry) {
    val viewType: Int get() = R.layout.item_share_love
    val variableId: Int get() = VARIABLE_ITEM

    companion object {
        /** Binding variable id of the slide's entry in item_share_love. */
        const val VARIABLE_ITEM = 1
    }
}
