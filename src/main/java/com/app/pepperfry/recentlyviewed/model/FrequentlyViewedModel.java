/*
 * A block holding a heading, a sub_heading and a card_list of FrequentItemModel cards as Gson
 * reads them. Only heading and cardList have getters; subHeading is reached only through toString,
 * equals and hashCode.
 */
package com.app.pepperfry.recentlyviewed.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class FrequentlyViewedModel {

    public List<FrequentItemModel> getCardList() {
        return cardList;
    }

    @SerializedName("card_list")
    private List<FrequentItemModel> cardList;


    public String getHeading() {
        return heading;
    }

    @SerializedName("heading")
    private String heading;


    @SerializedName("sub_heading")
    private String subHeading;

    @Override
    public String toString() {
        return "FrequentlyViewedModel(heading=" + heading + ", subHeading=" + subHeading + ", cardList=" + cardList + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FrequentlyViewedModel)) return false;
        FrequentlyViewedModel that = (FrequentlyViewedModel) other;
        if (!ch.qos.logback.core.pattern.util.b.f(heading, that.heading)) return false;
        if (!ch.qos.logback.core.pattern.util.b.f(subHeading, that.subHeading)) return false;
        if (!ch.qos.logback.core.pattern.util.b.f(cardList, that.cardList)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = heading == null ? 0 : heading.hashCode();
        result = 31 * result + (subHeading == null ? 0 : subHeading.hashCode());
        // List.hashCode combines each element's hashCode in order, so this value depends on every
        // card's image, subHeading and url and on card order; a null list adds 0.
        result = 31 * result + (cardList == null ? 0 : cardList.hashCode());
        return result;
    }
}
