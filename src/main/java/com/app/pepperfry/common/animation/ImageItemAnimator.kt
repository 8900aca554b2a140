package com.app.pepperfry.common.animation

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator of the image grid: images fade in and out; a changed image is swapped in place
 * without the cross-fade.
 */
class ImageItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
