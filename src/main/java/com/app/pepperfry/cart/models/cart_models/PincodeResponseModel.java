/*
 * Response of a pincode check. It combines location fields (city, state, pincode), sub-models for
 * state requirements, address, assembly and inventory errors, serviceability details, a coupon,
 * price summary rows, a cash-on-delivery note and payable amounts. Unlike the other models here,
 * the fields are neither final nor initialised, so they keep Java defaults (null, false, 0.0f)
 * unless a JSON binder fills them under the @SerializedName keys. Getters expose thirteen of the
 * fourteen fields; stateRequirements is reached only through toString, hashCode and equals, which
 * all take the fields in declaration order.
 */
package com.app.pepperfry.cart.models.cart_models;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.checkout.models.DeliveryIssue;
import com.app.pepperfry.data.observables.CouponInfo;
import com.app.pepperfry.data.observables.InventoryErrorModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class PincodeResponseModel{
    @SerializedName("state_requirements")
    private StateRequirementsModel stateRequirements;

    @SerializedName("address_error")
    private AddressErrorModel addressError;

    @SerializedName("assembly_error")
    private DeliveryIssue assemblyError;

    @SerializedName("serviceability_details")
    private ServiceabilityDetailModel serviceabilityDetails;

    @SerializedName("cod_note")
    private String codNote;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("pincode")
    private String pincode;

    @SerializedName("inventory_error")
    private InventoryErrorModel inventoryError;

    @SerializedName("coupon")
    private CouponInfo coupon;

    /**
     * The JSON key is camel case ("priceSummary") while the other keys use snake case. A response
     * that sends a different key here leaves this list null.
     */
    @SerializedName("priceSummary")
    private ArrayList<PriceSummary> priceSummaries;

    /**
     * Stays false when the response omits skip_address.
     */
    @SerializedName("skip_address")
    private boolean skipAddress;

    /**
     * Stays 0.0f when the key is absent. The wallet-excluded amount below is kept as a String, so
     * comparing the two needs parsing first.
     */
    @SerializedName("amount_payable")
    private float amountPayable;

    @SerializedName("amount_payable_without_wallet")
    private String amountPayableWithoutWallet;

    /**
     * Returns the stored list itself, so a caller that modifies it also changes this response.
     */
    public final ArrayList<PriceSummary> getPriceSummaries() {
        return priceSummaries;
    }

    public final boolean isSkipAddress() {
        return skipAddress;
    }

    public final AddressErrorModel getAddressError() {
        return addressError;
    }

    public final DeliveryIssue getAssemblyError() {
        return assemblyError;
    }

    public final InventoryErrorModel getInventoryError() {
        return inventoryError;
    }

    public final CouponInfo getCoupon() {
        return coupon;
    }

    public final ServiceabilityDetailModel getServiceabilityDetails() {
        return serviceabilityDetails;
    }

    public final String getCity() {
        return city;
    }

    public final String getState() {
        return state;
    }

    public final String getPincode() {
        return pincode;
    }

    public final String getCodNote() {
        return codNote;
    }

    public final float getAmountPayable() {
        return amountPayable;
    }

    public final String getAmountPayableWithoutWallet() {
        return amountPayableWithoutWallet;
    }

    /**
     * Every nullable field, pincode included, hashes as 0 when null. amountPayable is hashed by its
     * bit pattern and skipAddress as 1 or 0.
     */
    @Override
    public int hashCode() {
        // Fields fold in declaration order, multiplying by 31 at each step. With everything at its
        // default except skipAddress = true, the result is 961: its 1 is multiplied by 31 twice,
        // because only amountPayable and amountPayableWithoutWallet follow it and both add 0.
        return (((((((((((((((stateRequirements == null) ? 0 : stateRequirements.hashCode()) * 31 + ((addressError == null) ? 0 : addressError.hashCode())) * 31 + ((assemblyError == null) ? 0 : assemblyError.hashCode())) * 31 + ((serviceabilityDetails == null) ? 0 : serviceabilityDetails.hashCode())) * 31 + ((codNote == null) ? 0 : codNote.hashCode())) * 31 + ((city == null) ? 0 : city.hashCode())) * 31 + ((state == null) ? 0 : state.hashCode())) * 31 + ((pincode == null) ? 0 : pincode.hashCode())) * 31 + ((inventoryError == null) ? 0 : inventoryError.hashCode())) * 31 + ((coupon == null) ? 0 : coupon.hashCode())) * 31 + ((priceSummaries == null) ? 0 : priceSummaries.hashCode())) * 31 + (skipAddress ? 1 : 0)) * 31 + Float.floatToIntBits(amountPayable)) * 31 + ((amountPayableWithoutWallet == null) ? 0 : amountPayableWithoutWallet.hashCode()));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Several printed labels differ from the field names, for example addressErrorModel,
        // cityName, stateName and isSkipAddress, so log searches must use these labels.
        sb.append("PincodeResponseModel(stateRequirements=" + stateRequirements + ", ");
        sb.append("addressErrorModel=" + addressError + ", ");
        sb.append("assemblyErrorModel=" + assemblyError + ", ");
        sb.append("serviceabilityDetailsModel=" + serviceabilityDetails + ", ");
        sb.append("codNote=" + codNote + ", ");
        sb.append("cityName=" + city + ", ");
        sb.append("stateName=" + state + ", ");
        sb.append("pincode=" + pincode + ", ");
        sb.append("inventoryError=" + inventoryError + ", ");
        sb.append("coupon=" + coupon + ", ");
        sb.append("priceSummaries=" + priceSummaries + ", ");
        sb.append("isSkipAddress=" + skipAddress + ", ");
        sb.append("amountPayable=" + amountPayable + ", ");
        sb.append("amountPayableWithoutWallet=" + amountPayableWithoutWallet + ')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PincodeResponseModel)) {
            return false;
        }
        PincodeResponseModel pincodeResponseModel = (PincodeResponseModel) other;
        // All fourteen fields are compared in hashCode order, and the first mismatch returns
        // false.
        if (!b.f(stateRequirements, pincodeResponseModel.stateRequirements)) {
            return false;
        }
        if (!b.f(addressError, pincodeResponseModel.addressError)) {
            return false;
        }
        if (!b.f(assemblyError, pincodeResponseModel.assemblyError)) {
            return false;
        }
        if (!b.f(serviceabilityDetails, pincodeResponseModel.serviceabilityDetails)) {
            return false;
        }
        if (!b.f(codNote, pincodeResponseModel.codNote)) {
            return false;
        }
        if (!b.f(city, pincodeResponseModel.city)) {
            return false;
        }
        if (!b.f(state, pincodeResponseModel.state)) {
            return false;
        }
        if (!b.f(pincode, pincodeResponseModel.pincode)) {
            return false;
        }
        if (!b.f(inventoryError, pincodeResponseModel.inventoryError)) {
            return false;
        }
        if (!b.f(coupon, pincodeResponseModel.coupon)) {
            return false;
        }
        if (!b.f(priceSummaries, pincodeResponseModel.priceSummaries)) {
            return false;
        }
        // skipAddress is compared directly as a boolean, while amountPayable goes through b.f like
        // the object fields.
        if (skipAddress != pincodeResponseModel.skipAddress) {
            return false;
        }
        if (!b.f(amountPayable, pincodeResponseModel.amountPayable)) {
            return false;
        }
        if (!b.f(amountPayableWithoutWallet, pincodeResponseModel.amountPayableWithoutWallet)) {
            return false;
        }
        return true;
    }
}
