/*
 * Binds the row views of a CheckoutSuccessAdapter holder by looking up each id in the inflated
 * item view and storing the typed view in the holder's public fields.
 * CheckoutSuccessAdapter.ViewHolder runs this lookup from its constructor through
 * ButterKnife.bind, so every field is set before any bind call reads it.
 */
package com.app.pepperfry.checkout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;

/**
 * The holder and this binder share the field names, so renaming a holder field or layout id means
 * changing both sides.
 */
public class CheckoutSuccessAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup fails with an exception if the id is absent from the row layout or the view has
     * another type, so a layout change shows up when the row is first created.
     */
    public CheckoutSuccessAdapter$ViewHolder_ViewBinding(CheckoutSuccessAdapter.ViewHolder holder, View view) {
        holder.itemImage = Utils.castView(Utils.findRequiredView(view, R.id.order_success_item_image, "field 'itemImage'"), R.id.order_success_item_image, "field 'itemImage'", ImageView.class);
        holder.txtDate = Utils.castView(Utils.findRequiredView(view, R.id.txtDate, "field 'txtDate'"), R.id.txtDate, "field 'txtDate'", TextView.class);
        holder.tagRental = Utils.castView(Utils.findRequiredView(view, R.id.tag_rental, "field 'tagRental'"), R.id.tag_rental, "field 'tagRental'", TextView.class);
        holder.tvTenure = Utils.castView(Utils.findRequiredView(view, R.id.rental_tenure, "field 'tvTenure'"), R.id.rental_tenure, "field 'tvTenure'", TextView.class);
        // deliveryBy and tagB2b must be PfTextView in the layout, not just TextView, or the cast
        // fails.
        holder.deliveryBy = Utils.castView(Utils.findRequiredView(view, R.id.deliveryBy, "field 'deliveryBy'"), R.id.deliveryBy, "field 'deliveryBy'", PfTextView.class);
        holder.tagB2b = Utils.castView(Utils.findRequiredView(view, R.id.tag_b2b, "field 'tagB2b'"), R.id.tag_b2b, "field 'tagB2b'", PfTextView.class);
    }

    /** The views are left in place; nothing reads them after the screen is gone. */
    @Override
    public void unbind() {
    }
}
