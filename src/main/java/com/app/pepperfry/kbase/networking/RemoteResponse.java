/*
 * Holds the generic status, data and message envelope that Gson fills from JSON, and gives it
 * value-style equality, hashing and a readable toString. The fields have no setters, so Gson sets
 * them by reflection; a missing key leaves code at 0 and message and data null.
 */
package com.app.pepperfry.kbase.networking;

import com.google.gson.annotations.SerializedName;

/*
 * RemoteResponse is a data class for the common structure of this type :
 *
 * {
 *      "status": 200,
 *      "data": "" | [] | {} | null,
 *      "message": "",
 * }
 *
 * */
public final class RemoteResponse<T> {
     /**
      * Filled from the JSON key "status" but read through getCode.
      */
     @SerializedName("status")
     private int code;
     @SerializedName("data")
     private T data;
     @SerializedName("message")
     private String message;

     @Override
     public final String toString() {
          return new StringBuilder("RemoteResponse(code=").append(code).append(", message=").append(message)
                  .append(", data=").append(data).append(')').toString();
     }

     public final int getCode() {
          return this.code;
     }

     public final T getData() {
          return this.data;
     }

     public final String getMessage() {
          return this.message;
     }

     @Override
     public final boolean equals(Object o) {
          if (this == o) {
               return true;
          }
          if (!(o instanceof RemoteResponse)) {
               return false;
          }
          RemoteResponse<?> other = (RemoteResponse<?>) o;
          // The checks run code, then message, then data: the same fields, in the same order, that
          // hashCode mixes.
          if (code != other.code) {
               return false;
          }
          if (!ch.qos.logback.core.pattern.util.b.f(message, other.message)) {
               return false;
          }
          if (!ch.qos.logback.core.pattern.util.b.f(data, other.data)) {
               return false;
          }
          return true;
     }

     @Override
     public final int hashCode() {
          // Example: code 200 with null message and data gives 200*31 = 6200, then 6200*31 =
          // 192200, then 192200 + 0 = 192200.
          int result = code * 31;
          String message = this.message;
          int withMessage = (result + (message == null ? 0 : message.hashCode())) * 31;
          T data = this.data;
          return withMessage + (data != null ? data.hashCode() : 0);
     }
}
