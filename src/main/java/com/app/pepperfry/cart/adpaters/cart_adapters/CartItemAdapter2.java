/*
 * Shows a list of DeliveryIssueItem entries in a RecyclerView, one row per entry, using the
 * layout_cart_single_item_remove_moveto_redesign layout through CartSingleItemBinding.
 * onCreateViewHolder inflates a row and wraps its binding in an ItemViewHolder. onBindViewHolder
 * then fills the name, image, two price fields and a brand line from the entry at that position.
 */
package com.app.pepperfry.cart.adpaters.cart_adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.checkout.models.DeliveryIssueItem;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.CartSingleItemBinding;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.ArrayList;

public final class CartItemAdapter2 extends RecyclerView.Adapter {
    /**
     * The constructor stores the caller's list itself, not a copy, so getItemCount and
     * onBindViewHolder read its current contents.
     */
    public final ArrayList<DeliveryIssueItem> items;

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final CartSingleItemBinding binding;

        public ItemViewHolder(CartSingleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public CartItemAdapter2(ArrayList<DeliveryIssueItem> arrayList) {
        this.items = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        b.m(itemViewHolder, "holder");
        // Uses the list-index getter, so the position must lie within 0 to size minus one.
        DeliveryIssueItem deliveryIssueItem = this.items.get(i);
        b.l(deliveryIssueItem, "data[position]");
        DeliveryIssueItem deliveryIssueItem2 = deliveryIssueItem;
        itemViewHolder.binding.tvItemName.setText(deliveryIssueItem2.getName());
        ViewExtensionsKt.loadImage(itemViewHolder.binding.ivItemImage, deliveryIssueItem2.getImage(), false);
        PfTextView pfTextView = itemViewHolder.binding.tvItemPrice;
        b.l(pfTextView, "binding.tvItemPrice");
        // The selling price goes into tvItemPrice: a price of 4999 becomes the string "4999",
        // which is passed through withRupeeSymbol and then setTextIfNotEmpty. The MRP is formatted
        // the same way and goes into tvItemPriceReduced.
        ViewExtensionsKt.setTextIfNotEmpty(pfTextView, FormatExtensionsKt.withRupeeSymbol(String.valueOf(deliveryIssueItem2.getPrice())));
        PfTextView pfTextView2 = itemViewHolder.binding.tvItemPriceReduced;
        b.l(pfTextView2, "binding.tvItemPriceReduced");
        ViewExtensionsKt.setTextIfNotEmpty(pfTextView2, FormatExtensionsKt.withRupeeSymbol(String.valueOf(deliveryIssueItem2.getMrp())));
        // This runs after both texts are set. A price of exactly zero hides both price views, so a
        // free item shows no price line.
        if (deliveryIssueItem2.getPrice() == 0) {
            ViewExtensionsKt.hide(itemViewHolder.binding.tvItemPrice);
            ViewExtensionsKt.hide(itemViewHolder.binding.tvItemPriceReduced);
        }
        PfTextView pfTextView3 = itemViewHolder.binding.tvItemBrand;
        b.l(pfTextView3, "binding.tvItemBrand");
        // Builds the brand line from the by_text resource string, a single space and the brand
        // name, so the brand always follows that prefix.
        ViewExtensionsKt.setTextIfNotEmpty(pfTextView3, itemViewHolder.binding.getRoot().getResources().getString(R.string.by_text) + " " + deliveryIssueItem2.getBrandsName());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        b.m(viewGroup, "parent");
        // The third argument is false because RecyclerView attaches row views itself. The parent
        // is still passed so the layout params from the XML are kept.
        CartSingleItemBinding cartSingleItemBindingInflate = CartSingleItemBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_cart_single_item_remove_moveto_redesign, viewGroup, false));
        return new ItemViewHolder(cartSingleItemBindingInflate);
    }
}
