/*
 * Contract for loading the review page and sending one rating; each call returns an RxJava Single
 * holding a wrapped response.
 */
package com.app.pepperfry.review;

import io.reactivex.Single;

import com.app.pepperfry.data.models.request.RatingRequestModel;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.review.model.ReviewResponse;

public interface ReviewRepository {
    Single<RemoteResponse<ReviewResponse>> fetchReviewPage();

    Single<RemoteResponse<Object>> submitReview(RatingRequestModel data);
}
