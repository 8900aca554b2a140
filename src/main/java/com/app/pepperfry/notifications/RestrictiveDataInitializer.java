package com.app.pepperfry.notifications;

import com.app.pepperfry.data.notification.NotificationModel;
import com.facebook.appevents.restrictivedatafilter.a_2;
import com.facebook.internal.f0;
import com.facebook.internal.o;
import com.facebook.internal.r;
import com.facebook.q;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * None of the three instances holds any state, so they behave identically.
 */
public final class RestrictiveDataInitializer
    implements io.reactivex.functions.e<List<NotificationModel>, List<NotificationModel>>,
    com.facebook.internal.l.a_2, com.google.firebase.inject.a_2.a_3 {

  public static final RestrictiveDataInitializer instance = new RestrictiveDataInitializer();
  public static final RestrictiveDataInitializer mapInstance = new RestrictiveDataInitializer();
  public static final RestrictiveDataInitializer sessionInstance =
      new RestrictiveDataInitializer();

  /**
   * Only acts when enabled is true; false leaves the flag and both rule sets as they were.
   */
  @Override public void a(boolean enabled) {
    if (enabled) {
      a_2 manager = a_2.a;
      a_2.b = true;
      try {
        r settingsManager = r.a;
        q sdk = q.a;
        o appSettings = r.f(q.b(), false);
        if (appSettings != null) {
          String restrictiveParams = appSettings.m;
          // A missing or empty settings string leaves the previous entries in c and d untouched.
          if (restrictiveParams != null && !(restrictiveParams.length() == 0)) {
            org.json.b jsonObject = new org.json.b(restrictiveParams);
            // These are cleared only after the constructor above accepted the string, so a failure
            // there keeps the old entries.
            a_2.c.clear();
            a_2.d.clear();
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
              String key = keys.next();
              org.json.b restrictiveRules = jsonObject.getJSONObject(key);
              if (restrictiveRules != null) {
                org.json.b restrictiveData =
                    restrictiveRules.optJSONObject(
                        "restrictive_param");
                // An entry is built for every key. It joins c only with restrictive_param, but its
                // key can still reach d through process_event_name alone.
                a_2.a_3 param = new a_2.a_3(key, new HashMap<String, String>());
                if (restrictiveData != null) {
                  param.b = f0.i(restrictiveData);
                  a_2.c.add(param);
                }
                if (restrictiveRules.has("process_event_name")) {
                  a_2.d.add(param.a);
                }
              }
            }
          }
        }
      } catch (Exception ignore) {
      }
    }
  }

  /**
   * Each model gets its index in list order; for example, the third element gets position 2. The
   * same list is returned, changed in place.
   */
  @Override public List<NotificationModel> apply(List<NotificationModel> notifications) {

    int i = 0;
    for (Object obj : notifications) {
      int position = i;
      if (i < 0) {
        ch.qos.logback.classic.net.a_2.u();
        throw null;
      }
      NotificationModel notificationModel = (NotificationModel) obj;
      notificationModel.position = position;
      i = position + 1;
    }
    return notifications;
  }

  @Override public void e(com.google.firebase.inject.b provider) {

  }
}
