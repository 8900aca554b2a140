/*
 * Holds the absolute url that navigateInternal sends to the backend to look up a screen tag. Gson
 * writes it under the JSON key targetUrl, and instances compare by that url.
 */
package com.app.pepperfry.common.navigation.model;

import com.google.gson.annotations.SerializedName;

public final class TagRequest {
  @SerializedName("targetUrl")
  private final String targetUrl;

  public TagRequest(String targetUrl) {
    this.targetUrl = targetUrl;
  }

  public final String getTargetUrl() {
    return this.targetUrl;
  }

  @Override
  public final String toString() {
    StringBuilder b = new StringBuilder("TagRequest(targetUrl=");
    b.append(this.targetUrl);
    b.append(')');
    return b.toString();
  }

  @Override
  public final int hashCode() {
    // Needs a non-null targetUrl, which navigateInternal supplies because UrlBuilder.buildUrl
    // always returns a string.
    return targetUrl.hashCode();
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TagRequest)) return false;
    TagRequest request = (TagRequest) other;
    if (!ch.qos.logback.core.pattern.util.b.f(this.targetUrl, request.targetUrl)) return false;

    return true;
  }
}
