/*
 * Renders the customer-review section from a review response. It sets the no-reviews text, the
 * review count and an extra-reviews label when there are more than three reviews, then installs a
 * CustomerReviewAdapter on the review list. A null reviews list leaves the section untouched.
 */
package com.app.pepperfry.vip.fragment

import com.app.pepperfry.R
import com.app.pepperfry.kbase.extensions.setVisibleOrGone
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.vip.adapter.CustomerReviewAdapter
import com.app.pepperfry.vip.models.review.ProductReviewData
import com.app.pepperfry.vip.models.review.ProductReviews

class ReviewDataObserver(private val fragment: VipProductFragment) :
    (ProductReviewData) -> Unit {
    override operator fun invoke(data: ProductReviewData) {
        var reviews: ArrayList<ProductReviews>? = null
        reviews = data.reviews
        if (reviews != null) {

            // An empty list shows the no-reviews text, and a non-empty list hides it.
            fragment.customerReviewBinding.reviewLayout.tvNoReviews.setVisibleOrGone(reviews.isEmpty())
            if (reviews.isNotEmpty()) {
                fragment.customerReviewBinding.reviewLayout.reviewsContainer.show()
                fragment.customerReviewBinding.reviewLayout.tvReviewsCount.text =
                    fragment.getString(R.string.vip_customer_reviews_count, reviews.size)
                // Only the first three reviews are listed; the rest are counted
                if (reviews.size > 3) {
                    fragment.customerReviewBinding.reviewLayout.tvMoreReviews.show()
                    fragment.customerReviewBinding.reviewLayout.tvMoreReviews.text = fragment.getString(
                        R.string.vip_more_reviews_count,
                        reviews.size - 3
                    )
                    fragment.reviews = reviews
                }
                // The adapter gets the whole list, with true and the product id as a string, and
                // is kept in fragment.qnaAdapter before it is set on rvReviews.
                fragment.qnaAdapter =
                    CustomerReviewAdapter(
                        reviews, true, fragment, fragment.productDetails?.getProductId().toString()
                    )

                fragment.customerReviewBinding.reviewLayout.rvReviews.adapter =
                    fragment.qnaAdapter
            }
        }
    }
}
