package com.app.pepperfry.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image-only binding. Built with two image views (the payment icon item), both fields are that
 * same image.
 */
public final class FragmentVipImageFullScreenBinding {
    public final View rootView;
    public final View imageView;
    /** The zoomable product image of fragment_vipimage_full_screen; null for the payment icon item. */
    public final com.app.pepperfry.util.fresco_zoom.ZoomableDraweeView image;

    public FragmentVipImageFullScreenBinding(AppCompatImageView rootView, AppCompatImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.image = null;
    }

    public FragmentVipImageFullScreenBinding(android.widget.RelativeLayout rootView, com.app.pepperfry.util.fresco_zoom.ZoomableDraweeView image) {
        this.rootView = rootView;
        this.imageView = image;
        this.image = image;
    }
}
