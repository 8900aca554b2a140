/*
 * Declares the Retrofit calls for start-up config, user info, account token, the app-rating
 * widget, categories, the hamburger menu and tag posts. Each call returns an RxJava Single, which
 * sends its request only when subscribed and then emits one parsed body or an error. Fixed-path
 * calls resolve against the client's base URL, while @Url calls take their full or relative URL at
 * call time.
 */
package com.app.pepperfry.main

import com.app.pepperfry.categories.model.CategoriesData
import com.app.pepperfry.common.navigation.model.TagRequest
import com.app.pepperfry.common.navigation.model.TagResponse
import com.app.pepperfry.home.hamburger.model.HamburgerResponse
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.kbase.networking.RemoteResponseV2
import com.app.pepperfry.main.model.DynamicConfigModel
import com.app.pepperfry.main.model.StaticConfigModel
import com.app.pepperfry.main.model.TokenModel
import com.app.pepperfry.rating.models.RatingData2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.HashMap

interface MainApi {

    @GET("config")
    fun fetchConfig() : io.reactivex.Single<RemoteResponse<StaticConfigModel>>

    @GET("userinfo")
    fun fetchUserInfo() : io.reactivex.Single<RemoteResponse<DynamicConfigModel>>

    /**
     * The headers map applies to this one request only.
     */
    @POST("customers/account/token")
    fun fetchAccountToken(@Body body: com.app.pepperfry.main.model.TokenModel, @HeaderMap headers: HashMap<String, String>) : io.reactivex.Single<RemoteResponse<String>>

    /**
     * Unlike the others, this body is parsed straight into RatingData2, with no RemoteResponse
     * wrapper.
     */
    @GET("customers/apprating/widget")
    fun fetchAppRatingWidget() : io.reactivex.Single<RatingData2>

    @GET
    fun fetchCategories(@Url url: String, @Query("type") type: String) : io.reactivex.Single<RemoteResponseV2<CategoriesData>>

    @GET
    fun fetchHamburgerMenu(@Url url : String) : io.reactivex.Single<RemoteResponseV2<HamburgerResponse>>

    @POST
    fun postTagRequest(@Url url: String, @Body tagRequest: com.app.pepperfry.common.navigation.model.TagRequest) : io.reactivex.Single<RemoteResponseV2<com.app.pepperfry.common.navigation.model.TagResponse>>

}
