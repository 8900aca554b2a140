/*
 * Shows the products bought together with the current one as a list of ObtModel rows, each with an
 * image, name, brand, prices, discount percentage and a checkbox. The row at binding position 0 is
 * marked as the current product: its label is shown and its checkbox is hidden. Every other row
 * starts checked. Image taps are handed to BoughtTogetherClickListener and checkbox changes to
 * BoughtTogetherCheckListener. Both listeners call back through the BoughtTogetherInteraction
 * given to the constructor. Row views are looked up one by one when a holder is created, and a
 * missing child view stops creation with an exception.
 */
package com.app.pepperfry.vip.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.common.constants.ImageUrls;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.BoughtTogetherItemBinding;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.vip.models.obt.ObtModel;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

/**
 * Adapter to bind products bought together
 */
@SuppressLint("SetTextI18n")
public final class BoughtTogetherAdapter extends ListAdapter<ObtModel, BoughtTogetherAdapter.BoughtTogetherViewHolder> {
    /**
     * The host's callback receiver; the listener objects read it through their adapter reference,
     * so it must stay reachable from outside this class.
     */
    @NotNull
    public final BoughtTogetherInteraction interaction;


    public BoughtTogetherAdapter(@NotNull BoughtTogetherInteraction interaction) {
        // The diff callback lets submitList work out which rows changed, keying rows by entity id.
        super(new BoughtTogetherAdapter.BoughtTogetherDiffCallback());
        this.interaction = interaction;
    }


    @Override
    public final void onBindViewHolder(@NotNull BoughtTogetherAdapter.BoughtTogetherViewHolder holder, int position) {
        ObtModel currentItem = getItem(position);

        BoughtTogetherItemBinding binding = holder.binding;
        // Passed to both listeners so they can reach interaction and the current list when the row
        // is later touched.
        BoughtTogetherAdapter adapter = this;

        //Hide view for initial item
        if (holder.getBindingAdapterPosition() == 0) {
            // Position 0 gets the label, and its checkbox is hidden, so the first item can't be
            // deselected from the row.
            LinearLayoutCompat llThisProduct = binding.llThisProduct;
            ViewExtensionsKt.show2(llThisProduct);
            CheckBox checkboxObt = binding.checkboxObt;
            ViewExtensionsKt.hide(checkboxObt);
            PfTextView tvThisProduct = binding.tvThisProduct;
            ViewExtensionsKt.setTextIfNotEmpty(tvThisProduct, binding.getRoot().getResources().getString(R.string.this_product));
        } else {
            LinearLayoutCompat llThisProduct = binding.llThisProduct;
            ViewExtensionsKt.hide(llThisProduct);
            CheckBox checkboxObt = binding.checkboxObt;
            ViewExtensionsKt.show2(checkboxObt);
        }

        AppCompatImageView imgBoughtTogether = binding.imgBoughtTogether;
        // The base URL is chosen by ImageUrls.getBaseUrl from this row's binding position, and the
        // catalog path and the item's image name are appended to it.
        ViewExtensionsKt.loadImage(imgBoughtTogether, ImageUrls.getBaseUrl(holder.getBindingAdapterPosition()) + "media/catalog/product/" + currentItem.getImage(), false);

        PfTextView tvProductName = binding.tvProductName;
        ViewExtensionsKt.setTextIfNotEmpty(tvProductName, currentItem.getName());

        PfTextView tvProductBrand = binding.tvProductBrand;
        ViewExtensionsKt.setTextIfNotEmpty(tvProductBrand, binding.getRoot().getContext().getString(R.string.vip_brand_name, currentItem.getBrandsName()));

        PfTextView tvItemAmount = binding.tvItemAmount;
        // The you-pay price goes into tvItemAmount and the plain price into
        // tvItemAmountDiscounted; each is turned into text with String.valueOf before formatting.
        ViewExtensionsKt.setTextIfNotEmpty(tvItemAmount, FormatExtensionsKt.formatPriceString(String.valueOf(currentItem.getYouPayPrice())));

        PfTextView tvItemAmountDiscounted = binding.tvItemAmountDiscounted;
        ViewExtensionsKt.setTextIfNotEmpty(tvItemAmountDiscounted, FormatExtensionsKt.formatPriceString(String.valueOf(currentItem.getPrice())));

        PfTextView tvPercent = binding.tvPercent;
        // The percentage is followed by a space and a sign, so 25 is shown as "25 %".
        ViewExtensionsKt.setTextIfNotEmpty(tvPercent, currentItem.getTotalDiscountPercentage() + " %");

        // Each bind forces the row to selected. This runs before the new listener below is
        // attached, so that listener is not fired by the reset.
        binding.checkboxObt.setChecked(true);

        // A fresh listener is made on each bind so the click reports the item bound now, not one
        // from a recycled holder.
        binding.imgBoughtTogether.setOnClickListener(new BoughtTogetherClickListener(currentItem, adapter, holder));

        // Replaces any listener left from an earlier bind of this holder and captures this row's
        // item and binding.
        binding.checkboxObt.setOnCheckedChangeListener(new BoughtTogetherCheckListener(holder, adapter, currentItem, binding));
    }

    @NotNull
    @Override
    public final BoughtTogetherAdapter.BoughtTogetherViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_vip_single_item_bought_together, parent, false);
        // id always holds the last id looked up, so when a lookup fails the exception below names
        // that view.
        int id = R.id.checkboxObt;
        CheckBox checkboxObt = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (checkboxObt != null) {
            id = R.id.imgBoughtTogether;
            AppCompatImageView imgBoughtTogether = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (imgBoughtTogether != null) {
                id = R.id.llThisProduct;
                LinearLayoutCompat llThisProduct = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (llThisProduct != null) {
                    id = R.id.tvItemAmount;
                    PfTextView tvItemAmount = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (tvItemAmount != null) {
                        id = R.id.tvItemAmountDiscounted;
                        PfTextView tvItemAmountDiscounted = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (tvItemAmountDiscounted != null) {
                            id = R.id.tvPercent;
                            PfTextView tvPercent = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (tvPercent != null) {
                                id = R.id.tvProductBrand;
                                PfTextView tvProductBrand = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (tvProductBrand != null) {
                                    id = R.id.tvProductName;
                                    PfTextView tvProductName = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (tvProductName != null) {
                                        id = R.id.tvThisProduct;
                                        PfTextView tvThisProduct = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (tvThisProduct != null) {
                                            // The layout's root view must be a ConstraintLayout
                                            // for this cast to succeed.
                                            BoughtTogetherItemBinding binding = new BoughtTogetherItemBinding((ConstraintLayout) view, checkboxObt, imgBoughtTogether, llThisProduct, tvItemAmount, tvItemAmountDiscounted, tvPercent, tvProductBrand, tvProductName, tvThisProduct);
                                            return new BoughtTogetherViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final static class BoughtTogetherDiffCallback extends DiffUtil.ItemCallback<ObtModel> {
        @Override
        public final boolean areItemsTheSame(@NotNull ObtModel oldItem, @NotNull ObtModel newItem) {
            // Rows match by entity id; two items whose ids are both null also count as the same
            // row.
            return Objects.equals(oldItem.getEntityId(), newItem.getEntityId());
        }

        @Override
        public final boolean areContentsTheSame(@NotNull ObtModel oldItem, @NotNull ObtModel newItem) {
            // Content changes are detected through ObtModel's own equals.
            return Objects.equals(oldItem, newItem);
        }
    }

    /**
     * Implemented by the host screen; both methods receive the row's binding position as viewType.
     */
    public interface BoughtTogetherInteraction {
        /**
         * This method is used to trigger add to cart action.
         *
         * @param viewType  position of Item
         * @param productId ID of the product
         */
        void onAddToCartClick(int viewType, String formKey, String productId);

        /**
         * This interface method is used to listen to selection changes (check listener)
         */
        void onSelectionChanged(int viewType, long price, String type, String name, String id, String parentId, String superAttributeCode);
    }

    /**
     * Holds only the row binding, so onBindViewHolder can reach every child view without further
     * lookups.
     */
    public final class BoughtTogetherViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final BoughtTogetherItemBinding binding;

        public BoughtTogetherViewHolder(@NotNull BoughtTogetherItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
