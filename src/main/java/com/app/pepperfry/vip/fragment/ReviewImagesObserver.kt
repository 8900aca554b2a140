/*
 * Forwards each review-image list, null included, to the fragment's handleReviewImages.
 */
package com.app.pepperfry.vip.fragment

class ReviewImagesObserver(private val fragment: VipProductFragment) :
    (ArrayList<String>?) -> Unit {
    override operator fun invoke(data: ArrayList<String>?) {
        fragment.handleReviewImages(data)
    }
}
