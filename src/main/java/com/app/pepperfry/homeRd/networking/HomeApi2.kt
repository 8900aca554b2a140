/*
 * Retrofit interface for the home screen endpoints, each returning an Observable of a
 * RemoteResponseV2 wrapper.
 */
package com.app.pepperfry.homeRd.networking

import com.app.pepperfry.categories.model.CategoriesData
import com.app.pepperfry.homeRd.models.HomeDealBlockModel
import com.app.pepperfry.homeRd.models.HomeDynamicBlockResponseModel
import com.app.pepperfry.homeRd.models.HomeMainResponseModel
import com.app.pepperfry.kbase.networking.RemoteResponseV2
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface HomeApi2 {
    @GET("https://api.shop.example/homeapp-api/dealblock/1")
    fun getDealBlocks(): Observable<RemoteResponseV2<List<HomeDealBlockModel>>>

    @GET("https://api.shop.example/homeapp-api/header")
    fun getHeader(@Query("type") type: String): Observable<RemoteResponseV2<CategoriesData>>

    @GET("https://api.shop.example/homeapp-api/section/screen/1")
    fun getSectionScreen(): Observable<RemoteResponseV2<HomeMainResponseModel>>

    /**
     * requestPlatform and subSource go in the query string, while the user id is sent as the
     * unbxd_user_id header.
     */
    @GET("https://api.shop.example/homeapp-api/DynamicBlock")
    fun getDynamicBlock(
        @Query("requestPlatform") platform: String,
        @Query("subSource") subSource: String,
        @Header("unbxd_user_id") unbxdUserId: String,
    ): Observable<RemoteResponseV2<HomeDynamicBlockResponseModel>>
}
