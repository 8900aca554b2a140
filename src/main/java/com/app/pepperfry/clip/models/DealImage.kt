package com.app.pepperfry.clip.models

import com.google.gson.annotations.SerializedName

/** A deal block's banner: the image file (under the assets host) and the link it opens. */
data class DealImage(
    @SerializedName("url") val url: String? = null,
    @SerializedName("filename") val filename: String? = null
)
