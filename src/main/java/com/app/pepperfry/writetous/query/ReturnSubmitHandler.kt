package com.app.pepperfry.writetous.query

import com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel
import io.reactivex.Single

internal class ReturnSubmitHandler(
    private val owner: WriteToUsQueryFragment
) : Function1<Int, Unit> {

    override fun invoke(queryId: Int) {
        // When validation fails, nothing is sent and loading is not touched.
        if (owner.validateForm(false)) {
            val viewModel = owner.getViewModel<WriteToUsQueryViewModel>()
            // Loading turns on before the request. Success posts false to turn it off again; a
            // failure goes to handleError (through the result handler), which does the same.
            viewModel.loadingSource.postValue(true)
            val request = Single.just(viewModel.screenState.value as QueryReasonScreenStateModel)
                    .subscribeOn(viewModel.schedulerProvider.computation())
                    .map(QueryDetailsMapper(viewModel, queryId))
            val resultHandler = QueryResultHandler(viewModel)
            ch.qos.logback.core.net.ssl.d.addDisposable(
                androidx.appcompat.widget.j.v(request.flatMap { resultHandler.apply(it) as io.reactivex.Single<*> })
                        .subscribe(
                            { viewModel.loadingSource.postValue(false) },
                            resultHandler
                        ),
                viewModel.disposables
            )
        }
    }
}
