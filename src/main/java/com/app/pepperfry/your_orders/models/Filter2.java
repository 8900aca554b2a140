/*
 * Models one order filter read by Gson from the keys "key", "type" and "value", exposing the type
 * as its display name and key/value as a query parameter pair. It is a Parcelable whose three
 * strings are written and read in one fixed order, and equality and hashing cover all three.
 */
package com.app.pepperfry.your_orders.models;

import android.os.Parcel;
import android.os.Parcelable;

import ch.qos.logback.core.pattern.util.b;

import com.google.gson.annotations.SerializedName;

public final class Filter2 implements Parcelable {
   @SerializedName("key")
   private String key;
   @SerializedName("type")
   private String type;
   @SerializedName("value")
   private String value;
   public static final Parcelable.Creator<Filter2> CREATOR = new Filter2.FilterCreator();

   public Filter2(String key, String type, String value) {
      this.key = key;
      this.type = type;
      this.value = value;
   }

   /**
    * All three fields stay null until Gson fills them from the JSON.
    */
   public Filter2() {}

   public final String getKey() {
      return this.key;
   }

   public final String getType() {
      return this.type;
   }

   public final String getValue() {
      return this.value;
   }

   // As the order filter spinner reads it: the type is the label shown, key=value the query pair.
   public final String getTitle() {
      return this.type;
   }

   /**
    * Returns the same type string as getTitle, so the two can never disagree.
    */
   public final String getName() {
      return this.type;
   }

   public final String getParamKey() {
      return this.key;
   }

   public final String getParamValue() {
      return this.value;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      b.m(out, "out");
      // The order key, type, value must match the three reads in FilterCreator; any change here
      // needs the same change there.
      out.writeString(this.key);
      out.writeString(this.type);
      out.writeString(this.value);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final String toString() {
      return "Filter(key=" + this.key + ", type=" + this.type + ", value=" + this.value + ')';
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Filter2)) {
         return false;
      } else {
         Filter2 filter = (Filter2) other;
         if (!b.f(this.key, filter.key)) {
            return false;
         } else if (!b.f(this.type, filter.type)) {
            return false;
         } else {
            return b.f(this.value, filter.value);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Null fields count as 0; key="a" (97), type null, value="b" (98) gives (97 * 31 + 0) * 31 +
      // 98 = 93315.
      int result = (this.key == null ? 0 : this.key.hashCode()) * 31;
      result = (result + (this.type == null ? 0 : this.type.hashCode())) * 31;
      return result + (this.value == null ? 0 : this.value.hashCode());
   }

   public static final class FilterCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         b.m(in, "parcel");
         // Arguments are evaluated left to right, so the three reads fill key, type and value in
         // the order they were written.
         return new Filter2(in.readString(), in.readString(), in.readString());
      }

      @Override
      public final Object[] newArray(int size) {
         return new Filter2[size];
      }
   }
}
