/*
 * Model of one selectable city, filled from JSON and extended with a selection flag. Two sets of
 * getters expose the same three fields, one under the JSON names and one under city-picker names,
 * so both callers see identical values. equals and hashCode include selectedFilter, so selection
 * state is part of an item's identity.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation.models;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.kbase.networking.parse.ParseField;
import com.google.gson.annotations.SerializedName;

/**
 * One city entry in the studio city list. The JSON fields have no setters, and selectedFilter is
 * the only publicly writable field.
 */
public final class CityItemModel {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("targetUrl")
    private String targetUrl;

    @SerializedName("display_on_modular_form")
    private boolean displayOnModularForm;

    /**
     * Public and non-final, so it can be changed in place. Since equals and hashCode read it, an
     * item kept in a hash-based collection should not be toggled while it is stored there.
     */
    @ParseField
    public boolean selectedFilter;

    public final boolean isDisplayOnModularForm() {
        return this.displayOnModularForm;
    }

    public final int getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    // The city picker reads the same fields under these names.
    public final int getCityId() {
        return this.id;
    }

    public final String getCityName() {
        return this.name;
    }

    public final String getLink() {
        return this.targetUrl;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CityItemModel(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", displayOnModularForm=");
        sb.append(this.displayOnModularForm);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", targetUrl=");
        sb.append(this.targetUrl);
        sb.append(", selectedFilter=");
        return sb.append(this.selectedFilter).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CityItemModel)) {
            return false;
        }
        CityItemModel cityItemModel = (CityItemModel) obj;
        // Checks id, name, displayOnModularForm, imageUrl, targetUrl and selectedFilter, so the
        // same city selected and unselected are not equal.
        if (this.id != cityItemModel.id || !b.f(this.name, cityItemModel.name) || this.displayOnModularForm != cityItemModel.displayOnModularForm || !b.f(this.imageUrl, cityItemModel.imageUrl) || !b.f(this.targetUrl, cityItemModel.targetUrl) || this.selectedFilter != cityItemModel.selectedFilter) {
            return false;
        }
        return true;
    }

    /**
     * Starts from id * 31 and folds each later field as result = (result + fieldHash) * 31. For id
     * 1 with every other field null or false the result is 31^5 = 28629151; it becomes 28629152
     * once selectedFilter is true.
     */
    public final int hashCode() {
        int result = this.id * 31;
        String name = this.name;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        result = (result + (this.displayOnModularForm ? 1 : 0)) * 31;
        String imageUrl = this.imageUrl;
        result = (result + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        String targetUrl = this.targetUrl;
        result = (result + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31;
        return result + (this.selectedFilter ? 1 : 0);
    }
}
