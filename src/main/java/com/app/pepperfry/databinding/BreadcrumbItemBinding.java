package com.app.pepperfry.databinding;

import android.view.View;

/**
 * A breadcrumb: b the root, c the arrow, d the title; a is the kind passed in.
 */
public final class BreadcrumbItemBinding {
    public final View b;
    public final View c;
    public final View d;
    public final int a;

    public BreadcrumbItemBinding(View b, View c, View d, int a) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.a = a;
    }
}
