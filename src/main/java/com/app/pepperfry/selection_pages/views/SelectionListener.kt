package com.app.pepperfry.selection_pages.views

/** The screen that owns the selection tiles; the tiles navigate by themselves. */
interface SelectionListener
