/*
 * Shows the gift card landing screen as two tabs, Buy and Redeem. A tab switch shows one
 * ScrollView and hides the other, then swaps the header colours and underlines. On view creation
 * the home data is loaded once through the shared view model and gcModel is observed. The buy
 * buttons open GiftCardFormFragment with a URL taken from that model. The balance check sends the
 * typed card number and pin, then observes the fresh gcBalanceModel the view model holds. The view
 * model is built by the factory from GiftCardDependencies.
 */
package com.app.pepperfry.giftcard.fragment

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.cart.viewmodels.coupon.CouponCallbackDispatcher
import com.app.pepperfry.cart.viewmodels.coupon.MultiCallback
import com.app.pepperfry.giftcard.model.GiftCardBalanceModel
import com.app.pepperfry.categories.ActivityResultListener
import com.app.pepperfry.categories.CallbackHandler
import com.app.pepperfry.checkoutAddress.fragment.GcBalanceObserver
import com.app.pepperfry.checkoutAddress.fragment.GcModelObserver
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.giftcard.GiftCardDependencies
import com.app.pepperfry.giftcard.model.CheckBalanceReqModel
import com.app.pepperfry.giftcard.vm.GiftCardViewModel
import com.app.pepperfry.home.bottom_bar.BottomTab
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.getTrimmedText
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.setBackgroundDrawableRes
import com.app.pepperfry.kbase.extensions.show

/** The underline of a tab header drawn from a drawable. */
private fun setBackgroundDrawableRes(view: View, drawable: Int) = view.setBackgroundDrawableRes(drawable)

class GiftCardLandingFragment : BaseFragment(), View.OnClickListener {

    override val layoutRes: Int = R.layout.fragment_gc_landing
    override val viewModelClass = GiftCardViewModel::class.java

    // The cast holds only because viewModelClass is GiftCardViewModel and the factory comes from
    // the gift card holder; any other view model would throw here on first use.
    private val vm by lazy { viewModel as GiftCardViewModel }
    private val tracker = LandingTracker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Marks the Gift Cards tab on the bottom bar as selected each time this fragment is
        // created.
        selectBottomTab(BottomTab.GIFT_CARDS)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar()

        BottomBarController.getInstance().showBottomBar()
        val giftCardVm = vm
        // The home data is requested only once per view model
        if (giftCardVm.gcModelLiveData == null) {
            androidx.appcompat.widget.j.showLoading(giftCardVm.loadingSource)
            // The LiveData is assigned before the request is subscribed, so when the view is
            // rebuilt the null check above is already false and the home request is not sent a
            // second time.
            giftCardVm.gcModelLiveData = MutableLiveData()
            val request = giftCardVm.repository.fetchRedeemGuides().subscribeOn(giftCardVm.scheduler.io()).map { it.data }  // the callback takes the response's data
            // The subscription goes into the view model's compositeDisposable, not the fragment's,
            // so its lifetime follows the view model rather than this view. Success and error are
            // routed to the two handlers built with the view model and fixed numbers.
            ch.qos.logback.core.net.ssl.d.addDisposable(
                androidx.room.h.observeOnMain(giftCardVm.scheduler, request)
                    .subscribe(ActivityResultListener(giftCardVm, 4), CallbackHandler(giftCardVm, 5)),
                giftCardVm.compositeDisposable
            )
        }
        // This runs on every view creation and is tied to the view's lifecycle. If gcModel already
        // holds a value, LiveData hands it to the new observer, so a rebuilt view re-renders
        // without a new request.
        giftCardVm.gcModel.observe(viewLifecycleOwner, GcModelObserver(this, 1))
        requireView().findViewById<PfTextView>(ViewIds.tvBuyGc).setOnClickListener(this)
        requireView().findViewById<PfTextView>(ViewIds.tvRedeemGc).setOnClickListener(this)
    }

    private fun setUpToolbar() {
        val toolbar = requireView().findViewById<Toolbar>(ViewIds.gift_card_toolbar)
        setupDefaultToolbar(toolbar)
    }


    // Dispatches on the clicked view's id; a null view or an unknown id does nothing.
    override fun onClick(v: View?) {
        when (v?.id) {
            // Buy header: shows the buy view and hides the redeem view. It highlights the Buy
            // title and gives its line the bottom_line drawable while Redeem goes back to normal,
            // mirroring showRedeemTab.
            R.id.tvBuyGc -> {
                show(requireView().findViewById<ScrollView>(ViewIds.viewBuyGC))
                hide(requireView().findViewById<ScrollView>(ViewIds.viewRedeemGc))
                requireView().findViewById<PfTextView>(ViewIds.tvBuyGc).setTextColor(
                    ContextCompat.getColor(
                        requireView().findViewById<PfTextView>(ViewIds.tvBuyGc).context,
                        R.color.colorPrimary_end
                    )
                )
                requireView().findViewById<PfTextView>(ViewIds.tvRedeemGc).setTextColor(
                    ContextCompat.getColor(
                        requireView().findViewById<PfTextView>(ViewIds.tvRedeemGc).context,
                        R.color.text_color_primary
                    )
                )
                setBackgroundDrawableRes(
                    requireView().findViewById(ViewIds.lineBuyGc),
                    R.drawable.bottom_line
                )
                setBackgroundDrawableRes(
                    requireView().findViewById(ViewIds.lineRedeemGc),
                    R.drawable.line
                )
            }
            R.id.tvRedeemGc -> {
                showRedeemTab()
            }
            // If any link from gcModel down to the virtual button URL is null, nothing is tracked
            // past the event and no navigation happens. Otherwise the form opens with Card_Type 1
            // and null regId, gc_from and gc_to, and is added to the back stack.
            R.id.tvBuyEGc -> {
                AnalyticsTracker.track("Buy", "Gift Cards", "E-Giftcard", "Gift card || Landing")
                val url = vm.gcModel.value?.buyModel?.virtual?.button?.url
                url?.let {
                    val fragment: Fragment = GiftCardFormFragment()
                    val bundle = Bundle()
                    bundle.putString("url", it)
                    bundle.putInt("Card_Type", 1)
                    bundle.putString("regId", null)
                    bundle.putParcelable("gc_from", null)
                    bundle.putParcelable("gc_to", null)
                    fragment.arguments = bundle
                    Navigator2.getInstance().replaceFragment(fragment, true)
                }
            }
            // Same as the e-gift card branch but reads the physical button URL and passes
            // Card_Type 2.
            R.id.tvBuyPGc -> {
                AnalyticsTracker.track("Buy", "Gift Cards", "Physical Giftcard", "Gift card || Landing")
                val url = vm.gcModel.value?.buyModel?.physical?.button?.url
                url?.let {
                    val fragment: Fragment = GiftCardFormFragment()
                    val bundle = Bundle()
                    bundle.putString("url", it)
                    bundle.putInt("Card_Type", 2)
                    bundle.putString("regId", null)
                    bundle.putParcelable("gc_from", null)
                    bundle.putParcelable("gc_to", null)
                    fragment.arguments = bundle
                    Navigator2.getInstance().replaceFragment(fragment, true)
                }
            }
            // Logs the event, then opens the redeem tab exactly as a tap on its header would.
            R.id.tvCheckBalance -> {
                AnalyticsTracker.track(
                    "Check CardModel Balance and Validity",
                    "GIFT CARDS",
                    "Click",
                    "Gift card || Landing"
                )
                showRedeemTab()
            }
            // Hides the keyboard first. Both trimmed fields must be non-empty: a card number of "
            // " trims to "", so only the mandatory-fields snackbar shows and no request is sent.
            R.id.tvCheckBalnVal -> {
                ch.qos.logback.core.joran.conditional.f.hideKeyboard(requireActivity())
                if (getTrimmedText(requireView().findViewById<PfEditText>(ViewIds.etCardNum)).isNotEmptyString() &&
                    getTrimmedText(requireView().findViewById<PfEditText>(ViewIds.etPin)).isNotEmptyString()
                ) {
                    val checkBalanceReqModel = CheckBalanceReqModel().apply {
                        this.gcNumber =
                            getTrimmedText(requireView().findViewById<PfEditText>(ViewIds.etCardNum))
                        this.gcPin =
                            getTrimmedText(requireView().findViewById<PfEditText>(ViewIds.etPin))
                    }
                    val giftCardVm = vm
                    // Each tap asks for the balance of the number and pin typed now.
                    run {
                        androidx.appcompat.widget.j.showLoading(giftCardVm.loadingSource)
                        // Every tap replaces gcBalanceModel with a new LiveData, so the observer
                        // below attaches to this request's result. Observers added on earlier taps
                        // stay on the older LiveData objects.
                        giftCardVm.gcBalanceModel = MutableLiveData()
                        val request = giftCardVm.repository.fetchCardDetails(checkBalanceReqModel)
                            .subscribeOn(giftCardVm.scheduler.io()).map { it.data ?: GiftCardBalanceModel(it.message) }  // the data, or why the card is refused
                        ch.qos.logback.core.net.ssl.d.addDisposable(
                            androidx.room.h.observeOnMain(giftCardVm.scheduler, request)
                                .subscribe(MultiCallback(giftCardVm, 3), CouponCallbackDispatcher(giftCardVm, 3)),  // balance, then error
                            giftCardVm.compositeDisposable
                        )
                    }
                    val balanceModel = giftCardVm.gcBalanceModel
                    // The !! relies on the block above having set gcBalanceModel.
                    balanceModel!!.observe(this, GcBalanceObserver(this, 3))
                } else {
                    showSnackbarByRes(R.string.all_fields_mandatory)
                }
            }
        }
    }

    // Redeem header: the mirror of the Buy branch in onClick. It shows the redeem view, highlights
    // the Redeem title and underlines it with bottom_line, and resets Buy to its normal colour and
    // plain line.
    private fun showRedeemTab() {
        show(requireView().findViewById<ScrollView>(ViewIds.viewRedeemGc))
        hide(requireView().findViewById<ScrollView>(ViewIds.viewBuyGC))
        requireView().findViewById<PfTextView>(ViewIds.tvRedeemGc).setTextColor(
            ContextCompat.getColor(
                requireView().findViewById<PfTextView>(ViewIds.tvBuyGc).context,
                R.color.colorPrimary_end
            )
        )
        requireView().findViewById<PfTextView>(ViewIds.tvBuyGc).setTextColor(
            ContextCompat.getColor(
                requireView().findViewById<PfTextView>(ViewIds.tvRedeemGc).context,
                R.color.text_color_primary
            )
        )
        setBackgroundDrawableRes(
            requireView().findViewById(ViewIds.lineRedeemGc),
            R.drawable.bottom_line
        )
        setBackgroundDrawableRes(
            requireView().findViewById(ViewIds.lineBuyGc),
            R.drawable.line
        )
    }

    // Returns the holder's cached factory, so the view model shares the repository and scheduler
    // built in GiftCardDependencies.
    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return GiftCardDependencies.GiftCardVmHolder.getVmFactory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val argIndex = 0
    }

    inner class LandingTracker {

    }
}
