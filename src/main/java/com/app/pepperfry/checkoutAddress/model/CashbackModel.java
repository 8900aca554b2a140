/*
 * Holds the cashback block of the checkout address response as three strings that Gson fills from
 * the content, growtree_content and image keys; with no accessors, the class reads them only in
 * its value-style toString, equals and hashCode.
 */
package com.app.pepperfry.checkoutAddress.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class CashbackModel {
    @SerializedName("content")
    private String content;

    @SerializedName("growtree_content")
    private String growtreeContent;

    @SerializedName("image")
    private String image;

    @Override
    public final String toString() {
        return "Cashback(content=" + content + ", growtree_content=" + growtreeContent + ", image=" + image + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CashbackModel)) {
            return false;
        }
        CashbackModel cashbackModel = (CashbackModel) obj;
        if (!b.f(content, cashbackModel.content)) {
            return false;
        }
        if (!b.f(growtreeContent, cashbackModel.growtreeContent)) {
            return false;
        }
        return b.f(image, cashbackModel.image);
    }

    /**
     * Null fields count as 0 and each step multiplies by 31, so content "a" with the rest null
     * gives 97*31*31 = 93217.
     */
    @Override
    public final int hashCode() {
        String str = content;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = growtreeContent;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = image;
        return iHashCode2 + (str3 != null ? str3.hashCode() : 0);
    }
}
