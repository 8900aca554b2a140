/*
 * Holds one landing-page section as Gson fills it from JSON: a title, a bespoke_form banner and a
 * list of cards, each read through a plain getter, plus a public position field with no
 * @SerializedName.
 */
package com.app.pepperfry.omnichannel.landing.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LandingSectionModel {
    @SerializedName("title")
    private String title;

    @SerializedName("bespoke_form")
    private OcBannerModel bespokeForm;

    @SerializedName("cards")
    private List<OCLandingItemModel> cards;

    public Integer position;

    public final OcBannerModel getBespokeForm() {
        return bespokeForm;
    }

    public final List<OCLandingItemModel> getCards() {
        return cards;
    }

    public final String getTitle() {
        return title;
    }


}
