/*
 * Holds a header and a list of offer strings that Gson fills from the "header" and "offers_list"
 * JSON keys. There are no setters, so the fields change only through deserialisation. equals
 * applies b.f to the two fields in order, and hashCode folds them with a factor of 31.
 */
package com.app.pepperfry.wallet.model;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class BankOffersModel {

    @SerializedName("header")
    private String header;

    @SerializedName("offers_list")
    private List<String> offersList;

    @NotNull
    @Override
    public String toString() {
        return "BankOffersModel(header=" + header + ", offersList=" + offersList + ')';
    }

    public String getHeader() {
        return header;
    }

    public List<String> getOffersList() {
        return offersList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BankOffersModel)) return false;

        BankOffersModel other = (BankOffersModel) obj;

        if (!b.f(this.header, other.header)) return false;
        if (!b.f(this.offersList, other.offersList)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: header "a" (hash 97) with a null list gives 97 * 31 + 0 = 3007. Two null fields
        // give 0.
        int result = 0;
        result = result * 31 + (this.header == null ? 0 : this.header.hashCode());
        result = result * 31 + (this.offersList == null ? 0 : this.offersList.hashCode());
        return result;
    }

}
