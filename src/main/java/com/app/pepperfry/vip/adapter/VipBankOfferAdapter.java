/*
 * Shows bank offers in a RecyclerView, one row per OfferModel, with each row's description text
 * chosen from the offer's code and description. ListAdapter diffs submitted lists through
 * BankOfferDiffCallback, which matches offers by their codes. onCreateViewHolder checks the row's
 * required child views and records the parent Context. bind later needs that Context for its
 * format strings, so holders must be created before they are bound.
 */
package com.app.pepperfry.vip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.d0;

import androidx.viewbinding.ViewBindings;
import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.LayoutVipBankOfferSingleItemBinding;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.vip.models.getProductDetails.OfferModel;

public final class VipBankOfferAdapter extends ListAdapter<OfferModel, VipBankOfferAdapter.BankOfferViewHolder> {

    /**
     * Null until the first onCreateViewHolder, then overwritten with the parent's Context on each
     * creation.
     */
    public Context context;

    public VipBankOfferAdapter() {
        super(new BankOfferDiffCallback());
    }

    @NonNull
    @Override
    public BankOfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        View view = d0.b(parent, R.layout.layout_vip_bank_offer_single_item, parent, false);
        // missingId is advanced before each lookup, so a failed check leaves it naming the first
        // absent view. For example, it names R.id.tvBankOfferDescription when that view is
        // missing.
        int missingId = R.id.tvBankOffer;
        PfTextView tvBankOffer = (PfTextView) ViewBindings.findChildViewById(view, R.id.tvBankOffer);
        if (tvBankOffer != null) {
            missingId = R.id.tvBankOfferDescription;
            PfTextView tvBankOfferDescription = (PfTextView) ViewBindings.findChildViewById(view, R.id.tvBankOfferDescription);
            if (tvBankOfferDescription != null) {
                missingId = R.id.viewBottomLine;
                // viewBottomLine only has to exist; it is not stored in the binding.
                if (ViewBindings.findChildViewById(view, R.id.viewBottomLine) != null) {
                    LayoutVipBankOfferSingleItemBinding binding = new LayoutVipBankOfferSingleItemBinding(
                            (ConstraintLayout) view, tvBankOffer, tvBankOfferDescription);
                    return new BankOfferViewHolder(binding);
                }
            }
        }
        // Reached only if one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull BankOfferViewHolder holder, int position) {
        OfferModel currentItem = getItem(position);
        holder.bind(currentItem);
    }


    /**
     * Identity is decided by passing the two offer codes to b.f, and content sameness by passing
     * the whole models.
     */
    public static final class BankOfferDiffCallback extends DiffUtil.ItemCallback<OfferModel> {
        @Override
        public boolean areItemsTheSame(@NonNull OfferModel oldItem, @NonNull OfferModel newItem) {
            return b.f(oldItem.getCode(), newItem.getCode());
        }

        @Override
        public boolean areContentsTheSame(@NonNull OfferModel oldItem, @NonNull OfferModel newItem) {
            return b.f(oldItem, newItem);
        }
    }


    public final class BankOfferViewHolder extends RecyclerView.ViewHolder {

        public final LayoutVipBankOfferSingleItemBinding binding;

        public BankOfferViewHolder(LayoutVipBankOfferSingleItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }

        /**
         * The name goes through setTextIfNotEmpty, then exactly one of four branches fills or
         * hides the description.
         */
        public void bind(OfferModel bankOfferItem) {
            ViewExtensionsKt.setTextIfNotEmpty(binding.tvBankOffer, bankOfferItem.getName());

            // Example: code "X" with description "Y" uses the combined coupon format with both
            // values. Code "X" alone uses the plain coupon format, description "Y" alone is shown
            // as it is, and neither hides the description view.
            if (FormatExtensionsKt.isNotEmptyString(bankOfferItem.getCode()) && FormatExtensionsKt.isNotEmptyString(bankOfferItem.getDescription())) {

                ViewExtensionsKt.setTextValue(binding.tvBankOfferDescription, context.getString(R.string.vip_apply_coupon_with_description, bankOfferItem.getCode(), bankOfferItem.getDescription()));

            } else if (FormatExtensionsKt.isNotEmptyString(bankOfferItem.getCode())) {

                ViewExtensionsKt.setTextValue(binding.tvBankOfferDescription, context.getString(R.string.vip_apply_coupon, bankOfferItem.getCode()));

            } else if (FormatExtensionsKt.isNotEmptyString(bankOfferItem.getDescription())) {

                ViewExtensionsKt.setTextValue(binding.tvBankOfferDescription, bankOfferItem.getDescription());

            } else {
                ViewExtensionsKt.hide(binding.tvBankOfferDescription);
            }
        }
    }
}
