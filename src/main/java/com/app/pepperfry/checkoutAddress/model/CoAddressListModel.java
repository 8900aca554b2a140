/*
 * Carries the saved-address list for checkout, read by Gson from address_list together with the
 * ids of the last shipping and last billing entries, and exposes them through plain getters;
 * equality and hashing go by all three fields.
 */
package com.app.pepperfry.checkoutAddress.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class CoAddressListModel {
    @SerializedName("address_list")
    private ArrayList<ShippingBillingAddress> addressList;
    @SerializedName("last_shipping_entity_id")
    private String lastShippingEntityId;

    @SerializedName("last_billing_entity_id")
    private String lastBillingEntityId;

    /**
     * Returns the deserialized list itself, so changes made through it show up in this model; it
     * is null when the response had no address_list key.
     */
    public final ArrayList<ShippingBillingAddress> getAddressList() {
        return addressList;
    }

    public final String getLastBillingEntityId() {
        return lastBillingEntityId;
    }

    public final String getLastShippingEntityId() {
        return lastShippingEntityId;
    }

    /**
     * The labels differ from the field names, coAddressListModelItem standing for addressList, so
     * search logs by these labels.
     */
    @Override
    public final String toString() {
        return "COAddressListModel(coAddressListModelItem=" + addressList + ", lastShippingEntityId=" + lastShippingEntityId + ", lastBillingEntityId=" + lastBillingEntityId + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoAddressListModel)) {
            return false;
        }
        CoAddressListModel coAddressListModel = (CoAddressListModel) obj;
        if (!b.f(addressList, coAddressListModel.addressList)) {
            return false;
        }
        if (!b.f(lastShippingEntityId, coAddressListModel.lastShippingEntityId)) {
            return false;
        }
        return b.f(lastBillingEntityId, coAddressListModel.lastBillingEntityId);
    }

    /**
     * Nulls count as 0: with only lastBillingEntityId set to "7" (hash 55) the result is 55, since
     * the first two terms contribute 0.
     */
    @Override
    public final int hashCode() {
        int iHashCode = (addressList == null ? 0 : addressList.hashCode()) * 31;
        String str = lastShippingEntityId;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = lastBillingEntityId;
        return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
    }
}
