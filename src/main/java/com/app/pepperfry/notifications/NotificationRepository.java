/*
 * Contract for notification data: a LiveData stream to observe, a refresh trigger, a one-shot
 * server fetch wrapped in RemoteResponse, and a bulk save.
 */
package com.app.pepperfry.notifications;

import androidx.lifecycle.LiveData;

import com.app.pepperfry.data.notification.NotificationModel;
import com.app.pepperfry.kbase.networking.RemoteResponse;

import java.util.List;

public interface NotificationRepository {

    LiveData<List<NotificationModel>> observeNotifications();
    void refreshNotifications();
    io.reactivex.Single<RemoteResponse<List<NotificationModel>>> fetchNotificationsFromServer();
    void saveNotifications(List<? extends NotificationModel> notifications);
}
