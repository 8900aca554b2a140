package com.app.pepperfry.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * A gallery thumbnail (adapter_vip_image, adapter_vip_video): the root, which is also the framed
 * parent the selection border is drawn on, and the image. a/c are the root, b the image.
 */
public final class AdapterVipImageBinding {
    public final RelativeLayout rootView;
    public final RelativeLayout rlImageParent;
    public final ImageView ivFullImage;
    public final RelativeLayout a;
    public final ImageView b;
    public final RelativeLayout c;

    public AdapterVipImageBinding(RelativeLayout rootView, ImageView ivFullImage, RelativeLayout rlImageParent) {
        this.rootView = rootView;
        this.rlImageParent = rlImageParent;
        this.ivFullImage = ivFullImage;
        this.a = rootView;
        this.b = ivFullImage;
        this.c = rlImageParent;
    }
}
