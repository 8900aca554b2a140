package com.app.pepperfry.trackyourorder.item.models

import android.graphics.drawable.Drawable

/** An item's tracking timeline; [detailsMap] collects each reached step's label and value. */
class OrderTracking(val timeline: ArrayList<TimelineItem>? = null) {
    @JvmField val detailsMap = LinkedHashMap<String?, String?>()
}

/** One timeline step, with the colours, icon and connector the timeline mapper sets on it. */
class TimelineItem(
    val label: String? = null,
    val value: String? = null,
    val status: String? = null,
    val detail: String? = null,
    val isMarked: Boolean = false
) {
    var isFaded = false
    @JvmField var lineVisibility = 0
    @JvmField var titleColor = 0
    @JvmField var subtitleColor = 0
    @JvmField var lineColor = 0
    @JvmField var statusIcon: Drawable? = null
}
