/*
 * Starts the first load of the home screen once a pair arrives with a non-null first element and a
 * DynamicConfigModel second. It fetches categories, home config and home settings on the io
 * scheduler, zips them into one result on the main thread and hands that to the view model's
 * callbacks. The loading3 flag and the empty homeItems check keep the load from starting twice.
 */
package com.app.pepperfry.homeRd.fragment

import androidx.appcompat.widget.j
import androidx.room.l
import com.app.pepperfry.cart.fragment.cart_fragments.CallbackDispatcher
import com.app.pepperfry.cart.viewmodels.gst.GstActionCallback
import com.app.pepperfry.checkoutAddress.vm.CallbackDispatcher2
import com.app.pepperfry.homeRd.models.HomeSectionModel
import com.app.pepperfry.main.model.DynamicConfigModel
import io.reactivex.Observable
import io.reactivex.internal.observers.LambdaObserver

internal class HomeLoadLambda(private val homeFragment: HomeRdFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as Pair<*, *>?)?.let { first ->
            first.first?.let {
                val dynamicConfigModel = first.second
                if (dynamicConfigModel != null) {
                    // Throws ClassCastException if the second element has another type.
                    dynamicConfigModel as DynamicConfigModel
                    val viewModel = homeFragment.viewModel
                    if (viewModel.homeItems.value == null) {
                        val sections = viewModel.homeItems.value as List<HomeSectionModel>?
                        if (sections.isNullOrEmpty() && !viewModel.loading3) {
                            // Set before subscribing, so a repeated pair during this load does not
                            // start another request.
                            viewModel.loading3 = true
                            j.showLoading(viewModel.loadingSource)
                            val header = viewModel.repository.getCategories()
                            val sectionScreen = viewModel.repository.getHomeConfig()
                            val dynamicBlock = viewModel.repository.getHomeSettings()
                            val responseMapper = l.c
                            // Header, sections and dynamic block are loaded together and combined
                            val combined = Observable.zip(
                                header.subscribeOn(viewModel.scheduler.io()).map<Any>(responseMapper),
                                sectionScreen.subscribeOn(viewModel.scheduler.io()).map<Any>(responseMapper),
                                dynamicBlock.subscribeOn(viewModel.scheduler.io()),
                                CallbackDispatcher(viewModel, 7)
                            ).observeOn(viewModel.scheduler.mainThread())
                            // zip emits only after all three sources emit; if the section screen
                            // errors first, the combiner never runs and GstActionCallback gets the
                            // error. The arguments are onNext, onError, onComplete and
                            // onSubscribe.
                            val observer = LambdaObserver(
                                CallbackDispatcher2(viewModel, 5),
                                GstActionCallback(viewModel, 3), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer()
                            )
                            combined.subscribe(observer)
                            // Registered so the view model can dispose this request together with
                            // its other subscriptions.
                            viewModel.compositeDisposable.add(observer)
                        }
                    }
                }
            }

        }
    }

}
