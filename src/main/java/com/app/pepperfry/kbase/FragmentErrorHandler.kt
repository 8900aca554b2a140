/*
 * Error observer for PFBaseFragment, registered in its onViewCreated. Every error first clears the
 * error held by the fragment's KBaseViewModel. Only UnknownHostException then changes the screen,
 * replacing it with NetworkErrorFragment through Navigator2. Every other type, including
 * NoConnectionException and UnauthorizedException, is consumed without any UI.
 */
package com.app.pepperfry.kbase

import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.view.NetworkErrorFragment
import com.app.pepperfry.kbase.networking.exceptions.ApiErrorException
import com.app.pepperfry.kbase.networking.exceptions.AppException
import com.app.pepperfry.kbase.networking.exceptions.HttpErrorException
import com.app.pepperfry.kbase.networking.exceptions.NoConnectionException
import com.app.pepperfry.kbase.networking.exceptions.UnauthorizedException
import java.net.UnknownHostException

class FragmentErrorHandler(private val fragment: PFBaseFragment) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Runs for every error, including the ignored ones, so the view model's error is reset
        // whatever the type.
        fragment.getViewModel<KBaseViewModel>().clearError()
        // only a missing network leads to a visible reaction here
        when (throwable) {
            is ApiErrorException -> {
            }
            is HttpErrorException -> {
            }
            is AppException -> {
            }
            is NoConnectionException -> {
                throwable.message
            }
            is UnknownHostException -> {
                Navigator2.instance.replaceFragment(NetworkErrorFragment.newInstance(), true)

            }
            is UnauthorizedException -> {
            }
            else -> throwable.message
        }
    }
}
