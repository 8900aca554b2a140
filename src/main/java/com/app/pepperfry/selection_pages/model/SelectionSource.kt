package com.app.pepperfry.selection_pages.model

/** The selection a "view all" card opens. */
interface SelectionSource {
    fun getTargetUrl(): String?
}
