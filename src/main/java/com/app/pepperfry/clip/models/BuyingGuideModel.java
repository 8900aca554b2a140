/*
 * Gson model for a buying guide entry with a title, url, content heading and entity id. It exposes
 * only the url and compares all four fields for equality.
 */
package com.app.pepperfry.clip.models;

import com.google.gson.annotations.SerializedName;

public final class BuyingGuideModel {
  @SerializedName("content_heading")
  private final String contentHeading = null;
  
  @SerializedName("entity_id")
  private final String entityId = null;
  
  @SerializedName("title")
  private final String title = null;
  
  @SerializedName("url")
  private final String url = null;
  
  public final String getUrl() {
    return this.url;
  }
  
  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("BuyingGuideModel(title=");
    builder.append((Object)this.title);
    builder.append(", url=");
    builder.append((Object)this.url);
    builder.append(", content_heading=");
    builder.append((Object)this.contentHeading);
    builder.append(", entity_id=");
    return builder.append(this.entityId).append(')').toString();
  }
  
  @Override
  public final boolean equals(Object o) {
    if (this == o)
      return true; 
    if (!(o instanceof BuyingGuideModel))
      return false; 
    // Compares title, url, content heading and entity id, in the same order hashCode uses, and
    // returns false at the first mismatch.
    if (!ch.qos.logback.core.pattern.util.b.f(this.title, ((BuyingGuideModel)o).title))
      return false; 
    if (!ch.qos.logback.core.pattern.util.b.f(this.url, ((BuyingGuideModel)o).url))
      return false; 
    if (!ch.qos.logback.core.pattern.util.b.f(this.contentHeading, ((BuyingGuideModel)o).contentHeading))
      return false; 
    if (!ch.qos.logback.core.pattern.util.b.f(this.entityId, ((BuyingGuideModel)o).entityId))
      return false; 
    return true;
  }
  
  @Override
  public final int hashCode() {
    // Folds the four hashes as result * 31 + hash, with null as 0. Example: with only url "a"
    // (hash 97) set, the steps give 97, then 3007, then 93217.
    String title = this.title;
    int result = (title == null) ? 0 : title.hashCode();
    String url = this.url;
    result = result * 31 + ((url == null) ? 0 : url.hashCode());
    String contentHeading = this.contentHeading;
    result = result * 31 + ((contentHeading == null) ? 0 : contentHeading.hashCode());
    String entityId = this.entityId;
    return result * 31 + ((entityId == null) ? 0 : entityId.hashCode());
  }
}
