/*
 * Declares the Retrofit endpoints for reviews. One GET lists the review-rating items, and one POST
 * sends a rating for a single order item. Both return an RxJava Single wrapping RemoteResponse.
 */
package com.app.pepperfry.review

import com.app.pepperfry.data.models.request.RatingRequestModel
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.review.model.ReviewResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ReviewApi {
    @GET("review-rating/list")
    fun fetchReviews(): Single<RemoteResponse<ReviewResponse>>

    /**
     * order_id and item_id fill the URL path, and the RatingRequestModel is sent as the request
     * body.
     */
    @POST("orders/{order_id}/items/{item_id}/rating")
    fun submitRating(
        @Path("order_id") orderId: String,
        @Path("item_id") itemId: String,
        @Body data: RatingRequestModel
    ): Single<RemoteResponse<Any>>
}
