/*
 * Shows a VIP detail screen: it reads a url from the arguments, fetches the VIP model for it
 * through the view model, and fills the layout when the result arrives. onViewCreated sets up the
 * toolbar and bottom bar, subscribes handleVipData to vipModelObservable, and then starts the
 * request, whose subscription is kept in the view model's compositeDisposable. handleVipData fills
 * the gallery pager, title texts and overview list, and switches prices and testimonial views by
 * pageType. The book button opens the next step with the bespokeForm it reads from the view model
 * when tapped.
 */
package com.app.pepperfry.omnichannel.vip.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.h
import androidx.viewpager2.widget.ViewPager2
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.loadImageWithFallback
import com.app.pepperfry.kbase.extensions.setHtmlText
import com.app.pepperfry.kbase.extensions.show2
import com.app.pepperfry.kbase.extensions.withRupeeSymbol
import com.app.pepperfry.omnichannel.OmnichannelComponent
import com.app.pepperfry.omnichannel.vip.adapter.VipGalleryPagerAdapter
import com.app.pepperfry.omnichannel.vip.adapter.VipOverviewAdapter
import com.app.pepperfry.omnichannel.vip.models.OCVipGalleryModel
import com.app.pepperfry.omnichannel.vip.models.OCVipModel
import com.app.pepperfry.omnichannel.vip.repovm.VipViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.hdodenhof.circleimageview.CircleImageView

class OcVipFragment : BaseFragment() {

    /**
     * Resolved lazily on first use; the result of provideViewModel is cast to VipViewModel, so
     * anything else there fails with a ClassCastException.
     */
    private val viewModel: VipViewModel by lazy { provideViewModel() as VipViewModel }
    private var url = ""
    private var images = ArrayList<OCVipGalleryModel>()


    override val layoutId: Int = R.layout.fragment_oc_vip

    override val viewModelClass: Class<VipViewModel> = VipViewModel::class.java

    override fun createViewModelFactory(): ViewModelProvider.Factory =
        OmnichannelComponent.vipViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, or no "url" key, url stays empty and onViewCreated leaves the screen.
        arguments?.let {
             url = it.getString("url", "")
        }
    }

    companion object {
        const val ZERO_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: Toolbar = requireView().findViewById(ViewIds.toolbar)
        val buttonsToShow = intArrayOf(R.id.cart, R.id.wishlist, R.id.search)
        initToolbarWithTitle(toolbar, "", buttonsToShow)
        hideHomeButton()
        BottomBarController.instance.hideBottomBar()
        BottomBarController.instance.collapseSearchFab()

        // Registered before the request below is started, so handleVipData is already subscribed
        // when a result can come back.
        observe(viewModel.vipModelObservable, ::handleVipData)

        if (url.isNotEmptyString()) {
            // Load the VIP page and keep the subscription with the view model's disposables
            val vipViewModel = viewModel
            // The raw url goes through buildVipUrl before fetching, and the fetch itself is
            // subscribed on the scheduler's io thread.
            val request = vipViewModel.repo.fetchVipModel(vipViewModel.buildVipUrl(url))
                .subscribeOn(vipViewModel.scheduler.io())
            val disposable = h.observeOnMain(vipViewModel.scheduler, request)
                .subscribe(
                    { response -> vipViewModel.onVipResponse(response) },
                    { error -> vipViewModel.onVipError(error) }
                )
            // Keeping the disposable in the view model's compositeDisposable ties the request's
            // lifetime to the view model, not to this view.
            vipViewModel.compositeDisposable.add(disposable)
        } else {
            // An empty url shows a toast and pops this screen off the back stack, so no request is
            // made.
            showToastByRes(R.string.something_went_wrong)
            Navigator2.instance.popBackStack()
        }
    }

    private fun handleVipData(it: OCVipModel) {
        // A null or empty gallery hides both the pager and its tab indicator; otherwise only the
        // tabs are shown here.
        if (it.galleryImages.isNullOrEmpty()) {
            requireView().findViewById<ViewPager2>(ViewIds.vpProductImages).hide()
            requireView().findViewById<TabLayout>(ViewIds.tabLayout).hide()
        } else {
            requireView().findViewById<TabLayout>(ViewIds.tabLayout).show2()
            val list = it.galleryImages
            list?.let { it1 ->
                images.clear()
                images.addAll(it1)
            }
            // Full screen width in pixels; for example, a width of 1080 gives a pager height of
            // (1080 * 1.10).toInt() = 1188.
            val width = resources.displayMetrics.widthPixels.toFloat()
            val layoutParams = requireView().findViewById<ViewPager2>(ViewIds.vpProductImages)
                .layoutParams as RelativeLayout.LayoutParams
            val viewmodel = viewModel.vipModelObservable.value
            // The height is read from the current observable value, and for tse "2x1" the pager
            // keeps the height from its layout.
            if ("2x1" != viewmodel?.tse) layoutParams.height = (width * 1.10).toInt()
            requireView().findViewById<ViewPager2>(ViewIds.vpProductImages).layoutParams =
                layoutParams

            // The adapter is built from the model held by the view model, not from the images list
            // filled above.
            requireView().findViewById<ViewPager2>(ViewIds.vpProductImages).adapter =
                VipGalleryPagerAdapter(requireActivity(), viewModel.vipModelObservable.value)
            // The adapter must be set before attach, because TabLayoutMediator.attach throws when
            // the ViewPager2 has no adapter; the empty callback leaves each tab without text, so
            // the tabs only mark pages.
            TabLayoutMediator(
                requireView().findViewById(ViewIds.tabLayout),
                requireView().findViewById(ViewIds.vpProductImages)
            ) { _, _ -> }.attach()
        }

        requireView().findViewById<PfTextView>(ViewIds.tvTitle).text = it.header
        requireView().findViewById<PfTextView>(ViewIds.tvSubTitle).text = it.subHeader
        requireView().findViewById<PfTextView>(ViewIds.tvDescription)
            .setHtmlText(it.description)
        requireView().findViewById<PfTextView>(ViewIds.tvDisclaimer).text = it.disclaimerText

        // A pageType other than these three leaves the price and testimonial views as they already
        // are.
        when (it.pageType) {
            "room_design" -> {
                requireView().findViewById<PfTextView>(ViewIds.tvSubTitle)
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                requireView().findViewById<PfTextView>(ViewIds.tvSubTitle).isAllCaps = true
                requireView().findViewById<PfTextView>(ViewIds.tvSpecialPrice).text =
                    it.startingPrice + "*"
                requireView().findViewById<PfTextView>(ViewIds.tvDiscountPrice).hide()
                requireView().findViewById<LinearLayout>(ViewIds.llClientTestimonial).hide()
            }

            "client_testimonial" -> {
                requireView().findViewById<LinearLayout>(ViewIds.llClientTestimonial).show2()
                requireView().findViewById<PfTextView>(ViewIds.tvDisclaimer).hide()
                requireView().findViewById<LinearLayout>(ViewIds.llProductPrices).hide()
                requireView().findViewById<PfTextView>(ViewIds.tvSubTitle).hide()
                requireView().findViewById<PfTextView>(ViewIds.tvDiscountPrice).hide()
                requireView().findViewById<CircleImageView>(ViewIds.ivClientProfile)
                    .loadImageWithFallback(it.clientImage, null)
                requireView().findViewById<PfTextView>(ViewIds.tvClientLocation).text =
                    it.clientLocation
                val ratingViews = listOf<ImageView>(
                    requireView().findViewById(ViewIds.ivBudgetRating1),
                    requireView().findViewById(ViewIds.ivBudgetRating2),
                    requireView().findViewById(ViewIds.ivBudgetRating3),
                    requireView().findViewById(ViewIds.ivBudgetRating4),
                    requireView().findViewById(ViewIds.ivBudgetRating5)
                )
                // Marks the first clientBudget stars as selected; for example, 3 fills
                // ivBudgetRating1 to 3 and 0 fills none.
                for (i in 0 until it.clientBudget) ratingViews[i].setImageResource(R.drawable.ic_rating_selected)


            }
            "modular_furniture" -> {
                // A null specialPrice renders the text "null*" through the string template.
                requireView().findViewById<PfTextView>(ViewIds.tvSpecialPrice).text =
                    "${it.specialPrice?.withRupeeSymbol()}*"
                if (it.discountPrice.isNotEmptyString()) {
                    requireView().findViewById<PfTextView>(ViewIds.tvDiscountPrice).text =
                        it.discountPrice
                    requireView().findViewById<PfTextView>(ViewIds.tvDiscountPrice).show2()
                } else {
                    requireView().findViewById<PfTextView>(ViewIds.tvDiscountPrice).hide()
                }
                requireView().findViewById<PfTextView>(ViewIds.tvRetailPrice).text =
                    "${it.retailPrice?.withRupeeSymbol()}*"
                // The retail price is hidden when it is "0" or equals the special price; for
                // example, special "4999" and retail "4999" shows only one price.
                if (it.retailPrice == "0" || it.specialPrice == it.retailPrice) {
                    requireView().findViewById<PfTextView>(ViewIds.tvRetailPrice).hide()
                }
                requireView().findViewById<LinearLayout>(ViewIds.llClientTestimonial).hide()
            }
        }
        // With no overview list the RecyclerView keeps whatever adapter it had; otherwise a new
        // adapter gets a fresh copy of the list.
        it.overview?.let { list ->
            val overviewAdapter = VipOverviewAdapter()
            requireView().findViewById<RecyclerView>(ViewIds.rvVipAttributeList).adapter =
                overviewAdapter
            overviewAdapter.submitList(list.toList())
        }

        requireView().findViewById<View>(ViewIds.viewOcVipBookFC).show2()
        requireView().findViewById<PfTextView>(ViewIds.tvContinue).text = it.bespokeForm?.label
        requireView().findViewById<PfTextView>(ViewIds.tvContinue)
            .setOnClickListener {
                // bespokeForm is read from the view model at tap time, not taken from the model
                // passed to this method.
                Navigator2.instance.openBookFcStepOne(
                    requireActivity(),
                    viewModel.vipModelObservable.value?.bespokeForm
                )
            }
    }
}
