/*
 * Shows the free-consultation form with a city dropdown whose choices come from the view model.
 * When the view is created, it requests the consultation options if the view model has no value
 * yet. It reduces the response to its list of cities and passes that through the callbacks tied to
 * the view model. Every value posted to validationErrors rebuilds the dropdown adapter. Because
 * the fetch is skipped once that value exists, a recreated view refills the dropdown from the
 * stored list without another request.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.cart.fragment.cart_fragments.CallbackDispatcher
import com.app.pepperfry.cart.fragment.cart_fragments.CartFragmentClickListener
import com.app.pepperfry.cart.fragment.cart_fragments.MultiCallback
import com.app.pepperfry.checkoutAddress.vm.CallbackDispatcher2
import com.app.pepperfry.clip.vm.ResponseOperator
import com.app.pepperfry.kbase.extensions.clearErrorOnTextChange
import com.app.pepperfry.modular_kitchen.ui.ModularItemSelectionListener
import com.app.pepperfry.omnichannel.OmnichannelComponent
import com.app.pepperfry.omnichannel.forms.BaseFormFragment
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.models.StudioCitySearchModel
import kotlinx.android.synthetic.main.fragment_book_free_consultation.*

class BookFreeConsultationFragment : BaseFormFragment() {

    @StringRes
    override val titleRes: Int = R.string.book_free_consultation

    override val screenName: String = "bespoke"

    override fun getViewModelClass(): Class<BookFreeConsultationViewModel> = BookFreeConsultationViewModel::class.java
    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.fragment_book_free_consultation

    override fun createViewModelFactory(): ViewModelProvider.Factory = OmnichannelComponent.bookFreeConsultationFactory

    // Cast once on first use, after the base class can supply the view model;
    // consultationViewModel exposes the same instance.
    private val viewModelLazy by lazy { getViewModel() as BookFreeConsultationViewModel }
    val consultationViewModel: BookFreeConsultationViewModel get() = viewModelLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        spnCity.clearErrorOnTextChange(tiCity)

        with(viewModelLazy) {
            // cities are fetched only while none are loaded yet
            if (validationErrors.value == null) {
                // The request runs on the io scheduler. Its subscription is added to the view
                // model's disposables, so it is cleared together with them.
                // An error status fails the chain; the cities are kept and their names offered.
                val request = repo.getFreeConsultationOptions().subscribeOn(scheduler.io())
                // If the response has no data object, or the object has no city list, the result
                // is an empty list, so the next step always receives a list.
                ch.qos.logback.core.net.ssl.d.addDisposable(
                    androidx.room.h.observeOnMain(scheduler, request).map<Any>(ResponseOperator)
                        .map<List<*>> { (it as RemoteResponse<*>).let { r -> (r.data as StudioCitySearchModel?)?.cities ?: emptyList<Any>() } }
                        .map<Any>(MultiCallback(this, 10))
                        .subscribe(CallbackDispatcher(this, 10), CallbackDispatcher2(this, 9)),
                    disposables
                )
            }
        }

        // Each emission builds a new ArrayAdapter over the list with the item_gr_spinner_dropdown
        // row layout; observing again in every onViewCreated ties it to the current view.
        observe(viewModelLazy.validationErrors, {
            spnCity.setAdapter(
                ArrayAdapter(
                    spnCity.context,
                    R.layout.item_gr_spinner_dropdown,
                    it
                )
            )
        })

        spnCity.setOnItemClickListener(ModularItemSelectionListener(this, 1))
        btnBookFC.setOnClickListener(CartFragmentClickListener(this, 7))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }

}
