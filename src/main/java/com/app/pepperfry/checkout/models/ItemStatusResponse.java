/*
 * Gson target for one item's status: id, integer status, available quantity and message, all
 * private with no getters.
 */
package com.app.pepperfry.checkout.models;

import com.google.gson.annotations.SerializedName;

public final class ItemStatusResponse {

    @SerializedName("item_id")
    private String itemId;

    @SerializedName("status")
    private int status;

    @SerializedName("avl_qty")
    private int availableQty;

    @SerializedName("message")
    private String message;
}
