/*
 * Confirms a submitted review by showing the message in green, then running a runnable built from
 * that text view three seconds later on the main thread. The review form is reset afterwards:
 * images cleared, text emptied, rating set to 0, the upload label set back to brown1 and the plain
 * camera icon restored.
 */
package com.app.pepperfry.vip.fragment

import android.os.Handler
import android.os.Looper
import com.app.pepperfry.R
import com.app.pepperfry.kbase.extensions.clearText
import com.app.pepperfry.kbase.extensions.setIconRes
import com.app.pepperfry.kbase.extensions.setTextColorRes
import com.app.pepperfry.kbase.extensions.show

class ReviewResponseHandler(private val fragment: VipProductFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        with(fragment) {
            customerReviewBinding.layoutReview.tvReviewMessage.apply {
                text = message
                setTextColorRes(R.color.green_1)
                show()

                val handler = Handler(Looper.getMainLooper())
                val runnable = androidx.room.w(this, 4)
                handler.postDelayed(runnable, 3000)
            }

            imageAdapter.images.clear()
            imageAdapter.notifyDataSetChanged()
            customerReviewBinding.layoutReview.etShoppingExperience.clearText()
            customerReviewBinding.layoutReview.ratingBar.rating = 0f
            customerReviewBinding.layoutReview.tvUploadImage.setTextColorRes(R.color.brown1)
            customerReviewBinding.layoutReview.ivCamera.setIconRes(R.drawable.ic_icon_camera)
        }
    }
}
