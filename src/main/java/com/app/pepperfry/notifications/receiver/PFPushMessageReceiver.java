/*
 * Turns a push broadcast into a stored record and a visible notification. onReceive makes sure the
 * notification channel exists and reads the title (nt), message (nm), image URL (wzrk_bp), target
 * URL and order flag from the extras. It hands a NotificationModel to storeNotification and sends
 * an analytics event when analytics is enabled. It then builds a notification that opens
 * MainActivity with the push extras. Order pushes are stored, and get the nid and TIMESTAMP
 * extras, only for a signed-in user. When an image URL is present, posting is left to
 * NotificationImageTarget, which reads notificationCount when it runs.
 */
package com.app.pepperfry.notifications.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.fragment.cart_fragments.MultiTaskRunnable;
import com.app.pepperfry.common.analytics.TagManagerTracker;
import com.app.pepperfry.data.notification.NotificationModel;
import com.app.pepperfry.main.MainActivity;
import com.google.android.gms.analytics.c;
import com.google.android.gms.analytics.d;
import com.google.android.gms.analytics.f;
import com.google.android.gms.analytics.i;
import com.google.android.gms.internal.gtm.zzfa;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.u;

import java.util.Date;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PFPushMessageReceiver extends BroadcastReceiver {
    /**
     * Both are set from each broadcast at the start of onReceive. storeNotification reads
     * isLoggedIn, so it must run after that assignment.
     */
    public boolean isLoggedIn, isOrderNotification;
    public static final int defaultType = 0;
    /**
     * Used as the notify id. It is 0 until a push in this instance is stored and 1 after that, so
     * every post reuses one of two ids and a new notification replaces the earlier one with the
     * same id.
     */
    public int notificationCount = 0;
    /**
     * Used as the campaign id of the stored model, the nid extra and the PendingIntent request
     * code.
     */
    public int notificationId;

    public final void storeNotification(Context context, int campaignId, String title, String body, String targetUrl, String imageTitle, int type) {
        int count = 0;
        NotificationModel model = new NotificationModel();
        model.id = campaignId;
        model.setTitle(title);
        model.setBody(body);
        model.is_clicked = count;
        model.setTarget_url(targetUrl);
        long startTime = System.currentTimeMillis();
        model.setReceived_timestamp(String.valueOf(startTime));
        model.timestamp = startTime;
        // hh together with a gives a 12-hour clock with an AM/PM marker. DateFormat.format returns
        // a CharSequence, hence the cast.
        String rtString = (String) DateFormat.format("yyyy-MM-dd hh:mm a", startTime);
        model.setReceived_timestamp_str(rtString);
        model.ctaUrl = null;
        model.setTitleImageURL(imageTitle);
        model.setType(type);

        // Type 1 (order) models are saved only for a signed-in user. The write runs on the
        // AsyncTask pool, so onReceive does not wait for it.
        if (type != 1 || isLoggedIn)
            AsyncTask.execute(new MultiTaskRunnable(context, model, 2));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "Furniture and Home Decor Updates";
            String description = "All updates from Nestwood";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Must stay equal to the channel id passed to NotificationCompat.Builder further down,
            // or the notification is not shown on Android 8 and later.
            String channelId = "pf_notification_channel";
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        Bundle pushBundle = intent.getExtras();
        if (pushBundle != null) {
            isLoggedIn = PfApplication.sharedInstance.isLoggedIn();
            // A missing key falls back to "", which counts as not an order.
            isOrderNotification = "1".equalsIgnoreCase(pushBundle.getString("isOrder", ""));
            // Math.random() is below 1, so the product casts to an int from 0 to Integer.MAX_VALUE
            // - 1.
            notificationId = (int) (Math.random() * Integer.MAX_VALUE);

            // A JSON "ll" extra with an integer "ca" replaces the random id. A parse error or a
            // missing "ca" throws JSONException, which is swallowed and leaves the random id in
            // place.
            if (pushBundle.containsKey("ll")) {
                try {
                    JSONObject jsonObject = new JSONObject(pushBundle.getString("ll"));
                    notificationId = jsonObject.getInt("ca");
                } catch (JSONException e) {

                }
            }


            if (isLoggedIn || !isOrderNotification) {
                try {
                    String title = pushBundle.getString("nt");
                    String msg = pushBundle.getString("nm");
                    String targetUrl = pushBundle.getString("targetUrl");
                    String imgUrl = pushBundle.getString("wzrk_bp");
                    int type = isOrderNotification ? 1 : 0;
                    storeNotification(context, notificationId, title, msg, targetUrl, imgUrl, type);
                    // Set as soon as storeNotification returns, although the save itself runs
                    // later on the AsyncTask pool. If anything above throws, the exception goes to
                    // Crashlytics and notificationCount keeps its earlier value.
                    notificationCount = 1;
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            // The event's category, action and label come from TagManagerTracker's static fields
            // as they stand when the push arrives. They are sent under the keys &ec, &ea and &el.
            String category = TagManagerTracker.eventCategory;
            String label = TagManagerTracker.eventLabel;
            if (TagManagerTracker.analyticsEnabled) {
                Objects.requireNonNull(c.a(PfApplication.sharedInstance));
                zzfa.zza().setLogLevel(0);
                i tracker = c.a(PfApplication.sharedInstance).b("UA-00000000-0");
                f<d> eventBuilder = new d();
                eventBuilder.c("&ec", category);
                eventBuilder.c("&ea", TagManagerTracker.eventAction);
                eventBuilder.c("&el", label);
                tracker.b(eventBuilder.b());
            }
            String titleImgUrl = pushBundle.getString("wzrk_bp");
            String body = pushBundle.getString("nm");
            String title = pushBundle.getString("nt");

            // The record above is saved even when the title or body is empty; only the visible
            // notification needs both.
            if ((title != null && !title.isEmpty())
                    && (body != null && !body.isEmpty())) {
                boolean hasImage = !(TextUtils.isEmpty(titleImgUrl));
                String textMessage = pushBundle.getString("nm");
                int ICON_DRAWABLE_ID = R.drawable.ic_notification;
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                final Intent iNotify = new Intent(context, MainActivity.class);
                // CLEAR_TOP combined with SINGLE_TOP hands the intent to an existing MainActivity
                // on top of the stack instead of starting a new one.
                iNotify.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                iNotify.putExtras(pushBundle);
                if (isLoggedIn || !isOrderNotification) {
                    iNotify.putExtra("nid", String.valueOf(notificationId));
                    String rtString = (String) DateFormat.format("yyyy-MM-dd hh:mm a", new Date());
                    iNotify.putExtra("TIMESTAMP", rtString);
                }

                PendingIntent pendingNotify;
                // Create PendingNotify Based on SDK version
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Using notificationId as the request code keeps the PendingIntents of
                    // different pushes apart. FLAG_UPDATE_CURRENT swaps in the new extras when one
                    // matches. FLAG_IMMUTABLE is passed only from API 23.
                    pendingNotify = PendingIntent.getActivity(context, notificationId, iNotify, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    pendingNotify = PendingIntent.getActivity(context, notificationId, iNotify, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                NotificationCompat.Builder notifBuilder = new NotificationCompat.Builder(context, "pf_notification_channel");
                notifBuilder.setContentTitle(pushBundle.getString("nt"));
                notifBuilder.setContentText(textMessage);
                notifBuilder.setPriority(0);

                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(textMessage);
                notifBuilder.setStyle(bigTextStyle);

                notifBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher));
                // Set Sound by Default
                notifBuilder.setSound(defaultSoundUri);
                notifBuilder.setColor(ContextCompat.getColor(context, R.color.notification_color));
                notifBuilder.setAutoCancel(true);

                notifBuilder.setSmallIcon(ICON_DRAWABLE_ID);
                // View.VISIBLE is 0, the same value as NotificationCompat.VISIBILITY_PRIVATE, so
                // that is the lock-screen visibility that gets set.
                notifBuilder.setVisibility(android.view.View.VISIBLE);
                notifBuilder.setContentIntent(pendingNotify);

                NotificationManager notificationManager = (NotificationManager)
                        context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (hasImage) {
                    // The target posts the notification from its a or b method, using the value
                    // notificationCount has at that time.
                    NotificationImageTarget target = new NotificationImageTarget(this, textMessage, notifBuilder, notificationManager);
                    u.d().g(pushBundle.getString("wzrk_bp")).e(target);
                } else {

                    NotificationCompat.BigTextStyle plainTextStyle = new NotificationCompat.BigTextStyle();
                    plainTextStyle.bigText(textMessage);
                    notifBuilder.setStyle(plainTextStyle);

                    if (notificationManager != null) {
                        // Posted under notificationCount, which is 0 unless a push has been stored
                        // by this instance.
                        notificationManager.notify(notificationCount, notifBuilder.build());
                    }
                }
            }
        }
    }
}
