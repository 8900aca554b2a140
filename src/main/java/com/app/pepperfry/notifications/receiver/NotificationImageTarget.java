/*
 * Posts the notification that PFPushMessageReceiver has already built, in one of two expanded
 * styles. b shows the given bitmap as a big picture with the message as its summary line, a shows
 * the message as big text, and c changes nothing. Both a and b post through the stored
 * NotificationManager, using the receiver's notificationCount as the id.
 */
package com.app.pepperfry.notifications.receiver;

import android.app.NotificationManager;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.squareup.picasso.d0;

public final class NotificationImageTarget implements d0 {
    /**
     * Kept so that notificationCount is read when a or b runs, not when this object is built.
     */
    public final PFPushMessageReceiver receiver;
    public final String message;
    public final NotificationCompat.Builder builder;
    public final NotificationManager manager;

    public NotificationImageTarget(PFPushMessageReceiver receiver, String message, NotificationCompat.Builder builder, NotificationManager notificationManager) {
        this.receiver = receiver;
        this.message = message;
        this.builder = builder;
        this.manager = notificationManager;
    }

    @Override
    public final void b(Bitmap bitmap) {

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.bigPicture(bitmap);
        bigPictureStyle.setSummaryText(message);
        builder.setStyle(bigPictureStyle);
        if (manager != null) manager.notify(receiver.notificationCount, builder.build());
    }

    @Override
    public final void a() {

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        builder.setStyle(bigTextStyle);
        if (manager != null) manager.notify(receiver.notificationCount, builder.build());
    }

    @Override
    public final void c() {

    }
}
