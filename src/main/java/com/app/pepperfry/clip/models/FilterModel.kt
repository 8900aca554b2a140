package com.app.pepperfry.clip.models

/** The option rows of the checkbox and radio lists are the filter options themselves. */
typealias FilterModel = FilterOption
