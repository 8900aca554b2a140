/*
 * Runs the current screen state through OrderSelectMapper for the given query ID on the
 * computation scheduler, then posts the result back to screenState; errors are only printed.
 */
package com.app.pepperfry.writetous.query

import com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel
import io.reactivex.Single

internal class ProductSubmitHandler(
    private val owner: WriteToUsQueryFragment
) : Function1<Int, Unit> {

    override fun invoke(queryId: Int) {
        val viewModel = owner.getViewModel<WriteToUsQueryViewModel>()
        // The state is read as invoke runs, and a null value fails the cast; postValue is needed
        // because the result arrives on a computation thread.
        ch.qos.logback.core.net.ssl.d.addDisposable(
            Single.just(viewModel.screenState.value as QueryReasonScreenStateModel)
                    .subscribeOn(viewModel.schedulerProvider.computation())
                    .map(OrderSelectMapper(viewModel, queryId))
                    .subscribe(
                        { viewModel.screenState.postValue(it as QueryReasonScreenStateModel) },
                        { it.printStackTrace() }
                    ),
            viewModel.disposables
        )
    }
}
