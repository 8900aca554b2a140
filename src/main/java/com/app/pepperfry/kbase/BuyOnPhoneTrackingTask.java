/*
 * Collapses the phone banner from its expanded to its collapsed view and, when shouldTrack is set,
 * sends a Segment track event about it. It reads the "midnightTime" preference that
 * DismissPhoneLayoutListener writes, so after a dismissal the task does nothing until that stored
 * moment passes. Each collapse also resets the shared PfStore flag phoneLayoutExpanded to false.
 */
package com.app.pepperfry.kbase;

import android.view.View;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.analytics.segment.SegmentEvent;
import com.app.pepperfry.common.util.PrefUtils;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.util.PfStore;
import com.segment.analytics.Analytics;
import com.segment.analytics.f0;

import java.util.Map;

public final class BuyOnPhoneTrackingTask implements Runnable {
  public final View layoutPhoneExpanded;

  public final View layoutPhoneCollapse;

  public final boolean shouldTrack;

  public final String source;

  public BuyOnPhoneTrackingTask(View layoutPhoneExpanded,
                                View layoutPhoneCollapse,
                                boolean shouldTrack,
                                String source) {

    this.layoutPhoneExpanded = layoutPhoneExpanded;
    this.layoutPhoneCollapse = layoutPhoneCollapse;
    this.shouldTrack = shouldTrack;
    this.source = source;
  }

  @Override
  public final void run() {
    // With the next midnight stored, every run before that moment returns here and leaves the
    // views as the dismiss handler hid them.
    if (PrefUtils.getLong("midnightTime") > System.currentTimeMillis()) return; // the strip was closed by its close
    PfStore.getInstance().phoneLayoutExpanded = false;
    ViewExtensionsKt.hide(layoutPhoneExpanded);
    ViewExtensionsKt.show(layoutPhoneCollapse);
    if (shouldTrack) {
      boolean isLoggedIn = PfApplication.instance.isLoggedIn();

      // Logged-out users are reported with the fixed id "Guest User".
      Object userId = isLoggedIn ? PrefUtils.getUserId() : "Guest User";

      // buyOnPhone is the literal true, so the "medium" property is always "Buy On Phone Clicked".
      boolean buyOnPhone = true;

      f0 properties = new f0();
      ((Map) properties).put("user_id", userId);
      ((Map) properties).put("source", source);
      ((Map) properties).put(
          "medium",
          buyOnPhone ?
              ("Buy On Phone Clicked") : "Talk To Expert Clicked");

      SegmentEvent event = SegmentEvent.BUY_ON_PHONE;

      ((Map) properties).put("platform", "app_android");
      ((Map) properties).put(
          "pf_session_id",
          PrefUtils.getString("fet-id"));

      Analytics.with(PfApplication.instance.getApplicationContext())
          .track(event.getEventName(), properties);
    }
  }
}
