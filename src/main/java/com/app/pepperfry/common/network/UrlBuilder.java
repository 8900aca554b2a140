package com.app.pepperfry.common.network;

import java.util.Map;

public final class UrlBuilder {
  /**
   * Any url not starting with "http" (including "https") gets the base prefix. A null url becomes
   * the base followed by "null". Keys and values are appended unencoded, in the map's iteration
   * order. Example: "/cart" with {a=1, b=2} gives ".../v2/cart?a=1&b=2".
   */
  public static String buildUrl(String url, Map<String, String> queryParams) {

    // 1. If it's NOT a full URL, attach the base URL
    if (url == null
        || !url.startsWith("http")
        && !url.startsWith("https")) {
      url = host("https://appapi.store.example/v2") + url;
    }
    // 2. Handle Query Parameters
    if (queryParams != null) {
      // If the URL doesn't already have a '?', add one
      if (!url.contains("?")) {
        // A non-null but empty map still leaves a trailing '?'.
        url = url + "?";
      }
      // Loop through the Map and append them
      for (Map.Entry<String, String> entry : queryParams.entrySet()) {
        String key = entry.getKey();
        String value = entry.getValue();

        if (url.endsWith("?")) {
          // If the URL ends with '?', don't add '&' first
          url = url + key + "=" + value;
        } else {
          // Otherwise, add '&' between params
          url = url + "&" + key + "=" + value;
        }
      }
    }

    return url;
  }

  /**
   * The url with its scheme and host replaced by the system property api.host (for example
   * http://127.0.0.1:8080), when that is set; the url unchanged otherwise.
   */
  public static String host(String url) {
    String host = System.getProperty("api.host");
    return host == null || url == null ? url : url.replaceFirst("^https?://[^/]+", host.replaceAll("/+$", ""));
  }
}
