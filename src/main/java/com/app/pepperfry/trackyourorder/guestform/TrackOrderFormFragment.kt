/*
 * Guest order tracking form: it reads an order id and a mobile number, checks both, and on success
 * replaces the current screen with GuestTyoDetailsFragment, passing the trimmed values under the
 * keys "mobileNumber" and "orderId". onViewCreated routes the cancel icon, the track button and
 * the login text to onClick, and the mobile field's keyboard action to onEditorAction. The track
 * button and the keyboard send or done action both run validateInputs before openOrderDetails.
 * Each field's error clears as its text changes. The cancel icon sends users with no stored token
 * to login and everyone else back.
 */
package com.app.pepperfry.trackyourorder.guestform

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import ch.qos.logback.core.joran.conditional.f
import com.app.pepperfry.R
import com.app.pepperfry.cart.fragment.creditbreakup.CreditBreakupObserver
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.FieldValidator
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.clearErrorOnTextChange
import com.app.pepperfry.kbase.extensions.getTrimmedText
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.setErrorWithIcon
import com.app.pepperfry.kbase.extensions.setFocusHighlight
import com.app.pepperfry.main.MainActivity
import com.app.pepperfry.main.MainViewModelProvider
import com.app.pepperfry.trackyourorder.vm.TrackOrderStatusViewModel
import com.app.pepperfry.trackyourorder.vm.TrackOrderViewModelProvider
import com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets.AuthenticationBottomSheet
import com.app.pepperfry.your_orders.your_order_rd.ui.GuestTyoDetailsFragment
import com.google.android.material.textfield.TextInputLayout

class TrackOrderFormFragment : BaseFragment(), View.OnClickListener,
    TextView.OnEditorActionListener {

    override val viewModelClass: Class<TrackOrderStatusViewModel> =
        TrackOrderStatusViewModel::class.java
    override val layoutId: Int = R.layout.fragment_track_order_form
    /**
     * The cast runs on first access, so a ViewModel of any other type throws ClassCastException
     * there rather than when the fragment is created.
     */
    private val viewModel by lazy {
        getViewModel() as TrackOrderStatusViewModel
    }

    companion object {
        const val ZERO_INDEX = 0
    }


    /**
     * Reads both fields again instead of taking them from validateInputs, so callers must validate
     * first; both call sites do so in the same step.
     */
    private fun openOrderDetails() {
        val mobileNumber =
            requireView().findViewById<PfEditText>(R.id.edtMobileNumber).getTrimmedText()
        val orderId = requireView().findViewById<PfEditText>(R.id.edtOrderId).getTrimmedText()
        val bundle = Bundle()
        bundle.apply {
            putString("mobileNumber", mobileNumber)
            putString("orderId", orderId)
        }
        Navigator2.getInstance().replaceFragment(GuestTyoDetailsFragment().apply {
            arguments = bundle
        }, true)

    }

    /**
     * Both fields are checked even when the first fails, so the user sees every error at once.
     * Passing an empty string to setErrorWithIcon is how a field's earlier error is cleared.
     */
    private fun validateInputs(): Boolean {
        var isValid = true
        f.hideKeyboard(activity)
        val orderId =
            requireView().findViewById<PfEditText>(R.id.edtOrderId).getTrimmedText()
        // The order id gets no format check. It is rejected only when isNotEmptyString is false
        // for the trimmed text.
        if (!orderId.isNotEmptyString()) {
            isValid = false
            requireView().findViewById<TextInputLayout>(R.id.tilOrderId).setErrorWithIcon(
                getString(
                    R.string.enter_valid_order_id
                )
            )
        } else {
            requireView().findViewById<TextInputLayout>(R.id.tilOrderId).setErrorWithIcon("")
        }
        val mobileNumber =
            requireView().findViewById<PfEditText>(R.id.edtMobileNumber).getTrimmedText()
        // Ten digits with no leading zero: "9876543210" passes, while "0123456789", a nine- or
        // eleven-digit number, or "98765 43210" fails. Trimming removes spaces only at the ends.
        if (!FieldValidator.matchesPattern("^[1-9][0-9]{9}$", mobileNumber)) {
            requireView().findViewById<TextInputLayout>(R.id.tilMobileNumber).setErrorWithIcon(
                getString(
                    R.string.enter_valid_mobile
                )
            )
            isValid = false
        } else {
            requireView().findViewById<TextInputLayout>(R.id.tilMobileNumber).setErrorWithIcon("")
        }
        return isValid
    }

    override fun onClick(view: View?) {
        // A null view matches no branch, so the click is ignored.
        when (view?.id) {
            R.id.btnTrackOrder -> {
                if (validateInputs()) {
                    openOrderDetails()
                }
            }
            R.id.ibCancelIcon -> {
                f.hideKeyboard(activity)
                // The cast assumes the host activity is MainActivity and throws ClassCastException
                // under any other host.
                if (PreferenceUtils.getUserToken() == null) {
                    (activity as MainActivity).openLogin()
                } else {
                    navigateBack()
                }

            }
            R.id.tvLogin -> {
                f.hideKeyboard(activity)
                // The sheet is shown with an empty tag, so it cannot be looked up by tag later.
                AuthenticationBottomSheet().show(childFragmentManager, "")
            }
        }
    }

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the mobile field has this listener, so only its keyboard action submits the form.
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
            if (validateInputs()) {
                openOrderDetails()
            }
        }
        // Returning false leaves the action unconsumed even after a submit, so the editor's
        // default handling for the action still runs.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BottomBarController.INSTANCE.apply {
            hideBottomBar()
            collapseSearchFab()
        }
        requireView().findViewById<PfTextView>(R.id.tvLogin)
            .setText(getString(R.string.existing_user_login))
        requireView().findViewById<PfEditText>(R.id.edtOrderId).clearErrorOnTextChange(
            requireView().findViewById(
                R.id.tilOrderId
            )
        )
        requireView().findViewById<PfEditText>(R.id.edtOrderId).setFocusHighlight()
        requireView().findViewById<PfEditText>(R.id.edtMobileNumber).clearErrorOnTextChange(
            requireView().findViewById(R.id.tilMobileNumber)
        )
        requireView().findViewById<PfEditText>(R.id.edtMobileNumber).setFocusHighlight()
        requireView().findViewById<PfEditText>(R.id.edtMobileNumber).setOnEditorActionListener(this)
        requireView().findViewById<ImageButton>(R.id.ibCancelIcon).setOnClickListener(this)
        requireView().findViewById<PfTextView>(R.id.btnTrackOrder).setOnClickListener(this)
        requireView().findViewById<PfTextView>(R.id.tvLogin).setOnClickListener(this)

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and is
        // added again each time the view is recreated.
        MainViewModelProvider.getViewModel().mainLiveData.observe(
            viewLifecycleOwner,
            CreditBreakupObserver(this, 5))
    }

    /**
     * Both tracking fragments take their factory from the same provider instance.
     */
    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return TrackOrderViewModelProvider.getInstance().getFactory()
    }

    override fun getLayoutRes(): Int {
        return layoutId
    }


}
