/*
 * Retrofit interface whose one GET names a full url, which Retrofit calls as given rather than
 * joining it to the base url.
 */
package com.app.pepperfry.home.department.repo

import com.app.pepperfry.home.department.model.DepartmentItem
import com.app.pepperfry.kbase.networking.RemoteResponseV2
import io.reactivex.Single
import retrofit2.http.GET

/** The browse-by-department tree. */
interface DepartmentRepository {
    @GET("https://appapi.shop.example/homeapp-api/browse")
    fun fetchDepartments(): Single<RemoteResponseV2<DepartmentItem>>
}
