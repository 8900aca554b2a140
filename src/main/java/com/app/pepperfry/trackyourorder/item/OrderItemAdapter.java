/*
 * Shows the product rows of a tracked order in a RecyclerView. The ListAdapter base keeps the
 * current list and, when a new one is submitted, uses ProductDiffCallback to match rows by item id
 * and to decide which rows need rebinding. Each row inflates one layout, and
 * ProductViewHolder.bind copies the image URL, name and delivery status into it and sets a click
 * listener on the detailed-status view.
 */
package com.app.pepperfry.trackyourorder.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.cart.adpaters.cart_adapters.ActionClickListener;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.trackyourorder.guestform.models.GuestFormProductDetailsModel;

import java.util.Objects;

public final class OrderItemAdapter
        extends ListAdapter<GuestFormProductDetailsModel,
        RecyclerView.ViewHolder> {

    /**
     * Caller-supplied callback that receives a row position, held for the adapter's lifetime.
     */
    public final OrderItemInteraction interaction;

    public OrderItemAdapter(final OrderItemInteraction interaction) {
        super(new ProductDiffCallback());
        this.interaction = interaction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent,
            final int viewType
    ) {
        final View inflatedView = ViewExtensionsKt.inflateView(parent, R.layout.trackorder_product_details_item, false);
        // Every holder created here is a ProductViewHolder, which is what lets onBindViewHolder
        // cast without checking the view type.
        return new ProductViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(
            final RecyclerView.ViewHolder holder,
            final int position
    ) {
        // getItem reads from the list the ListAdapter last applied, so the position indexes that
        // list.
        final GuestFormProductDetailsModel product = getItem(position);

        ((ProductViewHolder) holder).bind(product);
    }


    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public ProductViewHolder(final View itemView) {
            super(itemView);
        }

        /**
         * Views are looked up on every bind, and all four are set each time, so a recycled holder
         * shows only the new product's values.
         */
        public void bind(GuestFormProductDetailsModel product) {
            ViewExtensionsKt.loadImage((ImageView) itemView.findViewById(ViewIds.ivProduct), product.getImageUrl(), false);
            ((PfTextView) itemView.findViewById(ViewIds.tvItemName)).setText(product.getName());
            ((PfTextView) itemView.findViewById(ViewIds.tvStatusMsg)).setText(product.getDeliveryStatus());
            ((PfTextView) itemView.findViewById(ViewIds.tvTyoShowDetailedStatus)).setOnClickListener(new ActionClickListener(OrderItemAdapter.this, this, 7));
        }

    }

    public interface OrderItemInteraction {
        void onItemClick(int position);
    }

    public static final class ProductDiffCallback
            extends DiffUtil.ItemCallback<GuestFormProductDetailsModel> {

        @Override
        public boolean areContentsTheSame(
                final GuestFormProductDetailsModel oldItem,
                final GuestFormProductDetailsModel newItem
        ) {
            // DiffUtil calls this only for pairs that areItemsTheSame has already matched. Equal
            // hash codes count as unchanged content, so a row is rebound only when the model's
            // hash differs.
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areItemsTheSame(
                final GuestFormProductDetailsModel oldItem,
                final GuestFormProductDetailsModel newItem
        ) {
            // Rows are matched by item id, so two products whose ids are both null count as the
            // same row.
            return Objects.equals(
                    oldItem.getItemId(),
                    newItem.getItemId()
            );
        }
    }
}
