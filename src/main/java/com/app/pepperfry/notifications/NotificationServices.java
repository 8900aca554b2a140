/*
 * Static holder for the notification feature's shared objects: an API instance created once at
 * class load, a scheduler provider, and a factory slot that starts null until assigned.
 */
package com.app.pepperfry.notifications;

import com.app.pepperfry.kbase.scheduler.SchedulerProvider;

public final class NotificationServices {

  public static final NotificationServices instance = new NotificationServices();

  public static final NotificationApi api =
      ch.qos.logback.core.net.d.d
          .create(NotificationApi.class);

  public static final SchedulerProvider scheduler = ch.qos.logback.core.net.d.f_3;

  public static final class FactoryHolder {
    /**
     * Mutable and initially null; code reading it must check for or assign a factory first.
     */
    public static NotificationViewModelFactory viewModelFactory = null;
  }
}
