/*
 * Shows cart items on the address page as rows with a product image, a delivery line, an assembly
 * line, info icons and a divider. ListAdapter diffs new lists against old ones with
 * ProductDiffCallback, which matches rows by getItemId and checks their content by comparing whole
 * models. onCreateViewHolder inflates item_address_page_product_list, and onBindViewHolder fills
 * the row from the item at its position, looking each view up by id on every bind. Divider
 * visibility depends on the item count, so it is worked out again on each bind.
 */
package com.app.pepperfry.checkoutAddress.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.adpaters.coupon.ActionClickListener;
import com.app.pepperfry.cart.fragment.cart_fragments.CartDelegateClickListener;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

/**
 * Items are typed Object and cast to CartItemModel both in diffing and in binding, so any other
 * item type submitted fails with a ClassCastException.
 */
public final class ProductListAdapter extends ListAdapter<Object, ProductListAdapter.ProductViewHolder> {

    /**
     * During diffing, areItemsTheSame decides whether an old and a new entry are the same row, so
     * moves can be detected; areContentsTheSame then decides whether that row must be rebound.
     */
    public static final class ProductDiffCallback extends DiffUtil.ItemCallback<Object> {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            CartItemModel cartItemModel = (CartItemModel) obj;
            CartItemModel cartItemModel2 = (CartItemModel) obj2;
            b.m(cartItemModel, "oldItem");
            b.m(cartItemModel2, "newItem");
            return b.f(cartItemModel, cartItemModel2);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            CartItemModel cartItemModel = (CartItemModel) obj;
            CartItemModel cartItemModel2 = (CartItemModel) obj2;
            b.m(cartItemModel, "oldItem");
            b.m(cartItemModel2, "newItem");
            // Identity rests on the item id alone, so two entries with the same id count as one
            // row even when their other fields differ; such changes are caught by
            // areContentsTheSame.
            return b.f(cartItemModel.getItemId(), cartItemModel2.getItemId());
        }
    }

    public ProductListAdapter() {
        super(new ProductDiffCallback());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ProductViewHolder productViewHolder, int i) {
        ProductViewHolder productViewHolder2 = productViewHolder;
        b.m(productViewHolder2, "holder");
        // The item is cast without a check; the list must hold only CartItemModel entries.
        Object item = getItem(i);
        b.l(item, "getItem(position)");
        CartItemModel cartItemModel = (CartItemModel) item;
        View view = productViewHolder2.itemView;
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(ViewIds.ivProduct);
        ViewExtensionsKt.loadImage(appCompatImageView, cartItemModel.getItemImage(), false);
        com.fueled.snippety.core.b richTextBuilder = new com.fueled.snippety.core.b();
        // A deliverable item gets up to three parts: the delivery label, then the ship date after
        // a space with a style built from BOLD, then the charges title after " | ". Each part is
        // skipped when its text is empty, so a missing label with a ship date of "12 Mar" yields a
        // line that starts with the space.
        if (cartItemModel.isDeliverable()) {
            if (FormatExtensionsKt.isNotEmptyString(cartItemModel.getDeliveryLabel())) {
                richTextBuilder.a(cartItemModel.getDeliveryLabel());
            }
            if (FormatExtensionsKt.isNotEmptyString(cartItemModel.getShipDate())) {
                richTextBuilder.a.append(" ");
                String shipDate = cartItemModel.getShipDate();
                com.fueled.snippety.core.a_2 boldStyle = new com.fueled.snippety.core.a_2();
                boldStyle.b(com.fueled.snippety.core.a_2.c.BOLD);
                richTextBuilder.b(shipDate, boldStyle);
            }
            if (FormatExtensionsKt.isNotEmptyString(cartItemModel.getDeliveryChargesTitle())) {
                richTextBuilder.a.append(" | ");
                richTextBuilder.a(cartItemModel.getDeliveryChargesTitle());
            }
        } else if (FormatExtensionsKt.isNotEmptyString(cartItemModel.getShipDate())) {
            String shipDate2 = cartItemModel.getShipDate();
            com.fueled.snippety.core.a_2 boldStyle2 = new com.fueled.snippety.core.a_2();
            boldStyle2.b(com.fueled.snippety.core.a_2.c.BOLD);
            richTextBuilder.b(shipDate2, boldStyle2);
        }
        PfTextView pfTextView = (PfTextView) view.findViewById(ViewIds.tvDeliver);
        pfTextView.setText(richTextBuilder.c());
        ImageView imageView = (ImageView) view.findViewById(ViewIds.deliveryInfoIcon);
        // The info icon is visible only when a delivery note exists. Its click listener is
        // attached on every bind and replaces the one left by the row's previous item, so taps act
        // on the current model.
        ViewExtensionsKt.setVisibleOrGone(imageView, FormatExtensionsKt.isNotEmptyString(cartItemModel.getDeliveryNote()));
        ((ImageView) view.findViewById(ViewIds.deliveryInfoIcon)).setOnClickListener(new CartDelegateClickListener(cartItemModel, view, 1));
        // The assembly line is built the same way: label, then the assembly text after a space
        // with the BOLD style, then the charges title. Unlike the delivery line, it does not
        // depend on isDeliverable.
        com.fueled.snippety.core.b richTextBuilder2 = new com.fueled.snippety.core.b();
        if (FormatExtensionsKt.isNotEmptyString(cartItemModel.getAssemblyLabel())) {
            richTextBuilder2.a(cartItemModel.getAssemblyLabel());
        }
        if (FormatExtensionsKt.isNotEmptyString(cartItemModel.getAssembly())) {
            richTextBuilder2.a.append(" ");
            String assembly = cartItemModel.getAssembly();
            com.fueled.snippety.core.a_2 boldStyle3 = new com.fueled.snippety.core.a_2();
            boldStyle3.b(com.fueled.snippety.core.a_2.c.BOLD);
            richTextBuilder2.b(assembly, boldStyle3);
        }
        // Like the other parts, the charges title is checked for empty text, so an empty title
        // adds no " | " separator.
        if (FormatExtensionsKt.isNotEmptyString(cartItemModel.getAssemblyChargesTitle())) {
            richTextBuilder2.a.append(" | ");
            richTextBuilder2.a(cartItemModel.getAssemblyChargesTitle());
        }
        PfTextView pfTextView2 = (PfTextView) view.findViewById(ViewIds.tvAssembly);
        pfTextView2.setText(richTextBuilder2.c());
        ImageView imageView2 = (ImageView) view.findViewById(ViewIds.assemblyInfoIcon);
        // The assembly icon shows only when an assembly note exists, and its listener is set again
        // on each bind.
        ViewExtensionsKt.setVisibleOrGone(imageView2, FormatExtensionsKt.isNotEmptyString(cartItemModel.getAssemblyNote()));
        ((ImageView) view.findViewById(ViewIds.assemblyInfoIcon)).setOnClickListener(new ActionClickListener(cartItemModel, view, 3));
        // The divider is hidden on the last row only.
        View view2 = view.findViewById(ViewIds.view);
        // The layout position is compared with the last index, getItemCount() - 1; with 3 items,
        // only the row at position 2 hides its divider.
        ViewExtensionsKt.setVisibleOrGone(view2, !(getItemCount() - 1 == productViewHolder2.getLayoutPosition()));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        b.m(viewGroup, "parent");
        // attachToRoot is false, as RecyclerView requires. The view type argument is ignored, so
        // every row uses the same layout.
        return new ProductViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_address_page_product_list, viewGroup, false));
    }

    /**
     * An inner class, so each holder is tied to its adapter instance. It keeps no view references,
     * which is why binding looks views up by id.
     */
    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 0;

        public ProductViewHolder(View view) {
            super(view);
            b.m(ProductListAdapter.this, "this$0");
        }
    }

}
