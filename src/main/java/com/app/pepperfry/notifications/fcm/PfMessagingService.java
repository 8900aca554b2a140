/*
 * Receives Firebase Cloud Messaging traffic. WebEngage-sourced payloads go to the WebEngage SDK.
 * Other payloads are shown as a local notification, but only on API levels above 30 and only when
 * title and body are both present. Raw receive intents are repacked in handleIntent and fed back
 * into onMessageReceived. New tokens are passed to WebEngage and AppsFlyer, then queued for server
 * registration when a user is logged in.
 */
package com.app.pepperfry.notifications.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.main.MainActivity;
import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.webengage.sdk.android.WebEngage;

import java.util.Map;
import java.util.Set;

public class PfMessagingService extends FirebaseMessagingService {
  @Override public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);

    try {
      Map<String, String> data = remoteMessage.getData();
      // Both the key check and the value check are needed to route to WebEngage; a missing or
      // different "source" falls through to the local display path.
      if (data.containsKey("source") && "webengage".equals(data.get("source"))) {
        WebEngage.get().receive(data);
      } else {
        // On API 30 and below, non-WebEngage messages are neither displayed here nor passed
        // anywhere else.
        if (Build.VERSION.SDK_INT > 30) {
          if (remoteMessage.getNotification() != null
              && remoteMessage.getNotification().getTitle() != null
              && remoteMessage.getNotification().getBody() != null) {
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
          }
        }
      }
    } catch (Throwable unused) {
    }
  }

  public final void showNotification(String title, String description) {
    // Repeats the API check so direct callers on older versions get no notification.
    if (Build.VERSION.SDK_INT > 30) {
      Intent intent = new Intent(this, MainActivity.class);
      // CLEAR_TOP brings an existing MainActivity to the front and clears activities above it
      // instead of stacking a new one.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      PendingIntent pendingIntent =
          PendingIntent.getActivity(this, 100, intent, PendingIntent.FLAG_IMMUTABLE);
      // The channel id must name a channel registered with the system; on these API levels a
      // notification for an unknown channel is not posted.
      NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "pf_fcm_notification_channel");
      notification.setContentTitle(title);
      notification.setContentText(description);
      notification.setSmallIcon(R.drawable.ic_notification);
      notification.setContentIntent(pendingIntent);
      notification.setAutoCancel(true);
      notification.setPriority(1);
      notification.setVisibility(1);
      Notification notify = notification.build();
      NotificationManager mNotificationManager =
          (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      // The fixed id 1 means each new notification replaces the previous one rather than adding
      // another.
      mNotificationManager.notify(1, notify);
    }
  }

  @Override public void onNewToken(@NonNull String token) {
    super.onNewToken(token);
    // Every new token goes to both SDKs whether or not a user is logged in; only the server
    // registration depends on login.
    WebEngage.get().setRegistrationID(token);
    AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);
    sendRegistrationToServer(token);
  }

  /**
   * For a received message with extras, each value is copied as a string and re-dispatched
   * through onMessageReceived instead of the default handling. For other intents, without
   * extras, or on any exception, the default handler runs.
   */
  @Override public void handleIntent(Intent intent) {
    try {
      if (intent.getExtras() != null
          && "com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
        // data holds entries to overlay on the copied extras; its "google.to" value overwrites any
        // extra with the same key once merged.
        Bundle data = new Bundle();
        String from = "MessageService";
        String to = "google.to";
        ArrayMap originalData = new ArrayMap();
        if (TextUtils.isEmpty(from)) {
          throw new IllegalArgumentException("Invalid to: ".concat((String.valueOf(from))));
        } else {
          data.putString(to, from);
          for (String key : intent.getExtras().keySet()) {
            // Every extra is converted to a string; a null extra value throws here, and the catch
            // below falls back to default handling.
            originalData.put(key, intent.getExtras().get(key).toString());
          }
          Bundle bundle = new Bundle();
          // Copies the string map into a fresh Bundle, the form RemoteMessage's constructor takes.
          for (Map.Entry obj : (Set<Map.Entry>) originalData.entrySet()) {
            bundle.putString((String) obj.getKey(), (String) obj.getValue());
          }
          bundle.putAll(data);
          data.remove("from");
          // Calls onMessageReceived directly, so the base class's own processing of this intent
          // does not run.
          onMessageReceived(new RemoteMessage(bundle));
        }
      } else {
        super.handleIntent(intent);
      }
    } catch (Exception e) {
      e.printStackTrace();

      // The default handler also runs after a failure partway through repacking, so the message is
      // not lost.
      super.handleIntent(intent);
    }
  }

  private void sendRegistrationToServer(String registerationId) {
    // Registration needs a logged-in user; otherwise the stored token is cleared, so no earlier
    // token stays saved for a logged-out session.
    if (PfApplication.instance.isLoggedIn()) {
      Intent intent = new Intent();
      intent.putExtra("refreshedToken", registerationId);
      // Job id 1000 identifies this work to JobIntentService, which expects the same id for every
      // enqueue of GetFCMTokenService.
      JobIntentService.enqueueWork(getApplicationContext(), GetFCMTokenService.class, 1000, intent);
    } else {
      PreferenceUtils.saveString("fcm_token", "");
    }
  }
}
