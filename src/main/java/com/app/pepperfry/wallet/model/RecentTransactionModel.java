/*
 * Groups one recent-transactions section read by Gson. It holds header and subheader text, a
 * string under the no_transactions_image key, a transaction count, the TransactionListModel
 * entries of the kind RecentTransactionsAdapter binds, and a list of PageLink objects. Getters
 * exist for the header, links, list and count. equals and hashCode cover all six fields.
 */
package com.app.pepperfry.wallet.model;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.clip.models.PageLink;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class RecentTransactionModel {

    @SerializedName("header")
    private String header;

    @SerializedName("subheader")
    private String subHeader;

    @SerializedName("no_transactions_image")
    private String image;

    /**
     * Because it is an int, it stays 0 when the key is absent, and hashCode adds it directly
     * instead of calling a hash method.
     */
    @SerializedName("total_transactions")
    private int totalTransactions;

    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList, and getList returns
     * that same instance.
     */
    @SerializedName("list")
    private ArrayList<TransactionListModel> list;

    @SerializedName("page_link")
    private List<PageLink> links;

    @NotNull
    @Override
    public String toString() {
        return "RecentTransactionModel(" +
                "header=" + header +
                ", subHeader=" + subHeader +
                ", image=" + image +
                ", totalTransactions=" + totalTransactions +
                ", list=" + list +
                ", links=" + links +
                ')';
    }

    public String getHeader() {
        return header;
    }

    public List<PageLink> getLinks() {
        return links;
    }

    public ArrayList<TransactionListModel> getList() {
        return list;
    }

    public int getTotalTransactions() {
        return totalTransactions;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RecentTransactionModel)) return false;

        RecentTransactionModel other = (RecentTransactionModel) obj;

        if (!b.f(this.header, other.header)) return false;
        if (!b.f(this.subHeader, other.subHeader)) return false;
        if (!b.f(this.image, other.image)) return false;
        // The primitive count is compared directly with !=, unlike the object fields, which go
        // through b.f.
        if (this.totalTransactions != other.totalTransactions) return false;
        if (!b.f(this.list, other.list)) return false;
        if (!b.f(this.links, other.links)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.header == null ? 0 : this.header.hashCode());
        result = result * 31 + (this.subHeader == null ? 0 : this.subHeader.hashCode());
        result = result * 31 + (this.image == null ? 0 : this.image.hashCode());
        result = result * 31 + this.totalTransactions;
        result = result * 31 + (this.list == null ? 0 : this.list.hashCode());
        result = result * 31 + (this.links == null ? 0 : this.links.hashCode());
        return result;
    }
}
