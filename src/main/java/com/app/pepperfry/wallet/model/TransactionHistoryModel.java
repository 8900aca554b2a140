/*
 * Holds a button text and a target URL read by Gson from "button_text" and "target_url", exposed
 * through getters with no setters. equals applies b.f to both fields, and hashCode folds them with
 * a factor of 31, with null counting as 0.
 */
package com.app.pepperfry.wallet.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class TransactionHistoryModel {

    @SerializedName("button_text")
    private String buttonText;

    @SerializedName("target_url")
    private String targetUrl;

    @NotNull
    @Override
    public String toString() {
        return "TransactionHistoryModel(buttonText=" + buttonText + ", targetUrl=" + targetUrl + ')';
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TransactionHistoryModel)) return false;

        TransactionHistoryModel other = (TransactionHistoryModel) obj;

        if (!b.f(this.buttonText, other.buttonText)) return false;
        if (!b.f(this.targetUrl, other.targetUrl)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: text "a" (hash 97) with a null URL gives 97 * 31 = 3007. Both fields null give
        // 0.
        int result = 0;
        result = result * 31 + (this.buttonText == null ? 0 : this.buttonText.hashCode());
        result = result * 31 + (this.targetUrl == null ? 0 : this.targetUrl.hashCode());
        return result;
    }
}
