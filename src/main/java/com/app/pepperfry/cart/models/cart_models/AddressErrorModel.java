/*
 * Holds an address error: a header, a serviceability alert and the list of cart items it concerns.
 * No constructor or setter assigns the final fields, which start null, so any values come from
 * reflective JSON binding on the @SerializedName keys. hashCode and equals both walk header,
 * serviceabilityAlert and products in that order.
 */
package com.app.pepperfry.cart.models.cart_models;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.data.observables.CartItemModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AddressErrorModel {

  /**
   * header has no getter, yet it still takes part in toString, hashCode and equals.
   */
  @SerializedName("header")
  private final String header = null;

  @SerializedName("serviceability_alert")
  private final String serviceabilityAlert = null;

  @SerializedName("products")
  private final List<CartItemModel> products = null;

  public final String getServiceabilityAlert() {
    return serviceabilityAlert;
  }

  public final List<CartItemModel> getProducts() {
    return products;
  }

  @Override
  public String toString() {
    StringBuilder sb =  new StringBuilder();
    sb.append("AddressErrorModel(header=");
    sb.append(header+", ");
    // toString labels serviceabilityAlert as "message", so log output does not match the JSON key
    // serviceability_alert.
    sb.append("message="+serviceabilityAlert+", ");
    sb.append("products="+products+')');

    return sb.toString();
  }

  @Override
  public int hashCode() {
    // Each null field adds 0, so with all three null the hash is (0*31+0)*31+0 = 0.
    return ((((header == null) ? 0 : header.hashCode()) * 31
        + ((serviceabilityAlert == null) ? 0 : serviceabilityAlert.hashCode())) * 31
        + ((products == null) ? 0 : products.hashCode()));
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AddressErrorModel)) {
      return false;
    }
    AddressErrorModel addressErrorModel = (AddressErrorModel) other;
    // Fields are compared through b.f in the same order as hashCode, and the first one for which
    // it returns false ends the check.
    if (!b.f(header, addressErrorModel.header)) {
      return false;
    }
    if (!b.f(serviceabilityAlert, addressErrorModel.serviceabilityAlert)) {
      return false;
    }
    if (!b.f(products, addressErrorModel.products)) {
      return false;
    }
    return true;
  }
}
