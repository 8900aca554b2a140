/*
 * Implements the review repository by passing each call to the ReviewApi given at construction and
 * returning that call's Single unchanged.
 */
package com.app.pepperfry.review;

import io.reactivex.Single;

import com.app.pepperfry.data.models.request.RatingRequestModel;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.review.model.ReviewResponse;

public final class ReviewRepositoryImpl implements ReviewRepository {
    public final ReviewApi service;

    @Override
    public final Single<RemoteResponse<ReviewResponse>> fetchReviewPage() {
        return this.service.fetchReviews();
    }

    @Override
    public final Single<RemoteResponse<Object>> submitReview(RatingRequestModel data) {
        ReviewApi reviewApi = this.service;
        // The order and item IDs are read from the request body and sent alongside it, so the body
        // must carry both before submitting.
        String orderId = data.getOrderId();
        String itemId = data.getItemId();
        return reviewApi.submitRating(orderId, itemId, data);
    }

    public ReviewRepositoryImpl(ReviewApi reviewApi) {
        this.service = reviewApi;
    }
}
