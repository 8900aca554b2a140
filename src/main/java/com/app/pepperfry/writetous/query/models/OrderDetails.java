/*
 * Carries the six strings of a query request, each tied to the JSON key named in its annotation.
 * The constructor's last argument is a bit mask. Bit 1 replaces reason with an empty string, and
 * bits 2, 4, 8, 16 and 32 replace type, subType, orderId, skuId and email with null, before all
 * six are stored. equals and hashCode both cover all six fields in declaration order.
 */
package com.app.pepperfry.writetous.query.models;

import com.google.gson.annotations.SerializedName;

/**
 * network models
 */
public final class OrderDetails {

  @SerializedName("reason")
  private String reason;
  @SerializedName("type")
  private String type;
  @SerializedName("sub_type")
  private String subType;
  @SerializedName("order_id")
  private String orderId;
  @SerializedName("sku_id")
  private String skuId;
  @SerializedName("email")
  private String email;

  public OrderDetails(String reason, String type, String subType, String orderId, String skuId,
      String email, int convertToMask) {
    // The mask is applied to the arguments before they are stored. With mask 1, a passed reason
    // such as "refund" becomes "", while mask 0 keeps every argument as given.
    if ((convertToMask & 1) != 0) {
      reason = "";
    }
    ch.qos.logback.core.pattern.util.b.m(reason, "reason");
    if ((convertToMask & 2) != 0) {
      type = null;
    }
    if ((convertToMask & 4) != 0) {
      subType = null;
    }
    if ((convertToMask & 8) != 0) {
      orderId = null;
    }
    if ((convertToMask & 16) != 0) {
      skuId = null;
    }
    if ((convertToMask & 32) != 0) {
      email = null;
    }
    this.reason = reason;
    this.type = type;
    this.subType = subType;
    this.orderId = orderId;
    this.skuId = skuId;
    this.email = email;
  }

  @Override
  public final String toString() {
    // The prefix ValidateReasonRequestModel and the labels subtype and productSKU are fixed text
    // that differs from the class and field names.
    return "ValidateReasonRequestModel(reason=" + reason + ", type=" + type + ", subtype=" +
        subType + ", orderId=" + orderId + ", productSKU=" + skuId + ", email=" + email + ')';
  }

  public OrderDetails() {
    // 63 = 1 + 2 + 4 + 8 + 16 + 32 sets all six bits, so reason becomes "" and the other five
    // fields become null.
    this(null, null, null, null, null, null, 63);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OrderDetails)) {
      return false;
    }
    OrderDetails other = (OrderDetails) o;
    // Returns false at the first field, in declaration order, for which b.f yields false.
    if (!ch.qos.logback.core.pattern.util.b.f(reason, other.reason)) {
      return false;
    }
    if (!ch.qos.logback.core.pattern.util.b.f(type, other.type)) {
      return false;
    }
    if (!ch.qos.logback.core.pattern.util.b.f(subType, other.subType)) {
      return false;
    }
    if (!ch.qos.logback.core.pattern.util.b.f(orderId, other.orderId)) {
      return false;
    }
    if (!ch.qos.logback.core.pattern.util.b.f(skuId, other.skuId)) {
      return false;
    }
    if (!ch.qos.logback.core.pattern.util.b.f(email, other.email)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The no-arg instance hashes to 0, because "".hashCode() is 0 and each null field adds 0
    // before every * 31.
    int result = this.reason.hashCode() * 31;
    String typeValue = this.type;
    result = (result + (typeValue != null ? typeValue.hashCode() : 0)) * 31;
    String subTypeValue = this.subType;
    result = (result + (subTypeValue != null ? subTypeValue.hashCode() : 0)) * 31;
    String orderIdValue = this.orderId;
    result = (result + (orderIdValue != null ? orderIdValue.hashCode() : 0)) * 31;
    String skuIdValue = this.skuId;
    result = (result + (skuIdValue != null ? skuIdValue.hashCode() : 0)) * 31;
    String emailValue = this.email;
    result += emailValue != null ? emailValue.hashCode() : 0;
    return result;
  }
}
