/*
 * Shows product cards in a RecyclerView through ListAdapter, and WishlistDiffCallback matches
 * products by id across submitted lists. onCreateViewHolder inflates the card layout and collects
 * its views into a WishlistItemBinding, throwing a NullPointerException that names the first
 * missing child. onBindViewHolder fills the image, name, brand, rating, purchase count, discount
 * and prices from a RecommendedProduct. It picks the filled or default heart icon by asking
 * PfStore whether the product is in the wishlist. Clicks on the heart area go through
 * WishlistItemClickListener to WishlistInteraction.onFavouriteClick, and clicks on the image go to
 * a CartWidgetClickListener. wishlistType both hides rating details for recently viewed cards and
 * is passed along with each favourite click.
 */
package com.app.pepperfry.vip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.fragment.cart_fragments.CartWidgetClickListener;
import com.app.pepperfry.common.constants.ImageUrls;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.WishlistItemBinding;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.util.PfStore;
import com.app.pepperfry.vip.VipSection;
import com.app.pepperfry.vip.models.recommanded.RecommendedProduct;

/**
 * this adapter class is used for showing Wishlist data,
 * one [RecommendedProduct] item per row.
 */
public final class WishlistAdapter extends ListAdapter {

    /**
     * Section this list is shown for; RECENTLY_VIEWED hides the rating and sold count, and
     * WishlistItemClickListener passes it to onFavouriteClick.
     */
    public final VipSection wishlistType;
    /**
     * Receiver for favourite clicks; WishlistItemClickListener reads it at click time.
     */
    public final WishlistInteraction interaction;

    public WishlistAdapter(VipSection vipSection, WishlistInteraction wishlistInteraction) {
        // Matching by product id lets ListAdapter update only the cards that changed when a new
        // list is submitted.
        super(new WishlistDiffCallback());
        ch.qos.logback.core.pattern.util.b.m(vipSection, "wishlistType");
        ch.qos.logback.core.pattern.util.b.m(wishlistInteraction, "interaction");
        this.wishlistType = vipSection;
        this.interaction = wishlistInteraction;
    }

    /**
     * @param parent                    type ViewGroup
     * @param viewType                  type Int
     *
     * this method is used to inflate or create
     * a RecyclerView.ViewHolder
     *
     * @return RecyclerView.ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ch.qos.logback.core.pattern.util.b.m(parent, "parent");
        View view = d0.b(parent, R.layout.layout_vip_single_item_view, parent, false);
        // id of the child view that is looked up next, reported if it is missing
        int missingId = R.id.imgFav;
        AppCompatImageView imgFav = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imgFav);
        // Lookups run in a fixed order, and missingId is moved to each child's id before its
        // lookup, so the exception below names the first child not found. Example: if ratingBar is
        // missing, the chain stops with missingId equal to R.id.ratingBar.
        if (imgFav != null) {
            missingId = R.id.imgImageView;
            AppCompatImageView imgImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imgImageView);
            if (imgImageView != null) {
                missingId = R.id.llFavourite;
                LinearLayoutCompat llFavourite = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.llFavourite);
                if (llFavourite != null) {
                    missingId = R.id.llGuidedLine;
                    // The guideline must exist but is not kept, since the binding below is built
                    // without it.
                    if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.llGuidedLine) != null) {
                        missingId = R.id.ratingBar;
                        AppCompatRatingBar ratingBar = (AppCompatRatingBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ratingBar);
                        if (ratingBar != null) {
                            missingId = R.id.tvAmount;
                            PfTextView tvAmount = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvAmount);
                            if (tvAmount != null) {
                                missingId = R.id.tvAmountSold;
                                PfTextView tvAmountSold = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvAmountSold);
                                if (tvAmountSold != null) {
                                    missingId = R.id.tvBrandName;
                                    PfTextView tvBrandName = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvBrandName);
                                    if (tvBrandName != null) {
                                        missingId = R.id.tvDiscountPercent;
                                        PfTextView tvDiscountPercent = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvDiscountPercent);
                                        if (tvDiscountPercent != null) {
                                            missingId = R.id.tvItemAmountDiscounted;
                                            PfTextView tvItemAmountDiscounted = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvItemAmountDiscounted);
                                            if (tvItemAmountDiscounted != null) {
                                                missingId = R.id.tvProductName;
                                                PfTextView tvProductName = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvProductName);
                                                if (tvProductName != null) {
                                                    // The root is cast only after all eleven child
                                                    // lookups succeed; a layout whose root is not a
                                                    // ConstraintLayout fails here with
                                                    // ClassCastException.
                                                    ConstraintLayout layout = (ConstraintLayout) view;
                                                    WishlistItemBinding viewBinding = new WishlistItemBinding(layout, imgFav, imgImageView, llFavourite, ratingBar, tvAmount, tvAmountSold, tvBrandName, tvDiscountPercent, tvItemAmountDiscounted, tvProductName);
                                                    return new WishlistViewHolder(viewBinding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; getResourceName gives the full resource name of
        // missingId for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     *
     * @param holder            type RecyclerView.ViewHolder
     * @param position          type Int
     *
     * this method is used to bind the view holder
     * to RecyclerView.ViewHolder and set data
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ch.qos.logback.core.pattern.util.b.m(holder, "holder");
        Object currentItem = getItem(position);
        ch.qos.logback.core.pattern.util.b.l(currentItem, "currentItem");
        RecommendedProduct recommendedProduct = (RecommendedProduct) currentItem;
        WishlistViewHolder widget = (WishlistViewHolder) holder;
        WishlistItemBinding viewBinding = widget.binding;
        // The image URL is built from a base URL, the catalog product path and the product's own
        // image path, in that order.
        ViewExtensionsKt.loadImage(viewBinding.imgImageView, ImageUrls.getBaseUrl(holder.getBindingAdapterPosition()) + "media/catalog/product/" + recommendedProduct.getImagePath(), false);
        PfTextView tvProductName = viewBinding.tvProductName;
        ch.qos.logback.core.pattern.util.b.l(tvProductName, "tvProductName");
        ViewExtensionsKt.setTextIfNotEmpty(tvProductName, recommendedProduct.getProductName());
        PfTextView tvBrandName = viewBinding.tvBrandName;
        ch.qos.logback.core.pattern.util.b.l(tvBrandName, "tvBrandName");
        String brandName = null;
        // brandName stays null when the context is null; otherwise it is the brand name placed in
        // the vip_brand_name format string.
        Context context = viewBinding.root.getContext();
        if (context != null) {
            brandName = context.getString(R.string.vip_brand_name, recommendedProduct.getBrandName());
        }
        ViewExtensionsKt.setTextIfNotEmpty(tvBrandName, brandName);
        // Sections are compared by enum name, and recently viewed cards never show a rating or
        // sold count, whatever the product's values.
        if (ch.qos.logback.core.pattern.util.b.f(wishlistType.name(), VipSection.RECENTLY_VIEWED.name())) {
            ViewExtensionsKt.hide(viewBinding.ratingBar);
            ViewExtensionsKt.hide(viewBinding.tvAmountSold);
        } else if (recommendedProduct.getRating() > 0.0f || recommendedProduct.getAverageRating() > 0.0f) {
            ViewExtensionsKt.show2(viewBinding.ratingBar);
            ViewExtensionsKt.show2(viewBinding.tvAmountSold);
            // A positive rating takes priority over averageRating. Example: rating 0 and
            // averageRating 4.2 shows 4.2 stars, while rating 3 and averageRating 4.2 shows 3.
            if (recommendedProduct.getRating() > 0.0f) {
                viewBinding.ratingBar.setRating(recommendedProduct.getRating());
            } else {
                viewBinding.ratingBar.setRating(recommendedProduct.getAverageRating());
            }
            // A null purchase count counts as 0, so only a count of 1 or more shows the sold text;
            // otherwise the sold view that was just shown is hidden again.
            if ((recommendedProduct.getPurchaseCount() != null ? recommendedProduct.getPurchaseCount().intValue() : 0) > 0) {
                PfTextView tvAmountSold = viewBinding.tvAmountSold;
                ch.qos.logback.core.pattern.util.b.l(tvAmountSold, "tvAmountSold");
                ViewExtensionsKt.setTextIfNotEmpty(tvAmountSold, viewBinding.root.getContext().getString(R.string.vip_purchase_count, recommendedProduct.getPurchaseCount()));
            } else {
                ViewExtensionsKt.hide(viewBinding.tvAmountSold);
            }
        } else {
            // Neither rating is above 0, for example both are 0.0, so both views are hidden.
            ViewExtensionsKt.hide(viewBinding.ratingBar);
            ViewExtensionsKt.hide(viewBinding.tvAmountSold);
        }
        Number discountPercent = recommendedProduct.getDiscountPercent();
        // A null discount, or one of 0 or below, hides the view. intValue drops the
        // fraction: 12.7 becomes 12 and shows "12 %".
        if (discountPercent != null) {
            int discount = discountPercent.intValue();
            if (discount > 0) {
                PfTextView tvDiscountPercent = viewBinding.tvDiscountPercent;
                ch.qos.logback.core.pattern.util.b.l(tvDiscountPercent, "tvDiscountPercent");
                ViewExtensionsKt.setTextIfNotEmpty(tvDiscountPercent, (discount + " %"));
            } else {
                ViewExtensionsKt.hide(viewBinding.tvDiscountPercent);
            }
        } else {
            ViewExtensionsKt.hide(viewBinding.tvDiscountPercent);
        }
        // A null original price takes the first branch, as does any non-zero value; only exactly 0
        // shows the offer price alone. Example: original 2000 and offer 1500 put formatted 2000 in
        // tvAmount and 1500 in tvItemAmountDiscounted, while original 0 puts 1500 in tvAmount and
        // hides tvItemAmountDiscounted.
        Integer originalPrice = recommendedProduct.getOriginalPrice();
        if (originalPrice == null || originalPrice.intValue() != 0) {
            PfTextView tvAmount = viewBinding.tvAmount;
            ch.qos.logback.core.pattern.util.b.l(tvAmount, "tvAmount");
            ViewExtensionsKt.setTextIfNotEmpty(tvAmount, FormatExtensionsKt.formatPriceString(String.valueOf(recommendedProduct.getOriginalPrice())));
            PfTextView tvItemAmountDiscounted = viewBinding.tvItemAmountDiscounted;
            ch.qos.logback.core.pattern.util.b.l(tvItemAmountDiscounted, "tvItemAmountDiscounted");
            ViewExtensionsKt.setTextIfNotEmpty(tvItemAmountDiscounted, FormatExtensionsKt.formatPriceString(String.valueOf(recommendedProduct.getOfferPrice())));
        } else {
            PfTextView tvAmount = viewBinding.tvAmount;
            ch.qos.logback.core.pattern.util.b.l(tvAmount, "tvAmount");
            ViewExtensionsKt.setTextIfNotEmpty(tvAmount, FormatExtensionsKt.formatPriceString(String.valueOf(recommendedProduct.getOfferPrice())));
            ViewExtensionsKt.hide(viewBinding.tvItemAmountDiscounted);
        }
        // Wishlist membership is checked on each bind using the product id as a string, so the
        // icon reflects the store as it was at bind time; a later change to the store shows only
        // after the row binds again.
        if (PfStore.getInstance().isInWishlist(String.valueOf(recommendedProduct.getProductId()))) {
            viewBinding.imgFav.setImageResource(R.drawable.ic_image_vip_fav_filled);
        } else {
            viewBinding.imgFav.setImageResource(R.drawable.ic_image_vip_fav_default);
        }
        // Both listeners are replaced on each bind so that they hold the current product;
        // favourite clicks come from the llFavourite container, not only from the icon.
        viewBinding.llFavourite.setOnClickListener(new WishlistItemClickListener(widget, this, recommendedProduct));
        viewBinding.imgImageView.setOnClickListener(new CartWidgetClickListener(widget, this, recommendedProduct, 1));
    }

    /**
     * this is the inner class to set the inflated
     * view to [RecyclerView.ViewHolder].
     */
    public final class WishlistViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        /**
         * Views found once in onCreateViewHolder and reused for every product bound to this
         * holder.
         */
        public final WishlistItemBinding binding;

        public WishlistViewHolder(WishlistItemBinding wishlistItemBinding) {
            super(wishlistItemBinding.root);
            ch.qos.logback.core.pattern.util.b.m(WishlistAdapter.this, "this$0");
            binding = wishlistItemBinding;
        }
    }

    public static final class WishlistDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            RecommendedProduct oldProduct = (RecommendedProduct) oldItem;
            RecommendedProduct newProduct = (RecommendedProduct) newItem;
            ch.qos.logback.core.pattern.util.b.m(oldProduct, "oldItem");
            ch.qos.logback.core.pattern.util.b.m(newProduct, "newItem");
            // Rows are matched by product id alone, so a product whose other fields change keeps
            // its row and is only rebound.
            return ch.qos.logback.core.pattern.util.b.f(oldProduct.getProductId(), newProduct.getProductId());
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            RecommendedProduct oldProduct = (RecommendedProduct) oldItem;
            RecommendedProduct newProduct = (RecommendedProduct) newItem;
            ch.qos.logback.core.pattern.util.b.m(oldProduct, "oldItem");
            ch.qos.logback.core.pattern.util.b.m(newProduct, "newItem");
            // Contents are compared on the whole product objects.
            return ch.qos.logback.core.pattern.util.b.f(oldProduct, newProduct);
        }
    }
    /**
     * Callbacks to the screen; WishlistItemClickListener calls onFavouriteClick with the card's
     * current position, product id, name and section.
     */
    public interface WishlistInteraction {
        public void onProductClick(int positon, String productId, VipSection vipSection, String productName);
        void onFavouriteClick(int positon, String productId, String productName, VipSection wishlistType);

    }
}
