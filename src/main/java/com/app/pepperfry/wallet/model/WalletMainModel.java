/*
 * Top-level wallet response that Gson fills from fifteen JSON keys. It covers registration texts
 * and an image, a shopping button, a balance header and balance, an explore text, a promo banner,
 * and the nested recent transactions, transaction history, bucket list, expiring strings and bank
 * offers. There are no setters or defaults, so any field whose key is absent stays null, and
 * getters return the stored references. equals and hashCode walk every field in declaration order,
 * and hashCode calls each nested model's own hashCode.
 */
package com.app.pepperfry.wallet.model;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.selection_pages.model.PromoBannerModel;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class WalletMainModel {

    @SerializedName("register_text")
    private String registerText;

    @SerializedName("register_sub_heading")
    private String registerSubHeading;

    @SerializedName("registration_success_image")
    private String registrationSuccessImage;

    @SerializedName("shopping_button_text")
    private String shoppingButtonText;

    @SerializedName("shopping_button_url")
    private String shoppingButtonUrl;

    @SerializedName("balance_header")
    private String balanceHeader;

    @SerializedName("explore_text")
    private String exploreText;

    /**
     * Kept as the string read from JSON, with no numeric parsing in this class.
     */
    @SerializedName("wallet_balance")
    private String walletBalance;

    /**
     * PromoBannerModel comes from the selection_pages package, and its hashCode feeds into this
     * class's hashCode.
     */
    @SerializedName("wallet_banner")
    private PromoBannerModel walletBanner;

    @SerializedName("recent_transactions")
    private RecentTransactionModel recentTransactions;

    @SerializedName("transaction_history")
    private TransactionHistoryModel transactionHistory;

    /**
     * Each entry is a BucketModel holding type, info and amount strings. The list is returned as
     * read and is null when the key is absent.
     */
    @SerializedName("buckets")
    private List<BucketModel> buckets;

    /**
     * A list of strings, the same element type that ExpiringOffersAdapter takes as its model.
     */
    @SerializedName("expiring_data")
    private List<String> expiringData;

    @SerializedName("expiring_text")
    private String expiringText;

    /**
     * Its offersList is a list of strings, the same shape that BankOffersAdapter takes and loads
     * as images.
     */
    @SerializedName("bank_offers")
    private BankOffersModel bankOffers;

    /**
     * Nested models print through their own toString, so one call includes the text of every
     * section.
     */
    @NotNull
    @Override
    public String toString() {
        return "WalletMainModel(" +
                "registerText=" + registerText +
                ", registerSubHeading=" + registerSubHeading +
                ", registrationSuccessImage=" + registrationSuccessImage +
                ", shoppingButtonText=" + shoppingButtonText +
                ", shoppingButtonUrl=" + shoppingButtonUrl +
                ", balanceHeader=" + balanceHeader +
                ", exploreText=" + exploreText +
                ", walletBalance=" + walletBalance +
                ", walletBanner=" + walletBanner +
                ", recentTransactions=" + recentTransactions +
                ", transactionHistory=" + transactionHistory +
                ", buckets=" + buckets +
                ", expiringData=" + expiringData +
                ", expiringText=" + expiringText +
                ", bankOffers=" + bankOffers +
                ')';
    }

    public String getBalanceHeader() {
        return balanceHeader;
    }

    public BankOffersModel getBankOffers() {
        return bankOffers;
    }

    public List<BucketModel> getBuckets() {
        return buckets;
    }

    public List<String> getExpiringData() {
        return expiringData;
    }

    public String getExpiringText() {
        return expiringText;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns true early for the same reference and rejects anything that is not a
        // WalletMainModel. It then stops at the first field for which b.f does not hold.
        if (this == obj) return true;
        if (!(obj instanceof WalletMainModel)) return false;

        WalletMainModel other = (WalletMainModel) obj;

        if (!b.f(this.registerText, other.registerText)) return false;
        if (!b.f(this.registerSubHeading, other.registerSubHeading)) return false;
        if (!b.f(this.registrationSuccessImage, other.registrationSuccessImage)) return false;
        if (!b.f(this.shoppingButtonText, other.shoppingButtonText)) return false;
        if (!b.f(this.shoppingButtonUrl, other.shoppingButtonUrl)) return false;
        if (!b.f(this.balanceHeader, other.balanceHeader)) return false;
        if (!b.f(this.exploreText, other.exploreText)) return false;
        if (!b.f(this.walletBalance, other.walletBalance)) return false;
        if (!b.f(this.walletBanner, other.walletBanner)) return false;
        if (!b.f(this.recentTransactions, other.recentTransactions)) return false;
        if (!b.f(this.transactionHistory, other.transactionHistory)) return false;
        if (!b.f(this.buckets, other.buckets)) return false;
        if (!b.f(this.expiringData, other.expiringData)) return false;
        if (!b.f(this.expiringText, other.expiringText)) return false;
        if (!b.f(this.bankOffers, other.bankOffers)) return false;
        return true;
    }

    public RecentTransactionModel getRecentTransactions() {
        return recentTransactions;
    }

    public String getRegisterSubHeading() {
        return registerSubHeading;
    }

    public String getRegisterText() {
        return registerText;
    }

    @Override
    public int hashCode() {
        // Each of the fifteen steps multiplies by 31 and adds one field's hash, with null counting
        // as 0. int overflow wraps around as Java defines, so large or negative results are
        // expected.
        int result = 0;
        result = result * 31 + (this.registerText == null ? 0 : this.registerText.hashCode());
        result = result * 31 + (this.registerSubHeading == null ? 0 : this.registerSubHeading.hashCode());
        result = result * 31 + (this.registrationSuccessImage == null ? 0 : this.registrationSuccessImage.hashCode());
        result = result * 31 + (this.shoppingButtonText == null ? 0 : this.shoppingButtonText.hashCode());
        result = result * 31 + (this.shoppingButtonUrl == null ? 0 : this.shoppingButtonUrl.hashCode());
        result = result * 31 + (this.balanceHeader == null ? 0 : this.balanceHeader.hashCode());
        result = result * 31 + (this.exploreText == null ? 0 : this.exploreText.hashCode());
        result = result * 31 + (this.walletBalance == null ? 0 : this.walletBalance.hashCode());
        result = result * 31 + (this.walletBanner == null ? 0 : this.walletBanner.hashCode());
        result = result * 31 + (this.recentTransactions == null ? 0 : this.recentTransactions.hashCode());
        result = result * 31 + (this.transactionHistory == null ? 0 : this.transactionHistory.hashCode());
        result = result * 31 + (this.buckets == null ? 0 : this.buckets.hashCode());
        result = result * 31 + (this.expiringData == null ? 0 : this.expiringData.hashCode());
        result = result * 31 + (this.expiringText == null ? 0 : this.expiringText.hashCode());
        result = result * 31 + (this.bankOffers == null ? 0 : this.bankOffers.hashCode());
        return result;
    }

    public String getShoppingButtonText() {
        return shoppingButtonText;
    }

    public String getRegistrationSuccessImage() {
        return registrationSuccessImage;
    }

    public TransactionHistoryModel getTransactionHistory() {
        return transactionHistory;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public PromoBannerModel getWalletBanner() {
        return walletBanner;
    }
}
