/*
 * Callbacks the login flow raises for social-button taps and for completed logins and
 * registrations, which LoginAnalyticsTracker implements to send analytics.
 */
package com.app.pepperfry.user.login_v2.utils;

import com.app.pepperfry.user.login_v2.data.model.domain.AccountInfo;

public interface LoginEventListener {
   void onFacebookClicked();

   void onGoogleClicked();

   void onLoginSuccess(String loginMethod, AccountInfo account, String source);

   void onRegisterSuccess(String loginMethod, AccountInfo account, String source);
}
