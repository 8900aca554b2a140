/*
 * Retrofit endpoints for the category landing page: one posts a clip request URL for the page
 * model, one fetches header categories by type, and one fetches recently viewed deal blocks. Each
 * returns an RxJava Observable of RemoteResponseV2.
 */
package com.app.pepperfry.clp.networking

import com.app.pepperfry.categories.model.CategoriesData
import com.app.pepperfry.clip.models.DealBlocksModel
import com.app.pepperfry.homeRd.models.HomeMainResponseModel
import com.app.pepperfry.kbase.networking.RemoteResponseV2
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ClpApi {

    /**
     * With encoded = true, url is sent as given, so the caller must escape it; the absolute URL
     * replaces the Retrofit base URL.
     */
    @POST("https://appapi.shop.example/product-api/clip/newclip")
    fun postClip(@Query("requestUrl", encoded = true) url: String): Observable<RemoteResponseV2<HomeMainResponseModel>>

    @GET("https://appapi.shop.example/homeapp-api/header")
    fun getHeader(@Query("type") type: String): Observable<RemoteResponseV2<CategoriesData>>

    @GET("https://appapi.shop.example/homeapp-api/header/recentlyViewedV2?pageType=myaccount")
    fun getRecentlyViewed(): Observable<RemoteResponseV2<List<DealBlocksModel>>>
}
