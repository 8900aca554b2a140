package com.app.pepperfry.user.login_v2.utils.facebook;

import com.facebook.l;

/**
 * Pairs the SDK callback manager with the app callback that FacebookLoginHandler reports to.
 */
public final class FacebookLoginConfig {
   public final l callbackManager;
   public final FacebookLoginCallback callback;

   public FacebookLoginConfig(l callbackManager, FacebookLoginCallback callback) {
      this.callbackManager = callbackManager;
      this.callback = callback;
   }
}
