/*
 * Groups four text values of a product specification: general specification, care, merchant
 * details image and warranty terms, each mapped from its own JSON key. The class offers only
 * getters, and its equality and hashing compare all four values in declaration order.
 */
package com.app.pepperfry.vip.models.getProductDetails;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

public final class DataSpecification {

    /**
     * Each field starts as null and has no setter or constructor argument, so a value appears only
     * if Gson writes it from the matching key.
     */
    @SerializedName("specification_general")
    private final String specificationGeneral = null;

    @SerializedName("care")
    private final String care = null;

    @SerializedName("merchant_details_image")
    private final String merchantDetailsImage = null;

    @SerializedName("warranty_terms")
    private final String warrantyTerms = null;

    public String getCare() {
        return this.care;
    }

    public String getMerchantDetailsImage() {
        return this.merchantDetailsImage;
    }

    public String getSpecificationGeneral() {
        return this.specificationGeneral;
    }

    public String getWarrantyTerms() {
        return this.warrantyTerms;
    }

    @Override
    public String toString() {
        return "DataSpecification(specificationGeneral=" + specificationGeneral + ", care=" + care + ", merchantDetailsImage=" + merchantDetailsImage + ", warrantyTerms=" + warrantyTerms + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DataSpecification)) return false;

        DataSpecification dataSpecification = (DataSpecification) obj;

        // Comparison runs in field order and stops at the first field that b.f rejects.
        if (!b.f(specificationGeneral, dataSpecification.specificationGeneral)) return false;
        if (!b.f(care, dataSpecification.care)) return false;
        if (!b.f(merchantDetailsImage, dataSpecification.merchantDetailsImage)) return false;
        return b.f(warrantyTerms, dataSpecification.warrantyTerms);
    }

    @Override
    public int hashCode() {
        // Folds the four fields with multiplier 31, with null as 0. With only care set, to a hash
        // c, the result is 31*31*c = 961c.
        int result = specificationGeneral == null ? 0 : specificationGeneral.hashCode();
        result = 31 * result + (care == null ? 0 : care.hashCode());
        result = 31 * result + (merchantDetailsImage == null ? 0 : merchantDetailsImage.hashCode());
        result = 31 * result + (warrantyTerms == null ? 0 : warrantyTerms.hashCode());
        return result;
    }

}
