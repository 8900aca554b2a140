/*
 * Runs the one-time-code step of a login flow: it reads identity details and a login mode from its
 * arguments, fills in and adjusts the form, then sends the typed or auto-read code to the view
 * model for checking. The login mode decides, in onViewCreated, submitOtp and onClick alike, which
 * view model call is made and which step the shared callback is asked to open. An SMS Retriever
 * session and a broadcast receiver start when the view is created and again on resend. When a code
 * arrives, the receiver is unregistered, the field is filled and submission runs as if the user
 * had tapped submit.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.fragments

import android.annotation.SuppressLint
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.room.d0
import com.app.pepperfry.R
import com.app.pepperfry.common.broadcast.PfSMSBroadcastReceiver
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.databinding.OtpVerificationBaseBinding
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.hideViewsOnTextChange
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.setPrefixOnDigits
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.main.MainViewModelProvider
import com.app.pepperfry.user.login_v2.presentation.ui.callbacks.LoginFlowListener
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums.LoginMode
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums.LoginStep
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * One instance is both the click listener for every button and the OtpListener for the SMS
 * receiver, so taps and auto-read codes reach the same submit path.
 */
class OtpVerificationFragment : BaseLoginFragment<OtpVerificationBaseBinding>(), View.OnClickListener,
    PfSMSBroadcastReceiver.OtpListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override val layoutRes: Int
        get() = R.layout.fragment_otp_validation_v2

    /**
     * Read from the "authentication_type" argument; when it is null, every when on it takes the
     * else branch, which only sets a generic hint in onViewCreated and does nothing elsewhere.
     */
    var loginMode: LoginMode? = null

    private var title: String = ""
    /**
     * mobile, email and name come from the arguments and are forwarded unchanged in the bundles
     * built by the change action, while submit and resend read the on-screen fields instead.
     */
    var mobile: String = ""
    var email: String = ""
    var name: String = ""
    /**
     * When true, the resend button is hidden once the countdown ends instead of being enabled
     * again.
     */
    private var actionResend: Boolean = false
    /**
     * Label of the submit button, which falls back to the continue string when the argument is
     * absent.
     */
    private var actionText: String = ""
    /** Set once an invalid or expired OTP message has been shown. */
    var errorShown = false

    /**
     * All navigation leaves through this listener; with no listener set, step changes are skipped
     * because every call uses a null-safe call.
     */
    var callback: LoginFlowListener? = null
    /**
     * Non-null exactly while a receiver from startSmsRetriever is held; unregisterSmsReceiver is
     * the only place that clears it.
     */
    private var smsReceiver: PfSMSBroadcastReceiver? = null

    var screenTypeInput: String? = null
    /**
     * Assigned in onViewCreated from screenTypeInput.toString(), so a null input becomes the text
     * "null", and reading it before onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var screenTypeUpdated: String

    private fun startSmsRetriever() {
        // An exception from starting the Play services retriever is caught so that the receiver
        // below is still registered.
        try {
            SmsRetriever.getClient(requireContext()).startSmsRetriever().also { task ->
                task.addOnSuccessListener {}.addOnFailureListener {}
            }
        } catch (e: Exception) {
        }
        // Dropping any earlier receiver first means repeated calls, as on each resend, keep only
        // one receiver registered.
        unregisterSmsReceiver()
        smsReceiver = PfSMSBroadcastReceiver()
        smsReceiver?.otpListener = this
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // Passing SmsRetriever.SEND_PERMISSION makes the system deliver only broadcasts from
        // senders that hold that permission.
        context?.registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    /** The receiver was registered on the context, so it is unregistered there. */
    private fun unregisterSmsReceiver() {
        smsReceiver?.let { context?.unregisterReceiver(it) }
        // Clearing the field makes a second call a no-op, because unregistering the same receiver
        // twice throws IllegalArgumentException.
        smsReceiver = null
    }

    /**
     * The receiver lives with the view, so it is released before the view is torn down.
     */
    override fun onDestroyView() {
        unregisterSmsReceiver()
        super.onDestroyView()
    }

    /**
     * Goes back to the sign-in/sign-up step, carrying the current mobile or email under the key
     * "input_value".
     */
    private fun openSignInSignUp(inputValue: String?) {
        val bundle = d0.a("input_value", inputValue)
        callback?.onStepChanged(LoginStep.SIGN_IN_SIGN_UP, bundle)
    }

    /**
     * Codes are sent only when their length equals the configured otpLength, or 4 if the config
     * gives none; with a length of 6, "12345" shows the valid-OTP error and "" shows the enter-OTP
     * error.
     */
    private fun submitOtp() {
        val mobileNo = binding.layoutOtpVerification.mobileEdit.text.toString()
        val emailId = binding.layoutOtpVerification.edtTxtEmail.text.toString()
        val otp = binding.layoutOtpVerification.otpEdit.text.toString()
        // an OTP of 4 digits is expected when the config gives no length
        if (otp.length == (viewModel.mainViewModelProvider.getConfig()?.otpLength ?: 4)) {
            // All mobile and sign-up modes verify against the mobile field, email sign-in verifies
            // against the email field, and mobile validation sends both fields with the code.
            when (loginMode) {
                LoginMode.MOBILE_SIGNIN, LoginMode.MOBILE_SIGNUP, LoginMode.EMAIL_SIGNUP,
                LoginMode.SOCIAL_SIGNIN_SIGNUP -> {
                    viewModel.verifyMobileOtp(otp, mobileNo)
                }

                LoginMode.EMAIL_SIGNIN -> {
                    viewModel.verifyEmailOtp(otp, emailId)
                }

                LoginMode.MOBILE_VALIDATION_ONLY -> {
                    viewModel.verifyOtpWithSignup(otp, emailId, mobileNo)
                }

                else -> {}
            }
        } else {
            if (otp.isEmpty()) {
                showOtpError(getString(R.string.error_enter_OTP_to_continue))
            } else {
                showOtpError(getString(R.string.error_enter_a_valid_OTP_to_continue))
            }
        }
    }

    /**
     * Starts a 30 second countdown that ticks every second, with resend disabled until it ends.
     */
    @SuppressLint("SetTextI18n")
    fun startResendTimer() {
        binding.layoutOtpVerification.timerText.show()
        binding.layoutOtpVerification.resendButton.isEnabled = false

        object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 29500 ms left gives 29 total seconds, 0 minutes and 29 seconds, shown
                // as "00 : 29".
                val totalSeconds = millisUntilFinished / 1000
                val minutes = totalSeconds / 60
                val remainingSeconds = totalSeconds % 60
                binding.layoutOtpVerification.timerText.text = String.format("%02d : %02d", minutes, remainingSeconds)
            }

            /**
             * When the countdown ends, the timer text is hidden and resend comes back enabled
             * unless actionResend asked for it to stay hidden.
             */
            override fun onFinish() {
                binding.layoutOtpVerification.timerText.hide()
                if (!actionResend) {
                    binding.layoutOtpVerification.resendButton.show()
                    binding.layoutOtpVerification.resendButton.isEnabled = true
                } else {
                    binding.layoutOtpVerification.resendButton.hide()
                }
            }
        }.start()
    }

    override fun onOtpReceived(otp: String) {
        // The broadcast can arrive after the fragment is detached, when binding and activity can
        // no longer be used, so such late codes are ignored.
        if (!isAdded) {
            return
        }
        // The receiver is unregistered before submitting, so one SMS leads to at most one
        // verification call.
        unregisterSmsReceiver()
        binding.layoutOtpVerification.otpEdit.setText(otp)
        KeyboardUtils.hideKeyboard(activity)
        submitOtp()
    }

    /**
     * The message is hidden again as soon as the OTP text changes, through the
     * hideViewsOnTextChange hook set in onViewCreated.
     */
    fun showOtpError(message: String) {
        val errorTextView: TextView = binding.layoutOtpVerification.textInputOtpError
        errorTextView.text = message
        errorTextView.show()
    }

    /**
     * Requests the DISMISS step with no bundle.
     */
    fun dismissLoginFlow() {
        callback?.onStepChanged(LoginStep.DISMISS, null)
    }

    override fun onClick(view: View) {
        // Views are matched by identity against the binding, so only the five views given this
        // listener in onViewCreated reach a branch; the skip branch does nothing.
        when (view) {
            binding.skipText -> {

            }

            binding.getHelpText -> {
                callback?.onStepChanged(LoginStep.GET_HELP, null)
            }

            // Sign-in modes return to the entry step with the typed mobile or email, and sign-up
            // modes reopen the details step with the values passed in as arguments.
            binding.layoutOtpVerification.changeText -> {
                when (loginMode) {
                    LoginMode.MOBILE_SIGNIN, LoginMode.MOBILE_SIGNUP -> {
                        val mobile = binding.layoutOtpVerification.mobileEdit.text.toString()
                        openSignInSignUp(mobile)
                    }

                    LoginMode.EMAIL_SIGNIN -> {
                        val email = binding.layoutOtpVerification.edtTxtEmail.text.toString()
                        openSignInSignUp(email)
                    }

                    LoginMode.EMAIL_SIGNUP -> {
                        val bundle = Bundle()
                        bundle.putString("title", getString(R.string.complete_sign_up))
                        bundle.putString("name", name)
                        bundle.putString("email", email)
                        bundle.putString("mobile", mobile)
                        bundle.putSerializable("authentication_type", LoginMode.EMAIL_SIGNUP)
                        callback?.onStepChanged(LoginStep.COMPLETE_SIGN_UP, bundle)
                    }

                    // This mode opens ADD_MOBILE but labels the bundle MOBILE_SIGNUP rather than
                    // its own mode.
                    LoginMode.MOBILE_VALIDATION_ONLY -> {
                        val bundle = Bundle()
                        bundle.putString("name", name)
                        bundle.putString("email", email)
                        bundle.putString("mobile", mobile)
                        bundle.putSerializable("authentication_type", LoginMode.MOBILE_SIGNUP)
                        callback?.onStepChanged(LoginStep.ADD_MOBILE, bundle)
                    }

                    LoginMode.SOCIAL_SIGNIN_SIGNUP -> {
                        val bundle = Bundle()
                        bundle.putString("title", getString(R.string.complete_sign_up))
                        bundle.putString("name", name)
                        bundle.putString("email", email)
                        bundle.putString("mobile", mobile)
                        bundle.putSerializable("authentication_type", LoginMode.SOCIAL_SIGNIN_SIGNUP)
                        callback?.onStepChanged(LoginStep.COMPLETE_SIGN_UP, bundle)
                    }

                    else -> {}
                }
            }

            binding.layoutOtpVerification.resendButton -> {
                // SMS listening restarts before the new code is requested, so the next code can
                // still be read automatically.
                startSmsRetriever()
                val mobileNo = binding.layoutOtpVerification.mobileEdit.text.toString()
                val emailId = binding.layoutOtpVerification.edtTxtEmail.text.toString()
                when (loginMode) {
                    LoginMode.MOBILE_SIGNIN, LoginMode.MOBILE_SIGNUP, LoginMode.EMAIL_SIGNUP, LoginMode.SOCIAL_SIGNIN_SIGNUP -> {
                        viewModel.sendMobileOtp(mobileNo)
                    }

                    LoginMode.EMAIL_SIGNIN -> {
                        viewModel.sendEmailOtp(emailId)
                    }

                    LoginMode.MOBILE_VALIDATION_ONLY -> {
                        // In mobile-validation mode, a resend repeats the completeSignUp call with
                        // the name and the current field values.
                        viewModel.completeSignUp(name, emailId, mobileNo)
                    }

                    else -> {}
                }
            }

            binding.layoutOtpVerification.submitButton -> {
                submitOtp()
            }
        }
    }

    /**
     * Arguments are read before any view is filled, listeners and observers are attached after
     * setup, and SMS listening starts last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            title = getString("title", "")
            mobile = getString("mobile", "")
            email = getString("email", "")
            name = getString("name", "")
            actionResend = getBoolean("action_resend", false)
            // The two-argument Bundle.getString returns the default when the key is missing or
            // maps to null.
            actionText = getString("action_text", getString(R.string.continue_btn))
            // A missing "authentication_type" leaves loginMode null, which sends every later when
            // to its else branch.
            loginMode = getSerializable("authentication_type") as LoginMode?
        }
        // The mobile input shows "+91 " ahead of its digits.
        binding.layoutOtpVerification.textInputMobile.setPrefixOnDigits("+91 ")
        binding.layoutOtpVerification.textInputOtp.hideViewsOnTextChange(binding.layoutOtpVerification.textInputOtpError)
        binding.layoutOtpVerification.titleText.text = title
        binding.layoutOtpVerification.edtTxtEmail.setTextIfNotEmpty(email)
        // The mobile field is shown and filled only when a mobile was passed in; otherwise it is
        // hidden.
        binding.layoutOtpVerification.textInputMobile.apply {
            if (mobile.isNotEmptyString()) {
                show()
                editText?.setText(mobile)
            } else {
                hide()
            }
        }
        binding.layoutOtpVerification.edtTxtName.setTextIfNotEmpty(name)
        binding.layoutOtpVerification.submitButton.text = actionText
        // Sign-in modes and mobile validation load the config's signupBanner, while the sign-up
        // modes load regBanner; only email sign-in asks for the code sent to the email id.
        when (loginMode) {
            LoginMode.MOBILE_SIGNIN -> {
                binding.bannerImage.loadImage(MainViewModelProvider.getInstance().getConfig()?.signupBanner, false)
                binding.layoutOtpVerification.otpEdit.hint = getString(R.string.enter_otp_received_on_your_mobile_number)
                binding.layoutOtpVerification.changeText.text = getString(R.string.change_mobile_number)
            }

            LoginMode.MOBILE_SIGNUP -> {
                binding.bannerImage.loadImage(MainViewModelProvider.getInstance().getConfig()?.regBanner, false)
                binding.layoutOtpVerification.otpEdit.hint = getString(R.string.enter_otp_received_on_your_mobile_number)
                binding.layoutOtpVerification.changeText.text = getString(R.string.change_mobile_number)
            }

            LoginMode.EMAIL_SIGNUP -> {
                binding.bannerImage.loadImage(MainViewModelProvider.getInstance().getConfig()?.regBanner, false)
                binding.layoutOtpVerification.otpEdit.hint = getString(R.string.enter_otp_received_on_your_mobile_number)
                binding.layoutOtpVerification.changeText.text = getString(R.string.change_mobile_number)
            }

            LoginMode.EMAIL_SIGNIN -> {
                binding.bannerImage.loadImage(MainViewModelProvider.getInstance().getConfig()?.signupBanner, false)
                binding.layoutOtpVerification.otpEdit.hint = getString(R.string.enter_otp_received_on_your_email_id)
                binding.layoutOtpVerification.changeText.text = getString(R.string.change_email_id)
            }

            // Mobile validation hides both the email and name fields, so only the mobile and OTP
            // inputs stay visible.
            LoginMode.MOBILE_VALIDATION_ONLY -> {
                binding.bannerImage.loadImage(MainViewModelProvider.getInstance().getConfig()?.signupBanner, false)
                binding.layoutOtpVerification.edtTxtEmail.hide()
                binding.layoutOtpVerification.edtTxtName.hide()
                binding.layoutOtpVerification.otpEdit.hint = getString(R.string.enter_otp_received_on_your_mobile_number)
                binding.layoutOtpVerification.changeText.text = getString(R.string.change_mobile_number)
            }

            LoginMode.SOCIAL_SIGNIN_SIGNUP -> {
                binding.bannerImage.loadImage(MainViewModelProvider.getInstance().getConfig()?.regBanner, false)
                binding.layoutOtpVerification.edtTxtEmail.hide()
                binding.layoutOtpVerification.otpEdit.hint = getString(R.string.enter_otp_received_on_your_mobile_number)
                binding.layoutOtpVerification.changeText.text = getString(R.string.change_mobile_number)
            }

            else -> {
                binding.layoutOtpVerification.otpEdit.hint = getString(R.string.enter_otp)
            }
        }
        // The countdown starts at once, so resend cannot be tapped during the first 30 seconds.
        startResendTimer()
        binding.skipText.setOnClickListener(this)
        binding.getHelpText.setOnClickListener(this)
        binding.layoutOtpVerification.changeText.setOnClickListener(this)
        binding.layoutOtpVerification.resendButton.setOnClickListener(this)
        binding.layoutOtpVerification.submitButton.setOnClickListener(this)
        screenTypeUpdated = screenTypeInput.toString()
        // Each view model stream gets its own handler object built around this fragment, and
        // observe is given the fragment's lifecycle through BaseLoginFragment.
        observe(viewModel.emailValidationLiveData, LoginResponseHandler(this))

        observe(viewModel.emailOtpLiveData, OtpVerifyResultHandler(this))

        observe(viewModel.mobileOtpLiveData, ResendOtpResultHandler(this))

        observe(viewModel.detailsLiveData, OtpSentHandler(this))

        observe(viewModel.mobileValidationLiveData, AuthResultHandler2(this))

        observe(viewModel.messageLiveData, RetryOnStringHandler(this))
        startSmsRetriever()
    }
}
