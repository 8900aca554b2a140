/*
 * Models a richer response envelope than RemoteResponse. Besides status and data it carries page
 * routing, action, response code, cart product id and message fields, and Gson sets all of them by
 * reflection from the annotated keys. equals and hashCode both walk the same eight fields in
 * declaration order, and toString prints every one of them.
 */
package com.app.pepperfry.kbase.networking;

import androidx.room.util.e;

import com.app.pepperfry.clip.models.PageTypeUrl;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class RemoteResponseV2<T> {
   /**
    * A nested object parsed into Status2, which carries its own response_status and response_code
    * apart from the top-level ones below.
    */
   @SerializedName("status")
    private Status2 status;
   @SerializedName("data")
    private T data;
   @SerializedName("page_type_url")
    private PageTypeUrl pageTypeUrl;
   @SerializedName("action")
    private String action;
   /**
    * Top-level response status and code, kept separately from the ones inside status; a missing
    * response_code leaves 0.
    */
   @SerializedName("response_status")
    private String responseStatus;
   @SerializedName("response_code")
    private int responseCode;
   @SerializedName("cartPrductId")
    private ArrayList<String> cartProductIds;
   @SerializedName("message")
    private String message;

   @Override
    public final int hashCode() {
      // Combines all eight fields in declaration order, the same set equals compares. Null data,
      // pageTypeUrl, cartProductIds and message count as 0.
      int result = this.status.hashCode() * 31;
      T data = this.data;
      // Example: a status hash of 7 gives 7*31 = 217; with null data, (217 + 0)*31 = 6727 carries
      // into the next step.
      int withData = (result + (data == null ? 0 : data.hashCode())) * 31;
      PageTypeUrl pageTypeUrl = this.pageTypeUrl;
      int withPageTypeUrl = (withData + (pageTypeUrl == null ? 0 : pageTypeUrl.hashCode())) * 31;
      int withAction = e.a(action, withPageTypeUrl, 31);
      // responseCode is an int, so it is added directly, with no null branch, before the next
      // multiply.
      int withResponseCode = (e.a(responseStatus, withAction, 31) + responseCode) * 31;
      int withCartProductIds = ((cartProductIds == null ? 0 : cartProductIds.hashCode()) + withResponseCode) * 31;
      String message = this.message;
      return withCartProductIds + (message != null ? message.hashCode() : 0);
   }

   @Override
    public final String toString() {
      return new StringBuilder("RemoteResponseV2(status=").append(status)
              .append(", data=").append(data).append(", pageTypeUrl=").append(pageTypeUrl).append(", action=").append(action)
              .append(", responseStatus=").append(responseStatus).append(", responseCode=").append(responseCode)
              .append(", cartProductId=").append(cartProductIds).append(", message=").append(message).append(')').toString();
   }

    public final Status2 getStatus() {
      return this.status;
   }

    public final T getData() {
      return this.data;
   }

    public final PageTypeUrl getPageTypeUrl() {
      return this.pageTypeUrl;
   }

    public final String getAction() {
      return this.action;
   }

    public final String getMessage() {
      return this.message;
   }

   @Override
    public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      // instanceof ignores T, so two responses whose data types differ can still be equal when the
      // field checks pass.
      if (!(o instanceof RemoteResponseV2)) {
         return false;
      }
      RemoteResponseV2<?> other = (RemoteResponseV2<?>) o;
      // Each field is checked in declaration order, and the first mismatch returns false.
      if (!ch.qos.logback.core.pattern.util.b.f(status, other.status)) {
         return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(data, other.data)) {
         return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(pageTypeUrl, other.pageTypeUrl)) {
         return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(action, other.action)) {
         return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(responseStatus, other.responseStatus)) {
         return false;
      }
      // The only primitive field, compared directly with !=.
      if (responseCode != other.responseCode) {
         return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(cartProductIds, other.cartProductIds)) {
         return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(message, other.message)) {
         return false;
      }
      return true;
   }

}
