package com.app.pepperfry.vip.models.review

import com.google.gson.annotations.SerializedName

/** The review rows of ProductReviewData are Review2 rows. */
typealias ProductReviews = Review2

/** One entry of the getReviews answer; only its data is read. */
class Review(@SerializedName("data") val data: ProductReviewData? = null)

/** A product's reviews page: count, rows, page size and the next page marker. */
class ProductReviewData(
    @SerializedName("total_count") val totalCount: Int? = 0,
    @SerializedName("reviews") val reviews: ArrayList<ProductReviews>? = null,
    @SerializedName("page_size") val pageSize: Int? = 3,
    @SerializedName("next_page") val nextPage: String? = null,
)

/** The answer of a review image upload: the stored image urls. */
class ReviewData(@SerializedName("images") val images: ArrayList<String>? = null)
