/*
 * Shows the 401 unauthorized error screen and reports a screen view for analytics once the view
 * exists. The screen inflates layout_unauthorize, sends taps on its take-me-home text to a
 * ViewClickDispatcher that holds this fragment, and builds an attribute map of page type, page
 * name and platform for the screen call. Its LoginViewModel comes from the factory that
 * LoginDependencies returns.
 */
package com.app.pepperfry.common.view

import android.os.Bundle
import android.view.View
import androidx.core.graphics.e
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.cart.fragment.cart_fragments.ViewClickDispatcher
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.user.login.vm.LoginDependencies
import com.app.pepperfry.user.login.vm.LoginViewModel
import com.segment.analytics.f0

class UnauthorizedFragment : BaseFragment() {
    companion object {
        const val ZERO_ARG = 0
    }

    /**
     * This is resolved on first access, not at construction. The cast throws ClassCastException if
     * getViewModel returns anything else, so keep this type in step with getViewModelClass.
     */
    val viewModel: LoginViewModel by lazy { getViewModel() as LoginViewModel }
    override fun getLayoutRes(): Int {
        return R.layout.layout_unauthorize
    }

    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return LoginDependencies.getViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvTakeMeHome: PfTextView = requireView().findViewById<PfTextView>(ViewIds.tvTakeMeHome)
        tvTakeMeHome.setOnClickListener(
            ViewClickDispatcher(
                this,
                1
            )
        )
        // Page type and platform are put in directly and the page name goes through the helper
        // call. The screen call then sends the whole map under the same "Error" and page-name
        // pair.
        val attributes: f0 = f0()
        attributes.put("page_type", "Error")
        androidx.room.i.putWithEncoded(attributes, "page_name", "401 Unauthorized Page", "fet-id", "pf_session_id")
        attributes.put("platform", "app_android")
        e.screen(PfApplication.instance, "Error", "401 Unauthorized Page", attributes)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
