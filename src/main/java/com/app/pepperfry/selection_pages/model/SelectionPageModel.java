package com.app.pepperfry.selection_pages.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A curated selection page: its title, brand cards, promo tiles and where "view all" leads. */
public final class SelectionPageModel {
    @SerializedName("title")
    private String title;
    @SerializedName("brands")
    private List<BrandItem> brands;
    @SerializedName("promos")
    private List<PromoBannerModel> promos;
    @SerializedName("target_url")
    private String targetUrl;

    public final String getTitle() { return title; }

    public final List<BrandItem> getBrands() { return brands; }

    public final List<PromoBannerModel> getPromos() { return promos; }

    public final String getTargetUrl() { return targetUrl; }
}
