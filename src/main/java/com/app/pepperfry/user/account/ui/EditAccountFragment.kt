/*
 * Runs the edit-profile screen, where the user changes name, email and photo and can replace the
 * mobile number after a six-digit OTP check. Edits are tracked in the fragment's own fields:
 * pendingImageUri, imageRemoved, originalName and mobileEditing. updateSaveButton compares these
 * with the values held on LoginViewModel to turn Save on or off. Photo changes arrive through
 * ImagePickerSheet callbacks and the UCrop result, and bindProfileImage redraws the avatar after
 * each one. The OTP fields are chained by setupOtpWatcher; a complete code starts validateOtp, and
 * OtpVerifyCallback handles the results delivered on secondaryLiveData.
 */
package com.app.pepperfry.user.account.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.webkit.URLUtil
import androidx.appcompat.widget.j.showLoading
import androidx.core.content.ContextCompat
import androidx.core.graphics.e.screen
import androidx.core.util.e.putSessionProperties
import ch.qos.logback.core.joran.conditional.f.hideKeyboard
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.util.TypefaceUtils
import com.app.pepperfry.common.util.loadImageUri
import com.app.pepperfry.common.util.transformations.CircleTransform
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.imagepicker.ImagePickerHelper
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.CallbackTextWatcher
import com.app.pepperfry.kbase.extensions.addTextCallback
import com.app.pepperfry.kbase.extensions.clearText
import com.app.pepperfry.kbase.extensions.getTrimmedText
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.isValidPhone
import com.app.pepperfry.kbase.extensions.loadImageWithFallback
import com.app.pepperfry.kbase.extensions.setButtonEnabledStyle
import com.app.pepperfry.kbase.extensions.setTextColorRes
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.setVisibleOrGone
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.kbase.networking.Resource
import com.app.pepperfry.kbase.networking.ResponseStatus
import com.app.pepperfry.omnichannel.forms.mobileverification.models.OtpVerifyRequest
import com.app.pepperfry.search.fragment.SearchActionClickListener
import com.app.pepperfry.user.login.LoginField
import com.app.pepperfry.user.login.UserModel
import com.app.pepperfry.user.login.vm.LoginDependencies
import com.app.pepperfry.user.login.vm.LoginViewModel
import com.app.pepperfry.util.ErrorIconSpan
import com.segment.analytics.f0
import com.squareup.picasso.Picasso
import com.yalantis.ucrop.UCrop
import kotlinx.android.synthetic.main.fragment_edit_account.*

class EditAccountFragment : BaseFragment(), ImagePickerSheet.AccountUiListener {

    companion object {
        const val CLASS_ID = 0
        const val LAYOUT_VERSION = 0
        const val REQUEST_CODE = 0
    }

    override val layoutRes = R.layout.fragment_edit_account
    override val viewModelClass = LoginViewModel::class.java

    // The cast relies on provideViewModel building the type named by viewModelClass, using the
    // factory from createViewModelFactory.
    private val viewModel by lazy {
        provideViewModel() as LoginViewModel
    }

    fun getLoginViewModel(): LoginViewModel = viewModel
    fun getCachedView(id: Int): View? = findCachedViewById(id)

    private val imagePicker: ImagePickerHelper by lazy {
        ImagePickerHelper(this)
    }

    // True once the mobile field is open for a new number, or after setEditMode(true). While true,
    // Save stays enabled and OTP requests use "mobile_update" instead of "update_profile".
    @JvmField var mobileEditing = false
    // Cropped photo not yet uploaded. It is cleared when the upload returns a URL or when the
    // photo is removed.
    @JvmField var pendingImageUri: Uri? = null
    // Holds the name as last typed, trimmed. updateSaveButton compares it with
    // viewModel.mobileNumber, which holds the name loaded from preferences.
    @JvmField var originalName: String? = null
    // Set by onPhotoCleared and reset when a new crop arrives. It is sent with the save, and on
    // its own it is enough to enable Save.
    @JvmField var imageRemoved = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered in onAttach so the launchers exist before the sheet callbacks
        // pauseImagePicker or onDestroyImagePicker can open them.
        imagePicker.registerCameraLaunchers(false)
        imagePicker.registerGalleryLaunchers(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setupToolbar(R.string.edit_account)
        toolbar.setBackNavigationIcon(true)
        // imageUri is null unless a crop is still waiting to be uploaded.
        btnSave.setOnClickListener {
            viewModel.saveUserDetails(
                name = etName.getTrimmedText(),
                mobile = etMobile.getTrimmedText(),
                email = etEmail.getTrimmedText(),
                isImageRemoved = imageRemoved,
                imageUri = pendingImageUri
            )
        }
        observeLiveData(viewModel.tokenLiveData) {
            LoginViewModel.sessionFlag = true
            showSnackbarDefault(it)
            navigateBack()
        }
        // The uploaded URL replaces the stored image value, and the local URI is kept in
        // sessionUri as the fallback that bindProfileImage passes to loadImageWithFallback.
        // pendingImageUri is cleared before updateSaveButton runs, so the uploaded photo no longer
        // counts as an unsaved change.
        observeLiveData(viewModel.imageUploadLiveData) { userProfile ->
            val imageUrl = userProfile?.imageUrl
            if (imageUrl.isNotEmptyString()) {
                viewModel.emailAddress = imageUrl
                LoginViewModel.sessionFlag = true // the account page fetches the profile (and its new photo) again
                LoginViewModel.sessionUri = pendingImageUri
                pendingImageUri = null
                updateSaveButton()
                viewModel.updateEmail(imageUrl)
            }
        }

        // Once removal is confirmed, the fallback URI is dropped and the stored image value is
        // emptied.
        observeLiveData(viewModel.imageRemoveLiveData) { removed ->
            if (removed == true) {
                LoginViewModel.sessionUri = null
                viewModel.updateEmail("")
            }
        }

        // Only errors for LoginField.F_NAME are shown, as an error on etName with an icon span
        // across the whole message. Resetting the value to null fires this observer again with
        // null, which the check skips. It also stops a stale error from being redelivered when the
        // view is observed again.
        observeLiveData(viewModel.mobileLiveData) { state ->
            if (state != null && state.field == LoginField.F_NAME) {
                val message = getString(state.textResId)
                if (message.isNotEmptyString()) {
                    val target = etName
                    target.error =
                        SpannableString(message).apply {
                            setSpan(ErrorIconSpan(TypefaceUtils.getTypeface(target.context, 10)),
                                0,
                                length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                }
            }
            viewModel.mobileLiveData.setValue(null)
        }
        observeLiveData(viewModel.secondaryLiveData, OtpVerifyCallback(this))

        // The avatar is drawn from the arguments before the disabled-account dialog can appear on
        // top.
        bindProfileImage()
        // An account whose edits are off gets its message, with the address to write to
        arguments?.getString("profile_popup_msg")?.takeIf { it.isNotEmpty() }?.let { msg ->
            val email = arguments?.getString("profile_cs_email")
            com.app.pepperfry.user.account.view.EditAccountDisabledDialog().apply {
                arguments = Bundle().apply { putString("msg", msg); putString("email", email) }
            }.show(childFragmentManager, com.app.pepperfry.user.account.view.EditAccountDisabledDialog.TAG)
        }

        // With no stored user, the fields stay empty and the mobile, email and change-password
        // listeners are never set.
        val user: UserModel? = PreferenceUtils.getUser()
        if (user != null) {
            // viewModel.mobileNumber holds the display name here. For example, given name "Ann"
            // with surname "Lee" gives "Ann Lee", and an empty surname gives "Ann".
            viewModel.mobileNumber =
                if (user.surname.isNotEmptyString()) {
                    "${user.givenName} ${user.surname}"
                } else {
                    user.givenName
                }
            etName.setText(viewModel.mobileNumber)
            // Because originalName starts equal to the loaded name, the name term in
            // updateSaveButton stays false until the text differs.
            originalName = viewModel.mobileNumber
            etMobile.setText(user.userMobile)
            etEmail.setText(user.userEmail)

            // Starts an OTP check on the current number with mobileEditing still false. On
            // success, OtpVerifyCallback opens the field for a new number.
            edtMobile.setOnClickListener {
                setOtpViewsVisible(true)
                clearOtpFields()
                setupOtpFields()
            }

            // Email is unlocked directly, with no OTP step.
            edtEmail.setOnClickListener {
                etEmail.isEnabled = true
                etEmail.requestFocus()
            }

            btnChangePass.setOnClickListener(SearchActionClickListener.changePwdClick)
            updateSaveButton()

            // Runs on every keystroke. Typing "Ann " trims to "Ann", which matches the loaded
            // name, so this alone leaves Save off.
            etName.addTextChangedListener(CallbackTextWatcher {
                originalName = it.trim()
                updateSaveButton()
            })
        }

        // OTP views start hidden. A stored number that fails viewModel.isValidPhone, such as an
        // empty one, opens mobile editing at once with no check on the old number.
        setOtpViewsVisible(false)
        if (!viewModel.isValidPhone(etMobile.getTrimmedText())) {
            enableMobileEdit()
        }

        // Sends the screen view with page type and name to analytics, after adding session
        // properties.
        val properties = f0()
        properties["page_type"] = "My Account"
        properties["page_name"] = "Edit Profile"
        putSessionProperties("fet-id", properties, "pf_session_id", "platform", "app_android")
        screen(PfApplication.instance, "My Account", "Edit Profile", properties)
    }

    override fun createViewModelFactory() = LoginDependencies.getViewModel()

    // Sheet callback that opens the gallery picker.
    override fun pauseImagePicker() {
        imagePicker.openGallery()
    }

    // Sheet callback that opens the camera.
    override fun onDestroyImagePicker() {
        imagePicker.openCamera()
    }

    // Dropping both the pending crop and the "profile_img" argument makes bindProfileImage fall
    // through to the initials or default branch.
    override fun onPhotoCleared() {
        imageRemoved = true
        pendingImageUri = null
        arguments?.remove("profile_img")
        bindProfileImage()
        updateSaveButton()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled crops, other request codes and results without data are ignored.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK && data != null) {
            val resultUri = UCrop.getOutput(data)

            if (resultUri != null) {
                imageRemoved = false
                // The argument is removed because a network URL there would be drawn in place of
                // the new crop in bindProfileImage.
                arguments?.remove("profile_img")
                pendingImageUri = resultUri
                // Drop cached bitmaps of the cropped file so the new crop is shown
                Picasso.get().invalidate(resultUri)
                bindProfileImage()
                updateSaveButton()
            }
        }
    }

    // Branches are checked in order: a photo, meaning the argument value or a pending crop; then
    // initials; then the default. Only the photo branch offers the remove option. Without
    // arguments nothing is drawn and no listeners are set. Each call reloads
    // viewModel.emailAddress from the "profile_img" argument.
    private fun bindProfileImage() {
        arguments?.let { args ->
            viewModel.emailAddress = args.getString("profile_img")
            val initials = args.getString("profile_initials")

            when {
                /* IMAGE */ viewModel.emailAddress.isNotEmptyString() || pendingImageUri != null -> {
                    ivProfile.show()
                    // A network URL takes precedence over a pending crop. A value that is neither
                    // a URL nor accompanied by a crop leaves the view shown with nothing loaded.
                    if (URLUtil.isNetworkUrl(viewModel.emailAddress)) {
                        ivProfile.loadImageWithFallback(
                            viewModel.emailAddress,
                            LoginViewModel.sessionUri
                        )
                    } else if (pendingImageUri != null) {
                        ivProfile.loadImageUri(pendingImageUri!!, CircleTransform())
                    }
                    tvInitials.hide()
                    ivCamera.setOnClickListener {
                        showImageOptions(true)
                    }
                    ivProfile.setOnClickListener {
                        showImageOptions(true)
                    }
                }

                /* INITIALS */ initials.isNotEmptyString() -> {
                    ivProfile.show()
                    ivProfile.setImageDrawable(
                        ContextCompat.getDrawable(ivProfile.context, R.drawable.profile_circle)
                    )
                    tvInitials.setTextIfNotEmpty(initials)
                    ivProfile.setOnClickListener {
                        showImageOptions()
                    }
                    ivCamera.setOnClickListener {
                        showImageOptions()
                    }
                }

                /* DEFAULT */ else -> {
                    ivProfile.setOnClickListener {
                        showImageOptions()
                    }
                    ivCamera.setOnClickListener {
                        showImageOptions()
                    }
                }
            }
        }
    }

    // Clears and unlocks the number field and sets mobileEditing. The verify link appears only
    // while the typed text passes isValidPhone, and tapping it starts an OTP check that will use
    // "mobile_update".
    internal fun enableMobileEdit() {
        llMobile.backgroundTintList = null
        etMobile.isEnabled = true
        etMobile.setText(null)
        edtMobile.hide()
        mobileEditing = true
        tvVerifyMobile.setOnClickListener {
            tvVerifyMobile.hide()
            setOtpViewsVisible(true)
            clearOtpFields()
            setupOtpFields()
        }

        etMobile.addTextCallback {
            val isExist = etMobile.getTrimmedText().isValidPhone()
            tvVerifyMobile.run {
                if (isExist) {
                    show()
                    hideKeyboard(activity)
                } else {
                    hide()
                }
            }
        }
    }

    // Lets other code switch mobile editing on or off and recompute Save in one step.
    fun setEditMode(value: Boolean) {
        mobileEditing = value
        updateSaveButton()
    }

    /** Sends the form as the save button does, when saving is enabled. */
    fun submitForm(enabledOnly: Boolean) {
        // When enabledOnly is false, the click goes through even if the button is disabled.
        if (!enabledOnly || btnSave.isEnabled) btnSave.performClick()
    }

    // tvError and tvVerifyMobile are not part of this group and keep their own visibility.
    internal fun setOtpViewsVisible(value: Boolean) {
        tvSuccessErrorMessage.setVisibleOrGone(value)
        inputBox.setVisibleOrGone(value)
        tvDidNotReceiveOTP.setVisibleOrGone(value)
        tvResendOTPMobile.setVisibleOrGone(value)
    }

    // Each watcher gets its previous, current and next fields. The first field is its own previous
    // and the sixth is its own next, so deleting in the first field or typing in the last keeps
    // focus in place.
    internal fun setupOtpFields() {
        setupOtpWatcher(edtOne, edtOne, edtTwo)
        setupOtpWatcher(edtOne, edtTwo, edtThree)
        setupOtpWatcher(edtTwo, edtThree, edtFour)
        setupOtpWatcher(edtThree, edtFour, edtFive)
        setupOtpWatcher(edtFour, edtFive, edtSix)
        setupOtpWatcher(edtFive, edtSix, edtSix)

        edtOne.requestFocus()
    }

    private fun setupOtpWatcher(
        pre: PfEditText,
        current: PfEditText,
        next: PfEditText
    ) {
        // Typing "4" in edtTwo enables and focuses edtThree and disables edtTwo. Pasting "47" sets
        // edtTwo to "4" and edtThree to "7"; each setText fires that field's own watcher, which
        // moves focus on from there.
        val onOtpChanged: (String) -> Unit = { newText ->
            tintOtpFields(false)
            if (newText.isNotEmpty()) {
                // A pasted or fast-typed second digit moves on to the next field
                if (newText.length > 1) {
                    current.setText(newText.subSequence(0, 1))
                    next.setText(newText.subSequence(1, 2))
                    next.setSelection(1)
                }
                next.isEnabled = true
                next.requestFocus()
                current.isEnabled = false

                // Empty fields add nothing, so the length reaches 6 only when every field holds
                // one character. For example, "123456" is sent, while "12a456" gets the error
                // tint.
                val finalOtp = edtOne.getTrimmedText() +
                        edtTwo.getTrimmedText() + edtThree.getTrimmedText() +
                        edtFour.getTrimmedText() + edtFive.getTrimmedText() +
                        edtSix.getTrimmedText()
                if (finalOtp.length == 6) {
                    // For edtSix, next and current are the same field, so the lines above disabled
                    // it. It is enabled again here so the last digit can still be edited.
                    edtSix.isEnabled = true
                    if (!TextUtils.isDigitsOnly(finalOtp)) {
                        tintOtpFields(true)
                    } else {
                        tintOtpFields(false)
                        val mobile = etMobile.getTrimmedText()
                        // No request is made for an empty mobile number or while another request
                        // is loading.
                        if (mobile.isNotEmptyString() && viewModel.loading.value != true) {
                            viewModel.otpToken = finalOtp

                            val loginViewModel = viewModel
                            val verificationType = if (mobileEditing) "mobile_update" else "update_profile"
                            val email = etEmail.getTrimmedText()
                            val mobileNumber = etMobile.getTrimmedText()
                            // LOADING is posted before the call. The response reaches
                            // onOtpVerified or onOtpVerifyError on the main thread, and the
                            // subscription is held in the view model's compositeDisposable.
                            loginViewModel.otpVerifyState.postValue(Resource(ResponseStatus.LOADING, null, null, null))
                            showLoading(loginViewModel.getLoadingState())
                            loginViewModel.compositeDisposable.add(
                                loginViewModel.repository
                                    .validateOtp(OtpVerifyRequest(verificationType, email, finalOtp, mobileNumber))
                                    .subscribeOn(loginViewModel.schedulers.io())
                                    .observeOn(loginViewModel.schedulers.mainThread())
                                    .subscribe(loginViewModel::onOtpVerified, loginViewModel::onOtpVerifyError)
                            )
                        }
                    }
                }
            } else {
                // An emptied field sends focus back to the previous one, with the cursor at its
                // end. clearOtpFields triggers this for each field, and its final
                // edtOne.requestFocus leaves focus on the first field.
                if (isResumed) {
                    pre.isEnabled = true
                    pre.requestFocus()
                    pre.setSelection(pre.getTrimmedText().length)
                }
            }
        }
        current.addTextChangedListener(CallbackTextWatcher(onOtpChanged))
        current.setOnKeyListener(PreviousFieldKeyListener(current, pre))
    }

    // The field watchers react to these clears, and edtOne is then unlocked so entry starts from
    // the first digit.
    internal fun clearOtpFields() {
        tvError.hide()
        edtOne.clearText()
        edtTwo.clearText()
        edtThree.clearText()
        edtFour.clearText()
        edtFive.clearText()
        edtSix.clearText()

        edtOne.isEnabled = true
        edtOne.requestFocus()
    }

    // Hides the verify link so the error text replaces it. The error is shown in dark red.
    internal fun showOtpError(errorMessage: String) {
        tvVerifyMobile.hide()
        tvError.setTextColorRes(R.color.error_dark_red)
        tvError.setTextIfNotEmpty(errorMessage)
    }

    // Save is on if any of these holds: the photo was removed, a crop differs from the stored
    // image value, a non-empty name differs from the loaded one, or the mobile number is being
    // edited. A name cleared to "" never turns Save on by itself.
    internal fun updateSaveButton() {
        btnSave.setButtonEnabledStyle(
            imageRemoved ||
                    (pendingImageUri != null && pendingImageUri.toString() != viewModel.emailAddress) ||
                    (originalName.isNotEmptyString() && originalName != viewModel.mobileNumber)
                    || mobileEditing
        )
    }

    // The remove option is offered only when a photo is shown. The listener sends the gallery,
    // camera and remove callbacks back to this fragment.
    fun showImageOptions(addRemoveOption: Boolean = false) {
        ImagePickerSheet()
            .apply {
                arguments = Bundle().apply {
                    putBoolean("allow_remove", addRemoveOption)
                }
                listener = this@EditAccountFragment
            }
            .show(childFragmentManager, tag)
    }

    // The error colour needs an attached context. Without one, color is null and every OTP field
    // loses its tint.
    internal fun tintOtpFields(isError: Boolean) {
        val color =
            if (isError) {
                context?.let { ContextCompat.getColor(it, R.color.colorAccentNew) }
            } else ContextCompat.getColor(edtOne.context, R.color.color_e0e0e0)

        val colorStateList = color?.let { ColorStateList.valueOf(it) }
        edtOne.backgroundTintList = colorStateList
        edtTwo.backgroundTintList = colorStateList
        edtThree.backgroundTintList = colorStateList
        edtFour.backgroundTintList = colorStateList
        edtFive.backgroundTintList = colorStateList
        edtSix.backgroundTintList = colorStateList
    }

    // Dialog and server messages are both shown as the OTP error text; null messages are ignored.
    override fun showDialog(
        title: String?,
        normalMsg: String?
    ) {
        normalMsg?.let(::showOtpError)
    }

    override fun showServerError(errorMessage: String?) {
        errorMessage?.let(::showOtpError)
    }
}
