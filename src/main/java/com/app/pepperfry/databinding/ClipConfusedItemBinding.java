package com.app.pepperfry.databinding;

import android.view.View;

/**
 * A colour option: b the root, c the swatch, d its frame, a the colour name.
 */
public final class ClipConfusedItemBinding {
    public final View b;
    public final View c;
    public final View d;
    public final View a;

    public ClipConfusedItemBinding(View b, View c, View d, View a) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.a = a;
    }
}
