/*
 * Settings for one HTTP request: url and method, body and parameter maps, headers, cookie and
 * token, timeouts, retries and caching.
 */
package com.app.pepperfry.common.network;

import java.util.Map;

public final class RequestConfig {
  public String contentType;
  public int retryCount;
  public long connectTimeout;
  public long readTimeout;
  public long writeTimeout;
  public boolean useCache;
  public Map<String, String> headers;
  public String token;
  public String method;
  public Map rawParams;

  public String url;
  public String referer;
  public String userAgent;
  public Map<String, String> queryParams;
  public Map<String, Object> bodyParams;
  public String cookie;
  /** The endpoint tag handed back in NetworkResponse.contentLength (retryCount when 0). */
  public int tag;
  /** The request body (JSON); token when null. */
  public String body;

  /**
   * Only url, method, contentType (application/json), the three timeouts (30000 each) and useCache
   * (false) are set here. The rest keep Java defaults: null for objects and 0 for retryCount and
   * tag.
   */
  public RequestConfig(String url, String method) {
    this.contentType = "application/json";
    this.connectTimeout = 30000L;
    this.readTimeout = 30000L;
    this.writeTimeout = 30000L;
    this.useCache = false;
    this.method = method;
    this.url = url;
  }
}
