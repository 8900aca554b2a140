/*
 * Top-level listing response that Gson fills with a product count, product, subcategory, deal and
 * filter lists, category and brand blocks, a category path and a redirect. The no-argument
 * constructor sets productData and items to new empty lists and everything else to 0 or null, so
 * keys absent from the JSON keep those defaults. items carries no SerializedName key and the shown
 * code only ever creates it empty. Getters hand out the stored references directly, so callers
 * share and can change the same lists.
 */
package com.app.pepperfry.clip.models;

public final class ClipMainModel {
    @com.google.gson.annotations.SerializedName("total_product_count")
    private final int totalProductCount;

    @com.google.gson.annotations.SerializedName("product_data")
    private final java.util.ArrayList<com.app.pepperfry.clip.models.ClipProductDataModel> productData;

    @com.google.gson.annotations.SerializedName("sub_category_header_data")
    private final java.util.ArrayList<com.app.pepperfry.clip.models.SubCategoryDataModel> subCategoryHeaderData;

    @com.google.gson.annotations.SerializedName("deal_data")
    private final java.util.ArrayList<com.app.pepperfry.clip.models.DealDataModel> dealData;

    @com.google.gson.annotations.SerializedName("filters")
    private final java.util.ArrayList<com.app.pepperfry.clip.models.FilterItem> filters;

    @com.google.gson.annotations.SerializedName("category_data")
    private final com.app.pepperfry.clip.models.CategoryDataModel categoryData;

    @com.google.gson.annotations.SerializedName("brands_data")
    private final com.app.pepperfry.clip.models.BrandsDataModel brandsData;

    @com.google.gson.annotations.SerializedName("category_path")
    private final java.util.List<com.app.pepperfry.data.models.parse.CatDescentModel> categoryPath;

    @com.google.gson.annotations.SerializedName("redirect")
    private final com.app.pepperfry.clip.models.RedirectModel redirect;

    /**
     * The reference is final and public, but the list it points to stays mutable, so code holding
     * this object can add items in place.
     */
    @com.app.pepperfry.kbase.networking.parse.ParseField
    @org.jetbrains.annotations.NotNull
    public final java.util.List<com.app.pepperfry.clip.models.Identifiable> items;

    @java.lang.Override
    public java.lang.String toString() {
        // The printed labels differ from the JSON keys, for example productDataModel for
        // product_data, so match logs by position rather than by key.
        return "ClipMainModel(totalProductCount=" + this.totalProductCount + ", productDataModel=" + this.productData + ", subCategoryDataModel=" + this.subCategoryHeaderData + ", dealDataModel=" + this.dealData + ", filterMainModel=" + this.filters + ", categoryDataModel=" + this.categoryData + ", brandsDataModel=" + this.brandsData + ", categoryPathModel=" + this.categoryPath + ", redirectModel=" + this.redirect + ", items=" + this.items + ')';
    }

    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable
            java.lang.Object o) {
        if (this == o)
            return true;
        if (!(o instanceof com.app.pepperfry.clip.models.ClipMainModel))
            return false;
        com.app.pepperfry.clip.models.ClipMainModel clipMainModel = (com.app.pepperfry.clip.models.ClipMainModel) o;
        // The int count is compared directly before any reference field is checked.
        if (this.totalProductCount != clipMainModel.totalProductCount)
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.productData, clipMainModel.productData))
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.subCategoryHeaderData, clipMainModel.subCategoryHeaderData))
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.dealData, clipMainModel.dealData))
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.filters, clipMainModel.filters))
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.categoryData, clipMainModel.categoryData))
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.brandsData, clipMainModel.brandsData))
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.categoryPath, clipMainModel.categoryPath))
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.redirect, clipMainModel.redirect))
            return false;
        if (!ch.qos.logback.core.pattern.util.b.f(this.items, clipMainModel.items))
            return false;
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // Unlike the other fields, productData and items are used here without a null check, so
        // both must be non-null or hashCode throws NullPointerException.
        int hashCode = this.totalProductCount * 31;
        int hashCode2 = this.productData.hashCode() + hashCode;
        java.util.ArrayList<com.app.pepperfry.clip.models.SubCategoryDataModel> arrayList = this.subCategoryHeaderData;
        int hashCode3 = hashCode2 * 31;
        int i3 = 0;
        // Each nullable field adds 0 when null and is then multiplied by 31, the same fold used in
        // the other models.
        int i4 = (hashCode3 + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        java.util.ArrayList<com.app.pepperfry.clip.models.DealDataModel> arrayList2 = this.dealData;
        int i5 = (i4 + (arrayList2 == null ? 0 : arrayList2.hashCode())) * 31;
        java.util.ArrayList<com.app.pepperfry.clip.models.FilterItem> arrayList3 = this.filters;
        int i6 = (i5 + (arrayList3 == null ? 0 : arrayList3.hashCode())) * 31;
        com.app.pepperfry.clip.models.CategoryDataModel categoryDataModel = this.categoryData;
        int i7 = (i6 + (categoryDataModel == null ? 0 : categoryDataModel.hashCode())) * 31;
        com.app.pepperfry.clip.models.BrandsDataModel brandsDataModel = this.brandsData;
        int i8 = (i7 + (brandsDataModel == null ? 0 : brandsDataModel.hashCode())) * 31;
        java.util.List<com.app.pepperfry.data.models.parse.CatDescentModel> list = this.categoryPath;
        int i9 = (i8 + (list == null ? 0 : list.hashCode())) * 31;
        com.app.pepperfry.clip.models.RedirectModel redirectModel = this.redirect;
        if (redirectModel != null) {
            i3 = redirectModel.hashCode();
        }
        // items is folded in last; with count 0, empty lists and null elsewhere the result depends
        // only on the two empty list hashes.
        return this.items.hashCode() + ((i9 + i3) * 31);
    }

    public final int getTotalProductCount() {
        return totalProductCount;
    }

    public final java.util.List<com.app.pepperfry.data.models.parse.CatDescentModel> getCategoryPath() {
        return categoryPath;
    }

    public final com.app.pepperfry.clip.models.BrandsDataModel getBrandsData() {
        return brandsData;
    }

    public final com.app.pepperfry.clip.models.CategoryDataModel getCategoryData() {
        return categoryData;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final java.util.ArrayList<com.app.pepperfry.clip.models.ClipProductDataModel> getProductData() {
        return  productData;
    }

    public final java.util.ArrayList<com.app.pepperfry.clip.models.FilterItem> getFilters() {
        return filters;
    }

    public final java.util.ArrayList<com.app.pepperfry.clip.models.SubCategoryDataModel> getSubCategoryHeaderData() {
        return subCategoryHeaderData;
    }

    public final java.util.ArrayList<com.app.pepperfry.clip.models.DealDataModel> getDealData() {
        return dealData;
    }

    public final com.app.pepperfry.clip.models.RedirectModel getRedirect() {
        return redirect;
    }

    /**
     * Builds the two lists first so productData and items are never null after construction, which
     * hashCode relies on.
     */
    public ClipMainModel() {
        java.util.ArrayList<com.app.pepperfry.clip.models.ClipProductDataModel> serializableArrayList = new java.util.ArrayList<>();
        java.util.ArrayList<com.app.pepperfry.clip.models.Identifiable> serializableArrayList2 = new java.util.ArrayList<>();
        totalProductCount = 0;
        productData = serializableArrayList;
        subCategoryHeaderData = null;
        dealData = null;
        filters = null;
        categoryData = null;
        brandsData = null;
        categoryPath = null;
        redirect = null;
        items = serializableArrayList2;
    }
}
