/*
 * Maps each string key of the JSON "added_items" object to an ItemQuantity read by Gson.
 */
package com.app.pepperfry.your_orders.models;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class AddedItemsModel {
   @SerializedName("added_items")
   private Map<String, ItemQuantity> addedItems;

   public final Map<String, ItemQuantity> getAddedItems() {
      return this.addedItems;
   }
}
