/*
 * Binds TransactionListModel items to rows showing a title, an info line and a signed, coloured
 * amount. Being a ListAdapter, it takes its items through submitList and lets
 * TransactionDiffCallback decide which rows changed. The info line joins the date, an optional
 * order id and one expiry note with the holder's " | " separator. The amount gets a sign and
 * colour from the transaction type, followed by the amount text, grouped with UK number formatting
 * when it parses as a number.
 */
package com.app.pepperfry.wallet.adapter;

import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.ViewIds;
import com.app.pepperfry.common.util.DateUtil;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.wallet.model.TransactionListModel;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;

public final class RecentTransactionsAdapter extends ListAdapter {

    public RecentTransactionsAdapter() {
        super(new TransactionDiffCallback());
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_recent_trans, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        final TransactionViewHolder viewHolder = (TransactionViewHolder) holder;

        // getItem returns Object for this raw ListAdapter, so every submitted item must be a
        // TransactionListModel or this cast throws.
        TransactionListModel transaction = (TransactionListModel) getItem(position);

        final View itemView = viewHolder.itemView;
        ((PfTextView) itemView.findViewById(ViewIds.tvTitle)).setText(transaction.getTransactionMessage());
        StringBuilder builder = new StringBuilder();
        builder.append(transaction.getTransactionDate());
        // Example: date "D" and invoice "X" give "D | " followed by the orderid string filled in
        // with "X". An empty or null invoice leaves just "D".
        if (FormatExtensionsKt.isNotNullOrEmpty(transaction.getInvoiceNumber())) {
            builder.append(viewHolder.separator);
            builder.append(((PfTextView) itemView.findViewById(ViewIds.tvTxnInfo)).getContext()
                    .getString(R.string.orderid, transaction.getInvoiceNumber()));
        }
        boolean isExpired = false;
        if (FormatExtensionsKt.isNotNullOrEmpty(transaction.getExpiry())) {
            String expiry = transaction.getExpiry();
            // expired only when a date can be read from the expiry text and lies before the reference date
            isExpired = true;
            try {
                Matcher matcher = DateUtil.datePattern.matcher(expiry);
                if (matcher.find()) {
                    // Groups one and three of the match are joined with nothing between them, and
                    // the result is parsed with DateUtil.dateFormat.
                    Date date = DateUtil.dateFormat.parse(matcher.group(1) + matcher.group(3));
                    if (date == null || !date.before(DateUtil.currentDate)) {
                        isExpired = false;
                    }
                } else {
                    isExpired = false;
                }
            } catch (Exception e) {
                isExpired = false;
            }
        }
        if (isExpired) {
            builder.append(viewHolder.separator);
            builder.append(((PfTextView) itemView.findViewById(ViewIds.tvTxnInfo)).getContext()
                    .getString(R.string.offer_expired));
        }
        // A non-empty expiry that is not expired, including one with no readable date, is shown as
        // the expiring_on string followed by the raw expiry text. So at most one of the two expiry
        // notes appears.
        if (!isExpired && FormatExtensionsKt.isNotNullOrEmpty(transaction.getExpiry())) {
            builder.append(viewHolder.separator);
            builder.append(((PfTextView) itemView.findViewById(ViewIds.tvTxnInfo)).getContext()
                    .getString(R.string.expiring_on));
            builder.append(transaction.getExpiry());
        }
        ((PfTextView) itemView.findViewById(ViewIds.tvTxnInfo)).setText(builder.toString());

        StringBuilder amountBuilder = new StringBuilder();
        // When b.f does not hold for "CREDIT" and the type, the else branch gives the minus sign
        // and the secondary text colour.
        if (b.f("CREDIT", transaction.getTransactionType())) {
            amountBuilder.append(viewHolder.plusSign);
            PfTextView tvTxnAmount = (PfTextView) itemView.findViewById(ViewIds.tvTxnAmount);
            ViewExtensionsKt.setTextColorRes(tvTxnAmount, R.color.green_1);
        } else {
            amountBuilder.append(viewHolder.minusSign);
            PfTextView tvTxnAmount = (PfTextView) itemView.findViewById(ViewIds.tvTxnAmount);
            ViewExtensionsKt.setTextColorRes(tvTxnAmount, R.color.text_secondary);
        }
        String money = transaction.getBillAmount();
        if (money != null) {
            // The UK number instance groups thousands with commas and keeps at most three fraction
            // digits. For example, " 1234.5 " is trimmed and becomes "1,234.5", so a credit row
            // reads " + 1,234.5".
            NumberFormat format = NumberFormat.getNumberInstance(Locale.UK);
            try {
                money = format.format(new BigDecimal(money.trim()));
            } catch (NumberFormatException e) {
                // not a plain number, so the amount is shown as received
            }
        }
        // A null amount skips formatting, and StringBuilder appends it as the text "null".
        amountBuilder.append(money);
        ((PfTextView) itemView.findViewById(ViewIds.tvTxnAmount)).setText(amountBuilder.toString());
    }

    /**
     * Rows are matched on transaction message alone, via b.f. Content changes are judged
     * separately from hash codes.
     */
    public static final class TransactionDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(@NotNull Object oldItem, @NotNull Object newItem) {
            TransactionListModel oldModel = (TransactionListModel) oldItem;
            TransactionListModel newModel = (TransactionListModel) newItem;
            return b.f(oldModel.getTransactionMessage(), newModel.getTransactionMessage());
        }

        @Override
        public boolean areContentsTheSame(@NotNull Object oldItem, @NotNull Object newItem) {
            TransactionListModel oldModel = (TransactionListModel) oldItem;
            TransactionListModel newModel = (TransactionListModel) newItem;
            // Compares hashCode values, which TransactionListModel builds from all six of its
            // fields.
            return oldModel.hashCode() == newModel.hashCode();
        }
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter. Its three strings are
     * fixed, space-padded markers used when building the info and amount text.
     */
    public final class TransactionViewHolder extends RecyclerView.ViewHolder {

        public final String plusSign;
        public final String minusSign;
        public final String separator;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            plusSign = " + ";
            minusSign = " - ";
            separator = " | ";
        }

    }

}
