package com.app.pepperfry.databinding;

import android.view.View;

/**
 * A brand tile: a the root, b the logo, c the name.
 */
public final class ClTransparentBinding {
    public final View a;
    public final View b;
    public final View c;

    /** The coupon sheet's header: clTransparentView its root (a), ivClose its close icon (b). */
    public final View clTransparentView;
    public final View ivClose;

    public ClTransparentBinding(View a, View b, View c) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.clTransparentView = a;
        this.ivClose = b;
    }

    /** Binds the coupon sheet's header (layout id clTransparent holding ivClose). */
    public static ClTransparentBinding bind(View rootView) {
        View ivClose = rootView.findViewById(com.app.pepperfry.R.id.ivClose);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(com.app.pepperfry.R.id.ivClose)));
        }
        return new ClTransparentBinding(rootView, ivClose, null);
    }
}
