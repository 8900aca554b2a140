/*
 * Serves three callback roles through stateless shared instances. As an Rx mapping function it
 * stamps each notification with its list index. As a feature-manager callback it turns on
 * restrictive data filtering when the feature is reported enabled. Its deferred-provider handler
 * does nothing.
 */
package com.app.pepperfry.notifications;

import com.app.pepperfry.data.notification.NotificationModel;
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager;

import java.util.List;

public final class RestrictiveDataInitializer
    implements io.reactivex.functions.Function<List<NotificationModel>, List<NotificationModel>>,
    com.facebook.internal.FeatureManager.Callback, com.google.firebase.inject.Deferred.DeferredHandler {

  /**
   * The three instances share all behaviour; keeping separate ones lets each call site hold its
   * own reference.
   */
  public static final RestrictiveDataInitializer instance = new RestrictiveDataInitializer();
  public static final RestrictiveDataInitializer mapInstance = new RestrictiveDataInitializer();
  public static final RestrictiveDataInitializer sessionInstance =
      new RestrictiveDataInitializer();

  @Override public void onCompleted(boolean enabled) {
    if (enabled) {
      // The SDK reads the restrictive params from the app settings.
      RestrictiveDataManager.enable();
    }
  }

  /**
   * Writes indices into the models and returns the same list object, not a copy. For an empty list
   * it returns that list unchanged.
   */
  @Override public List<NotificationModel> apply(List<NotificationModel> notifications) {

    int i = 0;
    for (Object obj : notifications) {
      int position = i;
      // Guards against the counter wrapping past Integer.MAX_VALUE, which would otherwise give
      // negative positions.
      if (i < 0) {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
        throw null;
      }
      NotificationModel notificationModel = (NotificationModel) obj;
      // Example: a list of three models gets positions 0, 1 and 2 in iteration order.
      notificationModel.position = position;
      i = position + 1;
    }
    return notifications;
  }

  @Override public void handle(com.google.firebase.inject.Provider provider) {

  }
}
