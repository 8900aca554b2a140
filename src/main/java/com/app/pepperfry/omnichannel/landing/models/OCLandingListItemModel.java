/*
 * Holds one entry of a card's list as Gson fills it from JSON, with getters for the type, image,
 * header texts, three price strings, url and client fields. Prices stay strings exactly as sent,
 * so any parsing or formatting happens wherever they are read. The class defines no equals or
 * hashCode, so two entries compare by identity even when their contents match.
 */
package com.app.pepperfry.omnichannel.landing.models;

import com.google.gson.annotations.SerializedName;

public final class OCLandingListItemModel {
    @SerializedName("type")
    private String type;

    @SerializedName("image")
    private String image;

    @SerializedName("header")
    private String header;

    @SerializedName("sub_header")
    private String subHeader;

    /**
     * starting_price, retail_price and special_price are separate keys; nothing here derives one
     * from another.
     */
    @SerializedName("starting_price")
    private String startingPrice;

    @SerializedName("retail_price")
    private String retailPrice;

    @SerializedName("special_price")
    private String specialPrice;

    @SerializedName("url")
    private String url;

    @SerializedName("client_image")
    private String clientImage;

    @SerializedName("client_name")
    private String clientName;

    @SerializedName("client_location")
    private String clientLocation;

    @SerializedName("entity_id")
    private String entityId;

    @SerializedName("tse")
    private String tse;

    @SerializedName("layout")
    private String layout;


    public final String getClientImage() {
        return clientImage;
    }

    public final String getClientLocation() {
        return clientLocation;
    }

    public final String getClientName() {
        return clientName;
    }

    public final String getHeader() {
        return header;
    }

    public final String getImage() {
        return image;
    }

    public final String getRetailPrice() {
        return retailPrice;
    }

    public final String getSpecialPrice() {
        return specialPrice;
    }

    public final String getStartingPrice() {
        return startingPrice;
    }

    public final String getSubHeader() {
        return subHeader;
    }

    public final String getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }
}
