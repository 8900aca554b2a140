/*
 * Pairs the Facebook SDK CallbackManager with the app callback that FacebookLoginHandler reports
 * to. Both are fixed at construction.
 */
package com.app.pepperfry.user.login_v2.utils.facebook;

import com.facebook.CallbackManager;

public final class FacebookLoginConfig {
   public final CallbackManager callbackManager;
   public final FacebookLoginCallback callback;

   public FacebookLoginConfig(CallbackManager callbackManager, FacebookLoginCallback callback) {
      this.callbackManager = callbackManager;
      this.callback = callback;
   }
}
