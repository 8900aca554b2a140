/*
 * Shows a physical gift card preview built from form data held in GiftCardViewModel. When the view
 * is created, it sets up the toolbar and copies amount, mobile and sender first name from the view
 * model's FormPreviewModel into a PreviewReqModel. It then requests a "physical" preview, observes
 * the result and logs an analytics event. The proceed button asks the view model to add the card
 * to the cart, and a tapped gift card image loads its URL into the preview image. Views are cached
 * by id and the cache is dropped when the view is destroyed.
 */
package com.app.pepperfry.giftcard.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.cart.fragment.coupon.CouponObserver
import com.app.pepperfry.checkoutAddress.fragment.FragmentLiveDataObserver
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.giftcard.GiftCardDependencies
import com.app.pepperfry.giftcard.adapter.GiftCardImageAdapter
import com.app.pepperfry.giftcard.model.FormPreviewModel
import com.app.pepperfry.giftcard.model.PreviewReqModel
import com.app.pepperfry.giftcard.vm.GiftCardViewModel
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.extensions.loadImage

class PhysicalGiftCardPreviewFragment : BaseFragment(), View.OnClickListener,
    GiftCardImageAdapter.OnGiftCardClickListener {

    // Views looked up by id, kept until the view is destroyed
    val viewCache = LinkedHashMap<Int, View>()

    /**
     * Resolved on first access, so the view model is not fetched until onViewCreated or a click
     * reads it.
     */
    val viewModel :GiftCardViewModel by lazy {
        getViewModel<GiftCardViewModel>()
    }

    /**
     * Starts empty and is replaced in onViewCreated by the view model's copy, which this fragment
     * reads but never changes.
     */
    var previewModel :FormPreviewModel =  FormPreviewModel()

    override fun getViewModelClass(): Class<GiftCardViewModel> = GiftCardViewModel::class.java

    override fun createViewModel(): KBaseViewModel = GiftCardDependencies.GiftCardVmHolder.getViewModel()

    override fun createViewModelFactory(): ViewModelProvider.Factory = GiftCardDependencies.GiftCardVmHolder.getVmFactory()

    override fun getLayoutRes(): Int = R.layout.physical_gift_card_preview

    override fun onClick(view: View?) {
        when (view?.id) {
            // Each click starts a new addToCart call and attaches another CouponObserver, owned by
            // the fragment rather than by its view lifecycle.
            R.id.proceedToPay -> viewModel.addToCart().observe(this, CouponObserver(this, 4))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = findCachedViewById(ViewIds.toolbar) as Toolbar
        setupToolbar(toolbar, "GIFT CARD PREVIEW", intArrayOf(R.id.search, R.id.wishlist, R.id.cart))
        hideHomeButton()

        previewModel = viewModel.getFormPreviewModel()
        val previewReqModel = PreviewReqModel()
        previewReqModel.amount = previewModel.amount
        previewReqModel.mobile = previewModel.mobile
        previewReqModel.sender = previewModel.fromFirstName
        // The observer is tied to viewLifecycleOwner, so it is removed when this view is
        // destroyed.
        viewModel.previewGiftCard(previewReqModel, "physical")
            .observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 4))
        // The label embeds the amount, so an amount of "500" gives "Physical-Giftcard || 500", and
        // a null amount is formatted as "Physical-Giftcard || null".
        AnalyticsTracker.track("Preview", "Gift Cards",  String.format("Physical-Giftcard || %s" , previewModel.amount),
            "Gift card || Preview")
    }

    override fun onGiftCardClicked(url: String) {
        (findCachedViewById(ViewIds.ivPreview) as ImageView).loadImage(url, false)
    }

    /**
     * On a cache miss it searches the current view. If the fragment has no view or the id is
     * absent, it returns null without caching, so a later call tries the lookup again.
     */
    override fun findCachedViewById(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    companion object {
        /** Read by CouponObserver; no index is used. */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Clearing the cache stops views from a destroyed hierarchy being returned after the view is
     * recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
