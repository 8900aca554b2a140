/*
 * Shows the account profile screen and loads the signed-in user's account details. When the view
 * is created, the fragment sets up the toolbar and bottom bar. A signed-out user gets a sign-in
 * bottom sheet, and a signed-in user goes straight to bindViews. A login-status observer calls
 * bindViews again after sign-in. bindViews starts the account fetch through LoginViewModel and
 * registers the session observer, the login observer and page analytics once per view. The
 * PfApplication enabled flag is set to false while the view exists and back to true in
 * onDestroyView.
 */
package com.app.pepperfry.user.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.cart.fragment.cart_fragments.CartNavigationClickListener
import com.app.pepperfry.checkoutAddress.fragment.ChangeObserver
import com.app.pepperfry.checkoutNew.fragment.FragmentClickListener
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.navigation.NavigationArgs
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.cart.viewmodels.coupon.CouponCallbackDispatcher
import com.app.pepperfry.cart.viewmodels.coupon.MultiCallback
import com.app.pepperfry.homeRd.fragment.PostRegBannerFragment
import com.app.pepperfry.home.bottom_bar.BottomTab
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.main.MainViewModelProvider
import com.app.pepperfry.omnichannel.forms.mobileverification.MobileVerificationFragment
import com.app.pepperfry.user.account.adapter.MyAccountAdapter
import com.app.pepperfry.user.account.model.AccountItemModel
import com.app.pepperfry.user.account.model.ReferFriendModel
import com.app.pepperfry.user.account.view.ReferFriendDialog
import com.app.pepperfry.user.login.vm.LoginDependencies
import com.app.pepperfry.user.login.vm.LoginViewModel
import com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets.AuthenticationBottomSheet
import com.app.pepperfry.user.login_v2.presentation.ui.callbacks.DismissListener
import com.segment.analytics.f0
import kotlinx.android.synthetic.main.fragment_profile.*

class ProfileFragment :
    BaseFragment(), MyAccountAdapter.MyAccountListener, MobileVerificationFragment.Listener {

    companion object {
        const val NO_ARG = 0
        const val DEFAULT_ID = 0

        /**
         * Builds the fragment with the screen name stored in its arguments under the key "tag".
         */
        @JvmStatic
        fun newInstance(screen: String): ProfileFragment {
            val args = Bundle()
            args.putString("tag", screen)
            val fragment = ProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Set to true whenever the profile needs loading again: while sign-in is pending, when the
    // stored user's entity id changes, and on logout.
    private var refreshPending: Boolean = false
    // Makes sure observers and analytics are registered only once per view. onDestroyView resets
    // it so a recreated view registers them again.
    private var viewsBound: Boolean = false

    // Both MobileVerificationFragment.Listener callbacks are empty, so mobile changes and OTP
    // results are ignored here.
    override fun onMobileChanged(mobile: String?) {}
    override fun onCredentialsVerified(otpEntered: String, data: String?) {}
    override fun getLayoutRes() = R.layout.fragment_profile
    override fun getViewModelClass() = LoginViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PfApplication.getInstance().setEnabled(false)
        initToolbar(profileToolbar, getString(R.string.profile), null)
        BottomBarController.getInstance().showBottomBar()

        // Registered before the login check so that bindViews still runs if the user signs in
        // through the bottom sheet below.
        observe(MainViewModelProvider.getViewModel().loginStatusLiveData, ::observerSignInSignUp)

        val pfApplication = PfApplication.getInstance()
        if (!pfApplication.isLoggedIn()) {
            // Ask the user to sign in before the profile is shown
            refreshPending = true
            val authenticationBottomSheet = AuthenticationBottomSheet()
            val bundle = Bundle()
            bundle.putString("source", "Profile")
            authenticationBottomSheet.arguments = bundle
            // If the sheet closes and the user is still signed out, the fragment moves to the HOME
            // tab instead of leaving an empty profile.
            authenticationBottomSheet.dismissListener = object : DismissListener {
                override fun onDismiss() {
                    if (!pfApplication.isLoggedIn()) {
                        selectTab(BottomTab.HOME)
                    }
                }
            }
            authenticationBottomSheet.show(childFragmentManager, "")
        } else {
            bindViews()
        }
    }

    // The emitted value is ignored. The decision rests only on PfApplication's current login
    // state, so a null emission still triggers a bind when the user is logged in.
    private fun observerSignInSignUp(isSignedIn: Boolean?) {
        if (PfApplication.getInstance().isLoggedIn()) {
            // User is now logged in i.e Signed In
            bindViews()
        }
    }

    @JvmField var accountAdapter: MyAccountAdapter? = null
    // Entity id of the user the adapter was last built for. bindViews compares it with the stored
    // user to detect an account switch.
    @JvmField var cachedUserId: String? = null

    override fun createViewModelFactory() = LoginDependencies.getViewModel()

    private val viewModel: LoginViewModel by lazy { getViewModel() }
    fun getLoginViewModel(): LoginViewModel = viewModel

    private fun bindViews() {
        tvChat.setOnClickListener(FragmentClickListener(this, 5))
        ivChat.setOnClickListener(
            CartNavigationClickListener(
                this,
                6
            )
        )
        // The user-switch check runs only when an adapter already exists. For example, if
        // cachedUserId is "A" and the stored user is "B", the cache becomes "B" and the session is
        // cleared, which forces the fetch below.
        val userModel = PreferenceUtils.getUser()
        if (userModel != null && accountAdapter != null
            && cachedUserId != userModel.getEntityId()
        ) {
            cachedUserId = userModel.getEntityId()
            viewModel.sessionLiveData.value = null
            refreshPending = true
        }

        // The fetch runs when there is no session value yet or when LoginViewModel.sessionFlag is
        // set. Otherwise the existing session data is reused.
        if (viewModel.sessionLiveData.value == null || LoginViewModel.sessionFlag) {
            val loginViewModel = viewModel
            // With no network, no request is made and no loading state is shown.
            if (loginViewModel.isNetworkAvailable()) {
                // Load the profile and keep the subscription with the view model
                androidx.appcompat.widget.j.showLoading(loginViewModel.getLoadingState())
                // The account response is reduced to its data field and subscribed on the
                // background scheduler.
                val profileRequest = loginViewModel.repository.getAccountDetails().map { it.data }
                    .subscribeOn(loginViewModel.schedulerProvider.backgroundScheduler())
                // MultiCallback 8 takes the account, CouponCallbackDispatcher 8 the error
                val observer = io.reactivex.internal.observers.ConsumerSingleObserver<Any?>(
                    MultiCallback(loginViewModel, 8),
                    CouponCallbackDispatcher(loginViewModel, 8)
                )
                // Results are delivered on the main scheduler. The observer is added to the view
                // model's compositeDisposable, so it lives and is disposed with the view model
                // rather than the view.
                androidx.room.h.observeOnMain(loginViewModel.schedulerProvider, profileRequest).subscribe(observer)
                loginViewModel.compositeDisposable.add(observer)
            }
        }

        // Observers and page analytics are registered once per view.
        if (viewsBound) return
        viewsBound = true

        // Tied to viewLifecycleOwner, so it stops when the view is destroyed. That is why
        // viewsBound must be reset in onDestroyView.
        viewModel.sessionLiveData.observe(viewLifecycleOwner, ChangeObserver(this, 4))
        observe(
            appState.onLogin
        ) {
            // Each login event is handled once. After a successful login with a redirect URL, the
            // post-registration banner is shown. The value is then set back to null so the banner
            // does not show again on re-observation.
            if (it != null) {
                if (it && PfApplication.getInstance().isLoggedIn()) {
                    val redirectUrl = appState.redirectUrl
                    redirectUrl?.also { it1 ->
                        PostRegBannerFragment.FACTORY
                            .newInstance(it1, "Profile")
                            .show(childFragmentManager, "")
                    }
                }
                appState.onLogin.value = null
            }
        }

        // Page properties are shared by the session-property call and the screen event below.
        val hashMap = f0()

        hashMap["page_type"] = "My Account"
        hashMap["page_name"] = "My Profile"

        androidx.core.util.e.putSessionProperties("fet-id", hashMap, "pf_session_id", "platform", "app_android")

        androidx.core.graphics.e.screen(
            PfApplication.getInstance(),
            "My Account",
            "My Profile",
            hashMap
        )
    }

    override
    // Marks the profile for reload and switches to HOME before the view model logs out.
    fun logout() {
        refreshPending = true
        selectTab(BottomTab.HOME)
        viewModel.logout()
    }

    // Data passed to the refer-a-friend dialog. While it is null, taps on that menu item do
    // nothing.
    @JvmField var accountData: ReferFriendModel? = null
    override fun onProfileClick(
        photoUrl: String?,
        initial: String?,
        profilePopUpMsg: String?,
        customerCareMail: String?
    ) {
        val fragment = EditAccountFragment()
        // The popup message and customer-care email are added to the same bundle as the image and
        // initials, then the edit screen replaces this one with back-stack support.
        val bundle = androidx.core.os.bundleOf("profile_img" to photoUrl, "profile_initials" to initial)
        bundle.putString("profile_popup_msg", profilePopUpMsg)
        bundle.putString("profile_cs_email", customerCareMail)
        fragment.arguments = bundle
        Navigator2.getInstance().replaceFragment(fragment, true)
    }

    override fun onMenuItemClick(menu: AccountItemModel?) {
        val bundle = Bundle()
        // A null menu item throws here through the not-null assertion.
        if (menu!!.identifier == "refer_friend") {
            if (accountData != null) {
                bundle.putParcelable("data", accountData)
                val fragment: Fragment? = NavigationArgs.createFragment(menu.identifier, bundle)
                // The dialog is shown only if NavigationArgs returns a ReferFriendDialog. It is
                // attached to the activity's fragment manager, not the child manager.
                if (fragment is ReferFriendDialog) {
                    fragment.show(requireActivity().supportFragmentManager, ReferFriendDialog.TAG)
                }
            }
        } else {
            // The fragment's own tag is passed here, not the "tag" argument set by newInstance.
            // All menu fields are then copied to Navigator for routing.
            bundle.putString("wishlist_from_screen", tag)
            bundle.putString("title", menu.label)
            val builder = Navigator.Builder()
            builder.type = menu.type
            builder.bundle = bundle
            builder.identifier = menu.identifier
            builder.targetUrl = menu.targetUrl
            builder.label = menu.label
            builder.cmsBlockName = menu.cmsBlockName
            Navigator(builder).navigate()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears existing views from the container before the base class inflates the layout.
        container?.removeAllViews();
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewsBound = false
        // Reverses the setEnabled(false) call made in onViewCreated.
        PfApplication.getInstance().setEnabled(true)
    }

}
