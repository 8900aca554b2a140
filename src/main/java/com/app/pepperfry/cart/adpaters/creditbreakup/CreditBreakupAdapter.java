/*
 * Shows a cart credit breakup as a list of rows, each with a title, an amount text and a divider,
 * diffed through ListAdapter so only changed rows rebind. Rows whose type is wallet_total get a
 * visible divider and 14sp text in a special typeface. Every other row is reset to the sizes,
 * typefaces and divider visibility captured from the freshly inflated layout. The reset is needed
 * because RecyclerView reuses holders, so a holder once bound to a wallet_total row would
 * otherwise keep that styling.
 */
package com.app.pepperfry.cart.adpaters.creditbreakup;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.models.creditbreakup.CreditBreakupItem;
import com.app.pepperfry.common.util.TypefaceUtils;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.LayoutCartSingleItemBreakupBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import ch.qos.logback.core.pattern.util.b;

public final class CreditBreakupAdapter extends ListAdapter {
    public CreditBreakupAdapter() {
        super(new CreditBreakupDiffCallback());
    }

    public final class CreditBreakupViewHolder extends RecyclerView.ViewHolder {
        public final LayoutCartSingleItemBreakupBinding binding;
        /**
         * Captured once in the constructor, before any bind has changed the views, and restored by
         * the non-wallet branch of onBindViewHolder.
         */
        private final int defaultDividerVisibility;
        private final float defaultAmountSize;
        private final float defaultAmountTypeSize;
        private final Typeface defaultAmountTypeface;
        private final Typeface defaultAmountTypeTypeface;

        public CreditBreakupViewHolder(LayoutCartSingleItemBreakupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultDividerVisibility = binding.divider.getVisibility();
            // getTextSize returns pixels, which is why the restore passes COMPLEX_UNIT_PX instead
            // of sp.
            this.defaultAmountSize = binding.tvAmount.getTextSize();
            this.defaultAmountTypeSize = binding.tvAmountType.getTextSize();
            this.defaultAmountTypeface = binding.tvAmount.getTypeface();
            this.defaultAmountTypeTypeface = binding.tvAmountType.getTypeface();
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        b.m(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_cart_single_item_breakup, parent, false);
        // Tracks which required child is being looked up, for the error message.
        int missingId = R.id.tvAmount;
        // The nested checks stop at the first absent child, so the exception names exactly that
        // one.
        PfTextView amountView = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvAmount);
        if (amountView != null) {
            missingId = R.id.tvAmountType;
            PfTextView amountTypeView = (PfTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvAmountType);
            if (amountTypeView != null) {
                missingId = R.id.viewSingle;
                View singleView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.viewSingle);
                if (singleView != null) {
                    LayoutCartSingleItemBreakupBinding binding = new LayoutCartSingleItemBreakupBinding((ConstraintLayout) view, amountView, amountTypeView, singleView);
                    return new CreditBreakupViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // A layout lacking any of the three children fails here at creation, not later at bind
        // time.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreditBreakupViewHolder viewHolder = (CreditBreakupViewHolder) holder;
        b.m(viewHolder, "holder");
        CreditBreakupItem currentItem = (CreditBreakupItem) getItem(position);
        b.l(currentItem, "currentItem");
        LayoutCartSingleItemBreakupBinding binding = viewHolder.binding;
        // Matching is case-sensitive and null-safe, so a type of Wallet_Total or null takes the
        // default branch.
        if (kotlin.text.StringsKt.equals(currentItem.getType(), "wallet_total", false)) {
            ViewExtensionsKt.show2(binding.divider);
            binding.tvAmount.setText(String.valueOf(currentItem.getTitle()));
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so this sets 14sp.
            binding.tvAmount.setTextSize(2, 14.0F);
            binding.tvAmount.setTypeface(TypefaceUtils.getTypeface(binding.getRoot().getContext(), 9));
            TextView amountTypeView = binding.tvAmountType;
            com.fueled.snippety.core.b amountText = new com.fueled.snippety.core.b();
            // The amount line is the prefix, then the rupee string, then the amount. A prefix of -
            // and amount 250 gives -, the rupee text, 250. String.valueOf shows a null amount as
            // the text null.
            amountText.a.append(currentItem.getPrefix());
            amountText.a.append(binding.getRoot().getResources().getString(R.string._rupee_text));
            amountText.a.append(String.valueOf(currentItem.getAmount()));
            amountTypeView.setText(amountText.c());
            binding.tvAmountType.setTextSize(2, 14.0F);
            binding.tvAmountType.setTypeface(TypefaceUtils.getTypeface(binding.getRoot().getContext(), 9));
        } else {
            // Every property the wallet_total branch changes is reset here first, so a recycled
            // holder looks like a fresh one before its text is set.
            binding.divider.setVisibility(viewHolder.defaultDividerVisibility);
            binding.tvAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.defaultAmountSize);
            binding.tvAmount.setTypeface(viewHolder.defaultAmountTypeface);
            binding.tvAmountType.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.defaultAmountTypeSize);
            binding.tvAmountType.setTypeface(viewHolder.defaultAmountTypeTypeface);
            binding.tvAmount.setText(String.valueOf(currentItem.getTitle()));
            TextView amountTypeView = binding.tvAmountType;
            com.fueled.snippety.core.b amountText = new com.fueled.snippety.core.b();
            amountText.a.append(currentItem.getPrefix());
            amountText.a.append(binding.getRoot().getResources().getString(R.string._rupee_text));
            amountText.a.append(String.valueOf(currentItem.getAmount()));
            amountTypeView.setText(amountText.c());
        }
    }

    /**
     * Row identity is judged by amount alone. Two rows with equal amounts count as the same row,
     * and a row whose amount changes is treated as one removed and another inserted rather than
     * updated.
     */
    public static final class CreditBreakupDiffCallback extends DiffUtil.ItemCallback {
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            CreditBreakupItem oldItem1 = (CreditBreakupItem) oldItem;
            CreditBreakupItem newItem1 = (CreditBreakupItem) newItem;
            b.m(oldItem1, "oldItem");
            b.m(newItem1, "newItem");
            return b.f(oldItem1.getAmount(), newItem1.getAmount());
        }

        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            CreditBreakupItem oldItem1 = (CreditBreakupItem) oldItem;
            CreditBreakupItem newItem1 = (CreditBreakupItem) newItem;
            b.m(oldItem1, "oldItem");
            b.m(newItem1, "newItem");
            // DiffUtil calls this only for pairs that areItemsTheSame already matched, to decide
            // whether the row needs rebinding.
            return b.f(oldItem1, newItem1);
        }
    }
}
