/*
 * Carries one HTTP reply: its status code, message, body stream, content length and header map.
 */
package com.app.pepperfry.common.network;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public final class NetworkResponse {
  public final int statusCode;

  public final InputStream body;
  public String mimeType;
  public final String message;
  public final int contentLength;
  public final Map<String, List<String>> responseHeaders;

  /**
   * The arguments come in a different order from the fields; mimeType is not set here and stays
   * null until assigned.
   */
  public NetworkResponse(
      InputStream body,
      int statusCode,
      String mimeType,
      String message,
      int contentLength,
      Map<String, List<String>> headers,
      RequestConfig params) {
    this.statusCode = statusCode;
    this.message = message;
    this.body = body;
    this.contentLength = contentLength;
    this.responseHeaders = headers;
  }
}
