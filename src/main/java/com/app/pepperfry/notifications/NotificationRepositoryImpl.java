/*
 * Notification repository backed by a remote NotificationApi and a local NotificationDao.
 * Observers read from the DAO's LiveData. Fetches go to the service, and saves go to the DAO.
 * refreshNotifications runs its work on a newly created thread.
 */
package com.app.pepperfry.notifications;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.w;

import com.app.pepperfry.data.notification.NotificationDao;
import com.app.pepperfry.data.notification.NotificationModel;
import com.app.pepperfry.kbase.networking.RemoteResponse;

import java.util.List;

public final class NotificationRepositoryImpl implements NotificationRepository {

  @NonNull public final NotificationApi service;
  @NonNull public final NotificationDao dao;

  public NotificationRepositoryImpl(@NonNull NotificationApi service, @NonNull NotificationDao dao) {
    this.service = service;
    this.dao = dao;
  }

  @Override public void refreshNotifications() {
    // Starts a fresh thread on each call and returns at once; repeated calls can run concurrently.
    new Thread(new w(this, 3)).start();
  }

  @NonNull @Override public LiveData<List<NotificationModel>> observeNotifications() {
    // Returns the DAO's LiveData directly, so observers see whatever the DAO emits after later
    // inserts.
    LiveData<List<NotificationModel>> notifications = dao.getNotifications();
    return notifications;
  }

  @Override public io.reactivex.Single<RemoteResponse<List<NotificationModel>>> fetchNotificationsFromServer() {
    return service.fetchNotifications();
  }

  @Override public void saveNotifications(@NonNull List<? extends NotificationModel> notifications) {
    // The cast widens the wildcard list to the raw List type the DAO call takes; the elements are
    // passed unchanged.
    dao.insertAll((List) notifications);
  }
}
