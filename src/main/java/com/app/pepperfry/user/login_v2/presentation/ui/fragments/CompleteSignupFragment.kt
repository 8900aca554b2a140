/*
 * Runs the final signup screen, whose fields and outcome depend on the LoginMode passed in the
 * arguments. onViewCreated reads the title, mobile, email, name and mode from the arguments and
 * wires the input fields. initializeUI then shows or hides views for that mode, sets up click
 * handling and subscribes to the view model. Tapping Continue checks the mode's fields locally and
 * calls viewModel.completeSignUp only when every check passes. The reply arrives on
 * detailsLiveData, where the same mode decides whether to show a message, finish the login or give
 * loginFlowListener a Bundle for the next step.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.room.d0
import com.app.pepperfry.R
import com.app.pepperfry.common.util.FieldValidator
import com.app.pepperfry.databinding.FragmentCompleteSignupV2Binding
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.hideViewsOnTextChange
import com.app.pepperfry.kbase.extensions.isValidPhone
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.setPrefixOnDigits
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.main.MainViewModelProvider
import com.app.pepperfry.user.login_v2.presentation.ui.callbacks.LoginFlowListener
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums.LoginMode
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums.LoginStep
import com.app.pepperfry.user.login_v2.utils.LoginProviderUtils
import com.app.pepperfry.util.PfStore

/**
 * The fragment is its own click listener, so onClick has to tell the tapped views apart by
 * comparing them with the binding's views.
 */
class CompleteSignupFragment : BaseLoginFragment<FragmentCompleteSignupV2Binding>(), View.OnClickListener {
    override val layoutRes: Int
        get() = R.layout.fragment_complete_signup_v2

    /**
     * These four start empty and are filled in onViewCreated. A missing key gives an empty string,
     * and if arguments is null they stay empty.
     */
    private var title = ""
    private var mobile = ""
    private var email = ""
    private var name = ""
    /**
     * This is null when no LoginMode is stored under authentication_type. In that case
     * initializeUI changes no views, Continue does nothing, and any success reply only shows a
     * toast.
     */
    private var authenticationType: LoginMode? = null
    var loginFlowListener: LoginFlowListener? = null
    /**
     * The host sets this. It is read only once, in onViewCreated, so setting it after the view
     * exists has no effect.
     */
    var referralSource: String? = null
    /**
     * Only a non-null value here makes a successful mobile signup call utils.onRegisterSuccess.
     */
    private var referralSourceText:String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            title = it.getString("title", "")
            mobile = it.getString("mobile", "")
            email = it.getString("email", "")
            name = it.getString("name", "")
            // The safe cast gives null, not an exception, when the stored value is missing or is
            // not a LoginMode.
            authenticationType = it.getSerializable("authentication_type") as? LoginMode
        }
        referralSourceText = referralSource
        // The banner URL is taken from the static config and may be null if staticConfig is null.
        // It is passed to loadImage unchanged.
        binding.ivLogo.loadImage(MainViewModelProvider.getInstance().staticConfig?.regBanner, false)
        // Both inputs that can hold a phone number get the same prefix through setPrefixOnDigits.
        binding.layoutCompleteSignup.textInputEmailMobile.setPrefixOnDigits("+91 ")
        binding.layoutCompleteSignup.textInputMobile.setPrefixOnDigits("+91 ")
        // Each input is linked to the error views that the show helpers below make visible, so
        // typing in a field affects only the messages for that field.
        binding.layoutCompleteSignup.textInputName.hideViewsOnTextChange(binding.layoutCompleteSignup.textInputNameError)
        binding.layoutCompleteSignup.textInputEmail.hideViewsOnTextChange(
            binding.layoutCompleteSignup.tvErrorMessage,
            binding.layoutCompleteSignup.textInputEmailError
        )
        binding.layoutCompleteSignup.textInputMobile.hideViewsOnTextChange(
            binding.layoutCompleteSignup.tvErrorMessage,
            binding.layoutCompleteSignup.textInputMobileError
        )
        // This must run after the arguments are read, because it fills views from title, name,
        // email and mobile.
        initializeUI()
    }

    private fun initializeUI() {
        binding.layoutCompleteSignup.tvTitle.text = title

        // MOBILE_SIGNUP leaves name and etEmail. EMAIL_SIGNUP prefills etEmailInput, name and
        // mobile and keeps the change-email link. SOCIAL_SIGNIN_SIGNUP leaves only name and
        // mobile.
        when (authenticationType) {
            LoginMode.MOBILE_SIGNUP -> {
                binding.layoutCompleteSignup.textInputEmailMobile.hide()
                binding.layoutCompleteSignup.tvChangeEmailId.hide()
                binding.layoutCompleteSignup.textInputMobile.hide()
                binding.layoutCompleteSignup.etName.setText(name)
                binding.layoutCompleteSignup.etEmail.setText(email)
                binding.layoutCompleteSignup.btnContinue.text = getString(R.string.unlock_rewards_now)
                binding.layoutCompleteSignup.tvLoginAlternate.text = getString(R.string.log_in_with_email)
            }

            LoginMode.EMAIL_SIGNUP -> {
                binding.layoutCompleteSignup.textInputEmail.hide()
                binding.layoutCompleteSignup.etEmailInput.setText(email)
                binding.layoutCompleteSignup.etName.setText(name)
                binding.layoutCompleteSignup.etMobile.setText(mobile)
                binding.layoutCompleteSignup.tvChangeEmailId.text = getString(R.string.change_email_id)
                binding.layoutCompleteSignup.btnContinue.text = getString(R.string.continue_btn)
                binding.layoutCompleteSignup.tvLoginAlternate.text = getString(R.string.log_in_with_mobile_number)

            }

            LoginMode.SOCIAL_SIGNIN_SIGNUP -> {
                binding.layoutCompleteSignup.textInputEmailMobile.hide()
                binding.layoutCompleteSignup.tvChangeEmailId.hide()
                binding.layoutCompleteSignup.textInputEmail.hide()
                binding.layoutCompleteSignup.etName.setText(name)
                binding.layoutCompleteSignup.etMobile.setText(mobile)
                binding.layoutCompleteSignup.btnContinue.text = getString(R.string.continue_btn)
                binding.layoutCompleteSignup.tvLoginAlternate.text = getString(R.string.log_in_with_mobile_number)
            }

            else -> {}
        }
        // The listeners are set in every mode, including on views the branch above hid.
        binding.tvGetHelp.setOnClickListener(this)
        binding.layoutCompleteSignup.tvChangeEmailId.setOnClickListener(this)
        binding.layoutCompleteSignup.btnContinue.setOnClickListener(this)
        binding.layoutCompleteSignup.tvLoginAlternate.setOnClickListener(this)

        // The checks run in order: isError, then isValidationError, then the success path.
        // Comparing with true lets a null flag count as not set.
        observe(viewModel.detailsLiveData) { response ->
            when {
                response.isError == true -> {
                    showErrorMessage(response.message ?: "")
                }

                response.isValidationError == true -> {
                    showErrorMessage(response.message ?: "")
                }

                else -> {
                    when (authenticationType) {
                        LoginMode.EMAIL_SIGNUP -> {
                            // A null or true isExistingAccount shows the message. Only an explicit
                            // false moves on to OTP validation.
                            if(response.isExistingAccount != false){
                                showToast(response.message)
                            }else {
                                // The keys match the ones onViewCreated reads, plus action_text.
                                // The values come from what the user typed, not from the stored
                                // fields.
                                val bundle = Bundle()
                                bundle.putString("title", getString(R.string.complete_sign_up))
                                bundle.putString("name", binding.layoutCompleteSignup.etName.text.toString())
                                bundle.putString("email", binding.layoutCompleteSignup.etEmailInput.text.toString())
                                bundle.putString("mobile", binding.layoutCompleteSignup.etMobile.text.toString())
                                bundle.putString("action_text", getString(R.string.unlock_rewards_now))
                                bundle.putSerializable("authentication_type", LoginMode.EMAIL_SIGNUP)
                                loginFlowListener?.onStepChanged(LoginStep.OTP_VALIDATION, bundle)
                            }

                        }

                        LoginMode.MOBILE_SIGNUP -> {
                            // Either the PRO_COM error code or an existing account counts as a
                            // finished signup. Even then, the login only completes when
                            // accountInfo is present.
                            if (response.errorDetails?.code == "PRO_COM" || response.isExistingAccount == true) {
                                showToast(response.message)
                                val accountInfo = response.accountInfo
                                if (accountInfo != null) {
                                    // The login is recorded before the flow is dismissed, so the
                                    // session exists by the time the dialog closes.
                                    viewModel.onLoginSuccess(accountInfo, true)
                                    if(referralSourceText != null){
                                        // The elvis fallback is there only because a mutable
                                        // property cannot be smart-cast. The check above already
                                        // rules out null.
                                        utils.onRegisterSuccess(LoginProviderUtils.toProviderName(""), accountInfo, referralSourceText?:"")
                                    }
                                    // DISMISS carries no bundle and ends the flow.
                                    loginFlowListener?.onStepChanged(LoginStep.DISMISS, null)
                                } else {
                                    showToast(response.message)
                                }
                            } else {
                                showToast(response.message)
                            }
                        }

                        // A social signup goes to OTP on any non-error reply, whatever the account
                        // flags say. It sends the stored email because the email input is hidden
                        // in this mode.
                        LoginMode.SOCIAL_SIGNIN_SIGNUP -> {
                            val bundle = Bundle()
                            bundle.putString("title", getString(R.string.complete_sign_up))
                            bundle.putString("email", email)
                            bundle.putString("name", binding.layoutCompleteSignup.etName.text.toString())
                            bundle.putString("mobile", binding.layoutCompleteSignup.etMobile.text.toString())
                            bundle.putString("action_text", getString(R.string.continue_btn))
                            bundle.putSerializable("authentication_type", LoginMode.SOCIAL_SIGNIN_SIGNUP)
                            loginFlowListener?.onStepChanged(LoginStep.OTP_VALIDATION, bundle)
                        }

                        else -> {
                            // This is reached only when authenticationType is null.
                            showToast(response.message)
                        }
                    }
                }
            }
        }
        // Any value on messageLiveData sends the user home. This happens only when the host
        // activity is MainActivity, and the value itself is ignored.
        observe(viewModel.messageLiveData) { _ ->
            (activity as? com.app.pepperfry.main.MainActivity)?.navigateToHome()
        }
    }


    /**
     * This and the next two helpers set the text first and then make the view visible, one per
     * field.
     */
    private fun showNameError(msg: String) {
        binding.layoutCompleteSignup.textInputNameError.apply {
            text = msg
            show()
        }
    }

    private fun showMobileError(msg: String) {
        binding.layoutCompleteSignup.textInputMobileError.apply {
            text = msg
            show()
        }
    }

    private fun showEmailError(msg: String) {
        binding.layoutCompleteSignup.textInputEmailError.apply {
            text = msg
            show()
        }
    }

    /**
     * A server-side error also reveals the alternate login link, giving the user a way out.
     */
    private fun showErrorMessage(message: String) {
        with(binding.layoutCompleteSignup) {
            tvLoginAlternate.show()
            tvErrorMessage.show()
            tvErrorMessage.text = message
        }
    }

    /**
     * The when compares view instances, so only the four views registered in initializeUI reach a
     * branch.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.tvGetHelp -> {
                loginFlowListener?.onStepChanged(LoginStep.GET_HELP, null)
            }

            // The current etEmailInput text is sent back to the sign-in step. Social signups
            // ignore this tap.
            binding.layoutCompleteSignup.tvChangeEmailId -> {
                when (authenticationType) {
                    LoginMode.MOBILE_SIGNUP, LoginMode.EMAIL_SIGNUP -> {
                        sendInputValue(binding.layoutCompleteSignup.etEmailInput.text.toString())
                    }

                    else -> Unit // /no op
                }
            }

            binding.layoutCompleteSignup.btnContinue -> {
                when (authenticationType) {
                    LoginMode.MOBILE_SIGNUP -> {
                        // isValid is not returned early, so every failing field shows its own
                        // error in one pass.
                        var isValid = true
                        val email = binding.layoutCompleteSignup.etEmail.text.toString()
                        val name = binding.layoutCompleteSignup.etName.text.toString()
                        if (!FieldValidator.matches("^[a-zA-Z0-9._%+-]{1,64}@[a-zA-Z0-9.-]{1,253}\\.[a-zA-Z]{2,}$", email)) {
                            if (email.isEmpty()) showEmailError(getString(R.string.enter_your_email_id))
                            else showEmailError(getString(R.string.error_email))
                            isValid = false
                        }
                        if (!viewModel.isValidName(name)) {
                            if (name.isEmpty()) showNameError(getString(R.string.enter_your_name))
                            else showNameError(getString(R.string.error_name_is_invalid_enter_alphabets_only))
                            isValid = false
                        }
                        if (isValid) {
                            // The mobile here is the stored field from the arguments, since the
                            // mobile input is hidden in this mode.
                            viewModel.completeSignUp(name, email, mobile)
                        }
                    }

                    LoginMode.EMAIL_SIGNUP -> {
                        var isValid = true
                        // These locals shadow the fields, so the request carries what is on
                        // screen.
                        val email = binding.layoutCompleteSignup.etEmailInput.text.toString()
                        val name = binding.layoutCompleteSignup.etName.text.toString()
                        val mobile = binding.layoutCompleteSignup.etMobile.text.toString()
                        if (!viewModel.isValidName(name)) {
                            if (name.isEmpty()) showNameError(getString(R.string.enter_your_name))
                            else showNameError(getString(R.string.error_name_is_invalid_enter_alphabets_only))
                            isValid = false
                        }
                        // An empty number gets the "enter your number" prompt, and any other
                        // rejected number gets the format error.
                        if (!isValidPhone(mobile)) {
                            if (mobile.isEmpty()) showMobileError(getString(R.string.enter_your_number))
                            else showMobileError(getString(R.string.error_mobile))
                            isValid = false
                        }
                        if (isValid) {
                            viewModel.completeSignUp(name, email, mobile)
                        }
                    }

                    LoginMode.SOCIAL_SIGNIN_SIGNUP -> {
                        var isValid = true
                        // Google sign-ins use the e-mail stored for the provider
                        val email = if(PfStore.getInstance().provider == context?.getString(R.string.google)){
                            PfStore.getInstance().providerEmail
                        }else{
                            this.email
                        }
                        val name = binding.layoutCompleteSignup.etName.text.toString()
                        val mobile = binding.layoutCompleteSignup.etMobile.text.toString()
                        if (!viewModel.isValidName(name)) {
                            if (name.isEmpty()) showNameError(getString(R.string.enter_your_name))
                            else showNameError(getString(R.string.error_name_is_invalid_enter_alphabets_only))
                            isValid = false
                        }
                        if (!isValidPhone(mobile)) {
                            if (mobile.isEmpty()) showMobileError(getString(R.string.enter_your_number))
                            else showMobileError(getString(R.string.error_mobile))
                            isValid = false
                        }
                        if (isValid) {
                            // Email was not checked in this branch. Only name and mobile can block
                            // the request.
                            viewModel.completeSignUp(name, email, mobile)
                        }
                    }

                    else -> Unit // /no op
                }
            }

            binding.layoutCompleteSignup.tvLoginAlternate -> {
                // An empty value returns to the sign-in step without carrying any typed input.
                sendInputValue("")
            }
        }

    }

    private fun sendInputValue(value: String) {
        // The key input_value and the value are passed to d0.a, and the result is used as the
        // bundle for the SIGN_IN_SIGN_UP step.
        val bundle = d0.a("input_value", value)
        loginFlowListener?.onStepChanged(LoginStep.SIGN_IN_SIGN_UP, bundle)
    }


}
