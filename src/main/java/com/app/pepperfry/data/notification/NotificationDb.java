/*
 * Builds the notification database once, on first request, from the application context, so the
 * cached instance keeps no activity alive; later calls return the same object.
 */
package com.app.pepperfry.data.notification;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/** The on-device notification store, one per process. */
@Database(entities = {NotificationModel.class}, version = 1, exportSchema = false)
public abstract class NotificationDb extends RoomDatabase {
    private static volatile NotificationDb instance;

    public abstract NotificationDao notificationDao();

    public static NotificationDb getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationDb.class) {
                // Second check under the lock: a thread that waited there finds the instance
                // already built instead of building another.
                if (instance == null) {
                    // the inbox saves the server's notifications from the main thread (NotificationRepositoryImpl)
                    instance = Room.databaseBuilder(context.getApplicationContext(), NotificationDb.class, "notifications.db")
                            .allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }
}
