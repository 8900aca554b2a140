/*
 * Renders product cards in a RecyclerView list of Identifiable items and turns taps on them into
 * ClipInteraction calls. d accepts only ClipProductDataModel items whose layout type is "product"
 * in any case. c builds the card's view binding and fails fast with a NullPointerException when a
 * required child is missing. f fills each widget of that binding from the model. ProductViewHolder
 * keeps the binding, listens for taps on the card, the wishlist icon and the more-colours label,
 * and reports its adapter position to the delegate's listener, which may be null.
 */
package com.app.pepperfry.clip.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;

import androidx.viewbinding.ViewBindings;
import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.clip.models.ClipProductDataModel;
import com.app.pepperfry.clip.models.CouponModel;
import com.app.pepperfry.clip.models.Identifiable;
import com.app.pepperfry.common.constants.ImageUrls;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.ClipProductItemBinding;
import com.app.pepperfry.home.widgets.RatioImageView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.util.WishlistManager;

import java.util.Arrays;
import java.util.List;

public final class ClipProductDelegate extends com.hannesdorfmann.adapterdelegates4.b {
    /**
     * Shared by every holder this delegate creates. When it is null, every tap is ignored.
     */
    public final ClipInteraction listener;

    public ClipProductDelegate(ClipInteraction listener) {
        this.listener = listener;
    }

    /**
     * Returns true for a ClipProductDataModel whose layout type equals product, ignoring case. Any
     * other Identifiable, or a null layout type, gives false.
     */
    @Override
    public final boolean d(Object object, List items) {
        // An object that is not Identifiable fails this cast with ClassCastException before any
        // check runs.
        Identifiable item = (Identifiable) object;
        b.m(item, "item");
        b.m(items, "items");
        if (item instanceof ClipProductDataModel) {
            String string = ((ClipProductDataModel)item).getLayoutType();
            if (kotlin.text.StringsKt.equals(string, "product", true)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebinds the whole card from the model on each call. The payloads list is checked but does
     * not change what is drawn.
     */
    @Override
    public final void f(Object item, RecyclerView.ViewHolder viewHolder, List payloads) {
        ClipProductDataModel data = (ClipProductDataModel)item;
        ProductViewHolder holder = (ProductViewHolder) viewHolder;
        b.m(data, "item");
        b.m(holder, "holder");
        b.m(payloads, "payloads");
        ClipProductItemBinding clipProductBinding = holder.binding;
        PfTextView pfTextView = clipProductBinding.tvHotPrice;
        b.l(pfTextView, "tvHotPrice");
        ViewExtensionsKt.setTextIfNotEmpty(pfTextView, data.getFrontendLabel());
        // Only a non-empty code is parsed. Color.parseColor throws IllegalArgumentException for
        // text it cannot read, such as a hex code without its leading #.
        if (FormatExtensionsKt.isNotEmptyString(data.getFrontendLabelColorCode())) {
            clipProductBinding.tvHotPrice.setBackgroundColor(Color.parseColor(data.getFrontendLabelColorCode()));
        }
        RatioImageView ratioImageView = clipProductBinding.ivClipItemImg;
        // The URL is the base from ImageUrls for this adapter position, then a fixed catalog path,
        // then the image name. For example, image a.jpg gives the base followed by
        // media/catalog/product/a.jpg. A null image name is appended as the text null.
        String imageUrl = ImageUrls.getImageBaseUrl(holder.getBindingAdapterPosition()) + "media/catalog/product/" + data.getImage();
        ViewExtensionsKt.loadImage(ratioImageView, imageUrl, false);
        // Shown only when the in-cart flag is exactly 1. Any other value hides it.
        ViewExtensionsKt.setVisibleOrGone(clipProductBinding.tvInCart, data.isInCart() == 1);
        // Looked up by the entity id as a string, so the icon shows the shared WishlistManager
        // state at bind time and changes only on the next bind.
        if (WishlistManager.getInstance().isInWishlist(String.valueOf(data.getEntityId()))) {
            clipProductBinding.ivWishlist.setImageResource(R.drawable.ic_wishlist_selected);
        } else {
            clipProductBinding.ivWishlist.setImageResource(R.drawable.ic_wishlist);
        }
        String assured = data.getPepperfryAssured();
        // letResult stays null only when assured is null. Otherwise the badge shows for yes in any
        // case and is gone for any other text.
        kotlin.Unit letResult = null;
        if (assured != null) {
            ViewExtensionsKt.setVisibleOrGone(clipProductBinding.ivAssured, kotlin.text.StringsKt.equals(assured, "Yes", true));
            letResult = kotlin.Unit.INSTANCE;
        }
        // No assured flag at all: hide the badge.
        if (letResult == null) {
            ViewExtensionsKt.hide(clipProductBinding.ivAssured);
        }
        // A count of 0 or less hides the label. A positive count is formatted into
        // clip_prod_item_more_color.
        if (data.getMoreColorCount() > 0) {
            PfTextView pfTextView5 = clipProductBinding.tvMoreColors;
            b.l(pfTextView5, "tvMoreColors");
            ViewExtensionsKt.setTextIfNotEmpty(pfTextView5, holder.itemView.getContext().getString(R.string.clip_prod_item_more_color, data.getMoreColorCount()));
        } else {
            ViewExtensionsKt.hide(clipProductBinding.tvMoreColors);
        }
        PfTextView pfTextView14 = clipProductBinding.tvProductName;
        b.l(pfTextView14, "tvProductName");
        ViewExtensionsKt.setTextIfNotEmpty(pfTextView14, data.getName());
        if (FormatExtensionsKt.isNotEmptyString(data.getBrandsName())) {
            PfTextView pfTextView15 = clipProductBinding.tvBrand;
            b.l(pfTextView15, "tvBrand");
            // Joins the localized by word and the brand with one space. For example, by and Oak
            // give by Oak.
            String byBrand = String.format("%s %s", Arrays.copyOf(new Object[]{holder.itemView.getContext().getString(R.string.by), data.getBrandsName()}, 2));
            b.l(byBrand, "format(format, *args)");
            ViewExtensionsKt.setTextIfNotEmpty(pfTextView15, byBrand);
        } else {
            ViewExtensionsKt.hide(clipProductBinding.tvBrand);
        }
        // The deal tag needs a discounted price and no extra colours. Price 1000, you-pay 800 and
        // 0 more colours shows it, while the same prices with 2 more colours hide it.
        ViewExtensionsKt.setVisibleOrGone(clipProductBinding.tvTodayDeal, data.getPrice() != data.getYouPayPrice() && data.getMoreColorCount() == 0);
        // The pay price is always written. The list price below is shown only when it differs.
        clipProductBinding.tvYouPay.setText(FormatExtensionsKt.formatPriceString(String.valueOf(data.getYouPayPrice())));
        if (data.getYouPayPrice() != data.getPrice()) {
            PfTextView pfTextView18 = clipProductBinding.tvPrice;
            b.l(pfTextView18, "tvPrice");
            ViewExtensionsKt.setTextIfNotEmpty(pfTextView18, FormatExtensionsKt.formatPriceString(String.valueOf(data.getPrice())));
        } else {
            ViewExtensionsKt.hide(clipProductBinding.tvPrice);
        }
        // Both the amount and the percentage must be positive. An amount of 200 with a percentage
        // of 0 still hides the savings strip.
        if (data.getTotalDiscountAmount() <= 0 || data.getTotalDiscountPercentage() <= 0) {
            ViewExtensionsKt.hide(clipProductBinding.llYouSave);
        } else {
            ViewExtensionsKt.show2(clipProductBinding.llYouSave);
            clipProductBinding.tvYouSavedAmountPercentage.setText(holder.itemView.getContext().getString(R.string.you_saved_percent_off, String.valueOf(data.getTotalDiscountPercentage())));
            clipProductBinding.tvYouSavedAmount.setText(holder.itemView.getContext().getString(R.string.you_Save, FormatExtensionsKt.formatPriceString(String.valueOf(data.getTotalDiscountAmount()))));
        }
        ViewExtensionsKt.setVisibleOrGone(clipProductBinding.tvInCart, data.isInCart() == 1);
        // Needs at least one order and some rating, and the product rating wins over the merchant
        // rating. For example, 10 orders, product rating 0 and merchant rating 4.2 show 4.2 stars.
        if (data.getProductOrderCount() > 0 && (data.getProductRating() > 0.0f || data.getMerchantRating() > 0.0f)) {
            ViewExtensionsKt.show2(clipProductBinding.llRatingBar);
            if (data.getProductRating() > 0.0f) {
                clipProductBinding.starRating.setRating(data.getProductRating());
            } else {
                clipProductBinding.starRating.setRating(data.getMerchantRating());
            }
            clipProductBinding.tvProductSold.setText(holder.itemView.getContext().getString(R.string.orders_count, String.valueOf(data.getProductOrderCount())));
        } else {
            ViewExtensionsKt.hide(clipProductBinding.llRatingBar);
        }
        CouponModel coupon = data.getCoupon();
        // With no coupon, or a cashback that is not positive, the text is emptied rather than the
        // view hidden.
        if (coupon != null && coupon.getCashbackAmount() > 0) {
            PfTextView pfTextView41 = clipProductBinding.tvCashback;
            b.l(pfTextView41, "tvCashback");
            // The same cashback amount goes in twice, once through formatNumber and once as a
            // price string. The cashback_text resource decides where each appears.
            ViewExtensionsKt.setTextIfNotEmpty(pfTextView41, holder.itemView.getContext().getString(R.string.cashback_text, FormatExtensionsKt.formatNumber(coupon.getCashbackAmount()), FormatExtensionsKt.formatPriceString(String.valueOf(coupon.getCashbackAmount()))));
        } else {
            clipProductBinding.tvCashback.setText("");
        }
        // Hidden unless both the express flag and the warehouse days are positive. The days then
        // pick the text: 1 uses express_shipping_day, 2 express_shipping, 3 to 7 ships_in, and 8
        // or more made_to_order. For example, 5 days shows ships_in with 5.
        if (data.getXpressShipping() <= 0 || data.getTimeToWarehouse() <= 0) {
            ViewExtensionsKt.hide(clipProductBinding.tvShipmentTime);
        } else {
            if (data.getTimeToWarehouse() < 3) {
                if (data.getTimeToWarehouse() == 1) {
                    PfTextView pfTextView11 = clipProductBinding.tvShipmentTime;
                    b.l(pfTextView11, "tvShipmentTime");
                    ViewExtensionsKt.setTextIfNotEmpty(pfTextView11, holder.itemView.getContext().getString(R.string.express_shipping_day, data.getTimeToWarehouse()));
                } else {
                    PfTextView pfTextView12 = clipProductBinding.tvShipmentTime;
                    b.l(pfTextView12, "tvShipmentTime");
                    ViewExtensionsKt.setTextIfNotEmpty(pfTextView12, holder.itemView.getContext().getString(R.string.express_shipping, data.getTimeToWarehouse()));
                }
            } else if (3 <= data.getTimeToWarehouse() && data.getTimeToWarehouse() < 8) {
                PfTextView pfTextView13 = clipProductBinding.tvShipmentTime;
                b.l(pfTextView13, "tvShipmentTime");
                ViewExtensionsKt.setTextIfNotEmpty(pfTextView13, holder.itemView.getContext().getString(R.string.ships_in, data.getTimeToWarehouse()));
            } else {
                PfTextView pfTextView16 = clipProductBinding.tvShipmentTime;
                b.l(pfTextView16, "tvShipmentTime");
                ViewExtensionsKt.setTextIfNotEmpty(pfTextView16, holder.itemView.getContext().getString(R.string.made_to_order, data.getTimeToWarehouse()));
            }
        }
    }

    /**
     * The returned root must be a ConstraintLayout, since it is cast to one. Each required child
     * is looked up by id in turn, and the first one absent ends creation with missingView's
     * exception, so the holder is never built with a null view.
     */
    @Override
    public final RecyclerView.ViewHolder c(ViewGroup parent) {
        b.m(parent, "parent");
        View inflateView = d0.b(parent, R.layout.item_clip_10x11_rd, parent, false);
        ConstraintLayout rootLayout = (ConstraintLayout) inflateView;
        RatioImageView ivClipItemImg = (RatioImageView) ViewBindings.findChildViewById(inflateView, R.id.ivClipItemImg);
        if (ivClipItemImg == null) {
            throw missingView(inflateView, R.id.ivClipItemImg);
        }
        // The binding's ivAssured field is filled from the view whose id is ivPfAssured.
        AppCompatImageView ivAssured = (AppCompatImageView) ViewBindings.findChildViewById(inflateView, R.id.ivPfAssured);
        if (ivAssured == null) {
            throw missingView(inflateView, R.id.ivPfAssured);
        }
        AppCompatImageView ivWishlist = (AppCompatImageView) ViewBindings.findChildViewById(inflateView, R.id.ivWishlist);
        if (ivWishlist == null) {
            throw missingView(inflateView, R.id.ivWishlist);
        }
        LinearLayoutCompat llRatingBar = (LinearLayoutCompat) ViewBindings.findChildViewById(inflateView, R.id.llRatingBar);
        if (llRatingBar == null) {
            throw missingView(inflateView, R.id.llRatingBar);
        }
        LinearLayoutCompat llYouSave = (LinearLayoutCompat) ViewBindings.findChildViewById(inflateView, R.id.llYouSave);
        if (llYouSave == null) {
            throw missingView(inflateView, R.id.llYouSave);
        }
        AppCompatRatingBar starRating = (AppCompatRatingBar) ViewBindings.findChildViewById(inflateView, R.id.starRating);
        if (starRating == null) {
            throw missingView(inflateView, R.id.starRating);
        }
        PfTextView tvBrand = (PfTextView) ViewBindings.findChildViewById(inflateView, R.id.tvBrand);
        if (tvBrand == null) {
            throw missingView(inflateView, R.id.tvBrand);
        }
        PfTextView tvCashback = (PfTextView) ViewBindings.findChildViewById(inflateView, R.id.tvCashback);
        if (tvCashback == null) {
            throw missingView(inflateView, R.id.tvCashback);
        }
        PfTextView tvHotPrice = (PfTextView) ViewBindings.findChildViewById(inflateView, R.id.tvHotPrice);
        if (tvHotPrice == null) {
            throw missingView(inflateView, R.id.tvHotPrice);
        }
        PfTextView tvInCart = (PfTextView) ViewBindings.findChildViewById(inflateView, R.id.tvInCart);
        if (tvInCart == null) {
            throw missingView(inflateView, R.id.tvInCart);
        }
        PfTextView tvMoreColors = (PfTextView) ViewBindings.findChildViewById(inflateView, R.id.tvMoreColors);
        if (tvMoreColors == null) {
            throw missingView(inflateView, R.id.tvMoreColors);
        }
        PfTextView tvPrice = (PfTextView) ViewBindings.findChildViewById(inflateView, R.id.tvPrice);
        if (tvPrice == null) {
            throw missingView(inflateView, R.id.tvPrice);
        }
        PfTextView tvProductName = (PfTextView) ViewBindings.findChildViewById(inflateView, R.id.tvProductName);
        if (tvProductName == null) {
            throw missingView(inflateView, R.id.tvProductName);
        }
        PfTextView tvProductSold = (PfTextView) ViewBindings.findChildViewById(inflateView, R.id.tvProductSold);
        if (tvProductSold == null) {
            throw missingView(inflateView, R.id.tvProductSold);
        }
        PfTextView tvShipmentTime = (PfTextView) ViewBindings.findChildViewById(inflateView, R.id.tvShipmentTime);
        if (tvShipmentTime == null) {
            throw missingView(inflateView, R.id.tvShipmentTime);
        }
        PfTextView tvTodayDeal = (PfTextView) ViewBindings.findChildViewById(inflateView, R.id.tvTodayDeal);
        if (tvTodayDeal == null) {
            throw missingView(inflateView, R.id.tvTodayDeal);
        }
        PfTextView tvYouPay = (PfTextView) ViewBindings.findChildViewById(inflateView, R.id.tvYouPay);
        if (tvYouPay == null) {
            throw missingView(inflateView, R.id.tvYouPay);
        }
        PfTextView tvYouSavedAmount = (PfTextView) ViewBindings.findChildViewById(inflateView, R.id.tvYouSavedAmount);
        if (tvYouSavedAmount == null) {
            throw missingView(inflateView, R.id.tvYouSavedAmount);
        }
        PfTextView tvYouSavedAmountPercentage = (PfTextView) ViewBindings.findChildViewById(inflateView, R.id.tvYouSavedAmountPercentage);
        if (tvYouSavedAmountPercentage == null) {
            throw missingView(inflateView, R.id.tvYouSavedAmountPercentage);
        }
        // rootLayout fills both the root slot and the itemLayout slot, so the card's tap target is
        // the root view itself.
        ClipProductItemBinding bind = new ClipProductItemBinding(rootLayout, rootLayout, ivClipItemImg, ivAssured,
                ivWishlist, llRatingBar, llYouSave, starRating, tvBrand, tvCashback, tvHotPrice, tvInCart,
                tvMoreColors, tvPrice, tvProductName, tvProductSold, tvShipmentTime, tvTodayDeal, tvYouPay,
                tvYouSavedAmount, tvYouSavedAmountPercentage);
        return new ProductViewHolder(bind);
    }

    // Error for a child view that the inflated item layout lacks.
    private static NullPointerException missingView(View view, int id) {
        // The message ends with the full resource name of the id in package:type/entry form, for
        // example com.app.pepperfry:id/tvPrice.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Holds one card's binding. As an inner class, it reaches the delegate's listener field.
     */
    public final class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ClipProductItemBinding binding;

        public ProductViewHolder(ClipProductItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            // The holder itself handles all three tappable views and tells them apart by view id
            // in onClick.
            binding.itemLayout.setOnClickListener(this);
            binding.ivWishlist.setOnClickListener(this);
            binding.tvMoreColors.setOnClickListener(this);
            // Clears any handler on the hot-price label. Android's setOnClickListener still marks
            // the view clickable even when given null.
            binding.tvHotPrice.setOnClickListener(null);
        }

        /**
         * A wishlist tap calls onFilterToggled, a more-colours tap calls onPositionClicked, and a
         * card tap calls onDealPositionChanged. Each passes getBindingAdapterPosition, which is
         * RecyclerView.NO_POSITION (-1) once the holder is no longer bound.
         */
        @Override
        public void onClick(View view) {
            b.m(view, "view");
            int id = view.getId();
            ClipProductItemBinding clipProductBinding = this.binding;
            if (id == clipProductBinding.ivWishlist.getId()) {
                ClipInteraction clipInteraction = listener;
                if (clipInteraction != null) {
                    // The false argument is sent on every wishlist tap, whatever the item's
                    // current wishlist state.
                    clipInteraction.onFilterToggled(getBindingAdapterPosition(), false);
                    return;
                }
                return;
            }
            if (id == clipProductBinding.tvMoreColors.getId()) {
                ClipInteraction clipInteraction2 = listener;
                if (clipInteraction2 != null) {
                    clipInteraction2.onPositionClicked(getBindingAdapterPosition());
                    return;
                }
                return;
            }
            if (id == clipProductBinding.itemLayout.getId()) {
                ClipInteraction clipInteraction3 = listener;
                if (clipInteraction3 != null) {
                    clipInteraction3.onDealPositionChanged(getBindingAdapterPosition());
                }
            }
        }
    }
}
