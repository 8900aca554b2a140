/*
 * Runs the reset-password screen on a LoginViewModel built by the LoginDependencies factory.
 * onCreate takes a token from the "url" argument and stores it in uuid. onViewCreated hides the
 * bottom bar, attaches shared click listeners to the change and back buttons, and attaches
 * observers to the mobile and token LiveData, each given this fragment and a numeric code. Server
 * errors appear as a default snackbar.
 */
package com.app.pepperfry.user.login.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.cart.fragment.cart_fragments.CartActionClickListener
import com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener
import com.app.pepperfry.cart.fragment.coupon.CouponObserver
import com.app.pepperfry.checkoutAddress.fragment.LiveDataObserver
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.user.login.vm.LoginDependencies
import com.app.pepperfry.user.login.vm.LoginViewModel

class ResetPasswordFragment : BaseFragment() {

    companion object {
        const val CLASS_ID = 0
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_reset_password
    }

    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return LoginDependencies.getViewModel()
    }

    /**
     * Exposed as a plain Java field, so it can be read and written directly from Java code.
     */
    @JvmField
    var uuid: String? = null
    /**
     * Resolved on first access, which happens in onViewCreated after the fragment is attached.
     */
    private  val viewModel:LoginViewModel by lazy {
        getViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // token is the part of the url between "/" and "?"
        arguments?.getString("url")?.let {
            // Takes the text between the first "/" and the first "?": for "reset/abc123?x=1", "/"
            // is at 5 and "?" is at 12, so substring(6, 12) gives "abc123".
            uuid=it.substring(it.indexOf("/")+1, it.indexOf("?"))

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BottomBarController.instance.hideBottomBar()

        // The listener objects receive this fragment and a code, 6 or 11, instead of a lambda.
        requireView().findViewById<PfTextView>(ViewIds.changeBtn).setOnClickListener(CartActionClickListener(this, 6))
        requireView().findViewById<ImageView>(ViewIds.backBtn).setOnClickListener(MultiActionClickListener(this, 11))

        // The observers are bound to viewLifecycleOwner, so they stop receiving updates when the
        // view is destroyed.
        viewModel.mobileLiveData.observe(viewLifecycleOwner, CouponObserver(this, 6))
        viewModel.tokenLiveData.observe(viewLifecycleOwner, LiveDataObserver(this, 3))

    }

    override fun showServerError(message: String?) {
        showSnackbarDefault(message)
    }

}
