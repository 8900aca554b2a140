/*
 * Holds one category block read from JSON by Gson, each field filled under its SerializedName key,
 * with the null initialisers standing only until deserialisation sets the final fields. Through
 * Identifiable it exposes keys built from parentId alone, so two categories with the same parent
 * id share both keys whatever their other fields hold. equals and hashCode cover all twelve fields
 * instead, and toString prints them all. Only buyingGuide and name have getters.
 */
package com.app.pepperfry.clip.models;

import com.google.gson.annotations.SerializedName;

public final class CategoryDataModel implements Identifiable {
    @SerializedName("parent_name")
    private final String parentName = null;

    @SerializedName("parent_url")
    private final String parentUrl = null;

    @SerializedName("parent_id")
    private final String parentId = null;

    @SerializedName("category_type")
    private final String categoryType = null;

    @SerializedName("url_key")
    private final String urlKey = null;

    @SerializedName("name")
    private final String name = null;

    @SerializedName("meta_title")
    private final String metaTitle = null;

    @SerializedName("meta_keywords")
    private final String metaKeywords = null;

    @SerializedName("meta_description")
    private final String metaDescription = null;

    @SerializedName("description")
    private final String description = null;

    /**
     * Typed as a list of Object, so each element is whatever Gson builds for the JSON value it
     * finds there.
     */
    @SerializedName("category_microsites")
    private final java.util.ArrayList<java.lang.Object> categoryMicrosites = null;

    @SerializedName("buying_guide")
    private final BuyingGuideModel buyingGuide = null;

    @java.lang.Override
    public final int getKeyHash() {
        // Delegates to the secondary key, so both Identifiable keys always return the same number
        // for a given object.
        return getSecondaryKeyHash();
    }

    @java.lang.Override
    public final int getSecondaryKeyHash() {
        // A missing parent_id hashes to 0, so every category without a parent id shares key 0.
        String str = parentId;
        return str == null ? 0 : str.hashCode();
    }

    public final BuyingGuideModel getBuyingGuide() {
        return buyingGuide;
    }

    public final java.lang.String getName() {
        return name;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "CategoryDataModel(parentName=" + this.parentName + ", parentUrl=" + this.parentUrl + ", parentId=" + this.parentId + ", categoryType=" + this.categoryType + ", urlKey=" + this.urlKey + ", name=" + this.name + ", metaTitle=" + this.metaTitle + ", metaKeywords=" + this.metaKeywords + ", metaDescription=" + this.metaDescription + ", description=" + this.description + ", categoryMicrosites=" + this.categoryMicrosites + ", buyingGuide=" + this.buyingGuide + ')';
    }

    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable
            java.lang.Object o) {
        if (this == o)
            return true;
        if (!(o instanceof com.app.pepperfry.clip.models.CategoryDataModel))
            return false;
        com.app.pepperfry.clip.models.CategoryDataModel categoryDataModel = (com.app.pepperfry.clip.models.CategoryDataModel) o;
        // Fields are checked in declaration order and the method returns false at the first pair
        // whose check fails, so later fields are not examined.
        if (!ch.qos.logback.core.pattern.util.b.f(this.parentName, categoryDataModel.parentName))
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.parentUrl, categoryDataModel.parentUrl))
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.parentId, categoryDataModel.parentId))
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.categoryType, categoryDataModel.categoryType))
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.urlKey, categoryDataModel.urlKey))
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.name, categoryDataModel.name))
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.metaTitle, categoryDataModel.metaTitle))
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.metaKeywords, categoryDataModel.metaKeywords))
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.metaDescription, categoryDataModel.metaDescription))
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.description, categoryDataModel.description))
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.categoryMicrosites, categoryDataModel.categoryMicrosites))
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.buyingGuide, categoryDataModel.buyingGuide))
            return false;
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        java.lang.String str = this.parentName;
        // Folds each field into a running value multiplied by 31, with null contributing 0; for
        // example, if only parentName is set with hash h, the result is h times 31 to the 11th
        // power, wrapping on int overflow.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        java.lang.String str2 = this.parentUrl;
        hashCode = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        java.lang.String str3 = this.parentId;
        hashCode = (hashCode + (str3 == null ? 0 : str3.hashCode())) * 31;
        java.lang.String str4 = this.categoryType;
        hashCode = (hashCode + (str4 == null ? 0 : str4.hashCode())) * 31;
        java.lang.String str5 = this.urlKey;
        hashCode = (hashCode + (str5 == null ? 0 : str5.hashCode())) * 31;
        java.lang.String str6 = this.name;
        hashCode = (hashCode + (str6 == null ? 0 : str6.hashCode())) * 31;
        java.lang.String str7 = this.metaTitle;
        hashCode = (hashCode + (str7 == null ? 0 : str7.hashCode())) * 31;
        java.lang.String str8 = this.metaKeywords;
        hashCode = (hashCode + (str8 == null ? 0 : str8.hashCode())) * 31;
        java.lang.String str9 = this.metaDescription;
        hashCode = (hashCode + (str9 == null ? 0 : str9.hashCode())) * 31;
        java.lang.String str10 = this.description;
        hashCode = (hashCode + (str10 == null ? 0 : str10.hashCode())) * 31;
        java.util.ArrayList<java.lang.Object> arrayList = this.categoryMicrosites;
        hashCode = (hashCode + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        com.app.pepperfry.clip.models.BuyingGuideModel buyingGuideModel = this.buyingGuide;
        // The last field is added without a further multiply, and every field compared in equals
        // is also folded in here, keeping equal objects at equal hashes.
        return hashCode + (buyingGuideModel != null ? buyingGuideModel.hashCode() : 0);
    }

}
