/*
 * Shows the change-password form. Once the view exists, it hides the bottom bar, sets up the
 * toolbar with a back icon, links each field to its error label with hideOnTextChange and adds a
 * show/hide toggle to all three password fields. Save clicks and values from the view model's
 * mobileLiveData and tokenLiveData go to listener classes built with this fragment and a number.
 * The view model comes from the factory that LoginDependencies supplies, and server errors appear
 * as a snackbar.
 */
package com.app.pepperfry.user.account.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener2
import com.app.pepperfry.cart.fragment.creditbreakup.CreditBreakupObserver
import com.app.pepperfry.checkoutAddress.fragment.FragmentObserver
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.hideOnTextChange
import com.app.pepperfry.user.login.vm.LoginDependencies
import com.app.pepperfry.user.login.vm.LoginViewModel

class ChangePasswordFragment : BaseFragment() {
    override val layoutRes = R.layout.fragment_change_password
    override val viewModelClass = LoginViewModel::class.java
    /**
     * getViewModel runs only on first access, and the cast throws ClassCastException if it returns
     * anything other than a LoginViewModel.
     */
    val viewModel by lazy { getViewModel() as LoginViewModel }
    fun getLoginViewModel(): LoginViewModel = viewModel
    fun findViewCached(id: Int): View? = findCachedViewById(id)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BottomBarController.instance.hideBottomBar()
        setupToolbar(requireView().findViewById<Toolbar>(ViewIds.toolbar), R.string.secure_account)
        setBackNavigationIconDefault(requireView().findViewById<Toolbar>(ViewIds.toolbar))
        requireView().findViewById<AppCompatEditText>(ViewIds.etOldPass)
                .hideOnTextChange(requireView().findViewById<PfTextView>(ViewIds.erOldPass))
        requireView().findViewById<AppCompatEditText>(ViewIds.etNewPass)
                .hideOnTextChange(requireView().findViewById<PfTextView>(ViewIds.erNewPass))
        requireView().findViewById<AppCompatEditText>(ViewIds.etConfirmPass)
                .hideOnTextChange(requireView().findViewById<PfTextView>(ViewIds.erConfirmPass))

        setupPasswordToggle(requireView().findViewById(ViewIds.etOldPass))
        setupPasswordToggle(requireView().findViewById(ViewIds.etNewPass))
        setupPasswordToggle(requireView().findViewById(ViewIds.etConfirmPass))

        requireView().findViewById<AppCompatButton>(ViewIds.btnSave).setOnClickListener(MultiActionClickListener2(this, 8))

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicate observers.
        viewModel.mobileLiveData.observe(viewLifecycleOwner, CreditBreakupObserver(this, 6))
        viewModel.tokenLiveData.observe(viewLifecycleOwner, FragmentObserver(this, 3))
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        const val DEFAULT_ARG = 0
        const val DEFAULT_POSITION = 0
    }

    override fun getLayoutRes() = layoutRes
    override fun showServerError(message: String?) {
        showSnackbarDefault(message)
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory = LoginDependencies.getViewModel()

    @SuppressLint("ClickableViewAccessibility")
    fun setupPasswordToggle(editText: AppCompatEditText) {
        editText.setOnTouchListener(object : android.view.View.OnTouchListener {
            private var isVisible = false
            override fun onTouch(v: android.view.View?, event: MotionEvent?): Boolean {
                if (event != null) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        // The toggle fires only on finger-up, when the raw screen X is at least
                        // the field's right edge minus the width of its right compound drawable.
                        // For example, with right at 1000 and a 60-pixel icon, rawX of 940 or more
                        // toggles. Index 2 is the right drawable slot, and the field needs a
                        // drawable there or this line throws.
                        if (event.rawX >= (editText.right - editText.compoundDrawables[2].bounds.width())) {
                            isVisible = !isVisible
                            if (isVisible) {
                                editText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                // Moves the cursor back to the end after the input type changes;
                                // text!! assumes the field's text is non-null.
                                editText.setSelection(editText.text!!.length)
                            } else {
                                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                                editText.setSelection(editText.text!!.length)
                            }
                            // Consuming the toggle tap stops the field from handling it as well,
                            // while other touches return false and behave as usual.
                            return true
                        }
                    }
                }
                return false
            }
        })
    }
}
