package com.app.pepperfry.cart.adpaters.cart_adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.pepperfry.R;
import com.app.pepperfry.cart.models.cart_models.PriceSummary;

import java.util.ArrayList;
import java.util.List;

/**
 * Price summary rows of the checkout address page. A row tagged "donation" carries a checkbox:
 * ticking it adds the donation, which the page reflects in its grand total. isAddressChecked
 * picks the donation-inclusive value of each row.
 */
public final class PriceSummaryAdapter extends RecyclerView.Adapter<PriceSummaryAdapter.PriceSummaryViewHolder> {

    /** The page whose grand total follows the summary. */
    public interface GrandTotalListener {
        void refreshGrandTotal();
    }

    /** Told when the donation amount is ticked or unticked. */
    public interface AmountListener {
        void onAmountSelected();
    }

    /** Told when a row's checkbox changes the summary. */
    public interface SummaryCallback {
        void onPriceSummaryChanged();
    }

    public List<PriceSummary> items = new ArrayList<>();
    public AmountListener listener;
    public SummaryCallback callback;
    public boolean isAddressChecked;

    public PriceSummaryAdapter(AmountListener listener, SummaryCallback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    public final void updateItems(List<PriceSummary> newItems) {
        this.items = newItems == null ? new ArrayList<>() : new ArrayList<>(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PriceSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkout_price_summary, parent, false);
        return new PriceSummaryViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(PriceSummaryViewHolder holder, int position) {
        PriceSummary item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvText)).setText(item.getLabel());
        String value = isAddressChecked && item.getValueWithDonationStr() != null
                ? item.getValueWithDonationStr() : item.getValueStr();
        holder.amount = value;
        // deductions read with their minus, by the tags the payment page's summary marks (PriceSummaryAdapter2)
        boolean deduction = java.util.Arrays.asList("emi_discount", "total_retail_discount", "discount_amount", "giftcard_amount",
                "wallet_amount").contains(item.getTag());
        holder.tvAmount.setText((deduction ? "- " : "") + String.format(holder.tvAmount.getContext().getString(R.string.rupee_text), value));
        CheckBox checkBox = holder.itemView.findViewById(R.id.cbAmount);
        boolean donation = "donation".equals(item.getTag());
        checkBox.setVisibility(donation ? View.VISIBLE : View.GONE);
        checkBox.setOnCheckedChangeListener(null);
        if (donation) {
            checkBox.setChecked(isAddressChecked);
            checkBox.setOnCheckedChangeListener(new PriceSummaryAmountListener(holder));
        }
    }

    public static final class PriceSummaryViewHolder extends RecyclerView.ViewHolder {
        public final PriceSummaryAdapter adapter;
        public final TextView tvAmount;
        public String amount;

        public PriceSummaryViewHolder(PriceSummaryAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            this.tvAmount = view.findViewById(R.id.tvPriceAmount);
        }
    }
}
