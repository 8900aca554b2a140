/*
 * Holds one product's catalogue data: identity, category path, prices, stock, shipping, rating and
 * dimensions. Gson reads it from JSON whose keys are named by each SerializedName. The class has
 * no constructor or setter, so nothing in it assigns the fields, and callers read them through
 * getters. equals, hashCode and toString each walk all twenty-three fields in declaration order.
 * Any field added or removed has to be changed in all three so that equal objects still hash
 * alike.
 */
package com.app.pepperfry.common.analytics.generic.model;

import androidx.room.util.e;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.clip.models.FeaturedProduct;
import com.app.pepperfry.data.models.parse.CatDescentModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ProductDataModel {
    @SerializedName("product_id")
    private String         productId;
    @SerializedName("product_name")
    private String         productName;
    @SerializedName("cat_descent")
    private List<CatDescentModel> catDescent;
    @SerializedName("brand")
    private String         brand;
    /**
     * The price fields and rating are primitive floats, so a key missing from the JSON leaves 0.0
     * rather than null. The boxed fields such as qty, assemblyCharges and ratingCount stay null
     * instead.
     */
    @SerializedName("mrp")
    private float          mrp;
    @SerializedName("special_price")
    private float          specialPrice;
    @SerializedName("offer_price")
    private float          offerPrice;
    @SerializedName("cashback")
    private float          cashback;
    @SerializedName("total_discount")
    private float          totalDiscount;
    @SerializedName("url_key")
    private String         urlKey;
    @SerializedName("product_image")
    private String         productImage;
    @SerializedName("qty")
    private Integer        qty;
    @SerializedName("shipping_time")
    private String         shippingTime;
    @SerializedName("featured_products")
    private ArrayList<FeaturedProduct> featuredProducts;
    @SerializedName("primary_material")
    private String         primaryMaterial;
    @SerializedName("sku")
    private String         sku;
    /**
     * Being a Boolean, this flag has three states: true, false, or null when the key was absent.
     */
    @SerializedName("assembly_required")
    private Boolean        assemblyRequired;
    @SerializedName("delivery_required")
    private Boolean        deliveryRequired;
    @SerializedName("assembly_charges")
    private Float          assemblyCharges;
    @SerializedName("delivery_charges")
    private Float deliveryCharges;
    @SerializedName("rating_count")
    private Integer   ratingCount;
    /**
     * Unlike ratingCount, rating is a primitive. An absent rating therefore reads as 0.0 and
     * cannot be told apart from a real zero rating.
     */
    @SerializedName("rating")
    private float     rating;
    @SerializedName("dimension")
    private String    dimension;

    @Override
    public final int hashCode() {
        // The first eleven fields, productId through productImage, are folded innermost-first
        // through nested e.a and androidx.core.util.e.a calls, with 31 passed to each. hashCode is
        // called directly on productId and catDescent, so either being null throws
        // NullPointerException here.
        int withProductImage = e.a(this.productImage, e.a(this.urlKey, androidx.core.util.e.a(this.totalDiscount, androidx.core.util.e.a(this.cashback, androidx.core.util.e.a(this.offerPrice, androidx.core.util.e.a(this.specialPrice, androidx.core.util.e.a(this.mrp, e.a(this.brand, (e.a(this.productName, this.productId.hashCode() * 31, 31) + this.catDescent.hashCode()) * 31, 31), 31), 31), 31), 31), 31), 31), 31);
        int dimensionHash = 0;
        // From qty onward, each field is folded as (running + fieldHash) * 31, with null counting
        // as 0. For example, a running value of 10 and a null qty give (10 + 0) * 31 = 310.
        int withQty = (withProductImage + (this.qty == null ? 0 : this.qty.hashCode())) * 31;
        String shippingTime = this.shippingTime;
        int withShippingTime = (withQty + (shippingTime == null ? 0 : shippingTime.hashCode())) * 31;
        ArrayList<FeaturedProduct> featuredProducts = this.featuredProducts;
        int withFeaturedProducts = (withShippingTime + (featuredProducts == null ? 0 : featuredProducts.hashCode())) * 31;
        String primaryMaterial = this.primaryMaterial;
        int withPrimaryMaterial = (withFeaturedProducts + (primaryMaterial == null ? 0 : primaryMaterial.hashCode())) * 31;
        String sku = this.sku;
        int withSku = (withPrimaryMaterial + (sku == null ? 0 : sku.hashCode())) * 31;
        Boolean assemblyRequired = this.assemblyRequired;
        int withAssemblyRequired = (withSku + (assemblyRequired == null ? 0 : assemblyRequired.hashCode())) * 31;
        Boolean deliveryRequired = this.deliveryRequired;
        int withDeliveryRequired = (withAssemblyRequired + (deliveryRequired == null ? 0 : deliveryRequired.hashCode())) * 31;
        Float assemblyCharges = this.assemblyCharges;
        int withAssemblyCharges = (withDeliveryRequired + (assemblyCharges == null ? 0 : assemblyCharges.hashCode())) * 31;
        Float deliveryCharges = this.deliveryCharges;
        int withDeliveryCharges = (withAssemblyCharges + (deliveryCharges == null ? 0 : deliveryCharges.hashCode())) * 31;
        Integer ratingCount = this.ratingCount;
        // ratingCount is folded first in the same way. Then the primitive rating goes through
        // androidx.core.util.e.a like the earlier float fields.
        int withRating = androidx.core.util.e.a(this.rating, (withDeliveryCharges + (ratingCount == null ? 0 : ratingCount.hashCode())) * 31, 31);
        String dimension = this.dimension;
        if (dimension != null) {
            dimensionHash = dimension.hashCode();
        }
        // dimension is added last with no further * 31. A null dimension leaves dimensionHash at
        // 0, so the result is then withRating itself.
        return withRating + dimensionHash;
    }

    @Override
    public final String toString() {
        // The printed prefix is PFProductDataModel, and productImage is printed under the label
        // images.
        StringBuilder sb = new StringBuilder("PFProductDataModel(productId=");
        sb.append(this.productId);
        sb.append(", productName=");
        sb.append(this.productName);
        sb.append(", catDescent=");
        sb.append(this.catDescent);
        sb.append(", brand=");
        sb.append(this.brand);
        sb.append(", mrp=");
        sb.append(this.mrp);
        sb.append(", specialPrice=");
        sb.append(this.specialPrice);
        sb.append(", offerPrice=");
        sb.append(this.offerPrice);
        sb.append(", cashback=");
        sb.append(this.cashback);
        sb.append(", totalDiscount=");
        sb.append(this.totalDiscount);
        sb.append(", urlKey=");
        sb.append(this.urlKey);
        sb.append(", images=");
        sb.append(this.productImage);
        sb.append(", qty=");
        sb.append(this.qty);
        sb.append(", shippingTime=");
        sb.append(this.shippingTime);
        sb.append(", featuredProducts=");
        sb.append(this.featuredProducts);
        sb.append(", primaryMaterial=");
        sb.append(this.primaryMaterial);
        sb.append(", sku=");
        sb.append(this.sku);
        sb.append(", assemblyRequired=");
        sb.append(this.assemblyRequired);
        sb.append(", deliveryRequired=");
        sb.append(this.deliveryRequired);
        sb.append(", assemblyCharges=");
        sb.append(this.assemblyCharges);
        sb.append(", deliveryCharges=");
        sb.append(this.deliveryCharges);
        sb.append(", ratingCount=");
        sb.append(this.ratingCount);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", dimension=");
        return sb.append(this.dimension).append(')').toString();
    }

    /**
     * The boxed getters return null when their key was absent from the JSON.
     */
    public final Float getAssemblyCharges() {
        return this.assemblyCharges;
    }

    public final Boolean getAssemblyRequired() {
        return this.assemblyRequired;
    }

    public final String getBrand() {
        return this.brand;
    }

    /**
     * Returns the stored list itself, not a copy. Changes a caller makes to it show in this model
     * and in its equals and hashCode.
     */
    public final List<CatDescentModel> getCatDescent() {
        return this.catDescent;
    }

    public final Float getDeliveryCharges() {
        return this.deliveryCharges;
    }

    /**
     * Returns true for the same instance. It returns false for null or any non-ProductDataModel,
     * since instanceof is false for both. Otherwise it passes each field pair to b.f in
     * declaration order and returns false at the first false result.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductDataModel)) {
            return false;
        }
        ProductDataModel productDataModel = (ProductDataModel) obj;
        if (!b.f(this.productId, productDataModel.productId)) {
            return false;
        }
        if (!b.f(this.productName, productDataModel.productName)) {
            return false;
        }
        if (!b.f(this.catDescent, productDataModel.catDescent)) {
            return false;
        }
        if (!b.f(this.brand, productDataModel.brand)) {
            return false;
        }
        // The primitive floats are boxed with Float.valueOf before being passed to b.f. The same
        // applies to the other price fields and rating.
        if (!b.f(Float.valueOf(this.mrp), Float.valueOf(productDataModel.mrp))) {
            return false;
        }
        if (!b.f(Float.valueOf(this.specialPrice), Float.valueOf(productDataModel.specialPrice))) {
            return false;
        }
        if (!b.f(Float.valueOf(this.offerPrice), Float.valueOf(productDataModel.offerPrice))) {
            return false;
        }
        if (!b.f(Float.valueOf(this.cashback), Float.valueOf(productDataModel.cashback))) {
            return false;
        }
        if (!b.f(Float.valueOf(this.totalDiscount), Float.valueOf(productDataModel.totalDiscount))) {
            return false;
        }
        if (!b.f(this.urlKey, productDataModel.urlKey)) {
            return false;
        }
        if (!b.f(this.productImage, productDataModel.productImage)) {
            return false;
        }
        if (!b.f(this.qty, productDataModel.qty)) {
            return false;
        }
        if (!b.f(this.shippingTime, productDataModel.shippingTime)) {
            return false;
        }
        if (!b.f(this.featuredProducts, productDataModel.featuredProducts)) {
            return false;
        }
        if (!b.f(this.primaryMaterial, productDataModel.primaryMaterial)) {
            return false;
        }
        if (!b.f(this.sku, productDataModel.sku)) {
            return false;
        }
        if (!b.f(this.assemblyRequired, productDataModel.assemblyRequired)) {
            return false;
        }
        if (!b.f(this.deliveryRequired, productDataModel.deliveryRequired)) {
            return false;
        }
        if (!b.f(this.assemblyCharges, productDataModel.assemblyCharges)) {
            return false;
        }
        if (!b.f(this.deliveryCharges, productDataModel.deliveryCharges)) {
            return false;
        }
        if (!b.f(this.ratingCount, productDataModel.ratingCount)) {
            return false;
        }
        if (!b.f(Float.valueOf(this.rating), Float.valueOf(productDataModel.rating))) {
            return false;
        }
        // The dimension pair is the last check, so it decides the result once every earlier pair
        // has passed.
        if (b.f(this.dimension, productDataModel.dimension)) {
            return true;
        }
        return false;
    }

    public final Boolean getDeliveryRequired() {
        return this.deliveryRequired;
    }

    public final String getDimension() {
        return this.dimension;
    }

    /**
     * Returns the stored ArrayList itself, so caller changes reach this model.
     */
    public final ArrayList<FeaturedProduct> getFeaturedProducts() {
        return this.featuredProducts;
    }

    public final String getProductImage() {
        return this.productImage;
    }

    /**
     * Returns 0.0 both for an absent mrp key and for a real zero price.
     */
    public final float getMrp() {
        return this.mrp;
    }

    public final float getOfferPrice() {
        return this.offerPrice;
    }

    public final String getPrimaryMaterial() {
        return this.primaryMaterial;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final float getRating() {
        return this.rating;
    }

    public final Integer getRatingCount() {
        return this.ratingCount;
    }

    public final String getShippingTime() {
        return this.shippingTime;
    }

    public final String getSku() {
        return this.sku;
    }

    public final float getSpecialPrice() {
        return this.specialPrice;
    }

    public final float getTotalDiscount() {
        return this.totalDiscount;
    }

    public final String getUrlKey() {
        return this.urlKey;
    }
}
