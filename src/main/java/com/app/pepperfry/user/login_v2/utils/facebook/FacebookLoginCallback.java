/*
 * Receives the outcome of a Facebook login: a cancellation, a failure message, or the loaded user
 * profile.
 */
package com.app.pepperfry.user.login_v2.utils.facebook;

import com.app.pepperfry.user.login_v2.utils.facebook.data.FacebookUserData;

public interface FacebookLoginCallback {
   void onCancel();

   void onFailure(String message);

   void onUserDataLoaded(FacebookUserData userData);
}
