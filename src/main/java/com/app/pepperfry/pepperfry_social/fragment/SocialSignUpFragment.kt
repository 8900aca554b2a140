/*
 * Runs a sign-up form that collects a person's name, email, mobile, birth date, pincode, city,
 * state, gender, handle, follower count and category, then sends them as one SocialRequest.
 * onViewCreated loads the form data once per view model and wires the text watchers, click
 * handlers and LiveData observers. Tapping send OTP asks loginViewModel to verify the number and
 * opens MobileVerificationFragment, which reports back through onCredentialsVerified by setting
 * otp and isOtpVerified. Submit checks every field, pushes each failure through uiState to the
 * error views, and posts the request through the view model's repo. The fields otp, dob,
 * isOtpVerified and currentStep carry state between these steps.
 */
package com.app.pepperfry.pepperfry_social.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.ExternalLinkHelper
import com.app.pepperfry.common.util.FieldValidator
import com.app.pepperfry.common.util.KeyboardUtils
import com.app.pepperfry.common.view.widgets.MaterialSpinnerGrayArrow
import com.app.pepperfry.common.view.widgets.PfButton
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.*
import com.app.pepperfry.omnichannel.forms.mobileverification.MobileVerificationFragment
import com.app.pepperfry.pepperfry_social.FormFieldError
import com.app.pepperfry.pepperfry_social.SocialServiceLocator
import com.app.pepperfry.pepperfry_social.SocialViewModel
import com.app.pepperfry.pepperfry_social.model.SocialRequest
import com.app.pepperfry.user.login.vm.LoginDependencies
import com.app.pepperfry.user.login.vm.LoginViewModel
import java.util.Calendar

class SocialSignUpFragment : BaseFragment(), View.OnClickListener, MobileVerificationFragment.Listener {

    override val viewModelClass: Any? = SocialViewModel::class.java
    override val layoutId: Int = R.layout.fragment_social_sign_up
    /**
     * The cast runs on first access, so viewModel must already be set by the base class before
     * socialViewModel is read; a different type there throws ClassCastException.
     */
    private val viewModelLazy: Lazy<SocialViewModel> = lazy { viewModel as SocialViewModel }
    /**
     * Built by calling the factory's create directly at construction, not through a
     * ViewModelProvider, so this instance belongs to this fragment object alone.
     */
    private val loginViewModel: LoginViewModel = LoginDependencies.getViewModel().create(LoginViewModel::class.java)
    /**
     * Filled only by onCredentialsVerified and copied into the request at submit.
     */
    @JvmField var otp: String = ""
    /**
     * Read at submit, where a blank value fails the DOB check.
     */
    @JvmField var dob: String = ""
    /**
     * Cleared on every send OTP tap, so a changed number must be verified again before submit
     * passes.
     */
    @JvmField var isOtpVerified: Boolean = false
    /**
     * Seeds the date picker's starting year, month and day.
     */
    @JvmField var calendar: Calendar = Calendar.getInstance()
    @JvmField var pendingValue: String = ""
    /**
     * Chooses which view receives messages in showDialog, showSnackbar and showServerError; any
     * other value, the empty default included, drops the message.
     */
    @JvmField var currentStep: String = ""
    /**
     * An empty value makes taps on the write-to-us link do nothing.
     */
    var writeToUsUrl: String = ""

    val socialViewModel: SocialViewModel
        get() = viewModelLazy.value

    /**
     * Supplies the factory used to build SocialViewModel.
     */
    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return SocialServiceLocator.viewModelFactory
    }

    override fun onMobileChanged(mobile: String?) {

    }

    /**
     * Routes dialog text inline: the submit step gets a snackbar, the OTP step the phone error
     * line, the pincode step the pincode error line.
     */
    override fun showDialog(title: String?, text: String?) {
        val message = text.orEmpty()
        when (currentStep) {
            "submit" -> {
                showSnackbar(message, -1)
            }

            "send_otp" -> {
                showPhoneError(message)
            }

            "verify_pincode" -> {
                requireView().findViewById<PfTextView>(R.id.tvPincodeError).setTextIfNotEmpty(message)
            }
        }
    }

    /**
     * Same routing as showDialog; the submit step passes to the base snackbar with duration -1 and
     * ignores the duration given.
     */
    override fun showSnackbar(text: String?, duration: Int) {
        val snackbarMessage = text.orEmpty()
        when (currentStep) {
            "submit" -> {
                super.showSnackbar(snackbarMessage, -1)
            }

            "send_otp" -> {
                showPhoneError(snackbarMessage)
            }

            "verify_pincode" -> {
                requireView().findViewById<PfTextView>(R.id.tvPincodeError).setTextIfNotEmpty(snackbarMessage)
            }
        }
    }

    /**
     * showPhoneError and showPhoneSuccess share tvPhoneError, so each sets its own color before
     * the text; otherwise a green Verified would tint a later error.
     */
    fun showPhoneError(message: String) {
        requireView().findViewById<PfTextView>(R.id.tvPhoneError).apply {
            apply {
                setTextColorRes(R.color.error_red)
            }
            setMessageText(message)
        }
    }

    fun showPhoneSuccess(message: String) {
        requireView().findViewById<PfTextView>(R.id.tvPhoneError).apply {
            apply {
                setTextColorRes(R.color.green_1)
            }
            setMessageText(message)
        }
    }

    /**
     * Server errors follow the same step-based routing as showDialog.
     */
    override fun showServerError(text: String?) {
        val apiMessage = text.orEmpty()
        when (currentStep) {
            "submit" -> {
                showSnackbar(apiMessage)
            }

            "send_otp" -> {
                showPhoneError(apiMessage)
            }

            "verify_pincode" -> {
                requireView().findViewById<PfTextView>(R.id.tvPincodeError).setTextIfNotEmpty(apiMessage)
            }
        }
    }

    companion object {
        const val TAG_ID_NONE = 0
        const val CLASS_ID = 0
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvSendOTP -> {
                // The OTP request goes out only when the trimmed number passes isValidPhone;
                // otherwise the phone error line asks for a valid number.
                if (requireView().findViewById<PfEditText>(R.id.etMobile).getTrimmedText().isValidPhone()) {
                    isOtpVerified = false
                    KeyboardUtils.hide(activity)
                    // handleOtpSentSuccess receives the result of verifyMobile; the number is read
                    // from etMobile again there, so editing it in between changes what is
                    // verified.
                    observeData(
                        loginViewModel.verifyMobile(
                            "pepperfry_social",
                            requireView().findViewById<PfEditText>(R.id.etMobile).getTrimmedText()
                        ),
                        ::handleOtpSentSuccess
                    )
                } else {
                    showPhoneError(getString(R.string.enter_valid_mobile))
                }
            }

            R.id.tvDob -> {
                // Without a context the dialog is null and the safe calls below show nothing.
                val d = context?.let {
                    DatePickerDialog(
                        it, DobDateSetListener(this),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    )
                }
                // Capping the picker at the current time keeps future birth dates out.
                d?.datePicker?.maxDate = System.currentTimeMillis()
                d?.show()
            }

            R.id.tvWriteToUsLink -> if (writeToUsUrl.isNotEmptyString()) {
                ExternalLinkHelper.open(requireContext(), writeToUsUrl)
            }

            R.id.btnSubmit -> {
                ch.qos.logback.core.joran.conditional.f.hideKeyboard(activity, this.view?.rootView)
                socialViewModel.apply {
                    // Every value is read from the views at tap time, so nothing is cached between
                    // submits.
                    val name = requireView().findViewById<PfEditText>(R.id.etName).getTrimmedText()
                    val email = requireView().findViewById<PfEditText>(R.id.etEmail).getTrimmedText()
                    val mobile = requireView().findViewById<PfEditText>(R.id.etMobile).getTrimmedText()
                    // The qualified reads take the fragment's fields rather than any same-named
                    // member of the SocialViewModel receiver of apply.
                    val otp = this@SocialSignUpFragment.otp
                    val isOtpVerified = this@SocialSignUpFragment.isOtpVerified
                    val pincode = requireView().findViewById<PfEditText>(R.id.etPincode).getTrimmedText()
                    val city = requireView().findViewById<PfEditText>(R.id.etCity).getTrimmedText()
                    val state = requireView().findViewById<PfEditText>(R.id.etState).getTrimmedText()
                    val gender =
                        requireView().findViewById<MaterialSpinnerGrayArrow>(R.id.spinnerGender).getTrimmedText()
                    val dob = this@SocialSignUpFragment.dob
                    // Unlike the other fields this is not trimmed, so " myhandle" with a leading
                    // space fails the handle check.
                    val instaHandle = requireView().findViewById<PfEditText>(R.id.etInstaHandle).text.toString()
                    val followers =
                        requireView().findViewById<MaterialSpinnerGrayArrow>(R.id.spinnerNumOfFollowers)
                            .getTrimmedText()
                    val category =
                        requireView().findViewById<MaterialSpinnerGrayArrow>(R.id.spinnerCategory).getTrimmedText()
                    // Every check runs even after one fails, so each bad field gets its own
                    // message; uiState ends holding the last failing field in this order.
                    var isAllValidated = true
                    if (!FieldValidator.matchesPattern(
                            "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,4})$",
                            email
                        )
                    ) {
                        uiState.value = FormFieldError.EMAIL
                        isAllValidated = false
                    }
                    // Needs at least three letters, spaces or hyphens: Jo fails, Ann Lee passes,
                    // and any digit fails.
                    if (!FieldValidator.matchesPattern("^[a-zA-Z\\s\\-]{3,}+$", name)) {
                        uiState.value = FormFieldError.NAME
                        isAllValidated = false
                    }
                    // The else-if keeps MOBILE and OTP from both writing to tvPhoneError; a valid
                    // number that is not yet verified reports OTP.
                    if (!mobile.isValidPhone()) {
                        uiState.value = FormFieldError.MOBILE
                        isAllValidated = false
                    } else if (!isOtpVerified) {
                        uiState.value = FormFieldError.OTP
                        isAllValidated = false
                    }
                    if (dob.isBlankString()) {
                        uiState.value = FormFieldError.DOB
                        isAllValidated = false
                    }
                    if (!FieldValidator.matchesPattern("[0-9]{6}$", pincode)) {
                        uiState.value = FormFieldError.PINCODE
                        isAllValidated = false
                    }
                    if (city.isBlankString()) {
                        uiState.value = FormFieldError.CITY
                        isAllValidated = false
                    }
                    if (gender.isBlankString()) {
                        uiState.value = FormFieldError.GENDER
                        isAllValidated = false
                    }
                    // An empty handle fails, my.handle_1 passes, and my handle fails because of
                    // the space.
                    if (!(instaHandle.isNotEmpty() && Regex("^[a-zA-Z0-9._]+$").matches(instaHandle))) {
                        uiState.value = FormFieldError.INSTA_HANDLE
                        isAllValidated = false
                    }
                    if (followers.isBlankString()) {
                        uiState.value = FormFieldError.NUM_OF_FOLLOWERS
                        isAllValidated = false
                    }
                    if (category.isBlankString()) {
                        uiState.value = FormFieldError.CATEGORY
                        isAllValidated = false
                    }
                    if (isAllValidated) {
                        androidx.appcompat.widget.j.showLoading(loadingSource)
                        // Arguments are positional and nearly all Strings, so a reordering here
                        // would compile and send fields under the wrong names.
                        val request = SocialRequest(
                            followers,
                            pincode,
                            gender,
                            category,
                            city,
                            name,
                            mobile,
                            dob,
                            otp,
                            state,
                            email,
                            instaHandle
                        )
                        // The call runs on the io scheduler and reports on the main thread;
                        // success stores the response in successState, whose observers then react.
                        repo.submitSocial(request)
                            .subscribeOn(scheduler.io())
                            .observeOn(scheduler.mainThread())
                            .subscribe(successState::setValue) {
                                androidx.appcompat.widget.j.hideLoading(loadingSource) // refused: the loader goes
                                // Failures go to errorSource, and the disposable joins
                                // compositeDisposable so it ends with the view model.
                                errorSource.setValue(it)
                            }.apply { compositeDisposable.add(this) }
                    }
                }
            }
        }
    }

    // Opens the OTP verification screen once the OTP has been sent
    private fun handleOtpSentSuccess(otpCode: String) {
        // The loader is hidden before the screen is replaced by the verification fragment.
        hideLoader()
        val fragment = MobileVerificationFragment.newInstance(
            "pepperfry_social",
            requireView().findViewById<PfEditText>(R.id.etMobile).getTrimmedText(),
            isOtpSent = true,
            fromPage = "social_signup",
            otpSentMessage = otpCode,
            enableResent = true
        )
        // Setting the listener is what routes a successful code entry back to
        // onCredentialsVerified.
        fragment.listener = this
        Navigator2.instance.replaceFragment(fragment, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDefaultToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))
        BottomBarController.instance.hideBottomBar()
        requireView().findViewById<PfEditText>(R.id.etName).addTextChangedListener(NameTextWatcher(this))
        requireView().findViewById<PfEditText>(R.id.etEmail).addTextChangedListener(EmailTextWatcher(this))
        requireView().findViewById<PfEditText>(R.id.etMobile).addTextChangedListener(MobileTextWatcher(this))
        requireView().findViewById<PfEditText>(R.id.etPincode).addTextChangedListener(PincodeTextWatcher(this))
        requireView().findViewById<PfEditText>(R.id.etInstaHandle)
            .addTextChangedListener(InstaHandleTextWatcher(this))
        socialViewModel.apply {
            // Form data is fetched only when socialFormData is still null, so a recreated view
            // reuses what the view model already holds.
            if (socialFormData.value == null) {
                androidx.appcompat.widget.j.showLoading(loadingSource)
                androidx.room.h.observeOnMain(scheduler, repo.getSocialFeed().subscribeOn(scheduler.io()))
                    .subscribe({ androidx.appcompat.widget.j.hideLoading(loadingSource); socialFormData.postValue(it) }) { androidx.appcompat.widget.j.hideLoading(loadingSource); errorSource.setValue(it) }
                    .apply { compositeDisposable.add(this) }
            }
        }

        // SocialRenderFunction gets each socialFormData value, whether it came from the fetch
        // above or was already cached.
        observeData(socialViewModel.socialFormData, SocialRenderFunction(this))

        requireView().findViewById<PfTextView>(R.id.tvSendOTP).setOnClickListener(this)
        requireView().findViewById<PfTextView>(R.id.tvDob).setOnClickListener(this)
        requireView().findViewById<PfTextView>(R.id.tvWriteToUsLink).setOnClickListener(this)
        requireView().findViewById<PfButton>(R.id.btnSubmit).setOnClickListener(this)
        // The sign-up text link acts like the back button.
        requireView().findViewById<PfTextView>(R.id.tvSocialSignup).setOnClickListener {
            requireActivity().onBackPressed()
        }
        // PincodeValidFunction reacts to each pincodeData value.
        observeData(socialViewModel.pincodeData, PincodeValidFunction(this))
        // Observers use viewLifecycleOwner, so they stop when this view is destroyed, not the
        // fragment.
        socialViewModel.uiState.observe(viewLifecycleOwner, uiStateObserver())
        socialViewModel.successState.observe(viewLifecycleOwner, successStateObserver())
        // Both successState observers run for each value: one hides the loader, the other is
        // handed this fragment and 5.
        socialViewModel.successState.observe(viewLifecycleOwner, com.app.pepperfry.checkoutAddress.fragment.FragmentLiveDataObserver(this, 5))

        // Submit is enabled only while the terms box is checked, and disabled again when it is
        // unchecked.
        requireView().findViewById<CheckBox>(R.id.cbTermsConditions)
            .setOnCheckedChangeListener { _, isChecked ->
                requireView().findViewById<PfButton>(R.id.btnSubmit).isEnabled = isChecked
            }
    }

    /**
     * Hides the eight inline error views; there is no error view for birth date, city or state
     * here.
     */
    fun clearAllErrors() {
        with(requireView()) {
            findViewById<PfTextView>(R.id.tvNameError).hide()
            findViewById<PfTextView>(R.id.tvEmailError).hide()
            findViewById<PfTextView>(R.id.tvPhoneError).hide()
            findViewById<PfTextView>(R.id.tvPincodeError).hide()
            findViewById<PfTextView>(R.id.tvGenderError).hide()
            findViewById<PfTextView>(R.id.tvInstaHandleError).hide()
            findViewById<PfTextView>(R.id.tvNumOfFollowersError).hide()
            findViewById<PfTextView>(R.id.tvCategoryError).hide()
        }
    }

    private fun uiStateObserver() = Observer<FormFieldError> {
        // Errors with no view mapped here, such as DOB or CITY, change nothing on screen. Each error
        // view shows its field's message.
        val error = when (it) {
            FormFieldError.NAME -> R.id.tvNameError to R.string.enter_valid_name
            FormFieldError.EMAIL -> R.id.tvEmailError to R.string.enter_valid_email_address
            FormFieldError.MOBILE -> R.id.tvPhoneError to R.string.enter_valid_mobile_number
            FormFieldError.OTP -> R.id.tvPhoneError to R.string.verify_your_mobile_number
            FormFieldError.PINCODE -> R.id.tvPincodeError to R.string.enter_valid_pincode
            FormFieldError.GENDER -> R.id.tvGenderError to R.string.select_gender
            FormFieldError.INSTA_HANDLE -> R.id.tvInstaHandleError to R.string.enter_your_insta_handle
            FormFieldError.NUM_OF_FOLLOWERS -> R.id.tvNumOfFollowersError to R.string.select_num_of_followers
            FormFieldError.CATEGORY -> R.id.tvCategoryError to R.string.select_category
            else -> null
        }
        if (error != null) {
            // The color is set to red each time because tvPhoneError may still be green from
            // showPhoneSuccess.
            requireView().findViewById<PfTextView>(error.first).apply {
                setTextColorRes(R.color.error_red)
                setMessageText(getString(error.second))
            }
        }
    }

    /**
     * Any success value, null included, hides the loader.
     */
    private fun successStateObserver() = Observer<Any?> {
        hideLoader()
    }

    override fun onCredentialsVerified(otpEntered: String, mobileNumber: String?) {
        // Posting with a 1 ms delay runs the update on the main thread after the current message
        // finishes, not inside the caller's call.
        Handler(Looper.getMainLooper()).postDelayed({
            this.pendingValue = otpEntered
            this.otp = otpEntered
            isOtpVerified = true
            showPhoneSuccess("Verified")
        }, 1)
    }

    // A spinner pick restores the spinner's look and clears or sets its error.
    fun setSelectedGender(parent: android.widget.AdapterView<*>, position: Int) =
        GenderItemClickListener(this).onItemClick(parent, null, position, position.toLong())

    /**
     * Reuses the follower spinner's click listener with no item view and the position as the row
     * id.
     */
    fun setSelectedNumOfFollowers(parent: android.widget.AdapterView<*>, position: Int) =
        NumOfFollowersItemClickListener(this).onItemClick(parent, null, position, position.toLong())

    /**
     * Category picks go through SpinnerItemClickListener built with this fragment and 0.
     */
    fun setSelectedCategory(parent: android.widget.AdapterView<*>, position: Int) =
        SpinnerItemClickListener(this, 0).onItemClick(parent, null, position, position.toLong())

    /** Opens the terms page; an empty link does nothing. */
    fun openTermsBrowser(url: String?) {
        if (url.isNotEmptyString()) ExternalLinkHelper.open(requireContext(), url)
    }

    /**
     * Looks the view up through findCachedViewById instead of a fresh findViewById.
     */
    fun getCachedView(id: Int): View? = findCachedViewById(id)

    override fun getLayoutRes(): Int = layoutId

    /**
     * Returns the same class as viewModelClass, typed as Class<SocialViewModel>.
     */
    override fun getViewModelClass(): Class<SocialViewModel> = SocialViewModel::class.java
}
