/*
 * Gson model that pairs a url with its page type, sub type, brand name and numeric id. Only the
 * brand name and id have getters, while equality and hashing cover all five fields.
 */
package com.app.pepperfry.clip.models;

import com.google.gson.annotations.SerializedName;

public final class PageTypeUrl {
  @SerializedName("brands_name")
  private final String brandsName = null;
  
  @SerializedName("id")
  private final Integer id = null;
  
  @SerializedName("page_type")
  private final String pageType = null;
  
  @SerializedName("sub_type")
  private final String subType = null;
  
  @SerializedName("url")
  private final String url = null;

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("PageTypeUrl(url=");
    builder.append((Object)this.url);
    builder.append(", pageType=");
    builder.append((Object)this.pageType);
    builder.append(", subType=");
    builder.append((Object)this.subType);
    builder.append(", brandsName=");
    builder.append((Object)this.brandsName);
    builder.append(", id=");
    builder.append(this.id);
    builder.append(')');
    return builder.toString();
  }

  public final String getBrandsName() {
    return this.brandsName;
  }

  /**
   * The id is a boxed Integer, so callers get null when Gson left it unset.
   */
  public final Integer getId() {
    return this.id;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o)
      return true; 
    if (!(o instanceof PageTypeUrl))
      return false; 
    // Fields are checked in the order url, page type, sub type, brand name, id, the same order
    // hashCode uses. Any mismatch returns false.
    if (!ch.qos.logback.core.pattern.util.b.f(this.url, ((PageTypeUrl)o).url))
      return false; 
    if (!ch.qos.logback.core.pattern.util.b.f(this.pageType, ((PageTypeUrl)o).pageType))
      return false; 
    if (!ch.qos.logback.core.pattern.util.b.f(this.subType, ((PageTypeUrl)o).subType))
      return false; 
    if (!ch.qos.logback.core.pattern.util.b.f(this.brandsName, ((PageTypeUrl)o).brandsName))
      return false; 
    if (!ch.qos.logback.core.pattern.util.b.f(this.id, ((PageTypeUrl)o).id))
      return false; 
    return true;
  }

  @Override
  public final int hashCode() {
    // Each step computes result * 31 + field hash, with null as 0. Example: with only pageType "a"
    // (hash 97) set, the steps give 0, 97, 3007, 93217 and finally 2889727.
    String url = this.url;
    int result = (url == null) ? 0 : url.hashCode();
    String pageType = this.pageType;
    result = result * 31 + ((pageType == null) ? 0 : pageType.hashCode());
    String subType = this.subType;
    result = result * 31 + ((subType == null) ? 0 : subType.hashCode());
    String brandsName = this.brandsName;
    result = result * 31 + ((brandsName == null) ? 0 : brandsName.hashCode());
    Integer id = this.id;
    return result * 31 + ((id == null) ? 0 : id.hashCode());
  }
}
