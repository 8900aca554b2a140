/*
 * Reloads only the home settings block whenever the refresh trigger posts a value, delivering the
 * result to the view model on the main thread.
 */
package com.app.pepperfry.homeRd.fragment

import com.app.pepperfry.cart.viewmodels.coupon.ResultCallback
import com.app.pepperfry.common.analytics.generic.CallbackSelector
import io.reactivex.internal.observers.LambdaObserver

internal class HomeRefreshLambda(private val homeFragment: HomeRdFragment) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        // Any non-null value, true or false, starts a reload; null does nothing.
        it?.let {
            val viewModel = homeFragment.viewModel
            val dynamicBlock = viewModel.repository.getHomeSettings()
                .subscribeOn(viewModel.scheduler.io())
                .observeOn(viewModel.scheduler.mainThread())
            // ResultCallback handles each emitted value and CallbackSelector.INSTANCE handles
            // errors.
            val observer = LambdaObserver(ResultCallback(viewModel, 4), CallbackSelector.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
            dynamicBlock.subscribe(observer)
            viewModel.compositeDisposable.add(observer)
        }
    }

}
