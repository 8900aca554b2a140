/*
 * A keyed group of subcategory items read from JSON; getData exposes the item list, and equals and
 * hashCode depend on both the key and that list.
 */
package com.app.pepperfry.clip.models;

public final class SubCategoryDataModel {

    @java.lang.Override
    public java.lang.String toString() {
        return "SubCategoryDataModel(key=" + this.key + ", data=" + this.data + ')';
    }

    @com.google.gson.annotations.SerializedName("key")
    private final java.lang.String key = null;

    public final java.util.ArrayList<com.app.pepperfry.clip.models.SubCategoryItemModel> getData() {
        // Returns the stored list itself, which stays null when the JSON had no data key, so
        // callers must check for null.
        return (java.util.ArrayList<com.app.pepperfry.clip.models.SubCategoryItemModel>) data;
    }

    @com.google.gson.annotations.SerializedName("data")
    private final java.util.ArrayList<com.app.pepperfry.clip.models.SubCategoryItemModel> data = null;
    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable
            java.lang.Object o) {
        if (this == o)
            return true;
        if (!(o instanceof com.app.pepperfry.clip.models.SubCategoryDataModel))
            return false;
        com.app.pepperfry.clip.models.SubCategoryDataModel subCategoryDataModel = (com.app.pepperfry.clip.models.SubCategoryDataModel) o;
        if (!ch.qos.logback.core.pattern.util.b.f(this.key, subCategoryDataModel.key))
            return false;
        // List equality compares the elements in order, so the same items in another order make
        // the groups unequal.
        if (!ch.qos.logback.core.pattern.util.b.f(this.data, subCategoryDataModel.data))
            return false;
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        java.lang.String str = this.key;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        java.util.ArrayList<com.app.pepperfry.clip.models.SubCategoryItemModel> arrayList = this.data;
        // A null list adds 0, matching equals, which treats two null lists alike.
        return hashCode + (arrayList != null ? arrayList.hashCode() : 0);
    }
}
