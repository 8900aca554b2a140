package com.airbnb.lottie.model.animatable;

import android.view.View;
import android.widget.Space;
import androidx.viewbinding.ViewBinding;

/** The view binding of item_space (R8 parked it under this name): a = the Space root. */
public final class e implements ViewBinding {
    public final Space a;

    public e(Space root) { this.a = root; }

    @Override public View getRoot() { return a; }
}
