package com.app.pepperfry.notifications;

import com.app.pepperfry.data.notification.NotificationModel;
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager;

import java.util.List;

/**
 * None of the three instances holds any state, so they behave identically.
 */
public final class RestrictiveDataInitializer
    implements io.reactivex.functions.Function<List<NotificationModel>, List<NotificationModel>>,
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
      // The SDK reads the restrictive params from the app settings.
      RestrictiveDataManager.enable();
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
