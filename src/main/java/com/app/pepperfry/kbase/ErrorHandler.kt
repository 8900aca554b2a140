/*
 * Turns each Throwable it is called with into one UI reaction on the BaseFragment: a snackbar, a
 * dialog, a server error, an error screen, the network-error fragment, or a generic error message.
 * It first clears the error held by the fragment's KBaseViewModel and then picks a reaction by
 * exception type. The branches are tried top to bottom, so an exception that matches several types
 * gets the first one.
 */
package com.app.pepperfry.kbase

import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.view.NetworkErrorFragment
import com.app.pepperfry.kbase.networking.exceptions.ApiErrorException
import com.app.pepperfry.kbase.networking.exceptions.AppException
import com.app.pepperfry.kbase.networking.exceptions.HttpErrorException
import com.app.pepperfry.kbase.networking.exceptions.NoConnectionException
import com.app.pepperfry.kbase.networking.exceptions.UnauthorizedException
import retrofit2.HttpException
import java.net.UnknownHostException

class ErrorHandler(private val fragment: BaseFragment) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        fragment.getViewModel<KBaseViewModel>().clearError()
        when (throwable) {
            is ApiErrorException -> {
                fragment.showSnackbarDefault(throwable.message)
            }
            is HttpErrorException -> {
                fragment.showSnackbarDefault(throwable.message)
            }
            is AppException -> {
                fragment.showDialog(throwable.errorType, throwable.message)
            }

            is NoConnectionException -> {
                fragment.showServerError(throwable.message)
            }
            is UnknownHostException -> {
                // The network-error screen replaces the current one through Navigator2 rather than
                // through this fragment.
                Navigator2.instance.replaceFragment(NetworkErrorFragment.newInstance(), true)
            }
            is UnauthorizedException -> {
                fragment.showErrorScreen(throwable.message)
            }
            is HttpException -> {
                try {
                    // Status 401 or 403 leads to the error screen with HttpException.message().
                    // Any other code, for example 500, gets the generic error message.
                    when(throwable.code()) {
                        401, 403 -> {
                            fragment.showErrorScreen(throwable.message())
                        }
                        else -> {
                            fragment.showErrorMessage(throwable)
                        }
                    }
                } catch (e: Exception) {
                    // If the status branch throws, the exception still gets the generic error
                    // message.
                    fragment.showErrorMessage(throwable)
                }
            }
            else -> fragment.showErrorMessage(throwable)
        }
    }
}
