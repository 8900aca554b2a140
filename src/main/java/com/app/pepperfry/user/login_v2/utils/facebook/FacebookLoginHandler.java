package com.app.pepperfry.user.login_v2.utils.facebook;

import androidx.room.d0;

import com.app.pepperfry.omnichannel.forms.mobileverification.OtpCallback;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.a0;
import com.facebook.s;

public final class FacebookLoginHandler implements FacebookCallback {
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
      // An exception message can be null. Falling back to toString means onFailure always gets
      // text.
      if (message == null) {
         message = exception.toString();
      }

      callback.onFailure(message);
   }

   @Override
   public void onSuccess(Object result) {
      // Assumes the SDK passes an a0 result. Any other type throws ClassCastException here.
      a0 loginResult = (a0) result;
      s.c companion = s.j;
      com.facebook.a_2 accessToken = loginResult.a;
      FacebookLoginConfig config = this.loginConfig;
      // Requests the signed-in user's profile; the response is handled by OtpCallback
      s request = companion.i(accessToken, new OtpCallback(loginResult, config, 2));
      // Set before the call below so the request carries this exact field list.
      request.d_3 = d0.a("fields", "id,email,name,first_name,last_name,picture");
      request.d();
   }
}
