/*
 * Retrofit calls for the wishlist and for recently viewed products, each emitted as an Observable.
 * Wishlist items come one page at a time, numbered by the p query parameter.
 */
package com.app.pepperfry.wishlist

import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedResponse
import com.app.pepperfry.wishlist.model.WishlistResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface WishlistApi {

    @GET("wishlist/items")
    fun getWishlistItems(@Query(value = "p") pageNo: Int) : Observable<RemoteResponse<WishlistResponse>>

    @GET("products/viewed")
    fun getRecentlyViewed() : Observable<RemoteResponse<RecentlyViewedResponse>>
}
