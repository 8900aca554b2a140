/*
 * Shows the ordered cart items on the checkout success screen as RecyclerView rows. Each bind
 * shows or hides the ship date and delivery label, the rental tag and tenure, and the B2B tag,
 * based on the item's fields. The holder is created first and keeps the layout's own delivery
 * label so that recycled rows can be reset to it.
 */
package com.app.pepperfry.checkout.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.pepperfry.R;
import com.app.pepperfry.common.util.DrawableUtil;
import com.app.pepperfry.common.util.StringUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.util.PfStore;

import java.util.List;

public final class CheckoutSuccessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference and read on every bind and count, so a caller that changes this list must
     * notify the adapter itself.
     */
    public List<CartItemModel> items;

    public CheckoutSuccessAdapter(List<CartItemModel> list) {
        this.items = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;

        // Items without a ship date hide both the date and its label, so a recycled row shows no
        // stale date.
        if (items.get(position).getShipDate() != null) {
            holder1.txtDate.setVisibility(View.VISIBLE);
            holder1.deliveryBy.setVisibility(View.VISIBLE);
            holder1.txtDate.setText(items.get(position).getShipDate());
            // "Delivery To" is used only when the item's category is empty and the store holds a
            // delivery location. Every other row with a date gets the layout's label back, which
            // undoes any text left by an earlier bind.
            if (items.get(position).getCategory().isEmpty() && StringUtils.isNotEmpty(PfStore.getInstance().deliveryLocation)) {
                holder1.deliveryBy.setText("Delivery To");
            } else {
                holder1.deliveryBy.setText(holder1.defaultDeliveryLabel);
            }
        } else {
            holder1.txtDate.setVisibility(View.GONE);
            holder1.deliveryBy.setVisibility(View.GONE);
        }
        DrawableUtil.loadImage(items.get(position).getItemImage(), holder1.itemImage, position, 2);

        if(items.get(position).isRental()) {
            holder1.tagRental.setVisibility(View.VISIBLE);
            holder1.tvTenure.setVisibility(View.VISIBLE);
            // The tenure is filled into the for_rent_months string through the view's context, for
            // example a tenure of 6 placed in that template.
            holder1.tvTenure.setText(holder1.tvTenure.getContext().getString(R.string.for_rent_months, items.get(position).getTenure()));
        } else {
            holder1.tagRental.setVisibility(View.GONE);
            holder1.tvTenure.setVisibility(View.GONE);
        }
        // Set on every bind in both directions, so a recycled row never keeps the tag from an
        // earlier item.
        holder1.tagB2b.setVisibility(items.get(position).isB2b()?View.VISIBLE:View.GONE);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(d0.b(parent, R.layout.item_cart_success, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_success_item_image)
        public ImageView itemImage;
        @BindView(R.id.deliveryBy)
        public PfTextView deliveryBy;
        @BindView(R.id.tag_b2b)
        public PfTextView tagB2b;
        @BindView(R.id.txtDate)
        public TextView txtDate;
        @BindView(R.id.tag_rental)
        public TextView tagRental;
        @BindView(R.id.rental_tenure)
        public TextView tvTenure;
        /**
         * Read once in the constructor, before any bind has changed the text, so it always holds
         * the label from the layout.
         */
        private final CharSequence defaultDeliveryLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields, so deliveryBy is available when the next line reads it.
            ButterKnife.bind(this, itemView);
            defaultDeliveryLabel = deliveryBy.getText();
        }
    }
}
