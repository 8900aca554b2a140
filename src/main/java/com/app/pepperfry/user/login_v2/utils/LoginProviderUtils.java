/*
 * Turns a provider code into a display name by checking it against GOG and then FCB. It returns
 * Google or Fb on a match, with Homestore as the fallback for anything else.
 */
package com.app.pepperfry.user.login_v2.utils;

import ch.qos.logback.core.pattern.util.b;

public final class LoginProviderUtils {
   public static final String toProviderName(String provider) {
      String providerName;
      if (b.f(provider, "GOG")) {
         providerName = "Google";
      } else {
         providerName = b.f(provider, "FCB") ? "Fb" : "Homestore";
      }

      return providerName;
   }
}
