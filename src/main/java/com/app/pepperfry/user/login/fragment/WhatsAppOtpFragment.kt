/*
 * Runs a WhatsApp opt-in screen: the user enters a mobile number, requests an OTP, and types or
 * automatically receives six digits, which are submitted for the "whatsapp_subscription" flow.
 * Taps on Send OTP and Resend call LoginViewModel methods and handle the results through
 * observeResult. Text watchers chain the six digit boxes, moving focus between them and submitting
 * once all six hold digits. An SMS retriever receiver fills the boxes when a message arrives,
 * which runs the same watchers and the same submit path. Shared flags link these paths:
 * otpRequestPending blocks duplicate submits, errorPending chooses where an error appears, and
 * successNavigated limits navigation to once.
 */
package com.app.pepperfry.user.login.fragment

import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.application.CallbackAdapter
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.TaggedCallbackDispatcher
import com.app.pepperfry.common.broadcast.PfSMSBroadcastReceiver
import com.app.pepperfry.common.navigation.NavigationArgs
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.home.main.model.LoginSignupConfigModel
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.CallbackTextWatcher
import com.app.pepperfry.kbase.extensions.clearText
import com.app.pepperfry.kbase.extensions.getTrimmedText
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.isValidPhone
import com.app.pepperfry.kbase.extensions.setButtonTextColor
import com.app.pepperfry.kbase.extensions.setTextColorRes
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.show2
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.kbase.networking.Resource
import com.app.pepperfry.kbase.networking.ResponseStatus
import com.app.pepperfry.main.MainActivity
import com.app.pepperfry.omnichannel.forms.mobileverification.models.OtpSubmitRequest
import com.app.pepperfry.user.login.WhatsappSuccessResponse
import com.app.pepperfry.user.login.vm.LoginDependencies
import com.app.pepperfry.user.login.vm.LoginViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Acts as its own click listener for the back, Send OTP and Resend views, and as the OtpListener
 * that PfSMSBroadcastReceiver reports codes to.
 */
class WhatsAppOtpFragment : BaseFragment(), View.OnClickListener, PfSMSBroadcastReceiver.OtpListener {

    /**
     * Set only when Send OTP is tapped, from the trimmed number field. Both the OTP submit and
     * Resend read it, and the submit runs only when this value passes isNotEmptyString.
     */
    private var mobileNumber: String? = null
    /**
     * Holds the receiver currently in use, or null. registerSmsReceiver replaces it and
     * unregisterSmsReceiver clears it.
     */
    private var smsReceiver: PfSMSBroadcastReceiver? = null
    /**
     * Set by a Send OTP tap and cleared by the next error or success message. While it is set,
     * showErrorMessage writes to tvErrorMessage instead of the shared message line, and clears the
     * flag as it does so.
     */
    private var errorPending = false
    /**
     * Set just before an OTP submit and cleared on any routed error, on Send OTP and on Resend.
     * Together with viewModel.loading, it stops the watchers from firing a second submit for the
     * same entry.
     */
    private var otpRequestPending = false
    /**
     * Lives on the fragment instance rather than the view. A success value delivered again to a
     * new observer after the view is recreated therefore does not navigate a second time.
     */
    private var successNavigated = false

    /**
     * Created on first access, which happens in onViewCreated when the result observer is
     * attached.
     */
    private val viewModel by lazy { provideViewModel() as LoginViewModel }

    /**
     * All four base-fragment error hooks lead to handleOtpError, so server, screen, snackbar and
     * dialog errors all appear inline on this screen.
     */
    override fun showServerError(message: String?) {
        handleOtpError(message)
    }

    override fun showErrorScreen(message: String?) {
        handleOtpError(message)
    }

    override fun showSnackbar(message: String?, duration: Int) {
        handleOtpError(message)
    }

    override fun showDialog(title: String?, message: String?) {
        handleOtpError(message)
    }

    /**
     * Clearing otpRequestPending lets the next complete entry submit again after a failure. A null
     * message only clears the flag; it skips showErrorMessage, so the OTP boxes are not reset.
     */
    private fun handleOtpError(message: String?) {
        otpRequestPending = false
        message?.let { showErrorMessage(it) }
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return LoginDependencies.getViewModel()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_whatsapp_opt_in
    }

    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun clearCache2() {

    }

    /**
     * Unregisters while the view still exists, because onSmsOtpReceived writes into views it finds
     * through requireView.
     */
    override fun onDestroyView() {
        unregisterSmsReceiver()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BottomBarController.instance.hideBottomBar()

        // Logged-out users start with a grey Send OTP button, which the number watcher enables at
        // 10 digits. Logged-in users with a saved number get it prefilled and locked, with the
        // button enabled at once. Logged-in users without a saved number get neither change.
        if (!PfApplication.instance.isLoggedIn) {
            requireView().findViewById<PfButton>(ViewIds.btnSendOTP).setButtonTextColor(R.color.text_secondary)
        } else {
            if (PreferenceUtils.getPrefs().mobileNumber.isNotEmptyString()) {

                requireView().findViewById<PfEditText>(ViewIds.etMobileNumber)
                    .setText(PreferenceUtils.getPrefs().mobileNumber)

                requireView().findViewById<PfEditText>(ViewIds.etMobileNumber)
                    .setTextColor(
                        ContextCompat.getColor(
                            requireView().findViewById<PfEditText>(ViewIds.etMobileNumber).context,
                            R.color.text_secondary
                        )
                    )

                requireView().findViewById<PfTextView>(ViewIds.tvCountryCode)
                    .setTextColorRes(R.color.text_secondary)

                requireView().findViewById<PfEditText>(ViewIds.etMobileNumber).isEnabled = false

                requireView().findViewById<PfButton>(ViewIds.btnSendOTP).isEnabled = true
            }
        }
        // Parses the cached "login_signup_data" JSON with fromJson. When the result is null, the
        // heading and terms texts keep their layout values.
        val loginSignUpResponse: LoginSignupConfigModel? =
            ch.qos.logback.core.net.d.gson.fromJson(
                PreferenceUtils.getValue("login_signup_data"),
                LoginSignupConfigModel::class.java
            )

        loginSignUpResponse?.let {
            requireView().findViewById<PfTextView>(ViewIds.tvHeading)
                .setText(it.getWhatsappSubscriptionText())

            requireView().findViewById<PfTextView>(ViewIds.tvTermsConditions)
                .setText(it.getWhatsappSubscriptionSubheading())
        }

        hide(requireView().findViewById<View>(ViewIds.wrapperWhatsApp))
        hide(requireView().findViewById<PfTextView>(ViewIds.tvTermsConditionsClick))

        requireView().findViewById<ImageView>(ViewIds.btnBackWhatsapp)
            .setOnClickListener(this)

        requireView().findViewById<PfButton>(ViewIds.btnSendOTP)
            .setOnClickListener(this)

        requireView().findViewById<PfTextView>(ViewIds.tvResendOTPMobile)
            .setOnClickListener(this)


        // Acts only for logged-out users. Example: at 9 digits the button is disabled with grey
        // text and tvErrorMessage is hidden; the tenth digit enables the button with white text.
        // show2 brings back a button that a successful Send OTP hid, so editing the number lets
        // the user request again.
        requireView().findViewById<PfEditText>(ViewIds.etMobileNumber).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (!PfApplication.instance.isLoggedIn) {
                    val _length = requireView().findViewById<PfEditText>(ViewIds.etMobileNumber).getTrimmedText().length
                    val tvCountryCode = requireView().findViewById<PfTextView>(ViewIds.tvCountryCode)
                    if (_length > 0) {
                        tvCountryCode.setTextColorRes(R.color.text_primary)
                    } else {
                        tvCountryCode.setTextColorRes(R.color.text_secondary)
                    }

                    if (_length == 10) {
                        requireView().findViewById<PfButton>(ViewIds.btnSendOTP).isEnabled = true
                        requireView().findViewById<PfButton>(ViewIds.btnSendOTP)
                            .setButtonTextColor(R.color.white)
                    } else {
                        show2(requireView().findViewById<PfButton>(ViewIds.btnSendOTP))
                        requireView().findViewById<PfButton>(ViewIds.btnSendOTP).isEnabled = false
                        requireView().findViewById<PfButton>(ViewIds.btnSendOTP)
                            .setButtonTextColor(R.color.text_secondary)
                        hide(requireView().findViewById<PfTextView>(ViewIds.tvErrorMessage))
                    }
                }
            }
        })

        // Registered as soon as the view exists. Send OTP and Resend register again, and each
        // registration first drops the previous receiver.
        registerSmsReceiver()

        // Each call wires one box to its previous and next neighbours. The first box names itself
        // as previous and the last names itself as next, so focus never leaves the six boxes.
        attachOtpWatchers(
            requireView().findViewById<PfEditText>(ViewIds.edtOne),
            requireView().findViewById<PfEditText>(ViewIds.edtOne),
            requireView().findViewById<PfEditText>(ViewIds.edtTwo)
        )

        attachOtpWatchers(
            requireView().findViewById<PfEditText>(ViewIds.edtOne),
            requireView().findViewById<PfEditText>(ViewIds.edtTwo),
            requireView().findViewById<PfEditText>(ViewIds.edtThree)
        )

        attachOtpWatchers(
            requireView().findViewById<PfEditText>(ViewIds.edtTwo),
            requireView().findViewById<PfEditText>(ViewIds.edtThree),
            requireView().findViewById<PfEditText>(ViewIds.edtFour)
        )

        attachOtpWatchers(
            requireView().findViewById<PfEditText>(ViewIds.edtThree),
            requireView().findViewById<PfEditText>(ViewIds.edtFour),
            requireView().findViewById<PfEditText>(ViewIds.edtFive)
        )
        attachOtpWatchers(
            requireView().findViewById<PfEditText>(ViewIds.edtFour),
            requireView().findViewById<PfEditText>(ViewIds.edtFive),
            requireView().findViewById<PfEditText>(ViewIds.edtSix)
        )
        attachOtpWatchers(
            requireView().findViewById<PfEditText>(ViewIds.edtFive),
            requireView().findViewById<PfEditText>(ViewIds.edtSix),
            requireView().findViewById<PfEditText>(ViewIds.edtSix)
        )

        requireView().findViewById<PfEditText>(ViewIds.edtOne).requestFocus()

        // Reacts only to a successful result with data. That data is passed as a Parcelable under
        // "whatsapp_success" to the "whatsapp_standalone_success" screen, which replaces this one
        // after the keyboard is hidden.
        observeResult(viewModel.errorLiveData, { response ->
            if (response.isSuccessWithData()) {
                if (!successNavigated) {
                    successNavigated = true
                    KeyboardUtils.hideKeyboard(activity)
                    val bundle = Bundle()
                    bundle.putParcelable("whatsapp_success", response.data as Parcelable?)
                    Navigator2.instance
                        .replaceFragment(NavigationArgs.create("whatsapp_standalone_success", bundle), true)
                }
            }
        })
    }

    /**
     * Clearing a box can fire that box's watcher with empty text, which enables and focuses the
     * previous box while the fragment is resumed. The last two lines run after that cascade, so
     * the first box ends up enabled and focused.
     */
    private fun resetOtpFields() {
        requireView().findViewById<PfEditText>(ViewIds.edtOne).clearText()
        requireView().findViewById<PfEditText>(ViewIds.edtTwo).clearText()
        requireView().findViewById<PfEditText>(ViewIds.edtThree).clearText()
        requireView().findViewById<PfEditText>(ViewIds.edtFour).clearText()
        requireView().findViewById<PfEditText>(ViewIds.edtFive).clearText()
        requireView().findViewById<PfEditText>(ViewIds.edtSix).clearText()
        requireView().findViewById<PfEditText>(ViewIds.edtOne).isEnabled = true
        requireView().findViewById<PfEditText>(ViewIds.edtOne).requestFocus()
    }

    // Moves focus between the OTP digit boxes and submits once all six digits are entered
    private fun attachOtpWatchers(edtPrev: PfEditText, edt: PfEditText, edtNext: PfEditText) {
        // Any change hides the OTP error first. Example: if "47" lands in edtTwo, edtTwo is set to
        // "4", which runs this watcher again with one digit, and edtThree receives "7" with the
        // cursor after it. Focus then moves on, and the box that was filled is disabled.
        edt.addTextChangedListener(CallbackTextWatcher { s ->
            hide(requireView().findViewById<PfTextView>(ViewIds.tvOTPError))
            if (s.isNotEmpty()) {
                if (s.length > 1) {
                    edt.setText(s.subSequence(0, 1))
                    edtNext.setText(s.subSequence(1, 2))
                    edtNext.setSelection(1)
                }

                edtNext.isEnabled = true
                edtNext.requestFocus()
                edt.isEnabled = false

                // The code is rebuilt from all six boxes on every change. It reaches length 6 only
                // when the last empty box is filled, for example when edtSix gets its digit after
                // SMS autofill has set the five before it.
                val _otp1 = requireView().findViewById<PfEditText>(ViewIds.edtOne).getTrimmedText()
                val _otp2 = requireView().findViewById<PfEditText>(ViewIds.edtTwo).getTrimmedText()
                val _otp3 = requireView().findViewById<PfEditText>(ViewIds.edtThree).getTrimmedText()
                val _otp4 = requireView().findViewById<PfEditText>(ViewIds.edtFour).getTrimmedText()
                val _otp5 = requireView().findViewById<PfEditText>(ViewIds.edtFive).getTrimmedText()
                val _otp6 = requireView().findViewById<PfEditText>(ViewIds.edtSix).getTrimmedText()
                val otp = _otp1 + _otp2 + _otp3 + _otp4 + _otp5 + _otp6

                if (otp.length == 6) {
                    // The last box is re-enabled because the watcher has just disabled the box
                    // that was typed into. For edtSix, the next box is edtSix itself.
                    requireView().findViewById<PfEditText>(ViewIds.edtSix).isEnabled = true
                    val digitsText = otp
                    val isDigitsOnly = TextUtils.isDigitsOnly(digitsText)
                    // A full code that is not all digits, such as one containing a letter, shows
                    // enter_valid_otp; that error path also clears all six boxes.
                    if (isDigitsOnly) {
                        if (mobileNumber.isNotEmptyString()) {
                            // Skips the submit while a request is loading or one is already
                            // pending for this entry, for example when the watcher fires again
                            // with the same six digits.
                            if (viewModel.loading.value == true || otpRequestPending) {
                                return@CallbackTextWatcher
                            }
                            otpRequestPending = true
                            val loginViewModel = viewModel
                            val number = mobileNumber!!
                            // Marks the WhatsApp OTP state as loading before the request is built.
                            // The request is set to subscribe on the view model's io scheduler.
                            loginViewModel.whatsappOtpState.postValue(Resource(ResponseStatus.LOADING, null, null, null))
                            androidx.appcompat.widget.j.showLoading(loginViewModel.progressData)
                            val request: io.reactivex.Single<RemoteResponse<WhatsappSuccessResponse>> =
                                loginViewModel.repository.requestOtp(
                                    OtpSubmitRequest("whatsapp_subscription", number, otp, null, null)
                                ).subscribeOn(loginViewModel.schedulers.ioScheduler())
                            // The subscription's results go to CallbackAdapter and
                            // TaggedCallbackDispatcher, both bound to the view model. The
                            // subscription is then handed on together with the view model's
                            // disposables.
                            ch.qos.logback.core.net.ssl.d.addDisposable(
                                androidx.room.h.observeOnMain(loginViewModel.schedulers, request)
                                    .subscribe(CallbackAdapter(loginViewModel, 8), TaggedCallbackDispatcher(loginViewModel, 9)),
                                loginViewModel.disposables
                            )
                        }
                    } else {
                        showErrorMessage(getString(R.string.enter_valid_otp))
                    }
                }
            } else if (isResumed) {
                // Runs when a box has been emptied, and only while the fragment is resumed. Focus
                // returns to the re-enabled previous box with the cursor at the end of its text,
                // so backspacing walks left through the code.
                edtPrev.isEnabled = true
                edtPrev.requestFocus()
                val text = edtPrev.getTrimmedText()
                edtPrev.setSelection(text.length)
            }
        })

        // Key events for the box go to BackspaceFocusListener, which is given both this box and
        // its previous one.
        edt.setOnKeyListener(BackspaceFocusListener(edt, edtPrev))
    }

    private fun registerSmsReceiver() {
        try {
            // Any exception from starting SmsRetriever is swallowed, so the receiver registration
            // below still runs.
            val client = SmsRetriever.getClient(requireActivity())
            val task = client.startSmsRetriever()
            // Both outcomes are ignored, as in the other OTP screens.
            task.addOnSuccessListener {}.addOnFailureListener {}
        } catch (e: Exception) {
            // SMS retriever is optional; the receiver is still registered below
        }
        // Dropping any earlier receiver first means repeated calls from onViewCreated, Send OTP
        // and Resend leave only one receiver registered.
        unregisterSmsReceiver()
        smsReceiver = PfSMSBroadcastReceiver().apply { listener = this@WhatsAppOtpFragment }
        // Only SMS_RETRIEVED_ACTION broadcasts reach the receiver, which reports codes back
        // through onSmsOtpReceived.
        val intentFilter = IntentFilter().apply { addAction(SmsRetriever.SMS_RETRIEVED_ACTION) }
        context?.registerReceiver(smsReceiver, intentFilter)
    }

    /** The receiver was registered on the context, so it is unregistered there. */
    private fun unregisterSmsReceiver() {
        smsReceiver?.let { context?.unregisterReceiver(it) }
        // The field is nulled in every case, so a second call makes no further unregister call.
        smsReceiver = null
    }

    /**
     * Resets the OTP boxes before showing the message. Example: tapping Send OTP with a 9-digit
     * number sets errorPending, so "Enter valid Mobile Number" goes to tvErrorMessage and the flag
     * is cleared. A later OTP error then appears in red on tvSuccessErrorMessage.
     */
    private fun showErrorMessage(message: String) {
        resetOtpFields()
        if (errorPending) {
            errorPending = false
            requireView().findViewById<PfTextView>(ViewIds.tvErrorMessage).setTextIfNotEmpty(message)
        } else {
            requireView().findViewById<PfTextView>(ViewIds.tvSuccessErrorMessage)
                .setTextColorRes(R.color.error_red)
            requireView().findViewById<PfTextView>(ViewIds.tvSuccessErrorMessage)
                .setTextIfNotEmpty(message)
        }
    }

    /**
     * Clearing errorPending here means that once Send OTP succeeds, later errors use the shared
     * message line in red rather than tvErrorMessage.
     */
    private fun showSuccessMessage(message: String) {
        errorPending = false
        requireView().findViewById<PfTextView>(ViewIds.tvSuccessErrorMessage)
            .setTextColorRes(R.color.green_1)
        requireView().findViewById<PfTextView>(ViewIds.tvSuccessErrorMessage)
            .setTextIfNotEmpty(message)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBackWhatsapp -> {
                KeyboardUtils.hideKeyboard(activity)
                (activity as MainActivity?)?.navigateBack()
            }
            R.id.btnSendOTP -> {
                // Each Send OTP tap starts a fresh attempt. It clears the pending-submit flag,
                // hides the number error, empties the boxes and re-registers the SMS receiver
                // before the request, so the message carrying the new code can be caught.
                otpRequestPending = false
                hide(requireView().findViewById<PfTextView>(ViewIds.tvErrorMessage))
                resetOtpFields()
                registerSmsReceiver()
                mobileNumber = requireView().findViewById<PfEditText>(ViewIds.etMobileNumber).getTrimmedText()
                mobileNumber?.let {
                    if (isValidPhone(it)) {
                        KeyboardUtils.hideKeyboard(activity)
                        // errorPending is set before verifyMobile, so a failure of this request
                        // appears in tvErrorMessage. On success, the Send OTP button hides, the
                        // green message and the OTP panel appear, and the boxes are cleared again.
                        errorPending = true
                        observeResult(
                            viewModel.verifyMobile("whatsapp_subscription", requireView().findViewById<PfEditText>(ViewIds.etMobileNumber).getTrimmedText()),
                            onSuccess = { successMessage ->
                                hide(requireView().findViewById<PfButton>(ViewIds.btnSendOTP))
                                showSuccessMessage(successMessage)
                                show2(requireView().findViewById<ConstraintLayout>(ViewIds.clVerifyMobileOTP))
                                resetOtpFields()
                            })
                    } else {
                        errorPending = true
                        showErrorMessage("Enter valid Mobile Number")
                    }
                }
            }

            R.id.tvResendOTPMobile -> {
                // Resend reuses the number stored by the last Send OTP tap; that value is still
                // null if Send OTP was never tapped. It frees the submit guard, hides the message
                // line and re-registers the receiver before calling resendOtp.
                otpRequestPending = false
                hide(requireView().findViewById<PfTextView>(ViewIds.tvSuccessErrorMessage))
                registerSmsReceiver()
                observeResult(
                    viewModel.resendOtp("whatsapp_subscription", mobileNumber, false),
                    onSuccess = { successMessage ->
                        resetOtpFields()
                        showSuccessMessage(successMessage)
                    })
            }
        }
    }

    override fun onSmsOtpReceived(otp: String) {
        // The receiver is dropped after its first message, so a later SMS needs Send OTP or Resend
        // to register it again. The isAdded check skips all view work once the fragment is
        // detached.
        unregisterSmsReceiver()
        if (!isAdded) return
        // A code of any length other than 6 is ignored. A 6-character code is split one character
        // per box; this runs the watchers box by box and reaches the submit when edtSix is filled.
        if (otp.length == 6) {
            requireView().findViewById<PfEditText>(ViewIds.edtOne).setText(otp[0].toString())
            requireView().findViewById<PfEditText>(ViewIds.edtTwo).setText(otp[1].toString())
            requireView().findViewById<PfEditText>(ViewIds.edtThree).setText(otp[2].toString())
            requireView().findViewById<PfEditText>(ViewIds.edtFour).setText(otp[3].toString())
            requireView().findViewById<PfEditText>(ViewIds.edtFive).setText(otp[4].toString())
            requireView().findViewById<PfEditText>(ViewIds.edtSix).setText(otp[5].toString())
            requireView().findViewById<PfEditText>(ViewIds.edtSix)
                .setSelection(requireView().findViewById<PfEditText>(ViewIds.edtSix).text?.length ?: 0)
        }
        Log.e("OTP Received", "OTP received from SMS")
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
