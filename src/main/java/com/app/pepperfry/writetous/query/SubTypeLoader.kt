/*
 * Runs the current screen state through QueryTypeSelectMapper for the picked position on the
 * computation scheduler, then posts the result back to screenState; errors are only printed.
 */
package com.app.pepperfry.writetous.query

import com.app.pepperfry.writetous.query.models.QueryReasonScreenStateModel
import io.reactivex.Single
import io.reactivex.functions.Consumer

internal class SubTypeLoader(
    private val owner: WriteToUsQueryFragment
) : Function1<Int, Unit> {

    override fun invoke(pos: Int) {
        val viewModel = owner.getViewModel<WriteToUsQueryViewModel>()
        // The state is read when invoke runs, not when the work starts, and a null value fails the
        // cast; postValue hands the result over from the background thread.
        val disposable = Single.just(viewModel.screenState.value as QueryReasonScreenStateModel)
                .subscribeOn(viewModel.schedulerProvider.computation())
                .map(QueryTypeSelectMapper(viewModel, pos))
                .subscribe(
                    Consumer { viewModel.screenState.postValue(it as QueryReasonScreenStateModel) },
                    Consumer<Throwable> { it.printStackTrace() }
                )
        // Added to viewModel.disposables so it is tracked with the view model's other
        // subscriptions.
        viewModel.disposables.add(disposable)
    }
}
