/*
 * Holds one product record as Gson fills it from the product-details answer. Each annotated field
 * takes the JSON key named in its SerializedName, and a key missing from the answer leaves the
 * field null, so the boxed Integer and Float types let readers tell "absent" from zero. Many keys
 * carry overlapping values, such as name and product_name, images and image_list, and several
 * price fields. The accessors each pick one of them, and a few fall back from one key to another.
 * Nested static classes map the child-product, brand-collection and thickness-variant objects of
 * the same answer.
 */
package com.app.pepperfry.vip.models.getProductDetails;

import com.app.pepperfry.clip.models.ConfigurableMappedModel;
import com.app.pepperfry.data.models.parse.CatDescentModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One product as the product page reads it. The fields are open because the page merges a live
 * refresh into the shown product and copies a chosen child product's values onto it.
 * The one-letter accessors return the values in the order the bought-together list
 * (ObtModel) takes them.
 */
public class ProductDetails {
    /**
     * id, product_id, pid and entity_id are read from separate keys. getId returns id, productId()
     * and getProductId return product_id, and s() returns entity_id, so changing which accessor a
     * caller uses changes which key it reads.
     */
    @SerializedName("id") public Integer id;
    @SerializedName("product_id") public Integer productId;
    @SerializedName("pid") public Integer pid;
    @SerializedName("pl_id") public String plId;
    @SerializedName("entity_id") public Integer entityId;
    @SerializedName("parent_id") public Integer parentId;
    /**
     * name and product_name are kept apart, and both name() and D() return name, so a product
     * whose answer has only product_name reads as null through every name accessor.
     */
    @SerializedName("name") public String name;
    @SerializedName("product_name") public String productName;
    @SerializedName("brand") public String brand;
    @SerializedName("brand_id") public Integer brandId;
    @SerializedName("brand_url") public String brandUrl;
    @SerializedName("brands_name") public String brandsName;
    @SerializedName("brands_data") public BrandsData brandsData;
    @SerializedName("brand_collection") public BrandCollection brandCollection;
    @SerializedName("brand_and_collection") public String brandAndCollection;
    @SerializedName("collection_name") public String collectionName;
    @SerializedName("category_id") public Integer categoryId;
    @SerializedName("category") public String category;
    @SerializedName("categories") public ArrayList<CatDescentModel> categories;
    @SerializedName("breadcrumbs") public ArrayList<CatDescentModel> breadcrumbs;
    @SerializedName("type_id") public String typeId;
    @SerializedName("product_type") public String productType;
    @SerializedName("sku") public String sku;
    @SerializedName("product_code") public String productCode;
    @SerializedName("sku_id") public String skuId;
    @SerializedName("super_attribute_code") public String superAttributeCode;
    @SerializedName("url") public String url;
    @SerializedName("url_path") public String urlPath;
    @SerializedName("image") public String image;
    @SerializedName("image_list") public ArrayList<String> imageList;
    @SerializedName("images") public ArrayList<String> images;
    @SerializedName("demo_video") public String demoVideo;
    @SerializedName("layout") public String layout;
    @SerializedName("viewer_url") public String viewerUrl;
    @SerializedName("viewer_type") public String viewerType;
    @SerializedName("ar_viewer_url") public String arViewerUrl;
    @SerializedName("web_viewer_url") public String webViewerUrl;
    @SerializedName("three_d_view_url") public String threeDViewUrl;
    @SerializedName("primary_view_url") public String primaryViewUrl;
    @SerializedName("fallback_view_url") public String fallbackViewUrl;
    @SerializedName("view_in_room") public String viewInRoom;
    @SerializedName("room_view_url") public String roomViewUrl;
    /**
     * Each price key has its own field. price() returns price, and so do getPrice and J(). P()
     * returns special_price and g0() returns you_pay_price, so one object gives different amounts
     * depending on the accessor called.
     */
    @SerializedName("mrp") public Integer mrp;
    @SerializedName("price") public Integer price;
    @SerializedName("product_price") public Integer productPrice;
    @SerializedName("offer_price") public Integer offerPrice;
    @SerializedName("selling_price") public Integer sellingPrice;
    @SerializedName("special_price") public Integer specialPrice;
    @SerializedName("you_pay_price") public Integer youPayPrice;
    @SerializedName("saved_amount") public Integer savedAmount;
    @SerializedName("discount_percent") public Integer discountPercent;
    @SerializedName("discount_vip") public String discountVip;
    @SerializedName("total_discount_amount") public Integer totalDiscountAmount;
    @SerializedName("total_discount_percentage") public Integer totalDiscountPercentage;
    @SerializedName("price_info") public String priceInfo;
    @SerializedName("warranty_price") public Integer warrantyPrice;
    @SerializedName("coupon") public Coupon coupon;
    @SerializedName("coupon_code") public String couponCode;
    @SerializedName("cashback_icon_url") public String cashbackIconUrl;
    @SerializedName("bank_offers") public ArrayList<OfferModel> bankOffers;
    @SerializedName("bank_ids") public ArrayList<String> bankIds;
    @SerializedName("banner_html") public String bannerHtml;
    /**
     * qty is the server's key. The unannotated quantity field below is matched by Gson under its
     * own field name, so a JSON key "quantity" would fill it too.
     */
    @SerializedName("qty") public Integer qty;
    /** The quantity last added to the cart from the product page. */
    public Integer quantity;
    @SerializedName("max_quantity") public Integer maxQuantity;
    @SerializedName("status") public Integer status;
    @SerializedName("stock_status") public Integer stockStatus;
    @SerializedName("stock_info") public String stockInfo;
    @SerializedName("stock") public Integer stock;
    /**
     * stock_qty is the value getStockCount returns. stock, stock_quantity, in_stock and
     * is_out_of_stock are separate keys, and no accessor here returns them.
     */
    @SerializedName("stock_qty") public Integer stockQty;
    /** The stock the page offers: the quantity the live refresh updates. */
    public Integer getStockCount() { return stockQty; }
    @SerializedName("stock_quantity") public Integer stockQuantity;
    /**
     * These flags are Integer rather than primitive, so an answer that omits a flag leaves it null
     * instead of 0, and unboxing such a field in a comparison throws a NullPointerException.
     */
    @SerializedName("is_out_of_stock") public Integer isOutOfStock;
    @SerializedName("in_stock") public Integer inStock;
    @SerializedName("saleable") public Integer saleable;
    @SerializedName("notify_flag") public Integer notifyFlag;
    @SerializedName("variant_flag") public Integer variantFlag;
    @SerializedName("is_selected") public Integer isSelected;
    @SerializedName("is_in_cart") public Integer isInCart;
    @SerializedName("is_in_wishlist") public Integer isInWishlist;
    @SerializedName("is_live") public Integer isLive;
    /**
     * rating_count is a Float while review_count is an Integer, so the two counts cannot be
     * compared or assigned without a conversion.
     */
    @SerializedName("rating") public Float rating;
    @SerializedName("rating_count") public Float ratingCount;
    @SerializedName("review_count") public Integer reviewCount;
    @SerializedName("viewing_count") public Integer viewingCount;
    @SerializedName("tag") public String tag;
    @SerializedName("color") public String color;
    @SerializedName("featured") public String featured;
    @SerializedName("dimensions") public ArrayList<ConfigurableMappedModel> dimensions;
    @SerializedName("primary_material") public String primaryMaterial;
    @SerializedName("shipping_time") public String shippingTime;
    @SerializedName("assembly_required") public Integer assemblyRequired;
    @SerializedName("analytics_data") public String analyticsData;
    /**
     * attributes is a plain HashMap, so its entries iterate in no fixed order. specifications
     * below is a LinkedHashMap, so there Gson keeps the key order of the JSON object.
     */
    @SerializedName("attributes") public HashMap<String, String> attributes;
    @SerializedName("size_variants") public ArrayList<DataVarietyModel> sizeVariants;
    @SerializedName("variety_sets") public VarietySetsData varietySets;
    @SerializedName("buying_guide") public BuyingGuide buyingGuide;
    @SerializedName("highlights") public ArrayList<Highlights> highlights;
    @SerializedName("tabs") public ArrayList<Tab> tabs;
    @SerializedName("specifications") public java.util.LinkedHashMap<String, String> specifications;
    /**
     * Declared with Object elements, so Gson fills this list with its own default types: maps for
     * JSON objects, Double for numbers and String for text.
     */
    @SerializedName("configurable_options") public ArrayList<Object> configurableOptions;
    @SerializedName("variant_data") public VariantData variantData;
    @SerializedName("obt_product_ids") public ArrayList<Integer> obtProductIds;
    @SerializedName("recommended_products") public ArrayList<com.app.pepperfry.vip.models.recommanded.RecommendedProduct> recommendedProducts;
    @SerializedName("child_products") public ArrayList<ChildProduct> childProducts;

    /**
     * Returns the id key, not product_id. For product_id use getProductId or productId().
     */
    public Integer getId() { return id; }
    public String getType() { return typeId; }
    public Integer getParentId() { return parentId; }
    public String getAnalyticsData() { return analyticsData; }
    /**
     * Returns images whenever that key was present, even as an empty list. image_list is used only
     * when images is null, for example an answer with only image_list of three urls yields those
     * three.
     */
    public ArrayList<String> getImages() { return images != null ? images : imageList; }
    public String getDemoVideo() { return demoVideo; }
    public String getViewerUrl() { return viewerUrl; }
    public String getViewerType() { return viewerType; }

    /**
     * productId()/getProductId, price()/getPrice and categories()/getCategoryDescents are pairs
     * over the same field, so either name of a pair reads the same value.
     */
    public Integer productId() { return productId; }
    public Integer getProductId() { return productId; }
    public ArrayList<com.app.pepperfry.vip.models.recommanded.RecommendedProduct> recommendedProducts() { return recommendedProducts; }
    public String skuId() { return skuId; }
    public Integer parentId() { return parentId; }
    public Integer price() { return price; }
    public Integer getPrice() { return price; }
    public String name() { return name; }
    public Integer categoryId() { return categoryId; }
    public ArrayList<CatDescentModel> categories() { return categories; }
    public ArrayList<CatDescentModel> getCategoryDescents() { return categories; }

    /**
     * Returns breadcrumbs whenever that key was present and categories otherwise. Only null
     * triggers the fallback, so an empty breadcrumbs list is returned as it is.
     */
    public ArrayList<CatDescentModel> j() { return breadcrumbs != null ? breadcrumbs : categories; }
    public String b() { return brandUrl; }
    public String e() { return brandsName; }
    public Integer s() { return entityId; }
    public String y() { return image; }
    public Integer i0() { return isInCart; }
    public Integer j0() { return isInWishlist; }
    public Integer k0() { return isLive; }
    public String D() { return name; }
    /**
     * Returns parent_id, as parentId() and getParentId do.
     */
    public Integer H() { return parentId; }
    public Integer J() { return price; }
    public Integer N() { return qty; }
    public Integer P() { return specialPrice; }
    public Integer Q() { return status; }
    /**
     * Returns stock_status, while Q() returns the separate status key.
     */
    public Integer S() { return stockStatus; }
    public Integer W() { return totalDiscountAmount; }
    public Integer X() { return totalDiscountPercentage; }
    public String Z() { return typeId; }
    public String a0() { return url; }
    public Integer g0() { return youPayPrice; }
    /**
     * Returns super_attribute_code, the same key a ChildProduct carries, so a chosen child's code
     * can be placed on the parent field by field.
     */
    public String T() { return superAttributeCode; }

    /** One variant of a configurable product; the page copies the chosen one onto the parent. */
    public static class ChildProduct {
        /**
         * Several of these keys share names with the parent's keys, but coupon is a String here
         * while the parent maps coupon to a Coupon object, so the two cannot be assigned to each
         * other directly.
         */
        @SerializedName("is_selected") public Integer isSelected;
        @SerializedName("mattress_size") public String mattressSize;
        @SerializedName("total_discount_amount") public Integer totalDiscountAmount;
        @SerializedName("price") public Integer price;
    @SerializedName("product_price") public Integer productPrice;
        @SerializedName("you_pay_price") public Integer youPayPrice;
        @SerializedName("coupon") public String coupon;
        @SerializedName("special_price") public Integer specialPrice;
        @SerializedName("entity_id") public Integer entityId;
        @SerializedName("parent_id") public Integer parentId;
        @SerializedName("qty") public Integer qty;
    /** The quantity last added to the cart from the product page. */
    public Integer quantity;
        @SerializedName("super_attribute_code") public String superAttributeCode;
        @SerializedName("type_id") public String typeId;
        @SerializedName("sku") public String sku;
    @SerializedName("product_code") public String productCode;
    }

    /** A brand or collection page: its name and its path on the site. */
    public static class BrandCollection {
        /**
         * Both values stay null when the brand_collection object lacks these keys, and the parent
         * field itself is null when the whole object is missing.
         */
        @SerializedName("name") public String name;
        @SerializedName("url") public String url;
    }

    /** Variant lists offered on the size screen. */
    public static class VariantData {
        /**
         * The thickness list sits two levels down, under variant_data and then thickness_data, and
         * either level may be null when its key is absent, so readers check both before reaching
         * the list.
         */
        @SerializedName("thickness_data") public ThicknessData thicknessData;
    }

    /**
     * Wraps thickness_list, whose entries share the DataVarietyModel type of size_variants.
     */
    public static class ThicknessData {
        @SerializedName("thickness_list") public ArrayList<DataVarietyModel> thicknessList;
    }
}
