package com.app.pepperfry.databinding;

import android.view.View;

/**
 * A brand highlight image: a is the root, b the constraint layout, c the image.
 */
public final class HighlightItemBinding {
    public final View a;
    public final View b;
    public final View c;

    public HighlightItemBinding(View a, View b, View c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
