/*
 * Holds the nested status object of RemoteResponseV2, which Gson fills from snake_case keys, and
 * gives it value equality, hashing and toString.
 */
package com.app.pepperfry.kbase.networking;

import androidx.room.util.e;

import com.google.gson.annotations.SerializedName;

public final class Status2 {
   /**
    * Missing keys leave the two int fields at 0 and the two strings null.
    */
   @SerializedName("status_code")
    private int statusCode;
   @SerializedName("status_message")
    private String statusMessage;
   @SerializedName("response_status")
    private String responseStatus;
   @SerializedName("response_code")
    private int responseCode;

   @Override
    public final int hashCode() {
      // statusCode is multiplied by 31, the running value is passed to e.a with statusMessage and
      // then with responseStatus, and responseCode is added last with no further multiply.
      int result = this.statusCode * 31;
      int withMessage = e.a(statusMessage, result, 31);
      return e.a(responseStatus, withMessage, 31) + responseCode;
   }

   @Override
    public final String toString() {
      // Printed with the prefix "Status(", which differs from the class name.
      return new StringBuilder("Status(statusCode=").append(statusCode)
              .append(", statusMessage=").append(statusMessage).append(", responseStatus=").append(responseStatus)
              .append(", responseCode=").append(responseCode).append(')').toString();
   }

   public final int getResponseCode() {
      return this.responseCode;
   }

    public final String getResponseStatus() {
      return this.responseStatus;
   }

    public final int getStatusCode() {
      return this.statusCode;
   }

    public final String getStatusMessage() {
      return this.statusMessage;
   }

   @Override
    public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof Status2)) {
         return false;
      }
      Status2 other = (Status2) o;
      // The ints are compared first and last, and the two strings sit between them in the order
      // hashCode takes them.
      if (statusCode != other.statusCode) {
         return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(statusMessage, other.statusMessage)) {
         return false;
      }
      if (!ch.qos.logback.core.pattern.util.b.f(responseStatus, other.responseStatus)) {
         return false;
      }
      return responseCode == other.responseCode;
   }

}
