/*
 * Common link accessor, so click callbacks can accept either item model through one type.
 */
package com.app.pepperfry.recentlyviewed.contract;

public interface UrlProvider {
    String getUrl();
}
