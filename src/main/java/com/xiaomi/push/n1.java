package com.xiaomi.push;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/** The view binding of item_home_reg_banner_binding (R8 parked it under this name): a = root, b = the banner image. */
public final class n1 implements ViewBinding {
    public final AppCompatImageView a;
    public final AppCompatImageView b;

    public n1(AppCompatImageView root, AppCompatImageView image) {
        this.a = root;
        this.b = image;
    }

    @Override public View getRoot() { return a; }
}
