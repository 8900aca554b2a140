/*
 * Describes one payment method option as JSON gives it and is the type of the payu_bank_opt field
 * in PayuPaymentParams. Every field, is_active and priority included, is a String, so flags and
 * ordering values compare as text unless parsed.
 */
package com.app.pepperfry.data.models.parse;

import com.google.gson.annotations.SerializedName;

public final class PaymentOption2 {
    @SerializedName("is_active") private String isActive;
    @SerializedName("method_id") private String methodId;
    @SerializedName("method_code") private String methodCode;
    @SerializedName("method_name") private String methodName;
    @SerializedName("option_value") private String optionValue;
    @SerializedName("option_id")  private String optionId;
    @SerializedName("priority") private String priority;
    @SerializedName("gateway_name") private String gatewayName;
    @SerializedName("option_name") private String optionName;
    @SerializedName("card_type") private String cardType;
    @SerializedName("item_code") private String itemCode;
}
