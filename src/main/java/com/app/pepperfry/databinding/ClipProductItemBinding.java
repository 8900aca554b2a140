/*
 * Holds the views of one product card in the clip listing: the image, the wishlist and assured
 * icons, the rating, brand and name, the price texts, savings, cashback, and the deal and shipping
 * labels. The constructor takes all twenty-one references in field order and stores them
 * unchanged. All lookup and null handling happens in the code that builds it.
 */
package com.app.pepperfry.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.home.widgets.RatioImageView;

/**
 * View references of item_clip_10x11_rd.xml; the first field is the layout root.
 */
public final class ClipProductItemBinding {
    /**
     * root and itemLayout share a type and arrive as separate arguments, so which view each holds
     * depends only on what the caller passes.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout itemLayout;
    /**
     * ivClipItemImg is typed as the app's RatioImageView rather than a plain image view, so code
     * holding this binding can call that class's own methods without a cast.
     */
    public final RatioImageView ivClipItemImg;
    public final AppCompatImageView ivAssured;
    public final AppCompatImageView ivWishlist;
    public final LinearLayoutCompat llRatingBar;
    public final LinearLayoutCompat llYouSave;
    public final AppCompatRatingBar starRating;
    public final PfTextView tvBrand;
    public final PfTextView tvCashback;
    public final PfTextView tvHotPrice;
    public final PfTextView tvInCart;
    public final PfTextView tvMoreColors;
    public final PfTextView tvPrice;
    public final PfTextView tvProductName;
    public final PfTextView tvProductSold;
    public final PfTextView tvShipmentTime;
    public final PfTextView tvTodayDeal;
    public final PfTextView tvYouPay;
    public final PfTextView tvYouSavedAmount;
    public final PfTextView tvYouSavedAmountPercentage;

    /**
     * Thirteen PfTextView parameters run in a row, from tvBrand through
     * tvYouSavedAmountPercentage. A swapped argument compiles and shows one text in another's
     * slot, so keep the call site in the same order as the fields.
     */
    public ClipProductItemBinding(ConstraintLayout root, ConstraintLayout itemLayout, RatioImageView ivClipItemImg, AppCompatImageView ivAssured, AppCompatImageView ivWishlist, LinearLayoutCompat llRatingBar, LinearLayoutCompat llYouSave, AppCompatRatingBar starRating, PfTextView tvBrand, PfTextView tvCashback, PfTextView tvHotPrice, PfTextView tvInCart, PfTextView tvMoreColors, PfTextView tvPrice, PfTextView tvProductName, PfTextView tvProductSold, PfTextView tvShipmentTime, PfTextView tvTodayDeal, PfTextView tvYouPay, PfTextView tvYouSavedAmount, PfTextView tvYouSavedAmountPercentage) {
        this.root = root;
        this.itemLayout = itemLayout;
        this.ivClipItemImg = ivClipItemImg;
        this.ivAssured = ivAssured;
        this.ivWishlist = ivWishlist;
        this.llRatingBar = llRatingBar;
        this.llYouSave = llYouSave;
        this.starRating = starRating;
        this.tvBrand = tvBrand;
        this.tvCashback = tvCashback;
        this.tvHotPrice = tvHotPrice;
        this.tvInCart = tvInCart;
        this.tvMoreColors = tvMoreColors;
        this.tvPrice = tvPrice;
        this.tvProductName = tvProductName;
        this.tvProductSold = tvProductSold;
        this.tvShipmentTime = tvShipmentTime;
        this.tvTodayDeal = tvTodayDeal;
        this.tvYouPay = tvYouPay;
        this.tvYouSavedAmount = tvYouSavedAmount;
        this.tvYouSavedAmountPercentage = tvYouSavedAmountPercentage;
    }
}
