/*
 * Backend reply giving the url to open for a looked-up tag. Gson fills it from the JSON key
 * targetUrl; no constructor or setter sets it, so it stays null when the key is absent. Instances
 * compare by targetUrl.
 */
package com.app.pepperfry.common.navigation.model;

import com.google.gson.annotations.SerializedName;

public final class TagResponse {
  @SerializedName("targetUrl")
  private String targetUrl;

  public final String getTargetUrl() {
    return this.targetUrl;
  }

  @Override
  public final String toString() {
    StringBuilder b = new StringBuilder("TagResponse(targetUrl=");
    b.append(this.targetUrl);
    b.append(')');
    return b.toString();
  }

  @Override
  public final int hashCode() {
    // A null targetUrl hashes to 0.
    return targetUrl == null ? 0 : targetUrl.hashCode();
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TagResponse)) return false;
    TagResponse response = (TagResponse) other;
    if (!ch.qos.logback.core.pattern.util.b.f(this.targetUrl, response.targetUrl)) return false;

    return true;
  }
}
