/*
 * Shows a dialog that reports the state of an account or contact verification and offers the next
 * step. It gets that state either from the AccountStatusModel passed in the arguments or, when a
 * url argument is present, by turning that web link into an API request and loading it in the
 * background. renderStatus maps each known status string to a layout and labels, and remembers the
 * contact value and whether this is a two-step flow. onClick then reads that state to open mobile
 * verification, re-send an expired link, or close. onDismiss uses the same state to decide whether
 * the screen underneath is also popped.
 */
package com.app.pepperfry.user.login.ui

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

import com.app.pepperfry.R
import com.app.pepperfry.cart.fragment.cart_fragments.MultiCallback
import com.app.pepperfry.cart.viewmodels.coupon.CouponCallbackDispatcher
import com.app.pepperfry.cart.viewmodels.coupon.ResultCallback
import com.app.pepperfry.checkoutNew.CheckoutMappers
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.kbase.extensions.getTrimmedText
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.isValidPhone
import com.app.pepperfry.kbase.extensions.setErrorWithIcon
import com.app.pepperfry.kbase.extensions.setInvisible
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.main.FailureHandler
import com.app.pepperfry.omnichannel.forms.mobileverification.MobileVerificationFragment
import com.app.pepperfry.user.login.vm.LoginDependencies
import com.app.pepperfry.user.models.AccountStatusModel
import com.app.pepperfry.user.models.VerifyLinkRequest

import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.layout_user_account_status.*

class AccountStatusFragment : DialogFragment(),
    View.OnClickListener {

    companion object {
        /**
         * Only the model is stored, under "account_status_model"; no "url" is put here, so a
         * dialog built this way renders the model directly.
         */
        fun newInstance(accountStatusModel: AccountStatusModel): AccountStatusFragment {
            val fragment = AccountStatusFragment()
            val args = Bundle().apply {
                putParcelable("account_status_model", accountStatusModel)
            }
            fragment.arguments = args
            return fragment
        }
    }

    // Stays empty unless the arguments carry a "url"; a non-empty value switches onViewCreated to
    // the network path.
    private var url: String? = null
    // Set by the "mobile_verification" and "two_step_verification" statuses, and later handed to
    // MobileVerificationFragment.
    private var contactInfo: String? = null
    private val loginRepository by lazy { LoginDependencies.loginRepository }
    private val disposables = CompositeDisposable()
    private var accountStatus: AccountStatusModel? = null
    // When true, onDismiss leaves the back stack alone. It is also forwarded to the verification
    // screen.
    private var twoStepVerification = false
    // The "verify" query parameter of url. When it is null, the send-link action only closes the
    // dialog.
    private var verifyToken: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // If the key is missing, getString returns the "" default rather than null, so later
            // checks see an empty string.
            url = getString("url", "")
            accountStatus =
                getParcelable("account_status_model")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.layout_user_account_status, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancels any running status or link request so that no callback writes to views of a
        // dismissed dialog.
        disposables.dispose()
        // Pops the screen underneath only for a model-driven dialog outside two-step flow.
        // btnSendOTP clears accountStatus first, so the verification screen it opens is not
        // popped.
        if (accountStatus != null && !twoStepVerification) {
            Navigator.instance.popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnSendOTP.setOnClickListener(this)
        btnPrimary.setOnClickListener(this)
        tvDoLater.setOnClickListener(this)
        if (url.isNotEmptyString()) {
            // Read from the original web link before it is rewritten below.
            verifyToken = Uri.parse(url).getQueryParameter("verify")
            var requestUrl = url
            if (requestUrl.isNullOrEmpty()) {
                dismiss()
            } else {
                flProgress.show()
                val loginApi = loginRepository
                // the web link is turned into the matching API endpoint
                if (requestUrl.isNotEmpty()) {
                    // Swaps the web host prefix for the API base. A link ending in "/" then loses
                    // that one trailing slash, because removeSuffix strips a single occurrence.
                    requestUrl = requestUrl.replace("https://www.shop.example", "https://appapi.shop.example/v2")
                    if (requestUrl.last() == '/') {
                        requestUrl = requestUrl.removeSuffix("/")
                    }
                }
                val scheduler = LoginDependencies.scheduler
                // The mapped response is delivered on the main thread, because the last observeOn
                // decides which thread runs the subscribe callbacks.
                val d = androidx.room.h.observeOnMain(scheduler, loginApi.getFromUrl(requestUrl).subscribeOn(scheduler.io()))
                    .map(CheckoutMappers.RESPONSE_MAPPER)
                    .observeOn(scheduler.mainThread())
                    .subscribe(
                        CouponCallbackDispatcher(this, 7),
                        FailureHandler.SECOND_HANDLER
                    )
                disposables.add(d)
            }
        } else {
            // With no url, the model from the arguments is shown at once. If there is no model
            // either, the layout stays as inflated.
            accountStatus?.let {
                renderStatus(it)
            }
        }

    }

    // Writes straight into the layout's views, so it needs this fragment's view to exist already.
    fun showAccountStatus(model: AccountStatusModel) = renderStatus(model)

    fun renderStatus(it: AccountStatusModel) {
        // Each branch hides the progress overlay. A status not listed here leaves every view,
        // including a showing progress overlay, unchanged.
        when (it.status) {
            "mobile_verification" -> {
                contactInfo = it.value
                flVerifiedWithImage.show()
                llBottomOtpVerify.show()
                llVerificationStatus.hide()
                flProgress.hide()
                // The contact value is labelled as email here even though this branch offers the
                // mobile OTP entry.
                tvEmailOrPhone.text = "Email : " + contactInfo
            }
            "account_verified" -> {
                llVerificationStatus.show()
                flVerifiedWithImage.hide()
                llBottomOtpVerify.hide()
                llHeader.hide()
                flProgress.hide()
                btnPrimary.text = getString(R.string.ok_got_it)
                tvSubHeader.text = it.value
            }
            "mobile_verified" -> {
                flVerifiedWithImage.show()
                llBottomOtpVerify.hide()
                llVerificationStatus.hide()
                flProgress.hide()
                tvEmailOrPhone.text = "Mobile Number" + ": " + it.value
            }
            "mobile_verification_failed",
            "email_verification_failed" -> {
                flVerifiedWithImage.hide()
                llBottomOtpVerify.hide()
                llVerificationStatus.show()
                flProgress.hide()
                btnPrimary.text = getString(R.string.ok_got_it)
                tvHeader.text = it.value
                ivVerifiedIcon.setImageResource(R.drawable.ic_timeline_circle_failure)
                tvSubHeader.text = it.subtitle?.trim()
            }
            "link_expired" -> {
                flVerifiedWithImage.hide()
                llBottomOtpVerify.hide()
                llVerificationStatus.show()
                ivVerifiedIcon.setImageResource(R.drawable.ic_timeline_circle_failure)
                flProgress.hide()
                btnPrimary.text = getString(R.string.send_my_link)
                tvHeader.text = it.value
                tvSubHeader.text = it.subtitle?.trim()
            }
            "email_verified" -> {
                flVerifiedWithImage.show()
                llBottomOtpVerify.hide()
                llVerificationStatus.hide()
                flProgress.hide()
                tvEmailOrPhone.text = "Email : " + it.value
            }
            "two_step_verification" -> {
                contactInfo = it.value
                // Also hides the header and the do-later option, so the user can't skip the second
                // step.
                twoStepVerification = true
                flVerifiedWithImage.show()
                llBottomOtpVerify.show()
                llVerificationStatus.hide()
                flProgress.hide()
                rlHeader.hide()
                // Hides the option without removing the space it takes in the layout.
                tvDoLater.setInvisible()
            }
            "link_sent" -> {
                flVerifiedWithImage.hide()
                llBottomOtpVerify.hide()
                llVerificationStatus.show()
                flProgress.hide()
                tvSubHeader.hide()
                btnPrimary.text = getString(R.string.ok_got_it)
                tvHeader.text = it.value
                // A verified value of null counts as not verified and shows the failure icon.
                if (it.verified == true) {
                    ivVerifiedIcon.setImageResource(R.drawable.ic_green_circle_tick)
                } else {
                    ivVerifiedIcon.setImageResource(R.drawable.ic_timeline_circle_failure)
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnSendOTP -> {
                // The same trimmed text that passes validation is sent on to the verification
                // screen.
                if (edtMobileNumber.getTrimmedText().isValidPhone()) {
                    Navigator.instance.replaceFragment(
                        MobileVerificationFragment.newVerifyInstance(
                            "mobile_verification",
                            contactInfo,
                            edtMobileNumber.getTrimmedText(),
                            twoStepVerification,
                            false
                        ),
                        true
                    )
                    // The verification screen now sits on top, so dismissing must not pop it.
                    accountStatus = null
                    dismiss()
                } else {
                    // The dialog stays open so the user can correct the number.
                    tilMobileNumber.setErrorWithIcon(getString(R.string.enter_valid_mobile))
                }
            }
            R.id.btnPrimary, R.id.tvDoLater -> {
                // The action is chosen by the button's current label, and only "link_expired" sets
                // it to send_my_link. Because tvDoLater shares this branch, tapping it in that
                // state also starts the re-send.
                if (btnPrimary.text == getString(R.string.send_my_link)) {
                    if (verifyToken == null) {
                        dismiss()
                    } else {
                        // Swaps the status panel for the progress overlay while the request runs.
                        llVerificationStatus.hide()
                        flProgress.show()
                        val scheduler = LoginDependencies.scheduler
                        val disposable = loginRepository
                            .verifyLink(VerifyLinkRequest(verifyToken))
                            .subscribeOn(scheduler.io())
                            .observeOn(scheduler.computation())
                            .observeOn(scheduler.mainThread())
                            .subscribe(
                                ResultCallback(this, 7),
                                MultiCallback(this, 13)
                            )
                        disposables.add(disposable)
                    }
                } else {
                    // Every other label ("ok got it" or the default) simply closes the dialog,
                    // which runs the onDismiss rules.
                    dismiss()
                }
            }
        }
    }
}
