/*
 * Triggers loading of the next wallet history page when the RecyclerView scrolls near its end,
 * reading and advancing the paging state kept in the history fragment's view model.
 */
package com.app.pepperfry.wallet.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.view.EndlessScrollListener

class PaginationScrollListener(
    private val fragment: WalletHistoryFragment,
    layoutManager: RecyclerView.LayoutManager?
) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

    override fun onLoadMore() {
        if (fragment.viewModel.loadingHistory.not()) {
            fragment.viewModel.walletHistoryData.value?.let { history ->
                val list = history.list
                // Paging stops once the loaded rows reach totalTransactions: 20 loaded of 45
                // continues, while 45 of 45 does not.
                if (list != null && list.size < history.totalTransactions) {
                    fragment.viewModel.currentPage++
                    val url = history.links?.firstOrNull { it.page == fragment.viewModel.currentPage }?.url
                    if ((url).isNotEmptyString()) {
                        androidx.appcompat.widget.j.showLoading(fragment.viewModel.historyLiveData)
                        fragment.viewModel.loadWalletHistory(url, true)
                    }
                }
            }
        }
    }
}
