/*
 * Holds the list both notification screens share: init registers the repository's observed
 * notifications as the mediator's source through NotificationFilterObserver, and
 * notificationsState is that same LiveData.
 */
package com.app.pepperfry.notifications

import androidx.lifecycle.MediatorLiveData
import com.app.pepperfry.data.notification.NotificationModel
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.scheduler.SchedulerProvider

class NotificationViewModel(
    val repository: NotificationRepository,
    val scheduler: SchedulerProvider
) : KBaseViewModel() {

    @JvmField val notificationsLiveData = MediatorLiveData<List<NotificationModel>>()
    val notificationsState by lazy { notificationsLiveData }

    init {
        notificationsLiveData.addSource(repository.observeNotifications(), NotificationFilterObserver(this))
    }

}
