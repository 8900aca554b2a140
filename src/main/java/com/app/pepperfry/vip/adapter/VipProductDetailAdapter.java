/*
 * Shows product details as key-value rows in a RecyclerView backed directly by the list passed in.
 * Unlike the ListAdapter-based adapters here, it does no diffing. getItemCount and
 * onBindViewHolder read data directly, so after the list changes the owner must notify the adapter
 * itself.
 */
package com.app.pepperfry.vip.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;

import androidx.viewbinding.ViewBindings;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.ItemProductDetailBinding;
import com.app.pepperfry.vip.models.getProductDetails.ProductDetailsModel;

import java.util.ArrayList;

public final class VipProductDetailAdapter extends RecyclerView.Adapter<VipProductDetailAdapter.ProductDetailViewHolder> {


    /**
     * Public and mutable. The constructor stores the given list itself, so later changes to that
     * list show up in counts and binds.
     */
    public ArrayList<ProductDetailsModel> data;

    public VipProductDetailAdapter(ArrayList<ProductDetailsModel> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ProductDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = d0.b(parent, R.layout.item_product_detail, parent, false);
        // missingId follows the lookups, so the exception names whichever of tvKey or tvValue is
        // absent first.
        int missingId = R.id.tvKey;
        PfTextView tvKey = (PfTextView) ViewBindings.findChildViewById(view, R.id.tvKey);
        if (tvKey != null) {
            missingId = R.id.tvValue;
            PfTextView tvValue = (PfTextView) ViewBindings.findChildViewById(view, R.id.tvValue);
            if (tvValue != null) {
                // The cast assumes the layout's root view is a ConstraintLayout.
                ConstraintLayout layout = (ConstraintLayout) view;
                ItemProductDetailBinding binding = new ItemProductDetailBinding(layout, tvKey, tvValue);
                return new ProductDetailViewHolder(binding);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductDetailViewHolder holder, int position) {

        // position is below getItemCount, which is data.size(), so the lookup stays in range while
        // the list is unchanged between notify calls.
        ProductDetailsModel currentItem = data.get(position);
        holder.bind(currentItem);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public final class ProductDetailViewHolder extends RecyclerView.ViewHolder {
        public final ItemProductDetailBinding binding;

        public ProductDetailViewHolder(ItemProductDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Writes the model's key and data fields straight into the two text views, with no
         * empty-value check of the kind the other adapters use.
         */
        public void bind(ProductDetailsModel detailsModel) {
            ((PfTextView) binding.tvKey).setText(detailsModel.key);
            ((PfTextView) binding.tvValue).setText(detailsModel.data);
        }
    }
}
