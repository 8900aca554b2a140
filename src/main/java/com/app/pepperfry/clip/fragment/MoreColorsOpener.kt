/*
 * Opens the more-colors bottom sheet for a non-null detail model, passing its moreColors under
 * moreColorList; the cast requires that list to be an ArrayList.
 */
package com.app.pepperfry.clip.fragment

import android.os.Bundle
import com.app.pepperfry.clip.models.ClipDetailModel
import com.app.pepperfry.clip.models.MoreColorItem

class MoreColorsOpener(private val fragment: ClipFragment) : Function1<ClipDetailModel?, Unit> {
    override fun invoke(detail: ClipDetailModel?) {
        if (detail != null) {
            val colors = detail.moreColors as ArrayList<MoreColorItem>
            val bundle = Bundle()
            bundle.putParcelableArrayList("moreColorList", colors)
            val sheet = MoreColorsSheet()
            sheet.arguments = bundle
            // Set before the sheet is shown, so its wishlist callbacks report back to this
            // fragment.
            MoreColorsSheet.activeListener = fragment
            sheet.show(fragment.childFragmentManager, sheet.tag)
            // Null values are skipped above, so resetting detailLiveData after showing opens no
            // second sheet.
            fragment.viewModel.detailLiveData.postValue(null)
        }
    }
}
