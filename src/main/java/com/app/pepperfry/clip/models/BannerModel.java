/*
 * Gson model for a banner that holds one content object, read from the contentJSON key, with value
 * equality on that object.
 */
package com.app.pepperfry.clip.models;

import com.google.gson.annotations.SerializedName;

public final class BannerModel {
  @SerializedName("contentJSON")
  private ContentModel contentJson;
  
  /**
   * Starts with an empty ContentModel. That object stays in place if Gson builds through this
   * constructor and finds no contentJSON key.
   */
  public BannerModel() {
    this.contentJson = new ContentModel();
  }
  
  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("BannerModel(contentJSON=");
    builder.append(this.contentJson);
    builder.append(')');
    return builder.toString();
  }

  public final ContentModel getContent() {
    return getContentJson();
  }

  public final ContentModel getContentJson() {
    return this.contentJson;
  }
  
  @Override
  public final boolean equals(Object o) {
    if (this == o)
      return true; 
    if (!(o instanceof BannerModel))
      return false; 
    // Equality rests on the content object alone.
    return !ch.qos.logback.core.pattern.util.b.f(this.contentJson, ((BannerModel)o).contentJson) ? false : true;
  }
  
  @Override
  public final int hashCode() {
    ContentModel contentModel = this.contentJson;
    // Null content hashes to 0.
    return (contentModel == null) ? 0 : contentModel.hashCode();
  }
}
