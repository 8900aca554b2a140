/*
 * Shared base for the login step fragments. It supplies a LoginViewModel built through
 * LoginViewModelFactory, a waiting dialog behind the showLoader and hideLoader hooks, and an
 * analytics tracker. createViewModel and createViewModelFactory override BindingFragment hooks,
 * and the factory chains a service into LoginRepositoryImpl and then into LoginViewModelFactory.
 * The dialog and tracker are created lazily from requireContext, so they must only be touched
 * while the fragment is attached.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.fragments

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.kbase.BindingFragment
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.user.login_v2.data.repo.LoginRepositoryImpl
import com.app.pepperfry.user.login_v2.data.service.LoginService
import com.app.pepperfry.user.login_v2.presentation.ui.dialogs.LoaderDialog
import com.app.pepperfry.user.login_v2.presentation.ui.dialogs.WaitingDialog
import com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel
import com.app.pepperfry.user.login_v2.presentation.viewmodel.factory.LoginViewModelFactory
import com.app.pepperfry.user.login_v2.utils.LoginAnalyticsTracker
import com.app.pepperfry.user.login_v2.utils.LoginEventListener

abstract class BaseLoginFragment<VB : ViewDataBinding> : BindingFragment<VB>() {

    override val vmClass: Class<LoginViewModel> = LoginViewModel::class.java

    /**
     * The cast succeeds only if getViewModel returns a LoginViewModel, which matches
     * createViewModel requesting vmClass from the provider.
     */
    val viewModel: LoginViewModel by lazy { getViewModel() as LoginViewModel }

    /**
     * requireContext throws if the fragment is not attached when the dialog is first used, for
     * example if showLoader is called too early.
     */
    private val dialog: LoaderDialog by lazy { WaitingDialog(requireContext()) }

    val utils : LoginEventListener by lazy { LoginAnalyticsTracker(requireContext()) }

    companion object{
        val REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the sign-in sheet's steps have no toolbar: the screen under the sheet keeps its one set of items
        setHasOptionsMenu(false)
    }

    override fun createViewModel(): KBaseViewModel {
        // The provider is scoped to this fragment, so each step fragment instance holds its own
        // LoginViewModel rather than sharing one across steps.
        return ViewModelProvider(this, createViewModelFactory()).get(vmClass)
    }

    override fun showLoader() {
        dialog.show()
    }

    override fun hideLoader() {
        // This dismisses the same lazily created dialog that showLoader displayed.
        dialog.dismiss()
    }

    override fun createViewModelFactory(): LoginViewModelFactory {
        // Each call builds a new repository and factory around the service returned here.
        val loginService = ch.qos.logback.core.net.d.d.create(LoginService::class.java)
        val loginRepository = LoginRepositoryImpl(loginService)

        // The second argument is passed through exactly as the factory constructor receives it.
        return LoginViewModelFactory(
            loginRepository,
            ch.qos.logback.core.net.d.f_3
        )
    }
}
