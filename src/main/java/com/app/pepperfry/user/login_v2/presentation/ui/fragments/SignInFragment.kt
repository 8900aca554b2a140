/*
 * Runs the sign-in screen, where a user enters an email or mobile number or chooses Google or
 * Facebook sign-in. The continue button checks the input and asks the view model to send an email
 * or mobile OTP, keeping the submitted text in submittedInput. The social buttons launch the
 * provider's sign-in and pass its result to the view model. Observers registered in onViewCreated
 * react to the view model's live data, and the email OTP observer moves the flow to the OTP step
 * through callbacks.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.app.pepperfry.R
import com.app.pepperfry.common.util.FieldValidator
import com.app.pepperfry.databinding.BannerLayoutBinding
import com.app.pepperfry.kbase.extensions.hideViewsOnTextChange
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.isValidPhone
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.makeVisible
import com.app.pepperfry.kbase.extensions.setPrefixOnDigits
import com.app.pepperfry.main.MainViewModelProvider
import com.app.pepperfry.user.login_v2.data.model.remote.request.FacebookSignInRequestModel
import com.app.pepperfry.user.login_v2.presentation.ui.callbacks.LoginFlowListener
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums.LoginMode
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums.LoginStep
import com.app.pepperfry.user.login_v2.utils.facebook.FacebookLoginCallback
import com.app.pepperfry.user.login_v2.utils.facebook.FacebookLoginConfig
import com.app.pepperfry.user.login_v2.utils.facebook.FacebookLoginHandler
import com.app.pepperfry.user.login_v2.utils.facebook.data.FacebookUserData
import com.app.pepperfry.util.PfStore
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class SignInFragment : BaseLoginFragment<BannerLayoutBinding>(), View.OnClickListener, FacebookLoginCallback {
    /**
     * While this is null, the terms link and the move to the OTP step do nothing, because each use
     * goes through a safe call.
     */
    var callbacks: LoginFlowListener? = null
    override val layoutId = R.layout.fragment_sign_in_v2
    /**
     * Filled from the "input_value" argument in onViewCreated and written into the field only when
     * it is not empty.
     */
    private var inputValue: String = ""
    /**
     * Set only after the continue button's email or phone check passes, so the OTP bundle carries
     * the value that was sent, even if the field changes afterwards.
     */
    var submittedInput: String = ""
    /**
     * Created once and shared by facebookHelper and onActivityResult, so Facebook results reach
     * the callback registered on this same manager.
     */
    private val callbackManager: CallbackManager by lazy {
        CallbackManagerImpl()
    }
    private var pendingValue: String? = null
    /**
     * Copied from pendingValue in onViewCreated, so setPendingValue must be called before the view
     * is created for the value to appear here.
     */
    var pendingValueString: String? = null

    fun setPendingValue(pendingValue: String?) {
        this.pendingValue = pendingValue
    }
    private val facebookHelper by lazy {
        FacebookLoginConfig(callbackManager, this)
    }
    /**
     * Registered in a property initializer so it exists before the fragment starts, as
     * registerForActivityResult requires, and the returned Intent goes straight to the view model.
     */
    private val googleSignInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data
        viewModel.handleGoogleSignIn(data)
    }

    /**
     * The email is written into the field only when it is present and not empty, but the social
     * login request is sent either way with every field the provider returned.
     */
    override fun onUserDataLoaded(userData: FacebookUserData) {
        if (userData.email?.isNotEmptyString() == true) {
            binding.layoutSignInSignUp.emailMobileEdit.setText(userData.email)
        }

        viewModel.socialLogin(
            FacebookSignInRequestModel(
                userData.token,
                userData.id,
                userData.name,
                userData.email,
                userData.firstName,
                userData.lastName,
                userData.photoUrl
            )
        )
    }

    override fun onCancel() {
    }

    override fun onFailure(errorMessage: String) {
    }

    /**
     * The error view is also passed to hideViewsOnTextChange in onViewCreated.
     */
    private fun showEmailMobileError(message: String?) {
        binding.layoutSignInSignUp.textInputEmailMobileError.apply {
            text = message
            makeVisible()
        }
    }

    /**
     * Only the Facebook callback manager receives these results, because Google sign-in returns
     * through googleSignInLauncher.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(view: View) {
        // Each branch compares the clicked view with a view from the binding, so only the four
        // views given this listener in onViewCreated lead to an action.
        when (view) {
            binding.layoutSignInSignUp.termsText -> callbacks?.onStepChanged(LoginStep.TERMS_AND_CONDITION, null)

            binding.layoutSignInSignUp.googleButton -> {
                utils.onGoogleClicked()
                PfStore.getInstance().loginType = context?.getString(R.string.google)
                // The ID token is requested with the app's googleToken string, and the email scope
                // is requested too.
                val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(requireContext().getString(R.string.googleToken))
                    .requestEmail()
                    .build()

                val googleSignInClient = GoogleSignIn.getClient(requireContext(), googleSignInOptions)

                googleSignInLauncher.launch(googleSignInClient.signInIntent)
            }

            binding.layoutSignInSignUp.facebookButton -> {
                utils.onFacebookClicked()
                val store = PfStore.getInstance()
                store.loginType = context?.getString(R.string.facebook)
                val helper = facebookHelper
                // The login starts before the callback is registered, and each tap registers a new
                // FacebookLoginHandler on the shared callback manager.
                LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
                LoginManager.getInstance().registerCallback(
                    helper.callbackManager,
                    FacebookLoginHandler(helper)
                )
            }

            binding.layoutSignInSignUp.continueButton -> {
                val emailMobileInput = binding.layoutSignInSignUp.emailMobileEdit.text.toString()

                if (emailMobileInput.isEmpty()) {
                    val errorMessage = getString(R.string.error_enter_your_mobile_number_or_email_id_continue)
                    showEmailMobileError(errorMessage)
                } else if (FieldValidator.matches(
                        "^[a-zA-Z0-9._%+-]{1,64}@[a-zA-Z0-9.-]{1,253}\\.[a-zA-Z]{2,}$",
                        emailMobileInput
                    )
                ) {
                    submittedInput = emailMobileInput
                    viewModel.sendEmailOtp(emailMobileInput)
                } else if (emailMobileInput.isValidPhone()) {
                    submittedInput = emailMobileInput
                    viewModel.sendMobileOtp(emailMobileInput)
                } else {
                    val errorMessage = if (TextUtils.isDigitsOnly(emailMobileInput)) {
                        getString(R.string.error_mobile)
                    } else {
                        getString(R.string.error_email)
                    }
                    showEmailMobileError(errorMessage)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // A missing key or missing arguments leaves inputValue empty.
            inputValue = it.getString("input_value", "")
        }

        binding.bannerImage.loadImage(
            MainViewModelProvider.viewModel.getAppConfig()?.regBanner,
            false
        )

        // The "+91 " prefix is applied by setPrefixOnDigits.
        binding.layoutSignInSignUp.textInputEmailMobile.setPrefixOnDigits("+91 ")

        binding.layoutSignInSignUp.textInputEmailMobile.hideViewsOnTextChange(
            binding.layoutSignInSignUp.textInputEmailMobileError
        )

        if (inputValue.isNotEmpty()) {
            binding.layoutSignInSignUp.emailMobileEdit.setText(inputValue)
        }

        binding.layoutSignInSignUp.termsText.setOnClickListener(this)
        binding.layoutSignInSignUp.googleButton.setOnClickListener(this)
        binding.layoutSignInSignUp.facebookButton.setOnClickListener(this)
        binding.layoutSignInSignUp.continueButton.setOnClickListener(this)

        pendingValueString = pendingValue

        observe(viewModel.emailOtpLiveData) {
            if (it.isValid == true) {
                // A null isNewUser counts as an existing user here and below, because each test
                // compares with true.
                if (it.isNewUser == true) {
                    showToast(getString(R.string.you_r_not_registered_with_us))
                } else {
                    showToast(it.message)
                }

                // The OTP step receives the value that was submitted, not the field text as it
                // is now.
                val data = Bundle().apply {
                    putString(
                        "title",
                        if (it.isNewUser == true) getString(R.string.welcome_to_Shop)
                        else getString(R.string.welcome_back)
                    )
                    // This email OTP path uses the "mobile" key and the MOBILE_SIGNUP or
                    // MOBILE_SIGNIN modes.
                    putString(
                        "mobile",
                        submittedInput
                    )
                    putSerializable(
                        "authentication_type",
                        if (it.isNewUser == true) LoginMode.MOBILE_SIGNUP
                        else LoginMode.MOBILE_SIGNIN
                    )
                }

                callbacks?.onStepChanged(LoginStep.OTP_VALIDATION, data)
            } else {
                showToast(it.message)
            }
        }

        // These three observers give their results to handler objects that receive this fragment.
        observe(viewModel.mobileOtpLiveData, EmailLoginHandler(this@SignInFragment))
        observe(viewModel.authResultLiveData, SocialLoginHandler(this@SignInFragment))
        observe(viewModel.messageLiveData, DismissHandler2(this@SignInFragment))
    }

    /**
     * Returns the same resource as layoutId.
     */
    override fun getLayoutRes() = layoutId

    companion object {
        const val DEFAULT_OPTION = 0
    }
}
