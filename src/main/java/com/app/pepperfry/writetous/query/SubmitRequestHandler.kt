/*
 * Maps the current screenState through ProductSelectMapper for the given query ID on the
 * computation scheduler, then posts the result back to screenState; failures are only printed.
 */
package com.app.pepperfry.writetous.query

import com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel
import io.reactivex.Single

internal class SubmitRequestHandler internal constructor(
    private val owner: WriteToUsQueryFragment
) : Function1<Int, Unit> {

    override fun invoke(queryId: Int) {
        val viewModel = owner.getViewModel<WriteToUsQueryViewModel>()
        // The subscription goes to d.addDisposable along with viewModel.disposables; the state
        // snapshot is taken when invoke runs, and a null value fails the cast.
        ch.qos.logback.core.net.ssl.d.addDisposable(
            Single.just(viewModel.screenState.value as QueryReasonScreenStateModel)
                    .subscribeOn(viewModel.schedulerProvider.computation())
                    .map(ProductSelectMapper(viewModel, queryId))
                    .subscribe(
                        { viewModel.screenState.postValue(it as QueryReasonScreenStateModel) },
                        { it.printStackTrace() }
                    ),
            viewModel.disposables
        )
    }
}
