/*
 * Runs a multi-step sign-in and sign-up flow inside a bottom sheet that peeks at 90% of the screen
 * height. Each step fragment reports back through onStepChanged. That method builds the next step
 * fragment, hands it the step's bundle and this sheet as its callback, and swaps it in through the
 * navigator on the child fragment manager. onViewCreated starts the flow at the sign-in step and
 * tracks an open event. onDismiss tracks a close event typed from the last LoginMode seen, then
 * notifies dismissListener. The application's enabled flag is off from onCreate until onDestroy.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets

import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.databinding.BaseUserAuthBinding
import com.app.pepperfry.needhelp.fragment.NeedHelpFragment
import com.app.pepperfry.user.login_v2.presentation.ui.callbacks.DismissListener
import com.app.pepperfry.user.login_v2.presentation.ui.callbacks.LoginFlowListener
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.AddMobileNumberFragment
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.CompleteSignupFragment
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.OtpVerificationFragment
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.SelectEmailFragment
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.SignInFragment
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums.LoginMode
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums.LoginStep
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.segment.analytics.Analytics
import com.segment.analytics.f0
import java.util.Objects

/**
 * It's a bottom sheet dialog fragment that handles the navigation of user authentication
 */
class AuthenticationBottomSheet : BottomSheetDialogFragment(), LoginFlowListener,
    View.OnClickListener {

    /**
     * Built on first use, which is the first onStepChanged call from onViewCreated, so the child
     * fragment manager is not touched at construction.
     */
    private val navigator: UserAuthNavigator by lazy { UserAuthNavigator(childFragmentManager) }
    /**
     * Assigned in onCreateView; onClick and onViewCreated read it, so they rely on the view having
     * been created.
     */
    private lateinit var binding: BaseUserAuthBinding
    /**
     * Called last in onDismiss, after the close event has been tracked and the dialog's own
     * dismiss handling has run.
     */
    var dismissListener: DismissListener? = null

    /**
     * Replaced on every step change from the step bundle's "authentication_type". A step whose
     * bundle lacks that key resets it to null, which makes the close event's type null.
     */
    var authenticationType: LoginMode? = null

    /**
     * Read from the arguments before the first step is shown. It is then handed to the sign-in,
     * complete-signup and OTP fragments, each under its own property name.
     */
    var source: String = ""

    /** Adds the sheet with a commit that may run after the host saved its state. */
    fun showAllowingStateLoss(manager: androidx.fragment.app.FragmentManager, tag: String?) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    /** The name the delayed callers use: their host may have saved its state by then. */
    fun showSheet(manager: androidx.fragment.app.FragmentManager, tag: String?) = showAllowingStateLoss(manager, tag)

    override fun onStepChanged(type: LoginStep, bundle: Bundle?) {
        // Set before the step switch, so even the terms, help and dismiss steps change the mode
        // that onDismiss reports.
        authenticationType = bundle?.getSerializable("authentication_type") as LoginMode?
        when (type) {
            LoginStep.SIGN_IN_SIGN_UP -> {
                val fragment = SignInFragment()
                fragment.arguments = bundle
                fragment.callbacks = this
                // The first step gets source here, which is why onViewCreated reads source before
                // calling this method.
                fragment.setPendingValue(pendingValue = source)
                navigator.replaceFragment(fragment)
            }
            LoginStep.COMPLETE_SIGN_UP -> {
                val fragment = CompleteSignupFragment()
                fragment.arguments = bundle
                fragment.loginFlowListener = this
                fragment.referralSource = source
                navigator.replaceFragment(fragment)
            }
            LoginStep.OTP_VALIDATION -> {
                val fragment = OtpVerificationFragment()
                fragment.arguments = bundle
                fragment.callback = this
                fragment.screenTypeInput = source
                navigator.replaceFragment(fragment)
            }
            LoginStep.RESOLVE_MULTIPLE_EMAIL -> {
                val fragment = SelectEmailFragment()
                fragment.arguments = bundle
                fragment.callback = this
                navigator.replaceFragment(fragment)
            }
            LoginStep.ADD_MOBILE -> {
                val fragment = AddMobileNumberFragment()
                fragment.arguments = bundle
                fragment.callback = this
                navigator.replaceFragment(fragment)
            }
            LoginStep.TERMS_AND_CONDITION -> {
                val webSheet = WebViewBottomSheet()
                // A fresh bundle that hides the step's bundle, so the terms sheet gets only the
                // URL.
                val bundle = Bundle()
                bundle.putString(
                    "web_url",
                    "https://www.store.example/terms-of-use.html"
                )
                webSheet.arguments = bundle
                // Shown on the child fragment manager, so it stacks above this sheet and the
                // current step fragment stays in place underneath.
                webSheet.show(childFragmentManager, "")
            }
            LoginStep.GET_HELP -> {
                // Dismisses this sheet (onDismiss still sends the close event; its listener may change
                // the tab, as the X's does), then opens Need help on the tab then shown.
                dismissAllowingStateLoss()
                Navigator2.getInstance().replaceFragment(NeedHelpFragment(), true)
            }
            // Goes through onDismiss below, so the close event is still tracked and the listener
            // is notified.
            LoginStep.DISMISS -> dismiss()
            else -> {}
        }
    }

    override fun onClick(view: View) {
        // Only the close icon registers this listener, in onViewCreated.
        if (view == binding.ivClose) {
            // as the back key's cancel does: the dismiss listener may change the tab, which saves the host's state
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        // Paired with onDestroy, which turns the flag back on.
        PfApplication.getInstance().setEnabled(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog has already been created by BottomSheetDialogFragment by the time
        // onCreateView runs. requireNonNull fails early here instead of at the behavior lookup.
        val bottomSheetDialog = dialog as BottomSheetDialog?
        Objects.requireNonNull(bottomSheetDialog)
        val behavior: BottomSheetBehavior<*> = bottomSheetDialog!!.behavior


        // to set height of bottom sheet dynamically equal to 90% of Screen height
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay
            .getMetrics(displayMetrics)
        // Peek height is 90% of the display height, truncated; a 2000 px tall display gives 1800
        // px.
        behavior.peekHeight = (displayMetrics.heightPixels * 0.9).toInt()
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bottomshet_user_authentication,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        PfApplication.getInstance().setEnabled(true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Maps the mode to an analytics type. For example, SIGN_IN_SIGNUP_FAV gives "login" and
        // CHECKOUT gives "register", while null or any other mode leaves the type null.
        var authenticateType: String? = null
        if (authenticationType != null) {
            when (authenticationType) {
                LoginMode.SIGN_IN_SIGNUP,
                LoginMode.SIGN_IN_SIGNUP_HOME,
                LoginMode.SIGN_IN_SIGNUP_FAV -> authenticateType = "login"
                LoginMode.CHECKOUT,
                LoginMode.BASIC_INFO,
                LoginMode.PROFILE -> authenticateType = "register"
                else -> {}
            }
        }
        val properties = f0()
        properties.put("type", authenticateType)
        androidx.room.i.putWithEncoded(properties, "platform", "app_android", "fet-id", "pf_session_id")
        Analytics.with(PfApplication.getInstance().applicationContext)
            .track(SegmentEvent.REG_FORM_CLOSED.eventName, properties)
        // Tracking comes before super.onDismiss and the listener, so the event is sent even if the
        // listener then changes the tab.
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener(this)
        source = arguments?.getString("source") ?: "";
        // Passes the sheet's own arguments, so the first step's bundle also sets the initial
        // authenticationType.
        onStepChanged(LoginStep.SIGN_IN_SIGN_UP, arguments)
        val properties = f0()
        properties.put("method", "Self Triggered")
        // The type is sent as null when the form opens; only the close event carries "login" or
        // "register".
        properties.put("type", null)
        properties.put("source", arguments?.getString("source") ?: "")
        androidx.room.i.putWithEncoded(properties, "platform", "app_android", "fet-id", "pf_session_id")
        Analytics.with(PfApplication.getInstance().applicationContext)
            .track(SegmentEvent.REG_FORM_OPENED.eventName, properties)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
