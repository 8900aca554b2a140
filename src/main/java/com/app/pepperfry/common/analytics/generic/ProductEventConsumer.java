/*
 * Handles a metadata response by emitting one analytics event per returned product. For each
 * product it stores the model on the shared SegmentData and builds a fresh f0 payload. The payload
 * takes the product fields plus the quantity, position and source maps supplied by
 * ProductAnalyticsSender. The consumer then calls i.putWithEncoded with the platform and
 * session-key strings and hands the payload with the SegmentData's event name to
 * com.segment.analytics.c. The SegmentData object is mutated, so after the loop it holds the last
 * product.
 */
package com.app.pepperfry.common.analytics.generic;

import androidx.room.i;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.clip.models.FeaturedProduct;
import com.app.pepperfry.common.analytics.generic.model.ProductDataModel;
import com.app.pepperfry.common.analytics.generic.model.ProductDataResponseModel;
import com.app.pepperfry.common.analytics.segment.SegmentData;
import com.app.pepperfry.common.analytics.segment.SegmentEvent;
import com.app.pepperfry.data.models.parse.CatDescentModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.segment.analytics.f0;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ProductEventConsumer implements io.reactivex.functions.Consumer {
    public final SegmentData data;
    /**
     * Maps product id to quantity; a product missing here is sent with qty 1.
     */
    public final HashMap productQuantities;
    /**
     * Maps product id to list position. It may be null, in which case SegmentData.position or -1
     * is used.
     */
    public final HashMap productPositions;
    /**
     * Maps product id to source label. It may be null, in which case SegmentData.source is sent.
     */
    public final HashMap productSources;

    @Override
    public final void accept(Object response) {
        final SegmentData segmentData = data;
        HashMap productQuantities = this.productQuantities;

        HashMap productPositions = this.productPositions;

        HashMap productSources = this.productSources;

        ProductDataResponseModel productResponse = (ProductDataResponseModel) ((com.app.pepperfry.kbase.networking.RemoteResponse) response).getData();
        Iterator iterator;
        // A response without data sends nothing. getProducts() is iterated directly, so it must
        // not be null.
        if (productResponse != null) {

            for (iterator = productResponse.getProducts().iterator(); iterator.hasNext(); ) {
                ProductDataModel data = (ProductDataModel) iterator.next();
                // Each product overwrites segmentData.productDataModel before the payload code
                // reads it back.
                segmentData.productDataModel = data;
                final f0 payload = new f0();
                ProductDataModel productData = segmentData.productDataModel;
                // A null entry gets none of the product keys but still reaches the send at the end
                // of the loop.
                if (productData != null) {
                    List<CatDescentModel> productCategory = productData.getCatDescent();
                    if (FormatExtensionsKt.hasItems(productCategory)) {
                        // Category levels map by index: 0 goes to category_meta, 1 to 4 go to
                        // category_l1 to category_l4, and deeper levels are dropped. With three
                        // entries, category_meta, category_l1 and category_l2 are sent.
                        int catSize = productCategory.size();
                        payload.put("category_meta", productCategory.get(0).getName());
                        if (catSize > 1) {
                            payload.put("category_l1", productCategory.get(1).getName());

                            if (catSize > 2) {
                                payload.put("category_l2", productCategory.get(2).getName());

                                if (catSize > 3) {
                                    payload.put("category_l3", productCategory.get(3).getName());

                                    if (catSize > 4) {
                                        payload.put("category_l4", productCategory.get(4).getName());
                                    }
                                }
                            }
                        }
                    }
                    payload.put("brand", productData.getBrand());
                    payload.put("name", productData.getProductName());
                    payload.put("pid", productData.getProductId());
                    payload.put("url", ch.qos.logback.core.pattern.util.b.u("https://www.storefront.example", productData.getUrlKey()));
                    payload.put("mrp", productData.getMrp());
                    payload.put("offer_price", productData.getOfferPrice());
                    payload.put("special_price", productData.getSpecialPrice());
                    // These are defaults from SegmentData; the per-product maps below replace them
                    // when those maps are given.
                    payload.put("position", segmentData.position != null ? segmentData.position : -1);
                    payload.put("source", segmentData.source);
                    if (FormatExtensionsKt.hasText(segmentData.cartId)) {
                        payload.put("cart_id", segmentData.cartId);
                    }

                    if (segmentData.qty != null) {
                        payload.put("qty", segmentData.qty);
                    }
                    Integer quantity = (Integer) productQuantities.get(productData.getProductId());
                    // The quantity map is always consulted, so it must not be null. A product
                    // absent from it is sent with qty 1.
                    payload.put("qty", quantity != null ? quantity : 1);

                    if (productPositions != null) {
                        Integer position = (Integer) productPositions.get(productData.getProductId());
                        // A product missing from the positions map gets -1, even if
                        // SegmentData.position was set.
                        payload.put("position", position != null ? position : -1);
                    }

                    if (productSources != null) {
                        String positionSource = (String) productSources.get(productData.getProductId());
                        // A product missing from the sources map is labelled "Cart".
                        positionSource = positionSource != null ? positionSource : "Cart";
                        payload.put("source", positionSource);
                    }
                    Float assemblyCharges = productData.getAssemblyCharges();
                    // Missing assembly or delivery charges are sent as 0.0, while the required
                    // flags are put only when present.
                    payload.put("assembly_charges", Float.valueOf(assemblyCharges != null ? assemblyCharges.floatValue() : 0.0F));

                    if (productData.getAssemblyRequired() != null) {
                        payload.put("assembly_required", productData.getAssemblyRequired());
                    }

                    Float deliveryCharges = productData.getDeliveryCharges();
                    payload.put("delivery_charges", Float.valueOf(deliveryCharges != null ? deliveryCharges.floatValue() : 0.0F));

                    if (productData.getDeliveryRequired() != null) {
                        payload.put("delivery_required", productData.getDeliveryRequired());
                    }
                    String dimension = productData.getDimension();
                    // A missing dimension, primary material, shipping time or SKU is sent as an
                    // empty string rather than left out.
                    payload.put("dimensions", dimension != null ? dimension : "");
                    payload.put("discount_vip", productData.getTotalDiscount());
                    String prMaterial = productData.getPrimaryMaterial();
                    payload.put("primary_material", prMaterial != null ? prMaterial : "");
                    payload.put("rating_count", productData.getRatingCount());
                    payload.put("rating", productData.getRating());
                    String deliveryTime = productData.getShippingTime();
                    payload.put("shipping_time", deliveryTime != null ? deliveryTime : "");


                    if (FormatExtensionsKt.hasItems(productData.getFeaturedProducts())) {
                        // Only the first featured tag is sent.
                        String featuredLabel = ((FeaturedProduct) productData.getFeaturedProducts().get(0)).getLabel();
                        if (featuredLabel == null) {
                            featuredLabel = "";
                        }
                        payload.put("tag", featuredLabel);
                    }

                    String skuId = productData.getSku();
                    payload.put("sku_id", skuId != null ? skuId : "");
                    payload.put("product_image_url", productData.getProductImage());

                    if (ch.qos.logback.core.pattern.util.b.f("VIP - I want this set", segmentData.source)) {
                        String anchorPrId = segmentData.anchorProductId;
                        payload.put("anchor_product_id", anchorPrId != null ? anchorPrId : "");
                        String anchorSkuId = segmentData.anchorSkuId;
                        payload.put("anchor_sku_id", anchorSkuId != null ? anchorSkuId : "");
                    }
                    // type and section are added only when they have text.
                    if (FormatExtensionsKt.hasText(segmentData.qtyIncreasedOrDecreased)) {
                        payload.put("type", segmentData.qtyIncreasedOrDecreased);
                    }
                    if (FormatExtensionsKt.hasText(segmentData.section)) {
                        payload.put("section", segmentData.section);
                    }
                }

                SegmentEvent event = segmentData.event;

                // Runs for every product, including null entries; segmentData.event must be
                // non-null because its name is read.
                i.putWithEncoded(payload, "platform", "app_android", "fet-id", "pf_session_id");
                com.segment.analytics.c analytics = com.segment.analytics.c.i(PfApplication.instance.getApplicationContext());
                analytics.h(event.getEventName(), payload);
            }
        }
    }

    /**
     * The maps are stored as given and read only when accept runs.
     */
    public ProductEventConsumer(SegmentData data, HashMap productQuantities, HashMap productPositions, HashMap productSources) {
        this.data = data;
        this.productQuantities = productQuantities;
        this.productPositions = productPositions;
        this.productSources = productSources;
    }
}
