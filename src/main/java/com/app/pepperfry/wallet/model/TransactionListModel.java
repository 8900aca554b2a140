/*
 * One wallet transaction as read by Gson: message, type, date, expiry, amount and invoice number,
 * all kept as raw strings. RecentTransactionsAdapter reads these through the getters to build a
 * row, matches rows by message and compares hashCode values to detect changed contents. equals and
 * hashCode cover all six fields in declaration order.
 */
package com.app.pepperfry.wallet.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class TransactionListModel {

    @SerializedName("transaction_message")
    private String transactionMessage;

    /**
     * The adapter tests this against "CREDIT" to choose between the plus sign with green text and
     * the minus sign with secondary text.
     */
    @SerializedName("transaction_type")
    private String transactionType;

    @SerializedName("transaction_date")
    private String transactionDate;

    /**
     * Free text from which the adapter tries to read a date with DateUtil.datePattern. Text with
     * no readable date is still shown after the expiring_on string.
     */
    @SerializedName("expiry")
    private String expiry;

    /**
     * The JSON key "amount" maps to billAmount. The adapter trims it and formats it with UK
     * grouping only when it parses as a BigDecimal.
     */
    @SerializedName("amount")
    private String billAmount;

    @SerializedName("invoice_number")
    private String invoiceNumber;

    @NotNull
    @Override
    public String toString() {
        return "TransactionListModel(" +
                "transactionMessage=" + transactionMessage +
                ", transactionType=" + transactionType +
                ", transactionDate=" + transactionDate +
                ", expiry=" + expiry +
                ", billAmount=" + billAmount +
                ", invoiceNumber=" + invoiceNumber +
                ')';
    }

    public String getBillAmount() {
        return billAmount;
    }

    public String getExpiry() {
        return expiry;
    }


    public String getInvoiceNumber() {
        return invoiceNumber;
    }


    public String getTransactionDate() {
        return transactionDate;
    }


    public String getTransactionMessage() {
        return transactionMessage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TransactionListModel)) return false;

        TransactionListModel other = (TransactionListModel) obj;

        if (!b.f(this.transactionMessage, other.transactionMessage)) return false;
        if (!b.f(this.transactionType, other.transactionType)) return false;
        if (!b.f(this.transactionDate, other.transactionDate)) return false;
        if (!b.f(this.expiry, other.expiry)) return false;
        if (!b.f(this.billAmount, other.billAmount)) return false;
        if (!b.f(this.invoiceNumber, other.invoiceNumber)) return false;
        return true;
    }

    public String getTransactionType() {
        return transactionType;
    }

    @Override
    public int hashCode() {
        // Changing the fields covered here changes which rows RecentTransactionsAdapter rebinds,
        // since its areContentsTheSame compares these values.
        int result = 0;
        result = result * 31 + (this.transactionMessage == null ? 0 : this.transactionMessage.hashCode());
        result = result * 31 + (this.transactionType == null ? 0 : this.transactionType.hashCode());
        result = result * 31 + (this.transactionDate == null ? 0 : this.transactionDate.hashCode());
        result = result * 31 + (this.expiry == null ? 0 : this.expiry.hashCode());
        result = result * 31 + (this.billAmount == null ? 0 : this.billAmount.hashCode());
        result = result * 31 + (this.invoiceNumber == null ? 0 : this.invoiceNumber.hashCode());
        return result;
    }
}
