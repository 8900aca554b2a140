/*
 * Gson model for a redirect, made of a type string and a value string. It exposes only the value
 * and compares both fields for equality.
 */
package com.app.pepperfry.clip.models;

import com.google.gson.annotations.SerializedName;

public final class RedirectModel {
  @SerializedName("type")
  private final String type = null;
  
  @SerializedName("value")
  private final String value = null;
  
  public final String getValue() {
    return this.value;
  }
  
  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("RedirectModel(type=");
    builder.append((Object)this.type);
    builder.append(", value=");
    return builder.append(this.value).append(')').toString();
  }
  
  @Override
  public final boolean equals(Object o) {
    if (this == o)
      return true; 
    if (!(o instanceof RedirectModel))
      return false; 
    if (!ch.qos.logback.core.pattern.util.b.f(this.type, ((RedirectModel)o).type))
      return false; 
    if (!ch.qos.logback.core.pattern.util.b.f(this.value, ((RedirectModel)o).value))
      return false; 
    return true;
  }
  
  @Override
  public final int hashCode() {
    String type = this.type;
    int typeHash = (type == null) ? 0 : type.hashCode();
    String value = this.value;
    int valueHash = (value == null) ? 0 : value.hashCode();
    // Gives the same result as folding type then value as type * 31 + value, with null as 0. For
    // example, type "a" with no value gives 97 * 31 = 3007.
    return valueHash + typeHash * 31;
  }
}
