package com.app.pepperfry.databinding;

import com.app.pepperfry.home.widgets.RatioImageView;

/**
 * Brand tile (item_clp_brand_rd): the root view is the image. The int argument is unused.
 */
public final class ItemClpBrandRdBinding {
    public final RatioImageView rootView;
    public final RatioImageView ivImage;

    public ItemClpBrandRdBinding(RatioImageView rootView, RatioImageView ivImage, int unused) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }
}
