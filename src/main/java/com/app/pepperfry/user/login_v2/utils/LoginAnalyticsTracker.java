/*
 * Reports login-screen events to several analytics back ends: the shared AnalyticsTracker, Google
 * Analytics when EventTracker.isGaEnabled is set, the Tag Manager data layer, the primary
 * SegmentAnalytics client and AppsFlyer. Each callback runs on its own, with no state shared
 * between calls. Both success handlers first turn the AccountInfo into a UserModel, and every back
 * end then reads its user id, mobile, names and email from that model. Just before each AppsFlyer
 * event is logged, AppsFlyer is initialised with the stored context.
 */
package com.app.pepperfry.user.login_v2.utils;

import android.content.Context;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.analytics.Analytics;
import com.app.pepperfry.common.analytics.AnalyticsTracker;
import com.app.pepperfry.common.analytics.EventTracker;
import com.app.pepperfry.common.analytics.TagManagerTracker;
import com.app.pepperfry.common.analytics.segment.SegmentAnalytics;
import com.app.pepperfry.common.analytics.segment.SegmentEvent;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;
import com.app.pepperfry.user.login.UserModel;
import com.app.pepperfry.user.login_v2.data.model.domain.AccountInfo;
import com.facebook.soloader.nativeloader.a_2;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.d;
import com.google.android.gms.analytics.f;
import com.google.android.gms.analytics.i;
import com.google.android.gms.internal.gtm.zzfa;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.segment.analytics.f0;
import com.segment.analytics.j0;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public final class LoginAnalyticsTracker implements LoginEventListener {
   /**
    * Used only to initialise AppsFlyer. The Google Analytics and Tag Manager calls use
    * PfApplication.instance and TagManagerTracker.context instead.
    */
   public final Context context;

   public LoginAnalyticsTracker(Context context) {
      this.context = context;
   }

   @Override
   public void onFacebookClicked() {
      // Same category and labels as the Google tap; only the action name tells the two buttons
      // apart.
      AnalyticsTracker.trackEvent("Facebook", "Social Media", "Login Modal", "Login Modal");
   }

   @Override
   public void onGoogleClicked() {
      AnalyticsTracker.trackEvent("Google", "Social Media", "Login Modal", "Login Modal");
   }

   @Override
   public void onLoginSuccess(String loginMethod, AccountInfo account, String source) {
      // The UserModel built here from the account supplies the id and mobile that every back end
      // below uses.
      UserModel userModel = a_2.C(account, false);
      AnalyticsTracker.trackEvent("Login attempt", "Login", "Success", "Login");
      String userId = userModel.getEntityId();
      // This block runs only when GA is enabled. The user id is set on the tracker under the &uid
      // key before the Sign_In / User Sign In event is sent.
      if (EventTracker.isGaEnabled) {
         Objects.requireNonNull(com.google.android.gms.analytics.c.a(PfApplication.instance));
         zzfa.zza().setLogLevel(0);
         i tracker = com.google.android.gms.analytics.c.a(PfApplication.instance).b("UA-00000000-0");
         tracker.d("&uid", userId);
         f<d> eventBuilder = new d();
         eventBuilder.c("&ec", "Sign_In");
         eventBuilder.c("&ea", "User Sign In");
         tracker.b(eventBuilder.b());
      }

      // Segment gets two separate calls: the traits go with fetchFcmToken keyed by the user id,
      // and a second props map goes with the SIGNED_IN event.
      SegmentAnalytics client = SegmentAnalytics.PRIMARY;
      String mobile = userModel.getUserMobile();
      j0 traits = new j0();
      traits.put((String)"user_id", userId);
      traits.put((String)"pf_session_id", PreferenceUtils.getString("fet-id"));
      // The phone trait is added only when the mobile is neither null nor empty. Users without a
      // mobile get no phone entry. The value is formed from the "+91" prefix and the mobile.
      if (FormatExtensionsKt.isNotNullOrEmpty(mobile)) {
         traits.put((String)"phone", b.u("+91", mobile));
      }

      traits.put((String)"platform", "app_android");
      client.fetchFcmToken(userId, traits);
      f0 analyticsProps = new f0();
      analyticsProps.put((String)"user_id", userId);
      // The method is sent exactly as passed in. Registration, by contrast, lower-cases it before
      // choosing a signup_method.
      analyticsProps.put((String)"method", loginMethod);
      if (FormatExtensionsKt.isNotNullOrEmpty(mobile)) {
         analyticsProps.put((String)"phone", b.u("+91", mobile));
      }

      client.trackEvent(SegmentEvent.SIGNED_IN, analyticsProps, true);
      Analytics.initAppsFlyer(this.context);
      HashMap afProps = androidx.core.graphics.e.d("af_customer_user_id", userModel.getEntityId());
      // The af_login event carries the user id under af_customer_user_id.
      AppsFlyerLib.getInstance().logEvent(Analytics.appsFlyerContext, "af_login", afProps);
      // A second AnalyticsTracker event, separate from the "Login attempt" event sent at the top
      // of this method.
      AnalyticsTracker.trackEvent("Non Checkout", "Sign In", "Success", "Login Modal");
   }

   @Override
   public void onRegisterSuccess(String loginMethod, AccountInfo account, String source) {
      UserModel userModel = a_2.C(account, false);
      AnalyticsTracker.trackEvent("Register", "Login", "Success", "Login");
      // Registration is also pushed to the Tag Manager data layer as a Registrationevent with
      // Login, Registration and Success values.
      DataLayer dataLayer = TagManager.getInstance(TagManagerTracker.context).getDataLayer();
      dataLayer.push(DataLayer.mapOf("category", "Login", "action", "Registration", "label", "Success", "event", "Registrationevent"));
      dataLayer.toString();
      EventTracker.logEvent(PfApplication.instance.getApplicationContext(), "Signup", "Registration", "Non Checkout", "Registration Modal");
      SegmentAnalytics client = SegmentAnalytics.PRIMARY;
      // Unlike login, registration sends the full profile with the FCM token fetch. The first and
      // last names go under both snake_case and camelCase keys.
      j0 analyticsProps = new j0();
      analyticsProps.put((String)"user_id", userModel.getEntityId());
      analyticsProps.put((String)"pf_session_id", PreferenceUtils.getString("fet-id"));
      analyticsProps.put((String)"email", userModel.getUserEmail());
      analyticsProps.put((String)"first_name", userModel.getGivenName());
      analyticsProps.put((String)"firstName", userModel.getGivenName());
      analyticsProps.put((String)"last_name", userModel.getSurname());
      analyticsProps.put((String)"lastName", userModel.getSurname());
      // customer_since is stamped with the time this callback runs, not a time taken from the
      // account.
      analyticsProps.put((String)"customer_since", (Object)com.segment.analytics.internal.c.l(new Date(System.currentTimeMillis())));
      if (FormatExtensionsKt.isNotNullOrEmpty(userModel.getUserMobile())) {
         analyticsProps.put((String)"phone", b.u("+91", userModel.getUserMobile()));
      }

      analyticsProps.put((String)"signup_platform", "Android");
      analyticsProps.put((String)"platform", "app_android");
      // A null loginMethod throws NullPointerException here. Lower-casing with Locale.ROOT keeps
      // the result the same whatever the device locale is.
      String normalizedMethod = loginMethod.toLowerCase(Locale.ROOT);
      // The lower-cased method is checked against "facebook" and then "google". Anything else is
      // reported as Homestore.
      analyticsProps.put((String)"signup_method", b.f(normalizedMethod, "facebook") ? "Facebook" : (b.f(normalizedMethod, "google") ? "Google" : "Homestore"));
      client.fetchFcmToken(userModel.getEntityId(), analyticsProps);
      f0 fields = new f0();
      fields.put((String)"user_id", userModel.getEntityId());
      // SIGNED_UP carries only the user id, because the profile already went with fetchFcmToken.
      client.trackEvent(SegmentEvent.SIGNED_UP, fields, true);
      Analytics.initAppsFlyer(this.context);
      HashMap afProps = new HashMap();
      // AppsFlyer receives the raw loginMethod, not the lower-cased copy.
      afProps.put("af_registration_method", loginMethod);
      AppsFlyerLib.getInstance().logEvent(Analytics.appsFlyerContext, "af_complete_registration", afProps);
   }
}
