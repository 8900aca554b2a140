/*
 * Holds a header binding, a footer binding and two RecyclerViews, each also stored under a second
 * field name.
 */
package com.app.pepperfry.databinding;

import androidx.recyclerview.widget.RecyclerView;

public final class TenureListBinding {
    public final ClTransparentBinding header;
    public final CouponCodeBinding footer;
    public final RecyclerView rvFirst;
    public final RecyclerView rvSecond;
    /** The coupon screen's names for the same views. */
    public final ClTransparentBinding clTransparent;
    public final RecyclerView rvAvailable;
    public final RecyclerView rvUnAvailable;

    /**
     * Every view goes into two fields: clTransparent is header, rvAvailable is rvFirst and
     * rvUnAvailable is rvSecond, so code using either name reaches the same object.
     */
    public TenureListBinding(ClTransparentBinding clTransparentBinding, CouponCodeBinding couponCodeBinding, RecyclerView rvFirst, RecyclerView rvSecondView) {
        this.header = clTransparentBinding;
        this.footer = couponCodeBinding;
        this.rvFirst = rvFirst;
        this.rvSecond = rvSecondView;
        this.clTransparent = clTransparentBinding;
        this.rvAvailable = rvFirst;
        this.rvUnAvailable = rvSecondView;
    }
}
