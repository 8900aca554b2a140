package com.app.pepperfry.notifications.receiver;

import android.app.NotificationManager;
import android.graphics.Bitmap;

import androidx.core.app.l;
import androidx.core.app.m;
import androidx.core.app.n;

import com.squareup.picasso.d0;

/**
 * Completes a notification after Picasso finishes. It holds the receiver so that notificationCount
 * is read at callback time, which keeps the post id the same as on the text-only path.
 */
public final class NotificationImageTarget implements d0 {
    public final PFPushMessageReceiver receiver;
    public final String message;
    public final n builder;
    public final NotificationManager manager;

    public NotificationImageTarget(PFPushMessageReceiver receiver, String message, n builder, NotificationManager notificationManager) {
        this.receiver = receiver;
        this.message = message;
        this.builder = builder;
        this.manager = notificationManager;
    }

    @Override
    public final void b(Bitmap bitmap) {

        // The loaded bitmap becomes the expanded picture, and the message is reused as its summary
        // text.
        l bigPictureStyle = new l();
        bigPictureStyle.d = bitmap;
        bigPictureStyle.b_3 = n.b(message);
        bigPictureStyle.c = true;
        builder.i(bigPictureStyle);
        if (manager != null) manager.notify(receiver.notificationCount, builder.a());
    }

    @Override
    public final void a() {

        // Posts the same builder with a big-text style instead of an image, under the same id. The
        // message therefore still appears without the picture.
        m bigTextStyle = new m();
        bigTextStyle.d(message);
        builder.i(bigTextStyle);
        if (manager != null) manager.notify(receiver.notificationCount, builder.a());
    }

    @Override
    public final void c() {

    }
}
