/*
 * Holds the payment page's data as Gson reads it from the JSON keys named in each annotation. The
 * fields are private and read through getters, and there are no setters. Most getters return the
 * raw value, so amounts stay strings. getTotalAmount and getPayableAmount turn theirs into
 * numbers. grandTotal is the only public, writable field.
 */
package com.app.pepperfry.checkoutNew.model;

import com.app.pepperfry.cart.models.cart_models.PriceSummary;
import com.app.pepperfry.checkout.models.AddressRequest;
import com.app.pepperfry.checkout.models.CheckoutSection;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The payment page: amounts, wallet, payment methods and price rows of one checkout. */
public final class CheckoutDetails {
    @SerializedName("order_id") private String orderId;
    /**
     * Primitive fields such as quoteId, walletId and balanceId read 0 when their key is absent,
     * and primitive flags read false, so a 0 id cannot be told apart from a missing one.
     */
    @SerializedName("quote_id") private long quoteId;
    @SerializedName("cart_id") private String cartId;
    @SerializedName("customer_id") private String customerId;
    @SerializedName("pincode") private String pincode;
    /**
     * Amounts are kept as the server's text. Only the total and the payable amount have numeric
     * getters.
     */
    @SerializedName("amount_payable") private String amountPayable;
    @SerializedName("alternate_amount_payable") private String alternateAmountPayable;
    /**
     * Only a flag. getAmountPayable still returns amount_payable, so the caller picks between it
     * and getAlternateAmountPayable.
     */
    @SerializedName("use_alternate_amount") private boolean useAlternateAmount;
    @SerializedName("total_amount") private String totalAmount;
    @SerializedName("discount_amount") private String discountAmount;
    @SerializedName("notice") private String notice;
    @SerializedName("link_to_pay_reference") private String linkToPayReference;
    @SerializedName("payment_complete") private boolean paymentComplete;
    @SerializedName("wallet_id") private long walletId;
    @SerializedName("wallet_balance") private String walletBalance;
    /**
     * A boxed Boolean, like binValidationEnabled, so an absent key stays null and a caller must
     * check for null before unboxing.
     */
    @SerializedName("wallet_applied") private Boolean walletApplied;
    @SerializedName("balance_id") private long balanceId;
    @SerializedName("balance") private String balance;
    @SerializedName("bin_validation_enabled") private Boolean binValidationEnabled;
    @SerializedName("checkout_section") private CheckoutSection checkoutSection;
    @SerializedName("address") private AddressRequest addressRequest;
    @SerializedName("price_summary") private List<PriceSummary> priceSummary;
    /**
     * Filled from two separate keys and never merged here. Either list is null when its key is
     * absent.
     */
    @SerializedName("payment_options") private List<PaymentOption2> paymentOptions;
    @SerializedName("more_payment_options") private List<PaymentOption2> morePaymentOptions;
    @SerializedName("amount_payable_without_wallet") private String amountPayableWithoutWallet;
    /** Whether the order can be placed without a gateway (cash on delivery and the like). */
    @SerializedName("is_payable") private boolean payable;
    @SerializedName("giftcard_balance") private String giftCardBalance;

    /** Worked out on the device from the grand_total price row. */
    public float grandTotal;

    public String getOrderId() { return orderId; }
    public long getQuoteId() { return quoteId; }
    public String getCartId() { return cartId; }
    public String getCustomerId() { return customerId; }
    public String getPincode() { return pincode; }
    public String getAmountPayable() { return amountPayable; }
    public String getAlternateAmountPayable() { return alternateAmountPayable; }
    public boolean shouldUseAlternateAmount() { return useAlternateAmount; }
    /**
     * A missing total gives 0f. Otherwise the text goes through parseFloatWithCommas.
     */
    public float getTotalAmount() { return totalAmount == null ? 0f : com.app.pepperfry.kbase.extensions.FormatExtensionsKt.parseFloatWithCommas(totalAmount); }
    public boolean isPayable() { return payable; }
    /** The amount payable in whole rupees. */
    public long getPayableAmount() { return amountPayable == null ? 0L : (long) com.app.pepperfry.kbase.extensions.FormatExtensionsKt.parseFloatWithCommas(amountPayable); }
    public String getDiscountAmount() { return discountAmount; }
    public String getNotice() { return notice; }
    public String getLinkToPayReference() { return linkToPayReference; }
    public boolean isPaymentComplete() { return paymentComplete; }
    public long getWalletId() { return walletId; }
    public String getWalletBalance() { return walletBalance; }
    public Boolean getWalletApplied() { return walletApplied; }
    public long getBalanceId() { return balanceId; }
    public String getBalance() { return balance; }
    public Boolean getBinValidationEnabled() { return binValidationEnabled; }
    public CheckoutSection getCheckoutSection() { return checkoutSection; }
    public AddressRequest getAddressRequest() { return addressRequest; }
    public List<PriceSummary> getPriceSummary() { return priceSummary; }
    public List<PaymentOption2> getPaymentOptions() { return paymentOptions; }
    public List<PaymentOption2> getMorePaymentOptions() { return morePaymentOptions; }
    public String getAmountPayableWithoutWallet() { return amountPayableWithoutWallet; }
    public String getGiftCardBalance() { return giftCardBalance; }
}
