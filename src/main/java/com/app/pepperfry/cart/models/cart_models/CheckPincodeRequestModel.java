/*
 * Request body for a pincode check made from the cart. It carries the pincode, the cart amount
 * sent under "total", a from_page value and the buy-now flag. All four are set once in the
 * constructor and then only read by toString, hashCode and equals.
 */
package com.app.pepperfry.cart.models.cart_models;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

public final class CheckPincodeRequestModel {
    @SerializedName("pincode")
    private final String pincode;

    @SerializedName("total")
    private final float cartAmount;

    @SerializedName("from_page")
    private final String fromPage;

    @SerializedName("buy_now")
    private final boolean buyNow;

    public CheckPincodeRequestModel(String pincode, float cartAmount, boolean buyNow) {
        this.pincode = pincode;
        this.cartAmount = cartAmount;
        // fromPage is not a constructor parameter, so every instance carries "cart".
        fromPage = "cart";
        this.buyNow = buyNow;
    }

    @Override
    public int hashCode() {
        int result = pincode.hashCode();
        // The amount is hashed by its raw bit pattern, so 0.0f adds 0 and 1.0f adds 1065353216
        // before the next multiply. Because of this, 0.0f and -0.0f hash differently.
        result = result * 31 + Float.floatToIntBits(cartAmount);
        result = result * 31 + fromPage.hashCode();
        int flag = buyNow ? 1 : 0;
        // buyNow is the last term, contributing 1 or 0 after the final multiply by 31.
        result = result * 31 + flag;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CheckPincodeRequestModel(pincode=");
        sb.append(pincode + ", ");
        sb.append("cartAmount=" + cartAmount + ", ");
        sb.append("page=" + fromPage + ", ");
        sb.append("buyNow=" + buyNow + ')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckPincodeRequestModel)) {
            return false;
        }
        CheckPincodeRequestModel checkPincodeRequestModel = (CheckPincodeRequestModel) other;
        // Fields are compared in the same order as hashCode. The boolean is compared directly and
        // the rest go through b.f.
        if (!b.f(pincode, checkPincodeRequestModel.pincode)) {
            return false;
        }
        if (!b.f(cartAmount, checkPincodeRequestModel.cartAmount)) {
            return false;
        }
        if (!b.f(fromPage, checkPincodeRequestModel.fromPage)) {
            return false;
        }
        if (buyNow != checkPincodeRequestModel.buyNow) {
            return false;
        }
        return true;
    }
}
