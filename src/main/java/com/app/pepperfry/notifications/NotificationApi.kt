package com.app.pepperfry.notifications

import com.app.pepperfry.data.notification.NotificationModel
import com.app.pepperfry.kbase.networking.RemoteResponse
import io.reactivex.Single
import retrofit2.http.f

interface NotificationApi {

    /**
     * The list fragment calls this only when the view model reports a logged-in user.
     */
    @f("customers/account/notifications")
    fun fetchNotifications(): Single<RemoteResponse<List<NotificationModel>>>
}
