/*
 * Shows the full wallet history as a paged list. The URL from the fragment arguments loads the
 * first page, and PaginationScrollListener, kept in a field, loads later pages through the same
 * view model. The listener is attached in onViewCreated, then detached and reattached across stop
 * and start, so it reacts to scrolling only while the fragment is started.
 */
package com.app.pepperfry.wallet.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.wallet.adapter.RecentTransactionsAdapter
import com.app.pepperfry.wallet.model.RecentTransactionModel
import com.app.pepperfry.wallet.vm.WalletViewModel
import com.app.pepperfry.wallet.vm.WalletViewModels
import kotlinx.android.synthetic.main.fragment_wallet_history.*

class WalletHistoryFragment : BaseFragment() {
    override val layoutRes = R.layout.fragment_wallet_history
    override val viewModelClass = WalletViewModel::class.java
    override fun createViewModelFactory(): ViewModelProvider.Factory = WalletViewModels.factory

    var url: String? = null
    // Internal so the scroll listener can read the paging state and request further pages.
    internal val viewModel: WalletViewModel by lazy { getViewModel() as WalletViewModel }
    private val adapter: RecentTransactionsAdapter by lazy { RecentTransactionsAdapter() }
    internal var scrollListener: PaginationScrollListener? = null

    companion object {
        const val DEFAULT_ARG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString("url")
        }
    }

    override fun onStart() {
        super.onStart()
        scrollListener?.let {
            // Removing first keeps the listener from being registered twice, as on the first
            // start, when onViewCreated has already added it.
            rvWalletHistoryTxn.removeOnScrollListener(it)
            rvWalletHistoryTxn.addOnScrollListener(it)
        }
    }

    override fun onStop() {
        super.onStop()
        // The listener is detached when the fragment stops; onStart attaches it again.
        scrollListener?.let {
            rvWalletHistoryTxn.removeOnScrollListener(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(toolbar, R.string.wallet_history, intArrayOf())
        hideHomeButton()
        rvWalletHistoryTxn.adapter = adapter
        val listener = PaginationScrollListener(
            this,
            rvWalletHistoryTxn.layoutManager
        )
        scrollListener = listener
        rvWalletHistoryTxn.addOnScrollListener(listener)
        // Without a url argument nothing is loaded and the list stays empty.
        url?.let {
            observeData(viewModel.loadWalletHistory(it, false), ::renderWalletHistory)
        }
    }

    private fun renderWalletHistory(model: RecentTransactionModel?) {
        model?.let {
            tvLabelTxnHistory.text = model.header
            // A copy of the model's list is submitted on each render, so the adapter receives a
            // new list instance every time.
            model.list?.toList()?.let { adapter.submitList(it) }
        }
    }
}
