/*
 * Collects a mobile number to finish sign-up and reports each outcome to the host through
 * callback. onViewCreated reads mobile, email and name from the arguments, sets up the banner, the
 * input prefix and error clearing, and then registers the click listeners and two view-model
 * observers. A continue tap checks the typed number locally and calls completeSignUp only when it
 * passes. The answer arrives through detailsLiveData, which either shows the returned error or
 * moves the flow to OTP validation with a bundle of the user's details. The close button and any
 * messageLiveData emission both dismiss the flow.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.app.pepperfry.R
import com.app.pepperfry.databinding.FragmentAddMobileNumberV2Binding
import com.app.pepperfry.kbase.extensions.hideViewsOnTextChange
import com.app.pepperfry.kbase.extensions.isValidPhone
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.setPrefixOnDigits
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.main.MainViewModelProvider
import com.app.pepperfry.user.login_v2.presentation.ui.callbacks.LoginFlowListener
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums.LoginMode
import com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums.LoginStep

/**
 * Acts as its own click listener for the close, help and continue views. Every navigation goes
 * through callback, so the host must set callback before the user interacts with this screen.
 */
class AddMobileNumberFragment : BaseLoginFragment<FragmentAddMobileNumberV2Binding>(), View.OnClickListener {

    companion object {
        val RESULT_CODE: Int = 0

    }

    /**
     * Each use is a safe call, so while this is null, taps and results that should move the flow
     * do nothing.
     */
    var callback: LoginFlowListener? = null
    override val layoutId: Int = R.layout.fragment_add_mobile_number_v2
    override fun getLayoutRes(): Int {
        return layoutId
    }
    /**
     * These are filled in onViewCreated from the keys "mobile", "email" and "name". Each keeps its
     * initial value when the arguments are null or lack the key.
     */
    var mobile: String = ""
    var email: String = ""
    var userName: String = ""
    //region Show Error Message
    /**
     * shows error messages returned in response data
     */
    private fun showErrorMessage(message: String) {
        // This view shows server-side errors. Local format errors use textInputMobileError
        // instead, and both are hidden again on the next text change.
        binding.layoutAddMobileNumber.tvErrorMessage.show()
        binding.layoutAddMobileNumber.tvErrorMessage.text = message
    }
    //endregion

    //region Overriden Methods
    override fun onClick(view: View) {
        // The clicked view is matched by equality against the binding's views, so only the three
        // views registered in onViewCreated reach a branch.
        when (view) {
            binding.closeButton -> {
                callback?.onStepChanged(LoginStep.DISMISS, null)
            }

            binding.helpButton -> {
               callback?.onStepChanged(LoginStep.GET_HELP, null)
            }

            binding.layoutAddMobileNumber.btnContinue -> {
                //region Fetch the entered mobile number from UI
                val enteredNumber: String = binding.layoutAddMobileNumber.etMobile.text.toString()
                //endregion
                //region Check whether entered number is valid or not
                if (!enteredNumber.isValidPhone()) {
                    // A failed local check shows the inline error and makes no view-model call.
                    val errorMessage = getString(R.string.error_number)
                    val errorView: TextView = binding.layoutAddMobileNumber.textInputMobileError
                    errorView.text = errorMessage
                    errorView.show()
                }
                //endregion
                else {
                    // The name and email come from the arguments, not from this screen. The result
                    // comes back asynchronously through the detailsLiveData observer below.
                    viewModel.completeSignUp(userName, email, enteredNumber)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before the field is prefilled, so etMobile receives the number passed in by
        // the previous step.
        arguments?.let {
            mobile = it.getString("mobile", "")
            email = it.getString("email", "")
            userName = it.getString("name", "")

        }
        binding.bannerImage.loadImage(
            MainViewModelProvider.viewModel.getStaticConfig()?.signupBanner,
            false
        )
        // The prefix is passed as "+91 ".
        binding.layoutAddMobileNumber.textInputMobile.setPrefixOnDigits(
            "+91 "
        )
        // hide the error views when the mobile number changes
        binding.layoutAddMobileNumber.textInputMobile.hideViewsOnTextChange(
            binding.layoutAddMobileNumber.tvErrorMessage,
            binding.layoutAddMobileNumber.textInputMobileError
        )
        // region Prefill Mobile Number
        binding.layoutAddMobileNumber.etMobile.setText(mobile)
        // endregion

        //region Click Listeners
        binding.closeButton.setOnClickListener(this)
        binding.helpButton.setOnClickListener(this)
        binding.layoutAddMobileNumber.btnContinue.setOnClickListener(this)
        //endregion
        //region Observers
        observeLiveData(viewModel.detailsLiveData, { data ->
            // Show the error returned for the mobile number or the email, else go on to OTP validation
            when {
                // mobileError is checked before emailError, so when both are true only this branch
                // runs. Either branch shows data.message, or an empty text when it is null.
                data.mobileError == true -> {
                    showErrorMessage(data.message ?: "")
                }

                data.emailError == true -> {
                    showErrorMessage(data.message ?: "")
                }

                else -> {
                    // The mobile value put in this bundle is read from the field again at result
                    // time, not kept from the continue tap.
                    val bundle = Bundle()
                    bundle.putString(
                        "title",
                        getString(R.string.add_mobile_number_for_additional_security)
                    )
                    bundle.putString("name", userName)
                    bundle.putString("email", email)
                    bundle.putString("mobile", binding.layoutAddMobileNumber.etMobile.text.toString())
                    // Tells the OTP step that this pass validates the mobile number only.
                    bundle.putSerializable(
                        "authentication_type",
                        LoginMode.MOBILE_VALIDATION_ONLY
                    )

                    callback?.onStepChanged(
                        LoginStep.OTP_VALIDATION,
                        bundle
                    )
                }
            }

        })
        // The emitted value is ignored: any emission dismisses the flow.
        observeLiveData(viewModel.messageLiveData, {
            callback?.onStepChanged(LoginStep.DISMISS, null)
        })
        //endregion
    }
    //endregion
}
