/*
 * Gson model for one brand: its image, name, id, description, url and the categories it is popular
 * in, with value equality over all six fields. Each field starts as null and is set by Gson from
 * its serialized key. Getters exist only for the image, name, description and category list.
 */
package com.app.pepperfry.clip.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class BrandsDataModel {
  /**
   * The fields are final and start as null, so their values come only from Gson filling them from
   * JSON.
   */
  @SerializedName("brand_image")
  private final String brandImage = null;
  
  @SerializedName("brand_popular_in_categories_list")
  private final List<String> brandPopularInCategoriesList = null;
  
  @SerializedName("brands_name")
  private final String brandsName = null;
  
  @SerializedName("brands_id")
  private final Integer brandsId = null;
  
  @SerializedName("description")
  private final String description = null;
  
  @SerializedName("url")
  private final String url = null;
  
  public final List<String> getBrandPopularInCategoriesList() {
    return this.brandPopularInCategoriesList;
  }
  
  public final String getBrandImage() {
    return this.brandImage;
  }
  
  public final String getBrandsName() {
    return this.brandsName;
  }
  
  public final String getDescription() {
    return this.description;
  }
  
  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("BrandsDataModel(brandImage=");
    builder.append((Object)this.brandImage);
    builder.append(", brandsName=");
    builder.append((Object)this.brandsName);
    builder.append(", description=");
    builder.append((Object)this.description);
    builder.append(", url=");
    builder.append((Object)this.url);
    // The labels brands_id and brandCategoriesList differ from the field names, and only this text
    // output uses them.
    builder.append(", brands_id=");
    builder.append(this.brandsId);
    builder.append(", brandCategoriesList=");
    List<String> list = this.brandPopularInCategoriesList;
    return builder.append(list).append(')').toString();
  }
  
  @Override
  public final boolean equals(Object o) {
    if (this == o)
      return true; 
    if (!(o instanceof BrandsDataModel))
      return false; 
    // Fields are compared in the same order that hashCode combines them, and the first mismatch
    // returns false.
    if (!ch.qos.logback.core.pattern.util.b.f(this.brandImage, ((BrandsDataModel)o).brandImage))
      return false; 
    if (!ch.qos.logback.core.pattern.util.b.f(this.brandsName, ((BrandsDataModel)o).brandsName))
      return false; 
    if (!ch.qos.logback.core.pattern.util.b.f(this.description, ((BrandsDataModel)o).description))
      return false; 
    if (!ch.qos.logback.core.pattern.util.b.f(this.url, ((BrandsDataModel)o).url))
      return false; 
    if (!ch.qos.logback.core.pattern.util.b.f(this.brandsId, ((BrandsDataModel)o).brandsId))
      return false; 
    if (!ch.qos.logback.core.pattern.util.b.f(this.brandPopularInCategoriesList, ((BrandsDataModel)o).brandPopularInCategoriesList))
      return false; 
    return true;
  }
  
  @Override
  public final int hashCode() {
    // Each field's hash, with null as 0, is folded in as result * 31 + hash. Example: with only
    // brandsId = 5 set, the result is 5 after the id step and 5 * 31 = 155 after the null list.
    String brandImage = this.brandImage;
    int result = (brandImage == null) ? 0 : brandImage.hashCode();
    String brandsName = this.brandsName;
    result = result * 31 + ((brandsName == null) ? 0 : brandsName.hashCode());
    String description = this.description;
    result = result * 31 + ((description == null) ? 0 : description.hashCode());
    String url = this.url;
    result = result * 31 + ((url == null) ? 0 : url.hashCode());
    Integer brandsId = this.brandsId;
    result = result * 31 + ((brandsId == null) ? 0 : brandsId.hashCode());
    List<String> list = this.brandPopularInCategoriesList;
    return result * 31 + ((list == null) ? 0 : list.hashCode());
  }
}
