/*
 * Routes a click to one of fifteen behaviours chosen by the integer actionType, running each
 * against target: checkout, scrolling, navigation, hamburger and account actions, a location
 * request, a Play Store rating and a wishlist promo link. Each branch casts target with `as`, so a
 * target whose type does not match its actionType throws ClassCastException when the click
 * happens, not when the listener is built. The listener keeps no state between clicks beyond the
 * two constructor values, and every branch finishes inside onClick, apart from the asynchronous
 * location request.
 */
package com.app.pepperfry.cart.fragment.cart_fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.checkoutNew.fragment.B2bPaymentErrorFragment
import com.app.pepperfry.checkoutNew.fragment.CheckoutPaymentFragment
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.home.hamburger.HamburgerAction
import com.app.pepperfry.home.hamburger.UserHeaderView
import com.app.pepperfry.home.hamburger.viewholder.ArrowViewHolder
import com.app.pepperfry.kbase.extensions.getStringRes
import com.app.pepperfry.kbase.extensions.getTrimmedText
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.main.MainActivity
import com.app.pepperfry.nps.fragment.NpsFragment
import com.app.pepperfry.omnichannel.config.BookingUrls
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.BookFreeConsultationFragment
import com.app.pepperfry.omnichannel.forms.getlocation.GetLocationFragment
import com.app.pepperfry.omnichannel.forms.getlocation.LocationResultConsumer
import com.app.pepperfry.omnichannel.forms.getlocation.LocationSentHandler
import com.app.pepperfry.omnichannel.forms.getlocation.LocationViewModel
import com.app.pepperfry.omnichannel.forms.getlocation.models.LocationRequest2
import com.app.pepperfry.omnichannel.forms.getlocation.models.LocationUrlResponse
import com.app.pepperfry.omnichannel.landing.OcLandingFragment
import com.app.pepperfry.omnichannel.studiolocator.StudioLocatorFragment
import com.app.pepperfry.rating.fragment.RatingFragment
import com.app.pepperfry.rating.models.RatingRequest
import com.app.pepperfry.user.account.adapter.MyAccountAdapter
import com.app.pepperfry.user.account.ui.EditAccountFragment
import com.app.pepperfry.user.account.ui.MobileResendCallback
import com.app.pepperfry.wishlist.model.WishlistModel
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Click listener shared by several screens. [actionType] selects which action is run on [target].
 */
class MultiActionClickListener3(
    val target: Any,
    val actionType: Int
) : View.OnClickListener {

    /**
     * The clicked view v is used only by branch 1; every other branch works purely from target.
     */
    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                val fragment = this.target as CartFragment
                fragment.proceedToCheckout()
            }
            1 -> {
                val v2 = this.target as View
                val context = v2.context
                val message = getStringRes(context, R.string.please_enter_cvv_as_card)
                ch.qos.logback.core.net.d.i(message, v)
            }
            2 -> {
                val fragment = this.target as B2bPaymentErrorFragment
                fragment.dismiss()
            }
            3 -> {
                val fragment = this.target as CheckoutPaymentFragment
                val rvPriceSummary = fragment.findCachedView(ViewIds.rvPriceSummary) as RecyclerView
                // When the price summary list has visibility 8, the header is clicked first,
                // letting the header's own click handler change the list before the scroll below
                // runs.
                if (rvPriceSummary.visibility == 8) {
                    fragment.findCachedView(ViewIds.prizeSummaryHeader)!!.performClick()
                }
                // Any exception from the casts, the non-null assertions or the scroll is sent to
                // Crashlytics, and the click then does nothing more; the header lookup before this
                // try is outside it.
                try {
                    val scrollView = fragment.findCachedView(ViewIds.scrollView) as NestedScrollView
                    val prizeSummaryHeader = ViewIds.prizeSummaryHeader
                    scrollView.smoothScrollTo(
                        fragment.findCachedView(prizeSummaryHeader)!!.left,
                        fragment.findCachedView(prizeSummaryHeader)!!.top
                    )
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            4 -> {
                val userHeaderView = this.target as UserHeaderView
                val headerInteraction = userHeaderView.listener
                // A header with no listener attached ignores the click.
                if (headerInteraction != null) {
                    headerInteraction.onHamburgerAction(HamburgerAction.ACTION_SIGN_UP)
                }
            }
            5 -> {
                val arrowViewHolder = this.target as ArrowViewHolder
                val navigationItem = arrowViewHolder.item
                // Only a non-expandable item is forwarded, and only while expanded is exactly
                // false; a null item or an expandable entry falls through with no effect.
                if (navigationItem != null && !navigationItem.isExpandable() && arrowViewHolder.expanded == false) {
                    val navigationItemClickListener = arrowViewHolder.clickListener
                    if (navigationItemClickListener != null) {
                        navigationItemClickListener.onItemSelected(navigationItem)
                    }
                }
            }
            6 -> {
                // Any zero-argument lambda can be the target here; its return value is discarded.
                val function0 = this.target as Function0<*>
                function0.invoke()
            }
            7 -> {
                val fragment = this.target as NpsFragment
                // A fragment that is no longer attached has a null activity, so the click is
                // dropped instead of navigating.
                if (fragment.activity != null) {
                    val activity = fragment.activity as MainActivity
                    activity.navigateBack()
                }
            }
            8 -> {
                val fragment = this.target as GetLocationFragment
                ch.qos.logback.core.joran.conditional.f.hideKeyboard(fragment.activity)
                // Nothing is read or sent unless the form validates; an invalid form only gets the
                // step on the line above.
                if (fragment.isFormValid()) {
                    val requestLocationViewModel = fragment.viewModelLazy.value as LocationViewModel
                    val name = getTrimmedText(fragment.findCachedViewById(ViewIds.edtName) as PfEditText)
                    val email = getTrimmedText(fragment.findCachedViewById(ViewIds.edtEmail) as PfEditText)
                    val phoneNumber = getTrimmedText(fragment.findCachedViewById(ViewIds.edtPhone) as PfEditText)
                    // studioId is null when the fragment has no studio, and it is passed to the
                    // request as null.
                    val studioId = fragment.studio?.getStudioId()
                    val returnUrl = BookingUrls.getReturnUrl()

                    androidx.appcompat.widget.j.showLoading(requestLocationViewModel.getLoadingState())
                    // A fresh LiveData is made for every valid click; LocationResultConsumer
                    // writes the success result into it and the fragment reads it through
                    // LocationSentHandler.
                    val liveData = androidx.lifecycle.MutableLiveData<String>()
                    val request = LocationRequest2(name, email, phoneNumber, studioId, returnUrl)
                    // The repository call is set to subscribe on the view model's background
                    // scheduler; the next line wraps it with the same scheduler object before
                    // subscribing.
                    val request2 = requestLocationViewModel.repo.fetchLocation(request)
                        .subscribeOn(requestLocationViewModel.scheduler.backgroundScheduler())
                    val scheduledRequest = androidx.room.h.observeOnMain(requestLocationViewModel.scheduler, request2)
                    val consumer = LocationResultConsumer(requestLocationViewModel, liveData)
                    val errorConsumer = io.reactivex.functions.Consumer<Throwable> { requestLocationViewModel.handleError(it) }
                    // Success goes to consumer and any Throwable to the view model's handleError,
                    // so a failed request never reaches liveData.
                    val observer = io.reactivex.internal.observers.ConsumerSingleObserver(consumer, errorConsumer)
                    scheduledRequest.subscribe(observer)
                    // Adding the observer to the view model's CompositeDisposable lets the request
                    // be disposed together with the view model's other subscriptions.
                    requestLocationViewModel.compositeDisposable.add(observer)
                    // Observation starts after subscribing, but LiveData hands its latest value to
                    // an observer once it becomes active, so a result posted earlier is still
                    // seen.
                    fragment.observeResponse(liveData, LocationSentHandler(fragment))
                }
            }
            9 -> {
                val fragment = this.target as OcLandingFragment
                val consultationFragment = BookFreeConsultationFragment()
                // The consultation form replaces the current screen through the shared Navigator2
                // instance, with true as the second argument.
                Navigator2.instance.replaceFragment(consultationFragment, true)
            }
            10 -> {
                val fragment = this.target as StudioLocatorFragment
                fragment.openCityPicker()
            }
            11 -> {
                val fragment = this.target as RatingFragment
                // The preference flag is set before the request is sent and the store opened, so
                // it is stored even if those later steps fail.
                PreferenceUtils.putBoolean("rating_play_store_done", true)
                val ratingRequest = RatingRequest()
                // A Play Store visit is reported as rating 0 with playStoreVisited 1, tagged with
                // the screen name kept in preferences.
                ratingRequest.setRating(0)
                ratingRequest.setPlayStoreVisited(1)
                ratingRequest.setScreenName(PreferenceUtils.getString("screen_name"))
                fragment.presenter.sendRating(ratingRequest, true)
                val context = fragment.appContext
                var playStoreUrl = "https://play.google.com/store/apps/details?id=com.app.pepperfry"
                try {
                    // getPackageInfo throws when com.android.vending is not installed, so the
                    // reassignment below is skipped; with it installed the market: scheme is used,
                    // otherwise the https link.
                    context.packageManager.getPackageInfo("com.android.vending", 0)
                    playStoreUrl = "market://details?id=com.app.pepperfry"
                } catch (e: Exception) {
                    // Play Store app not installed: open the web page instead
                }
                val intent = Intent("android.intent.action.VIEW", Uri.parse(playStoreUrl))
                intent.addFlags(268959744)
                // The activity is started from the application context, not from an activity.
                context.startActivity(intent)
                // The dialog is dismissed after the store intent is launched.
                fragment.dismiss()
            }
            12 -> {
                val myAccountAdapter = this.target as MyAccountAdapter
                // The adapter is passed to a MyAccountAdapter function, not called as a method on
                // the instance.
                MyAccountAdapter.sendAccountInfo(myAccountAdapter)
            }
            13 -> {
                val fragment = this.target as EditAccountFragment
                ch.qos.logback.core.joran.conditional.f.hideKeyboard(fragment.activity)
                val viewModel = fragment.getLoginViewModel()
                val mobileInput = fragment.findCachedViewById(ViewIds.etMobile) as AppCompatEditText
                // The OTP request uses the purpose "update_profile" with the trimmed mobile input;
                // the response it returns is observed with MobileResendCallback.
                val otpResponse = viewModel.requestOtp("update_profile", getTrimmedText(mobileInput), false)
                fragment.observeResponse(otpResponse, MobileResendCallback(fragment))
            }
            else -> {
                // Every actionType not matched above, including negatives and values from 14 up,
                // lands here; a null promo or promo URL throws NullPointerException at the
                // assertion.
                val wishlistModel = this.target as WishlistModel
                Navigator2.instance.openUrl(wishlistModel.promo?.getUrl()!!, null, null)
            }
        }
    }
}
