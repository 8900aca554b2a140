package com.app.pepperfry.clip.models

import com.google.gson.annotations.SerializedName

/** A titled link to an app page. */
data class PageLink(
    @SerializedName("title") val title: String? = null,
    @SerializedName("url") val url: String? = null,
    /** The page number a pagination link points at. */
    @SerializedName("page") val page: Int? = null
)
