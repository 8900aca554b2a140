package com.app.pepperfry.clip.models

import com.google.gson.annotations.SerializedName

/** A product's details as the more-colors endpoint returns them. */
data class ClipDetailModel(
    @SerializedName("product_id") val productId: Int? = null,
    @SerializedName("more_colors") val moreColors: List<MoreColorItem>? = null
)
