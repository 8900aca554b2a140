/*
 * Adapts the Facebook SDK login callbacks to the app's FacebookLoginCallback, which it takes from
 * the config. Cancel and error are forwarded at once. Success instead starts an asynchronous Graph
 * request, so the user data arrives later and not during onSuccess.
 */
package com.app.pepperfry.user.login_v2.utils.facebook;

import androidx.room.d0;

import com.app.pepperfry.omnichannel.forms.mobileverification.OtpCallback;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

public final class FacebookLoginHandler implements FacebookCallback<LoginResult> {
   public final FacebookLoginConfig loginConfig;

   public FacebookLoginHandler(FacebookLoginConfig loginConfig) {
      this.loginConfig = loginConfig;
   }

   @Override
   public void onCancel() {
      this.loginConfig.callback.onCancel();
   }

   @Override
   public void onError(FacebookException exception) {
      FacebookLoginCallback callback = this.loginConfig.callback;
      String message = exception.getMessage();
      // getMessage may return null, so the exception's toString is used instead to give onFailure
      // some text.
      if (message == null) {
         message = exception.toString();
      }

      callback.onFailure(message);
   }

   @Override
   public void onSuccess(LoginResult loginResult) {
      FacebookLoginConfig config = this.loginConfig;
      // Requests the signed-in user's profile; the response is handled by OtpCallback
      GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new OtpCallback(loginResult, config, 2));
      // Restricts the Graph response to these profile fields.
      request.setParameters(d0.a("fields", "id,email,name,first_name,last_name,picture"));
      // Returns immediately, and the request runs in the background.
      request.executeAsync();
   }
}
