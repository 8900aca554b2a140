/*
 * Runs the shared contact section of the omnichannel forms: name, email and mobile fields,
 * prefilled from the stored user, with OTP verification of the mobile. The view model, read
 * through `presenter`, holds the verification state. The mobile text callback clears
 * `isPhoneValid` whenever the typed number differs from `phoneNumber`. `onMobileChanged`, the
 * callback from `MobileVerificationFragment`, records the verified number. `isFormValid` checks
 * all fields at once, marks every failing field and succeeds only if the mobile is both
 * well-formed and verified.
 */
package com.app.pepperfry.omnichannel.forms

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.addTextCallback
import com.app.pepperfry.kbase.extensions.clearErrorOnTextChange
import com.app.pepperfry.kbase.extensions.getTrimmedText
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.isValidPhone
import com.app.pepperfry.kbase.extensions.setErrorWithIcon
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.omnichannel.forms.mobileverification.MobileVerificationFragment
import com.app.pepperfry.user.login.UserModel
import com.google.android.material.textfield.TextInputLayout

abstract class BaseFormFragment : BaseFragment(), MobileVerificationFragment.Listener {

	/**
	 * Cast once on first access; throws ClassCastException if the subclass's view model is not a
	 * BaseOmnichannelFormViewModel.
	 */
	val presenter by lazy { viewModel as BaseOmnichannelFormViewModel }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The subclass supplies `titleRes`, so it must be available by the time the view is
		// created.
		initToolbarDefault(view.findViewById<Toolbar>(ViewIds.toolbar), titleRes, intArrayOf(R.id.cart, R.id.wishlist, R.id.search))
		hideHomeButton()
		BottomBarController.instance.apply {
			hideBottomBar()
			collapseSearchFab()
		}
		// Each field's error is cleared as soon as its text changes, so errors from `isFormValid`
		// last only until the user edits.
		view.findViewById<PfEditText>(ViewIds.edtName).clearErrorOnTextChange(view.findViewById(ViewIds.tiName))
		view.findViewById<PfEditText>(ViewIds.edtEmail).clearErrorOnTextChange(view.findViewById(ViewIds.tiEmail))
		view.findViewById<PfEditText>(ViewIds.edtPhone).clearErrorOnTextChange(view.findViewById(ViewIds.tiPhone))

		val edtMobile = view.findViewById<PfEditText>(ViewIds.edtPhone)
		edtMobile.addTextCallback { mobile ->
			val presenter = presenter
			// The number stays verified only while it equals the one confirmed by OTP
			presenter.isPhoneValid = mobile == presenter.phoneNumber
			// Example: verified "9876543210" is edited to nine digits, so `phoneNumber` is wiped
			// and retyping the same ten digits will not restore verification. A ten-digit edit
			// keeps `phoneNumber`, so typing the original back makes it verified again.
			if (!presenter.isPhoneValid) if (mobile.length < 10) presenter.phoneNumber = ""
			if (mobile.length >= 10) {
				view.findViewById<PfTextView>(ViewIds.tvVerifyWithOtp).show()
			} else {
				view.findViewById<PfTextView>(ViewIds.tvVerifyWithOtp).hide()
			}
			// The verified icon is hidden on every change, even when the text still matches the
			// verified number; only `onMobileChanged` shows it again.
			view.findViewById<ImageView>(ViewIds.ivPhoneVerified).hide()
		}
		view.findViewById<PfTextView>(ViewIds.tvVerifyWithOtp).setOnClickListener(com.app.pepperfry.checkoutAddress.adapter.ActionClickListener(this, 3))

		val user = PreferenceUtils.getUser()
		if (user != null) {
			view.findViewById<PfEditText>(ViewIds.edtName).setText(user.getFullName())
			view.findViewById<PfEditText>(ViewIds.edtEmail).setText(user.getUserEmail())
			val mobile = user.getUserMobile()
			// The stored mobile is only prefilled when it passes `isValidPhone`; otherwise the
			// field is left as is.
			if (mobile != null && mobile.isValidPhone()) edtMobile.setText(mobile)
		}
	}

	override fun onMobileChanged(mobile: String?) {
		with(presenter) {
			// An empty or null mobile leaves the previous verification state untouched, but the
			// icons below are still swapped.
			if (mobile.isNotEmptyString()) {
				phoneNumber = mobile
				isPhoneValid = true
			}
			// The swap is delayed 200 ms on the main looper, and `view?` skips it if the view is
			// gone by then.
			Handler(Looper.getMainLooper()).postDelayed({
				view?.findViewById<PfTextView>(ViewIds.tvVerifyWithOtp)?.hide()
				view?.findViewById<ImageView>(ViewIds.ivPhoneVerified)?.show()
			}, 200)
		}
	}

	override fun onOtpEntered(otpEntered: String, mobile: String?) {
	}

	override fun onUserLoggedIn(user: UserModel?) {
		// The qualifier calls the Listener interface's default implementation of `onUserLoggedIn`.
		super<MobileVerificationFragment.Listener>.onUserLoggedIn(user)
	}


	/**
	 * Needs a created view because `requireView` throws otherwise.
	 */
	fun isFormValid(): Boolean {
		val nameET: PfEditText = requireView().findViewById(ViewIds.edtName)
		val name = nameET.getTrimmedText()

		val emailET: PfEditText = requireView().findViewById(ViewIds.edtEmail)
		val email = emailET.getTrimmedText()

		val mobileET: PfEditText = requireView().findViewById(ViewIds.edtPhone)
		val mobile = mobileET.getTrimmedText()

		// Letters, whitespace and hyphens only, at least three characters, so "Al" or "Anne2"
		// fail.
		val nameValidator = name.isNotBlank() && Regex("^[a-zA-Z\\s\\-]{3,}+$").matches(name)
		val emailValidator = email.isNotEmpty() && Regex("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,4})$").matches(email)
		val phoneValidator = presenter.isValidPhone(mobile)
		val phoneVerified = presenter.isPhoneValid

		// All checks run before returning, so every failing field shows its error in the same
		// pass.
		if (!nameValidator) requireView().findViewById<TextInputLayout>(ViewIds.tiName).setErrorWithIcon(getString(R.string.enter_valid_name))
		if (!emailValidator) requireView().findViewById<TextInputLayout>(ViewIds.tiEmail).setErrorWithIcon(getString(R.string.enter_valid_email_address))
		if (!phoneValidator) requireView().findViewById<TextInputLayout>(ViewIds.tiPhone).setErrorWithIcon(getString(R.string.enter_valid_mobile))
		// Only one phone error is set: a malformed number gets the format message, and a
		// well-formed but unverified number gets the OTP message.
		if (phoneValidator && !phoneVerified) requireView().findViewById<TextInputLayout>(ViewIds.tiPhone).setErrorWithIcon(getString(R.string.otp_mobile_error))

		return nameValidator && emailValidator && phoneValidator && phoneVerified
	}

	@get:StringRes
	abstract val titleRes: Int
	abstract val screenName: String

	companion object {
		const val ZERO_INDEX = 0
	}
}
