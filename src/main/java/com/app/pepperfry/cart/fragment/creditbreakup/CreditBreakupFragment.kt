/*
 * Shows the cart's credit breakup screen. When the view is created, it reads the buy-now flag and
 * the payable amount from the arguments, adds order values from PfStore, and fetches the breakup
 * through the view model's repository on the IO scheduler. The response's data goes to
 * MultiCallback and CallbackDispatcher, both built from the view model with kind 2. The fragment
 * observes creditBreakupLiveData with CreditBreakupObserver kind 0 to fill its views. Without
 * arguments nothing is fetched, but the observer is still registered.
 */
package com.app.pepperfry.cart.fragment.creditbreakup

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.cart.dataholder.CartDataHolder
import com.app.pepperfry.cart.fragment.cart_fragments.CallbackDispatcher
import com.app.pepperfry.cart.fragment.cart_fragments.MultiCallback
import com.app.pepperfry.cart.viewmodels.creditbreakup.CreditBreakupViewModel
import com.app.pepperfry.databinding.FragmentCartItemCreditBreakupRedesignBinding
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.PFBaseFragment
import com.app.pepperfry.util.PfStore

class CreditBreakupFragment : PFBaseFragment() {
    lateinit var binding: FragmentCartItemCreditBreakupRedesignBinding

    override fun getLayoutId(): Int {
        return R.layout.fragment_cart_item_credit_breakup_redesign
    }

    override fun getViewModelClass(): Class<out KBaseViewModel> {
        return CreditBreakupViewModel::class.java
    }

    private val viewModel by lazy {
        getViewModel() as CreditBreakupViewModel
    }

    /**
     * CreditBreakupAdapterFactory is itself a () -> CreditBreakupAdapter, so lazy calls it once on
     * first access and keeps that adapter afterwards.
     */
    val adapter by lazy(CreditBreakupAdapterFactory)

    override fun getViewModelFactory(): Any {
        return CartDataHolder.Factories.creditBreakupViewModelFactory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be set before the observer below is registered, because kind 0 of
        // CreditBreakupObserver writes into binding.
        binding = FragmentCartItemCreditBreakupRedesignBinding.bind(view)

        val bundle = arguments
        if (bundle != null) {
            val isBuyNowFlow = bundle.getBoolean("isBuyNow", false)
            // Missing keys fall back to false and an empty string, and the empty string is still
            // sent as the amount parameter.
            val amountPayableWithoutWallet  = bundle.getString("amountPayableWithoutWallet","")
            val creditBreakupViewModel = viewModel
            androidx.appcompat.widget.j.showLoading(creditBreakupViewModel.loadingLiveData)
            val params = HashMap<String, String>()
            params["amount"] = amountPayableWithoutWallet
            params["buy_now"] = isBuyNowFlow.toString()
            // order_entity_id is added only when the store holds one, while is_charity is always
            // sent.
            if (PfStore.getInstance().hasOrderEntityId) {
                params["order_entity_id"] = PfStore.getInstance().orderEntityId.toString()
            }
            params["is_charity"] = PfStore.getInstance().isCharity.toString()
            val request = creditBreakupViewModel.repository.fetchCreditBreakup(params)
                .subscribeOn(creditBreakupViewModel.schedulerProvider.io()).map { it.data }
            val disposable = androidx.room.h.observeOnMain(creditBreakupViewModel.schedulerProvider, request)
                .subscribe(MultiCallback(creditBreakupViewModel, 2), CallbackDispatcher(creditBreakupViewModel, 2))
            // The subscription is held by the view model's compositeDisposable, not by this
            // fragment.
            creditBreakupViewModel.compositeDisposable.add(disposable)
        }

        viewModel.creditBreakupLiveData.observe(viewLifecycleOwner, CreditBreakupObserver(this,0))
    }

}
