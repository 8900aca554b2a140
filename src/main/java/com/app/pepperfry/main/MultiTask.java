/*
 * Runnable that does one of two Facebook SDK jobs with two untyped fields, chosen by kind. Kind 1
 * probes the classpath for eleven SDK and billing classes and builds a bundle flag and a bit for
 * each one found. It saves that bitmask and logs fb_sdk_initialize only when it differs from the
 * one in shared preferences. Any other kind cancels the indexer's current timer, clears its d_3
 * field, and schedules the given TimerTask once a second on a new timer.
 */
package com.app.pepperfry.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public final class MultiTask implements Runnable {
   public final int kind;
   public final Object f;
   public final Object s;

   public MultiTask(Object f, Object s, int kind) {
      this.kind = kind;
      this.f = f;
      this.s = s;
   }

   @Override
   public final void run() {
      switch (kind) {
            case 1: {
               // Records which SDK kits are on the classpath, one bit per kit
               Context context = (Context) this.f;
               com.facebook.appevents.InternalAppEventsLogger logger = (com.facebook.appevents.InternalAppEventsLogger) this.s;
               // index steps through both arrays together: entry i of classNames pairs with entry
               // i of keys and with bit i of the mask.
               int index = 0;
               int bitmask = 0;
               Bundle bundle = new Bundle();
               String[] classNames = new String[]{"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"};
               String[] keys = new String[]{"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"};

               // The exit test comes after the current entry is handled, so index 10, the last of
               // the eleven, is still probed before the loop stops.
               while(true) {
                  int next = index + 1;
                  String className = classNames[index];
                  String key = keys[index];

                  try {
                     Class.forName(className);
                     bundle.putInt(key, 1);
                     // Example: if only core (index 0) and login (index 1) load, bitmask is 1 | 2
                     // = 3.
                     bitmask |= 1 << index;
                  } catch (ClassNotFoundException e) {
                     // kit not included
                  }

                  if (next > 10) {
                     break;
                  }

                  index = next;
               }

               SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
               // A missing preference reads as 0. A first run that finds at least one kit logs the
               // event; a run that finds none never does.
               if (preferences.getInt("kitsBitmask", 0) != bitmask) {
                  // The mask is saved before the event is logged, and apply writes it
                  // asynchronously.
                  preferences.edit().putInt("kitsBitmask", bitmask).apply();
                  logger.logEventImplicitly("fb_sdk_initialize", bundle);
               }
               return;
            }
            default: {
               // Restarts the view indexing timer
               com.facebook.appevents.codeless.f indexer = (com.facebook.appevents.codeless.f) this.f;
               TimerTask indexingTask = (TimerTask) this.s;
               String tag = com.facebook.appevents.codeless.f.e;
               try {
                  // Cancelling first stops the old timer from firing alongside the new one.
                  Timer oldTimer = indexer.c_3;
                  if (oldTimer != null) {
                     oldTimer.cancel();
                  }

                  indexer.d_3 = null;
                  Timer timer = new Timer();
                  // Zero delay runs the task at once and then every 1000 ms at a fixed rate. A
                  // TimerTask that was already scheduled throws IllegalStateException here, which
                  // the catch below logs.
                  timer.scheduleAtFixedRate(indexingTask, 0L, 1000L);
                  indexer.c_3 = timer;
               } catch (Exception e) {
                  Log.e(com.facebook.appevents.codeless.f.e, "Error scheduling indexing job", e);
               }
               return;
            }
      }
   }
}
