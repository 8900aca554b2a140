/*
 * Holds the JSON integer "qty"; it stays 0 when Gson finds no such key.
 */
package com.app.pepperfry.your_orders.models;

import com.google.gson.annotations.SerializedName;

public final class ItemQuantity {
   @SerializedName("qty")
   private int quantity;

   public final int getQuantity() {
      return this.quantity;
   }
}
