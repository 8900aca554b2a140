package com.app.pepperfry.user.login.vm

import ch.qos.logback.core.net.d
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.user.login.repo.LoginRepositoryImpl
import com.app.pepperfry.user.login.repo.UserAccountApi

object LoginDependencies {
    private val loginApi = d.d.create(UserAccountApi::class.java)

    /** The account API itself, for the screens that call it directly. */
    val loginRepository: UserAccountApi get() = loginApi

    val scheduler: SchedulerProvider = d.f_3

    /**
     * Returns the same factory on every call; it is built once, on first use, around a repository
     * that wraps the shared API.
     */
    fun getViewModel() = view_model_factory

    private val view_model_factory by lazy { LoginViewModelFactory(LoginRepositoryImpl(loginApi), scheduler) }

    private val login_view_model by lazy { getViewModel().create(LoginViewModel::class.java) }

    /** The one LoginViewModel shared by the screens that are not its owner (the hamburger). */
    @JvmStatic fun getApi(): LoginViewModel = login_view_model

    /** The profile screens share the one login factory. */
    object ProfileViewModelFactory {
        @JvmStatic fun create() = getViewModel()
    }
}
