/*
 * Holds the four values of a request that posts a question about a product, keyed by the JSON
 * names that Gson binds through SerializedName. equals, hashCode and toString all walk productId,
 * skuId, question and merchantId in that order. All fields are final, so an instance's hash cannot
 * change after construction.
 */
package com.app.pepperfry.vip.models.QNA;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class PostQuestionReqModel {

    @SerializedName("product_id")
    private final String productId;

    @SerializedName("sku_id")
    private final String skuId;

    @SerializedName("question")
    private final String question;

    @SerializedName("merchant_id")
    private final String merchantId;

    /**
     * Each field is passed to b.f in declaration order and the first mismatch returns false; the
     * class is final, so the instanceof check cannot admit a subclass.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PostQuestionReqModel)) {
            return false;
        } else {
            PostQuestionReqModel that = (PostQuestionReqModel)other;
            if (!b.f(this.productId, that.productId)) {
                return false;
            } else if (!b.f(this.skuId, that.skuId)) {
                return false;
            } else if (!b.f(this.question, that.question)) {
                return false;
            } else if (!b.f(this.merchantId, that.merchantId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields into p*29791 + s*961 + q*31 + m, where each letter is that field's
        // String hash or 0 when null. For example, all four null gives 0, and int arithmetic wraps
        // silently on overflow.
        String value = this.productId;
        int lastHash = 0;
        int result;
        if (value == null) {
            result = 0;
        } else {
            result = value.hashCode();
        }

        int hash = result * 31;
        value = this.skuId;
        if (value == null) {
            result = 0;
        } else {
            result = value.hashCode();
        }

        hash = (hash + result) * 31;
        value = this.question;
        if (value == null) {
            result = 0;
        } else {
            result = value.hashCode();
        }

        hash = (hash + result) * 31;
        value = this.merchantId;
        if (value != null) {
            lastHash = value.hashCode();
        }

        return hash + lastHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PostQuestionReqModel(productId=");
        builder = builder.append(this.productId);
        builder.append(", skuId=");
        builder = builder.append(this.skuId);
        builder.append(", question=");
        builder = builder.append(this.question);
        builder.append(", merchantId=");
        return builder.append(this.merchantId).append(')').toString();
    }

    public PostQuestionReqModel() {
        // Every field is left null, so toString prints "null" four times and hashCode returns 0.
        this(null, null, null, null);
    }

    public PostQuestionReqModel(String productId, String skuId, String question, String merchantId) {
        this.productId = productId;
        this.skuId = skuId;
        this.question = question;
        this.merchantId = merchantId;
    }

}
