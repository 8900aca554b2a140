/*
 * Product and delivery fields for a pincode search, read by Gson: supplier, sku, prc code, COD
 * flag, brand, int_ship, product id and assembly check. There are no getters, so the values
 * surface only through toString, equals and hashCode, which cover all eight fields in declaration
 * order.
 */
package com.app.pepperfry.giftcard.model;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

public final class PincodeModel {

    @SerializedName("supplier")
    private int supplier;

    @SerializedName("sku")
    private String sku;

    /**
     * Like the other int fields here, it is 0 when its key is missing.
     */
    @SerializedName("prc_code")
    private int prcCode;

    @SerializedName("cod_exist")
    private int codExist;

    @SerializedName("brand_id")
    private int brandId;

    @SerializedName("int_ship")
    private int intShip;

    @SerializedName("product_id")
    private int productId;

    @SerializedName("assembly_check")
    private String assemblyCheck;

    @Override
    public String toString() {
        // ints print as numbers and a null string prints as the text null.
        return "PincodeModel(supplier=" + this.supplier + ", sku=" + ((Object) this.sku) + ", prcCode=" + this.prcCode + ", codExist=" + this.codExist + ", brandId=" + this.brandId + ", intShip=" + this.intShip + ", productId=" + this.productId + ", assemblyCheck=" + this.assemblyCheck + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PincodeModel)) {
            return false;
        }
        PincodeModel pincodeModel = (PincodeModel) obj;
        // ints are compared with == and the two strings through b.f, interleaved in declaration
        // order. The first mismatch returns false.
        if (this.supplier != pincodeModel.supplier) {
            return false;
        }
        if (!b.f(this.sku, pincodeModel.sku)) {
            return false;
        }
        if (this.prcCode != pincodeModel.prcCode) {
            return false;
        }
        if (this.codExist != pincodeModel.codExist) {
            return false;
        }
        if (this.brandId != pincodeModel.brandId) {
            return false;
        }
        if (this.intShip != pincodeModel.intShip) {
            return false;
        }
        if (this.productId != pincodeModel.productId) {
            return false;
        }
        return b.f(this.assemblyCheck, pincodeModel.assemblyCheck);
    }

    @Override
    public int hashCode() {
        // supplier's term is multiplied by 31 seven times, and int overflow wraps. With supplier 1
        // and every other field 0 or null, 31^7 = 27512614111 wraps to 1742810335.
        int i = this.supplier * 31;
        String str = this.sku;
        return ((((((((((((i + (str == null ? 0 : str.hashCode())) * 31) + this.prcCode) * 31) + this.codExist) * 31) + this.brandId) * 31) + this.intShip) * 31) + this.productId) * 31) + (this.assemblyCheck == null ? 0 : this.assemblyCheck.hashCode());
    }
}
