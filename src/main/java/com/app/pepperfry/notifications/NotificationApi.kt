/*
 * Retrofit endpoint that fetches the account notifications as one RxJava Single of a
 * RemoteResponse-wrapped list.
 */
package com.app.pepperfry.notifications

import com.app.pepperfry.data.notification.NotificationModel
import com.app.pepperfry.kbase.networking.RemoteResponse
import io.reactivex.Single
import retrofit2.http.GET

interface NotificationApi {

    @GET("customers/account/notifications")
    fun fetchNotifications(): Single<RemoteResponse<List<NotificationModel>>>
}
