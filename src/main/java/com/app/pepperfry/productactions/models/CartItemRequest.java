/*
 * Gson body for adding one product to the cart, with an optional parent, attribute code, rental
 * flag and tenure.
 */
package com.app.pepperfry.productactions.models;

import com.google.gson.annotations.SerializedName;

public final class CartItemRequest {
    @SerializedName("id")
    private String id;
    @SerializedName("qty")
    private int qty;
    @SerializedName("parent_id")
    private String parentId;
    @SerializedName("super_attribute_code")
    private String superAttributeCode;
    /**
     * Boxed types, so a null rental flag or tenure is left out of the JSON under Gson's default
     * rather than sent as false or 0.
     */
    @SerializedName("is_rental")
    private Boolean isRental;
    @SerializedName("tenure")
    private Integer tenure;
    @SerializedName("lms_data")
    private Object lmsData;

    public CartItemRequest() {
        this.id = null;
        // The no-argument constructor sets quantity to 1, so a bare request adds a single unit;
        // every other field starts null.
        this.qty = 1;
        this.parentId = null;
        this.superAttributeCode = null;
        this.isRental = null;
        this.tenure = null;
        this.lmsData = null;
    }

    public CartItemRequest(String id, int qty, String parentId, String superAttributeCode, Boolean isRental, Integer tenure, Object lmsData) {
        this.id = id;
        this.qty = qty;
        this.parentId = parentId;
        this.superAttributeCode = superAttributeCode;
        this.isRental = isRental;
        this.tenure = tenure;
        this.lmsData = lmsData;
    }
}
