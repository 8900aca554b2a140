/*
 * Gson model of the city search data: a header, a not-found message and the list of CityItemModel
 * entries under cityList. There is no constructor or setter, so fields are set only by
 * deserialization, and each stays null when its key is absent.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation.models;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class StudioCitySearchModel {

    @SerializedName("cityList")
    private List<CityItemModel> cities;

    @SerializedName("header")
    private String header;

    @SerializedName("not_found_message")
    private String notFoundMessage;

    /**
     * Returns the stored list itself, possibly null. Changes made through it, such as flipping an
     * item's selectedFilter, show up in this model's equals and hashCode.
     */
    public final List<CityItemModel> getCities() {
        return this.cities;
    }

    public final String getHeader() {
        return this.header;
    }

    public final String getNotFoundMessage() {
        return this.notFoundMessage;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StudioCitySearchModel(header=");
        sb.append(this.header);
        sb.append(", notFoundMessage=");
        sb.append(this.notFoundMessage);
        sb.append(", cities=");
        return sb.append(this.cities).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudioCitySearchModel)) {
            return false;
        }
        StudioCitySearchModel studioCitySearchModel = (StudioCitySearchModel) obj;
        if (!b.f(this.header, studioCitySearchModel.header) || !b.f(this.notFoundMessage, studioCitySearchModel.notFoundMessage) || !b.f(this.cities, studioCitySearchModel.cities)) {
            return false;
        }
        return true;
    }

    /**
     * Computes ((headerHash * 31) + messageHash) * 31 + citiesHash, with 0 for each null. The list
     * hash comes from List.hashCode over each CityItemModel, so all-null fields give 0, and
     * toggling one city's selection changes the result.
     */
    public final int hashCode() {
        String header = this.header;
        int citiesHash = 0;
        int headerHash = (header == null ? 0 : header.hashCode()) * 31;
        String notFoundMessage = this.notFoundMessage;
        int messageHash = (headerHash + (notFoundMessage == null ? 0 : notFoundMessage.hashCode())) * 31;
        List<CityItemModel> cities = this.cities;
        if (cities != null) {
            citiesHash = cities.hashCode();
        }
        return messageHash + citiesHash;
    }
}
