package com.app.pepperfry.data.notification;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** The stored notifications, newest first; a notification stored again replaces the old copy. */
@Dao
public interface NotificationDao {
    @Query("SELECT * FROM notifications ORDER BY timestamp DESC")
    LiveData<List<NotificationModel>> getNotifications();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<NotificationModel> notifications);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(NotificationModel notification);
}
