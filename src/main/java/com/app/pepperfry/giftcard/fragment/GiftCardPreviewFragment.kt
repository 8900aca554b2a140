/*
 * Shows the e-gift card e-mail preview. On view creation it reads the form data held by the shared
 * view model, sends a preview request of type "virtual" built from it, and observes the answer for
 * as long as the view exists. A tap on proceedToPay asks the view model to add the card to the
 * cart and observes that result. The view model is taken straight from GiftCardDependencies, so
 * this screen works on that one shared instance.
 */
package com.app.pepperfry.giftcard.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.clip.fragment.SwitchingObserver
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.giftcard.GiftCardDependencies
import com.app.pepperfry.giftcard.model.FormPreviewModel
import com.app.pepperfry.giftcard.model.PreviewReqModel
import com.app.pepperfry.giftcard.vm.GiftCardViewModel
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.KBaseViewModel

class GiftCardPreviewFragment : BaseFragment(), View.OnClickListener {

    override val layoutRes: Int = R.layout.e_gift_card_preview
    override val viewModelClass = GiftCardViewModel::class.java

    private val vm by lazy { viewModel as GiftCardViewModel }
    /**
     * Starts as an empty FormPreviewModel and is replaced by the view model's copy in
     * fetchPreviewModel.
     */
    @JvmField var formData = FormPreviewModel()

    /**
     * fetchPreviewModel must run before setupTracking, because tracking reads formData.amount. In
     * the other order the default model's amount would be logged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        fetchPreviewModel()
        setupTracking()
    }

    private fun setupToolbar() {
        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        setupToolbarWithTitle(toolbar, "EMAIL PREVIEW", R.id.search, R.id.wishlist, R.id.cart)
        hideHomeButton()
    }

    private fun fetchPreviewModel() {
        formData = vm.getFormPreviewModel()
        // Only the amount, the sender's first name and the mobile number go into the preview
        // request; other form fields are not sent.
        val previewReqModel = PreviewReqModel().apply {
            this.amount = formData.amount
            this.sender = formData.fromFirstName
            this.mobile = formData.mobile
        }
        vm.previewGiftCard(previewReqModel, "virtual")
            .observe(viewLifecycleOwner, SwitchingObserver(this, 1))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.proceedToPay -> addToCart()
        }
    }

    private fun addToCart() {
        // Observed with the fragment's lifecycle, so the result is still delivered while the
        // fragment exists even if its view has been destroyed.
        vm.addToCart().observe(this, GiftCardCartObserver(this))
    }

    private fun setupTracking() {
        val sectionName = "Gift Cards"
        // With an amount of 500 the tracked value is "E-Giftcard || 500".
        val value = String.format("E-Giftcard || %s", formData.amount)
        AnalyticsTracker.track("Preview", sectionName, value, "Gift card || Preview")
    }

    /**
     * Returns the holder's cached view model instead of building one, so the form data read above
     * is the same data other screens reach through the holder.
     */
    override fun createViewModel(): KBaseViewModel {
        return GiftCardDependencies.GiftCardVmHolder.getViewModel()
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return GiftCardDependencies.GiftCardVmHolder.getVmFactory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val argIndex = 0
        /** Read by GiftCardCartObserver; no flag is set. */
        const val STATE_FLAGS = 0
    }
}
