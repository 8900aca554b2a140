/*
 * Runs a six-box one-time-code screen. onCreate copies the arguments from one of two builders into
 * fields, and onViewCreated sets up the toolbar, banner, header and resend link, wires the boxes
 * and usually asks the view model to send a code. Once all six boxes hold digits, each box's
 * watcher picks one of four submit paths from the flags and intent: code login, account creation,
 * two-step check or plain verification. Each path runs on the view model's repository and
 * scheduler. An SMS receiver, registered on view creation and on each resend, can fill the boxes.
 * Error hooks from the base class route messages to the in-page message bar.
 */
package com.app.pepperfry.omnichannel.forms.mobileverification

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.common.broadcast.PfSMSBroadcastReceiver
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.CallbackTextWatcher
import com.app.pepperfry.kbase.extensions.getTrimmedText
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.setTextColorRes
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.omnichannel.forms.mobileverification.models.OtpSubmitRequest
import com.app.pepperfry.omnichannel.OmnichannelComponent
import com.app.pepperfry.user.login.SignInResponseModel
import com.app.pepperfry.user.login.UserModel
import com.app.pepperfry.user.models.AccountStatusModel
import com.app.pepperfry.user.models.CreateUserRequest
import com.app.pepperfry.user.models.LoginRequest
import com.lormeto.cyfsecurity.CYFMonitor
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.android.synthetic.main.fragment_mobile_verification.*

class MobileVerificationFragment : BaseFragment(), PfSMSBroadcastReceiver.OtpListener {

    // Host callbacks. Only onMobileChanged must be implemented; the others default to doing
    // nothing. In this class only onCredentialsVerified is called directly, after account
    // creation.
    interface Listener {
        fun onMobileChanged(mobile: String?)
        fun onCredentialsVerified(email: String, mobile: String?) {}
        fun onOtpEntered(otpEntered: String, mobile: String?) {}
        fun onUserLoggedIn(userModel: UserModel?) {}
    }

    // The SMS receiver currently registered on the context, or null when none is registered.
    // registerSmsReceiver replaces it and unregisterSmsReceiver clears it.
    var smsReceiver: PfSMSBroadcastReceiver? = null

    // Number the code is tied to, read from arguments. It is highlighted in the header and sent in
    // every send and submit request.
    @JvmField var mobile: String? = null
    // When true, the header shows the fixed email text instead of the number prompt.
    private var isEmail: Boolean = false
    // Selects the code-login submit path, which is checked before every other path.
    private var isOtpLoginFlow: Boolean = false
    // Selects the account-creation path when the code-login flag is off.
    private var verifyMobile: Boolean = false
    // When true, onViewCreated sends no initial code request; the resend link still works.
    private var skipSendOtp: Boolean = false
    // Only passed into CreateUserRequest, and only newVerifyInstance writes its argument.
    var twoStepVerification: Boolean = false
    // Read from arguments; newVerifyInstance always stores null here.
    @JvmField var header: String? = null
    // Request intent. "two_factor_auth", "login" and "pepperfry_social" change the toolbar,
    // banner, error routing and submit path, compared case-sensitively. Its argument key is
    // spelled "intend".
    @JvmField var intent: String? = null
    // Email for the account-creation path, which needs both it and mobile to be non-empty.
    private var verifiedEmail: String? = null
    // Read from the "2sv" key, which newVerifyInstance fills from its isOtpSent argument. It is
    // forwarded to every send request, and for intents other than the two named ones it shows the
    // sent banner at start.
    @JvmField var twoStepVerificationFlag: Boolean = false
    // fromPage and isBuyNow go into the login and two-step requests; the plain verification path
    // sends nulls in their place.
    private var fromPage: String? = null
    private var isBuyNow: Boolean = false
    // Banner text from the caller. It is shown as a success when a code was sent, and for
    // two_factor_auth with no code sent it is shown as an error.
    private var otpSentMessage: String? = null
    // Whether the caller already sent a code; only the two_factor_auth and social branches of
    // onViewCreated read it.
    private var isOtpSent: Boolean = false
    private var enableResent: Boolean = true
    // Blocks a second code-login submit while one is pending. It is set on submit and cleared by
    // showOtpError or by any result delivered to the login or two-step observers.
    private var otpSubmitInProgress = false

    override val layoutRes: Int = R.layout.fragment_mobile_verification

    // Resolved on first access through the base class's getViewModel, then reused for every send
    // and submit.
    val viewModel: OtpViewModel by lazy {
        getViewModel()
    }

    override val viewModelClass: Class<OtpViewModel> = OtpViewModel::class.java
    override fun createViewModelFactory(): ViewModelProvider.Factory =
        OmnichannelComponent.otpViewModelFactory

    @JvmField var listener: Listener? = null

    // Argument keys and the two builders. onCreate reads every key back, so a key a builder leaves
    // out reads as null or false (enable_resent reads as true).
    companion object Factory {
        private const val C_HEADER = "header"
        private const val C_INTENT = "intend"
        private const val C_MOBILE = "mobile"
        private const val C_VERIFY_MOBILE = "verify_mobile"
        private const val C_VERIFIED_EMAIL = "verified_email"
        private const val C_2_STEP_VERIFICATION = "two_step_verification"
        private const val C_2_STEP_VERIFICATION_FLAG = "2sv"
        private const val C_IS_EMAIL = "is_email"
        private const val C_IS_OTP_LOGIN = "is_otp_login_flow"
        private const val C_SKIP_SEND_OTP = "skip_send_otp"
        private const val C_FROM_PAGE = "from_page"
        private const val IS_BUY_NOW = "is_buy_now"
        private const val OTP_SENT_MESSAGE = "otp_sent_message"
        private const val IS_OTP_SENT = "is_otp_sent"
        private const val I_ENABLE_RESENT = "enable_resent"

        /**
         * Builds the account-creation variant. Its isOtpSent argument is stored under the "2sv"
         * key, not "is_otp_sent", so it sets twoStepVerificationFlag. The keys it doesn't write,
         * such as isOtpLoginFlow and skipSendOtp, read back false, so a code is always requested
         * when the view is created.
         */
        fun newVerifyInstance(
            intent: String,
            verifiedEmail: String?,
            mobile: String,
            verifyMobile: Boolean,
            twoStepVerification: Boolean,
            isOtpSent: Boolean = false
        ): MobileVerificationFragment {
            val mobileVerificationFragment = MobileVerificationFragment().apply {
                arguments = Bundle().apply {
                    putString(C_INTENT, intent)
                    putString(C_MOBILE, mobile)
                    putString(C_VERIFIED_EMAIL, verifiedEmail)
                    putBoolean(C_VERIFY_MOBILE, verifyMobile)
                    putBoolean(C_2_STEP_VERIFICATION, twoStepVerification)
                    putBoolean(C_2_STEP_VERIFICATION_FLAG, isOtpSent)
                    putString(C_HEADER, null)
                }
            }
            return mobileVerificationFragment
        }

        /**
         * Builds the general variant. It never writes verify_mobile, verified_email or the
         * two-step keys, so verifyMobile and twoStepVerificationFlag read back false, and the
         * submit path depends on isOtpLoginFlow and the intent.
         */
        fun newInstance(
            intent: String, mobile: String, isEmail: Boolean = false,
            isOtpLoginFlow: Boolean = false, skipOtp: Boolean = false,
            header: String? = null, fromPage: String? = null, buyNowFlag: Boolean = false,
            otpSentMessage: String? = null, isOtpSent: Boolean = false, enableResent: Boolean = true
        ): MobileVerificationFragment {
            val signInOptFragment = MobileVerificationFragment().apply {
                arguments = Bundle().apply {
                    putString(C_INTENT, intent)
                    putString(C_MOBILE, mobile)
                    putBoolean(C_IS_EMAIL, isEmail)
                    putBoolean(C_IS_OTP_LOGIN, isOtpLoginFlow)
                    putBoolean(C_SKIP_SEND_OTP, skipOtp)
                    putString(C_HEADER, header)
                    putString(C_FROM_PAGE, fromPage)
                    putBoolean(IS_BUY_NOW, buyNowFlag)
                    putString(OTP_SENT_MESSAGE, otpSentMessage)
                    putBoolean(IS_OTP_SENT, isOtpSent)
                    putBoolean(I_ENABLE_RESENT, enableResent)
                }
            }
            return signInOptFragment
        }
    }

    // Colours the header from the first occurrence of mobile to the end of the text. For example,
    // with mobile "9876543210" and a header ending in that number, only the number is coloured.
    // The span is built even without a context but is applied to the view only while the fragment
    // is added.
    fun setHeaderText(headerText: String) {
        val ss1 = SpannableString(headerText)
        context?.let {
            ss1.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        it,
                        R.color.colorPrimary_end
                    )
                ), headerText.indexOf(mobile.orEmpty()),
                headerText.length, 33
            )
        }
        if (isAdded) {
            tvHeader.text = ss1
        }
    }

    fun showOtpHeader() {
        // The resource's format slot receives mobile, so the coloured range in setHeaderText
        // starts at the number.
        val otpSentMsg = String.format(getString(R.string.please_enter_otp_header), mobile)
        setHeaderText(otpSentMsg)
    }

    // Makes the text from the first "Resend" to its end clickable. The span decides both whether a
    // tap resends and which colour is drawn, so the view stays enabled in both states. Each call
    // replaces the previous span.
    fun setResendState(resend: Boolean) {
        val mobileVerificationText: String = getString(R.string.dint_receive_otp_resend)
        val ss1 = SpannableString(mobileVerificationText)
        val clickableSpan: ClickableSpan = ResendSpan(resend, this)
        ss1.setSpan(
            clickableSpan,
            mobileVerificationText.indexOf("Resend"),
            mobileVerificationText.length,
            33
        )
        tvResend.text = ss1
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; the transparent
        // highlight hides the pressed background.
        tvResend.movementMethod = LinkMovementMethod.getInstance()
        tvResend.highlightColor = Color.TRANSPARENT
        tvResend.isEnabled = true
    }

    // Result of a resend: true shows the success banner, false shows nothing here.
    fun handleReSentState(isSent: Boolean) {
        if (isSent) {
            showSuccessMessage(getString(R.string.otp_sent_successfully))
        }
    }

    // For the two_factor_auth and login intents, an error goes to the message bar and a blank
    // message is dropped. Any other intent uses the base class's error screen.
    override fun showErrorScreen(message: String?) {
        val errorMessage = message.orEmpty()
        when {
            intent.equals("two_factor_auth", false) -> {
                if (errorMessage.isNotEmptyString()) {
                    showOtpError(errorMessage)
                }
            }

            intent.equals("login", false) -> {
                if (errorMessage.isNotEmptyString()) {
                    showOtpError(errorMessage)
                }

            }

            else -> {
                super.showErrorScreen(errorMessage)
            }
        }
    }

    fun showOtpError(msg: String) {
        // Clearing the guard lets the user retype the code and submit again after an error.
        otpSubmitInProgress = false
        showErrorMessage(msg)
    }

    // Copies every argument into fields before the view exists, so onViewCreated and the watchers
    // read only fields. With no arguments, every field keeps its default.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            intent = getString(C_INTENT)
            mobile = getString(C_MOBILE)
            isEmail = getBoolean(C_IS_EMAIL)
            isOtpLoginFlow = getBoolean(C_IS_OTP_LOGIN)
            verifyMobile = getBoolean(C_VERIFY_MOBILE)
            verifiedEmail = getString(C_VERIFIED_EMAIL)
            skipSendOtp = getBoolean(C_SKIP_SEND_OTP)
            twoStepVerification = getBoolean(C_2_STEP_VERIFICATION)
            header = getString(C_HEADER)
            twoStepVerificationFlag = getBoolean(C_2_STEP_VERIFICATION_FLAG)
            fromPage = getString(C_FROM_PAGE)
            isBuyNow = getBoolean(IS_BUY_NOW)
            otpSentMessage = getString(OTP_SENT_MESSAGE)
            isOtpSent = getBoolean(IS_OTP_SENT)
            // newVerifyInstance never writes enable_resent, so an absent key falls back to true,
            // matching the field default.
            enableResent = getBoolean(I_ENABLE_RESENT, true)
        }
    }

    // Receives the code from the SMS receiver. The receiver is unregistered first, even when the
    // fragment is detached or the code isn't six characters long, so each registration handles at
    // most one message. Each box then gets one character, which triggers its watcher, and once the
    // sixth box is set its watcher sees all six characters and submits.
    override fun fillOtpFields(otp: String) {
        unregisterSmsReceiver()
        if (!isAdded) return
        if (otp.length == 6) {
            edtOne.setText(otp.substring(0, 1))
            edtTwo.setText(otp.substring(1, 2))
            edtThree.setText(otp.substring(2, 3))
            edtFour.setText(otp.substring(3, 4))
            edtFive.setText(otp.substring(4, 5))
            edtSix.setText(otp.substring(5, 6))
            // Puts the cursor at the end of the last box.
            edtSix.setSelection(edtSix.text?.length ?: 0)
        }
        Log.e("OTP Received", "length ${otp.length}")
    }

    // Turns the shared message view into a green, centred banner. Any keystroke in a box hides it
    // again.
    fun showSuccessMessage(message: String) {
        tvOTPError.setBackgroundColor(
            ContextCompat.getColor(
                tvOTPError.context,
                R.color.green
            )
        )
        tvOTPError.setTextColorRes(R.color.black)
        tvOTPError.setCustomTypeface(9)
        tvOTPError.text = message
        tvOTPError.textAlignment = View.TEXT_ALIGNMENT_CENTER
        tvOTPError.show()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The receiver is registered before the first send request, so an SMS for that first code
        // can be caught.
        registerSmsReceiver()
        // two_factor_auth: if a code was sent, the caller's message (or the default) is shown as a
        // success; otherwise the caller's message, if any, is shown as an error.
        if (intent.equals("two_factor_auth", false)) {
            if (isOtpSent) {
                otpSentMessage?.let {
                    showSuccessMessage(it)
                } ?: showSuccessMessage(getString(R.string.otp_sent_successfully))
            } else {
                otpSentMessage?.let {
                    showErrorMessage(it)
                }
            }
            initToolbarDefault(
                toolbar,
                R.string.two_step_verification,
                intArrayOf(R.id.cart, R.id.wishlist, R.id.search)
            )
        } else if (intent.equals("pepperfry_social", false)) {
            // The social intent shows a banner only when a code was already sent.
            if (isOtpSent) {
                otpSentMessage?.let {
                    showSuccessMessage(it)
                } ?: showSuccessMessage(getString(R.string.otp_sent_successfully))
            }
            initToolbarDefault(
                toolbar,
                R.string.mobile_verification,
                intArrayOf(R.id.cart, R.id.wishlist, R.id.search)
            )
        } else {
            // Other intents show the banner only when the 2sv flag is set.
            if (twoStepVerificationFlag) {
                showSuccessMessage(getString(R.string.otp_sent_successfully))
            }
            initToolbarDefault(
                toolbar,
                R.string.mobile_verification,
                intArrayOf(R.id.cart, R.id.wishlist, R.id.search)
            )
        }
        activity?.invalidateOptionsMenu()
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        BottomBarController.instance.let {
            it.hideBottomBar()
            it.collapseSearchFab()
        }
        // The resend link starts active or greyed out, according to enableResent.
        if (enableResent) {
            setResendState(true)
        } else {
            setResendState(false)
        }
        // An email flow shows fixed text; otherwise the header names the number and highlights it.
        if (isEmail) {
            tvHeader.text = getString(R.string.email_otp_header)
        } else {
            showOtpHeader()
        }

        // Chains the six boxes, giving each watcher the box before and after it. The first box is
        // its own previous and the sixth is its own next.
        setupOtpFieldWatcher(edtOne, edtOne, edtTwo)
        setupOtpFieldWatcher(edtOne, edtTwo, edtThree)
        setupOtpFieldWatcher(edtTwo, edtThree, edtFour)
        setupOtpFieldWatcher(edtThree, edtFour, edtFive)
        setupOtpFieldWatcher(edtFour, edtFive, edtSix)
        setupOtpFieldWatcher(edtFive, edtSix, edtSix)
        edtOne.requestFocus()
        // Initial send unless skipped. The Boolean result is dropped through
        // BooleanIgnoreFunction. This call passes otpGetPath, whereas ResendSpan passes
        // otpResendPath.
        if (!skipSendOtp) {
            val otpViewModel = viewModel
            observeLiveData(
                otpViewModel.sendOtpRequest(
                    intent,
                    mobile,
                    otpViewModel.otpGetPath,
                    twoStepVerificationFlag
                ),
                BooleanIgnoreFunction
            )
        }
    }

    // Gives one box a text watcher and a backspace listener. Typing enables and focuses the next
    // box and disables the current one, so input moves forward one box at a time. Pasting "47"
    // into box three keeps "4" there and moves "7" to box four; any characters after the second
    // are dropped. When the trimmed boxes join to six characters, a non-digit code shows an error
    // and an all-digit code is submitted along a single path.
    fun setupOtpFieldWatcher(
        previous: PfEditText,
        current: PfEditText,
        next: PfEditText
    ) {
        val textChanged: (String) -> kotlin.Unit = { text ->
            tvOTPError.hide()
            if (text.isNotEmpty()) {
                if (text.isNotEmpty() && text.length > 1) {
                    // Setting the trimmed single character re-enters this watcher, which then runs
                    // the one-character branch.
                    current.setText(text.subSequence(0, 1))
                    next.setText(text.subSequence(1, 2))
                    next.setSelection(1)
                }
                next.isEnabled = true
                next.requestFocus()
                current.isEnabled = false
                val otpTxt =
                    edtOne.getTrimmedText() + edtTwo.getTrimmedText() + edtThree.getTrimmedText() + edtFour.getTrimmedText() +
                            edtFive.getTrimmedText() + edtSix.getTrimmedText()
                // edtSix is re-enabled here because its own watcher, whose next is itself,
                // disabled it one step earlier.
                if (otpTxt.length == 6) {
                    edtSix.isEnabled = true
                    if (!TextUtils.isDigitsOnly(otpTxt)) {
                        showOtpError(getString(R.string.enter_valid_otp))
                    } else {
                        // Path order: code login first, then account creation, then the
                        // two_factor_auth intent, then plain verification. Only the first path
                        // checks the in-progress guard.
                        if (isOtpLoginFlow) {
                            // A blank mobile or a pending submit means a full code does nothing on
                            // this path.
                            if (mobile.isNotEmptyString() && !otpSubmitInProgress) {
                                otpSubmitInProgress = true
                                val otpViewModel = viewModel
                                val loginResult = MutableLiveData<RemoteResponse<SignInResponseModel>>()
                                androidx.appcompat.widget.j.showLoading(otpViewModel.loadingSource)
                                val loginRequest = LoginRequest(mobile!!, otpTxt, fromPage, isBuyNow)
                                // Sensor data is captured at submit time and sent with the login
                                // request.
                                val sensorData = CYFMonitor.getSensorData()
                                val disposable = otpViewModel.repo.loginWithMobile(loginRequest, sensorData)
                                    .subscribeOn(otpViewModel.scheduler.io())
                                    .observeOn(otpViewModel.scheduler.mainThread())
                                    .subscribe({ response ->
                                        otpViewModel.loadingSource.value = false
                                        loginResult.value = response
                                    }, {
                                        otpViewModel.loadingSource.value = false
                                    })
                                otpViewModel.compositeDisposable.add(disposable)
                                // Any delivered result clears the guard so a new code can be
                                // submitted; one with user data leaves for the host, told of the login.
                                observeLiveData(loginResult, { otpSubmitInProgress = false; it.data?.userData?.let(LoginResultHandler(this)) })
                            }
                        } else if (verifyMobile) {
                            // Both values must be non-empty; otherwise the fixed "Invalid Mobile"
                            // error is shown and no request is sent.
                            if (verifiedEmail.isNotEmptyString() &&
                                mobile.isNotEmptyString()
                            ) {
                                val otpViewModel = viewModel
                                val createUserResult = MutableLiveData<RemoteResponse<AccountStatusModel>>()
                                androidx.appcompat.widget.j.showLoading(otpViewModel.loadingSource)
                                val createUserRequest = CreateUserRequest(
                                    verifiedEmail!!,
                                    mobile!!,
                                    otpTxt,
                                    twoStepVerification
                                )
                                val disposable = otpViewModel.repo.createUser(createUserRequest)
                                    .subscribeOn(otpViewModel.scheduler.io())
                                    .observeOn(otpViewModel.scheduler.mainThread())
                                    .subscribe({ response ->
                                        otpViewModel.loadingSource.value = false
                                        createUserResult.value = response
                                    }, {
                                        otpViewModel.loadingSource.value = false
                                        // The error banner is skipped once the view is gone,
                                        // because tvOTPError is read through the view.
                                        if (view != null) showOtpError(getString(R.string.something_went_wrong))
                                    })
                                otpViewModel.compositeDisposable.add(disposable)
                                // Runs for every delivered response, without inspecting it, and
                                // passes the email and mobile on to the host.
                                observeLiveData(createUserResult, {
                                    listener?.onCredentialsVerified(verifiedEmail.orEmpty(), mobile.orEmpty())
                                })
                            } else {
                                showOtpError("Invalid Mobile")
                            }
                        } else if (intent.equals("two_factor_auth", false)) {
                            // Copies intent and mobile into locals so the nullable fields are read
                            // once. A null mobile is sent as an empty string.
                            val otpViewModel = viewModel
                            val twoFactorIntent = intent
                            val twoFactorMobile = mobile
                            val twoFactorResult = MutableLiveData<RemoteResponse<SignInResponseModel>?>()
                            if (twoFactorIntent.isNullOrEmpty()) {
                                // Posting null without a request still lets the observer below run
                                // and clear the guard.
                                twoFactorResult.value = null
                            } else {
                                androidx.appcompat.widget.j.showLoading(otpViewModel.loadingSource)
                                val submitRequest = OtpSubmitRequest(
                                    twoFactorIntent,
                                    twoFactorMobile ?: "",
                                    otpTxt,
                                    fromPage,
                                    isBuyNow
                                )
                                val disposable = otpViewModel.repo.verifyTwoStepOtp(submitRequest)
                                    .subscribeOn(otpViewModel.scheduler.io())
                                    .observeOn(otpViewModel.scheduler.mainThread())
                                    .subscribe({ response ->
                                        otpViewModel.loadingSource.value = false
                                        twoFactorResult.value = response
                                    }, {
                                        otpViewModel.loadingSource.value = false
                                    })
                                otpViewModel.compositeDisposable.add(disposable)
                            }
                            // As with the OTP login: a result with user data leaves for the host, told of the login.
                            observeLiveData(twoFactorResult, { otpSubmitInProgress = false; it?.data?.userData?.let(LoginResultHandler(this)) })
                        } else {
                            // Plain verification counts as successful when the response carries
                            // any data. The map runs after observeOn, so it runs on the main
                            // thread.
                            val otpViewModel = viewModel
                            val otpIntent = intent
                            val otpMobile = mobile
                            val verifyResult = MutableLiveData<Boolean>()
                            if (!otpIntent.isNullOrEmpty() && !otpMobile.isNullOrEmpty()) {
                                androidx.appcompat.widget.j.showLoading(otpViewModel.loadingSource)
                                val submitRequest = OtpSubmitRequest(otpIntent, otpMobile, otpTxt, null, null)
                                val disposable = otpViewModel.repo.verifyOtp(submitRequest)
                                    .subscribeOn(otpViewModel.scheduler.io())
                                    .observeOn(otpViewModel.scheduler.mainThread())
                                    .map { response -> response.data != null }
                                    .subscribe({ verified ->
                                        otpViewModel.loadingSource.value = false
                                        verifyResult.value = verified
                                    }, {
                                        otpViewModel.loadingSource.value = false
                                        if (view != null) showOtpError(getString(R.string.something_went_wrong))
                                        // A failure also posts false, so VerificationStatusHandler
                                        // runs for failures as well as for a rejected code.
                                        verifyResult.value = false
                                    })
                                otpViewModel.compositeDisposable.add(disposable)
                            } else {
                                verifyResult.value = false
                            }
                            // VerificationStatusHandler receives the Boolean outcome together with
                            // the typed code.
                            observeLiveData(verifyResult, VerificationStatusHandler(this, otpTxt))
                        }

                    }
                }
            } else if (isResumed) {
                previous.isEnabled = true
                previous.requestFocus()
                previous.setSelection(previous.getTrimmedText().length)
            }
        }
        val tw = CallbackTextWatcher(textChanged)
        current.addTextChangedListener(tw)
        val backListener = BackspaceKeyListener(current,
            previous)

        current.setOnKeyListener(backListener)
    }

    // Styles the shared message view as a warning with an icon. Unlike showOtpError, it leaves the
    // submit guard unchanged.
    fun showErrorMessage(message: String) {
        tvOTPError.setBackgroundColor(
            ContextCompat.getColor(
                tvOTPError.context,
                R.color.background_unservicable_color
            )
        )
        tvOTPError.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning, 0, 0, 0)
        tvOTPError.setTextColorRes(R.color.black)
        tvOTPError.setCustomTypeface(10)
        tvOTPError.text = message
        tvOTPError.show()
    }

    // Base-class dialogs become in-page errors, and the resend link is greyed out afterwards even
    // when the message is blank.
    override fun showDialog(title: String?, text: String?) {
        val message = text.orEmpty()
        if (message.isNotEmptyString()) {
            showOtpError(message)
        }
        setResendState(false)
    }

    // Snackbars become in-page errors; status is ignored and blank text is dropped.
    override fun showSnackbar(text: String?, status: Int) {
        val message = text.orEmpty()
        if (message.isNotEmptyString()) {
            showOtpError(message)
        }
    }

    override fun onDestroyView() {
        // Unregistering before the base teardown runs while a context is still attached.
        unregisterSmsReceiver()
        super.onDestroyView()
    }

    /** The receiver was registered on the context, so it is unregistered there. */
    private fun unregisterSmsReceiver() {
        smsReceiver?.let { context?.unregisterReceiver(it) }
        // Nulling the field makes a repeat call do nothing, e.g. onDestroyView after fillOtpFields
        // already unregistered.
        smsReceiver = null
    }

    // A failure to start SmsRetriever is swallowed, so the receiver is still registered and manual
    // entry keeps working. Each call (a resend too) unregisters the last receiver before a new one.
    fun registerSmsReceiver() {

        try {
            // Uses the first box's context, so this needs the view to exist.
            val task = SmsRetriever.getClient(edtOne.context).startSmsRetriever()

            task.addOnSuccessListener(
                OnSuccessListener {

                })
            task.addOnFailureListener(OnFailureListener {
            })
        } catch (e: Exception) {

        }
        unregisterSmsReceiver()
        // A new receiver each time, with this fragment as its listener, so fillOtpFields receives
        // the code.
        smsReceiver = PfSMSBroadcastReceiver()
        smsReceiver?.run {
            this.mesageListener = this@MobileVerificationFragment

        }
        val intentFilter = IntentFilter()
        // Listens only for the SMS Retriever's retrieved-message broadcast.
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        context?.registerReceiver(smsReceiver, intentFilter)
    }
}
