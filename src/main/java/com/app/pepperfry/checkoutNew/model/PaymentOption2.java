package com.app.pepperfry.checkoutNew.model;

import com.app.pepperfry.emi.model.EmiBreakupData;
import com.google.gson.annotations.SerializedName;

import net.calnero.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel;

import java.util.List;

/**
 * One payment method row of the payment page (card, EMI, UPI, net banking, gift card, wallet).
 * The server fields come from the checkout answer; the public fields below them hold what the
 * user picked or typed while the page is open.
 */
public final class PaymentOption2 {
    @SerializedName("type") public String type;
    @SerializedName("option_type") public String optionType;
    @SerializedName("payment_type") public String paymentType;
    @SerializedName("payment_method_name") public String paymentMethodName;
    @SerializedName("title") public String title;
    @SerializedName("section_title") public String sectionTitle;
    @SerializedName("image_url") public String imageUrl;
    @SerializedName("message") public String message;
    @SerializedName("disabled_message") public String disabledMessage;
    @SerializedName("tag") public String tag;
    @SerializedName("secondary_tag") public String secondaryTag;
    @SerializedName("enabled") public boolean enabled = true;
    @SerializedName("max_amount") public float maxAmount = Float.MAX_VALUE;
    @SerializedName("sub_options") public List<PaymentSubOption> subOptions;
    @SerializedName("sub_option_codes") public List<String> subOptionCodes;
    @SerializedName("options") public List<PaymentSubOption> options;
    @SerializedName("featured_option") public PaymentOption2 featuredOption;
    @SerializedName("child_option") public PaymentOption2 childOption;
    @SerializedName("has_child_option") public boolean hasChildOption;
    @SerializedName("app_config") public Object appConfig;
    @SerializedName("payu_enabled") public boolean payuEnabled;
    @SerializedName("shows_offers") public boolean showsOffers;
    @SerializedName("upi_handles") public List<String> upiHandles;
    @SerializedName("last_used_vpas") public List<PaymentSubOption> lastUsedVpas;
    @SerializedName("saved_upi_options") public List<PaymentSubOption> savedUpiOptions;
    @SerializedName("emi_options") public List<EmiBreakupData.EmiInstallment> emiOptions;
    /** The option type's name, as PaymentOptionType.valueOf reads it. */
    @SerializedName("type_name") public String typeName;
    /** Plans per bank attached to the card-EMI row once the EMI breakup arrives. */
    public List<com.app.pepperfry.emi.model.EmiBreakupDataModel.EmiInstallment> emiInstallments;

    public String amount;
    public boolean expanded;
    public boolean selected;
    public boolean isSelected;
    public boolean isSuccess;
    public boolean isMessageVisible;
    public int selectedPosition;
    public String errorText;
    public Object selectedItem;
    public Object selectedValue;
    public Object inputData;
    public String verifiedVpa;
    public PaymentOptions vpaVerification;
    public PaymentOptions paymentOptions;
    public CardDetails cardDetails;
    public boolean showCardError;
    public GiftCardMessage giftCardMessage;
    /** Gift cards already applied to the order, listed under the gift card option. */
    public List<com.app.pepperfry.giftcard.model.GiftCardItemModel> giftCards;
    /** Apps found on the device (they hold drawables), never read from or written to JSON. */
    public transient List<UpiOptionsModel> upiApps;
    public transient List<UpiOptionsModel> upiOptions;
    public List<PaymentSubOption> codeSubOptions;
    /** The UPI app picked on the payment page, a typed VPA, and the rows of the saved UPI ids. */
    public transient UpiOptionsModel selectedUpiOption;
    public String customVpa;
    public List<PaymentSubOption> upiItems;
    public PaymentSubOption selectedCard;
    public boolean isBankSelected;

    /** The saved UPI ids (the last used VPAs) the id rows are built from. */
    public List<String> getUpiIds() {
        if (lastUsedVpas == null) return null;
        List<String> ids = new java.util.ArrayList<>();
        for (PaymentSubOption vpa : lastUsedVpas) ids.add(vpa.getName());
        return ids;
    }
    public List<UpiOptionsModel> getUpiOptionModels() { return upiApps; }
    /** The rows a pick marks (the choices the order is placed with): net banking's banks, the radio list of a wallet option. */
    public List<PaymentSubOption> getBanks() { return subOptions != null ? subOptions : options; }
    /** Net banking's featured banks. */
    public PaymentOption2 getSubOption() { return featuredOption; }

    public String getType() { return type; }
    public String getPaymentType() { return paymentType; }
    public String getPaymentMethodName() { return paymentMethodName; }
    public String getTitle() { return title; }
    /** How the retry dialog names the option: its title. */
    public String getDescription() { return title; }
    public String getImageUrl() { return imageUrl; }
    public String getMessage() { return message; }
    public String getDisabledMessage() { return disabledMessage; }
    public String getTag() { return tag; }
    public String getSecondaryTag() { return secondaryTag; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public float getMaxAmount() { return maxAmount; }
    public List<PaymentSubOption> getSubOptions() { return subOptions; }
    public List<String> getSubOptionCodes() { return subOptionCodes; }
    public PaymentOption2 getChildOption() { return childOption; }
    /** A nested option keeps its banks in its child option. */
    public boolean isNested() { return hasChildOption; }
    public PaymentOption2 getNestedOption() { return childOption; }
    public Object getAppConfig() { return appConfig; }
}
