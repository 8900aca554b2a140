/*
 * Read-only holder for cashback display data: an image reference, content text and a separate
 * growtree content text. All three fields start null and have no constructor, setter or getter.
 * Among the shown methods, only toString, hashCode and equals read them, each in declaration
 * order.
 */
package com.app.pepperfry.cart.models.cart_models;

import ch.qos.logback.core.pattern.util.b;
import com.google.gson.annotations.SerializedName;

public final class CashbackModel {

  @SerializedName("image")
  private final String image = null;

  @SerializedName("content")
  private final String content = null;

  @SerializedName("growtree_content")
  private final String growtreeContent = null;

  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("CashbackModel(image=");
    sb.append(image+", ");
    sb.append("content="+content+", ");
    sb.append("growtreeContent="+growtreeContent+')');
    return sb.toString();
  }

  public int hashCode() {
    // Uses the same fold as the other models here. If only image is set to "a", the hash is
    // 97*31*31 = 93217, because two more fields follow it.
    return ((((image == null) ? 0 : image.hashCode()) * 31 + ((content == null) ? 0 : content.hashCode())) * 31 + ((growtreeContent == null) ? 0 : growtreeContent.hashCode()));
  }

  public boolean equals(Object other) {
    if (this == other) {
    return true;
  }
    if (!(other instanceof CashbackModel)) {
    return false;
  }
    CashbackModel cashbackModel = (CashbackModel) other;
    // The first field for which b.f returns false ends the check, so later fields are not
    // examined.
    if (!b.f(image, cashbackModel.image)) {
    return false;
  }
    if (!b.f(content, cashbackModel.content)) {
    return false;
  }
    if (!b.f(growtreeContent, cashbackModel.growtreeContent)) {
    return false;
  }
    return true;
  }
}
