/*
 * Renders the wallet summary screen from a single WalletMainModel. The view model fetches the
 * summary, and each emission of walletSummaryData fills the balance, first-time registration,
 * expiring credits, promo banner, bank offers and recent transaction sections. Sections whose data
 * is missing are hidden rather than left blank. The scroll container stays hidden until the first
 * model arrives, and a screen event carrying the page type and name is sent when the view is
 * created.
 */
package com.app.pepperfry.wallet.fragment

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.loadResourceImage
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.show2
import com.app.pepperfry.kbase.extensions.withRupeeSymbol
import com.app.pepperfry.wallet.adapter.BankOffersAdapter
import com.app.pepperfry.wallet.adapter.ExpiringOffersAdapter
import com.app.pepperfry.wallet.adapter.RecentTransactionsAdapter
import com.app.pepperfry.wallet.model.WalletMainModel
import com.app.pepperfry.wallet.vm.WalletViewModel
import com.app.pepperfry.wallet.vm.WalletViewModels
import com.segment.analytics.f0
import kotlinx.android.synthetic.main.fragment_wallet.*

class WalletSummaryFragment : BaseFragment() {
    override val layoutRes = R.layout.fragment_wallet
    override val viewModelClass = WalletViewModel::class.java
    override fun createViewModelFactory(): ViewModelProvider.Factory = WalletViewModels.factory

    // Read from the is_new_user argument, false when absent, and passed to fetchSummary.
    var isNewUser = false
    private val viewModel: WalletViewModel by lazy { getViewModel() as WalletViewModel }

    companion object {
        const val DEFAULT_ARG = 0
        const val DEFAULT_ID = 0
    }

    /** Opens the page a banner or button links to; a null link does nothing. */
    private fun dispatch(url: String?) {
        url?.let { openUrl(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden until renderWalletSummary shows it, so empty views are not displayed before the
        // summary arrives.
        hide(nsvContainer)
        setToolbar(toolbar, R.string.my_wallet, null)
        setBackNavigationIcon(toolbar, true)
        arguments?.let {
            isNewUser = it.getBoolean("is_new_user")
        }
        // The fetch is started before observing; the render then runs for each value
        // walletSummaryData emits.
        viewModel.fetchSummary(isNewUser)

        observeData(viewModel.walletSummaryData, ::renderWalletSummary)

        val map = f0()
        map["page_type"] = "My Account"
        map["page_name"] = "My Wallet"
        androidx.core.util.e.putSessionProperties("fet-id", map, "pf_session_id", "platform", "app_android")
        androidx.core.graphics.e.screen(PfApplication.instance, "My Account", "My Wallet", map)
    }

    private fun renderWalletSummary(model: WalletMainModel) {
        show2(nsvContainer)

        // The registration block appears only when registerText is non-empty; within it, the
        // shopping button, which goes to home, is hidden if it has no text.
        if (model.registerText.isNotEmptyString()) {
            show2(llFirstTimeRegister)
            tvSuccess.setTextIfNotEmpty(model.registerText)
            tvSuccessMsg.setTextIfNotEmpty(model.registerSubHeading)
            ivSuccess.loadImage(model.registrationSuccessImage, false)
            if (model.shoppingButtonText.isNotEmptyString()) {
                btnShopping.text = model.shoppingButtonText
                btnShopping.setOnClickListener {
                    navigateToHome()
                }
            } else {
                hide(btnShopping)
            }
        } else {
            hide(llFirstTimeRegister)
        }


        ivWalletBG.loadResourceImage(R.drawable.wallet_bg, true)
        tvLabelTotalBal.text = model.balanceHeader
        tvTotalBal.text = model.walletBalance
        // A bucket of type Order Refunds fills the refund row with a rupee symbol. Every other
        // type writes to the credits row, so when there are several such buckets, the last one's
        // values remain.
        model.buckets?.forEach { bucket ->
            if (bucket.type == "Order Refunds") {
                tvLabelRefunds.text = getString(R.string.wallet_colon, bucket.type)
                tvRefunds.text = bucket.amount?.withRupeeSymbol()
            } else {
                tvLabelCredits.text = getString(R.string.wallet_colon, bucket.type)
                tvCredits.text = bucket.amount
                // The info is placed into the wallet_credit string resource and parsed as HTML;
                // without info, that line is hidden.
                if (bucket.info.isNotEmptyString()) {
                    tvCreditRupee.text =
                        HtmlCompat.fromHtml(
                            getString(R.string.wallet_credit, bucket.info),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                } else {
                    hide(tvCreditRupee)
                }
            }
        }
        when {
            // Only a null list hides the expiring section; an empty list still shows its heading
            // with no rows.
            model.expiringData == null -> {
                hide(llExpiring)
            }
            else -> {
                tvExpiringText.text = "${model.expiringText} :"
                rvExpiring.adapter =
                    ExpiringOffersAdapter(model.expiringData)

                // post waits until the RecyclerView has laid out its rows, so the first child has
                // a measured height; with 56 px rows the list is fixed at 168 px. With three or
                // fewer entries, the height is left as the layout sets it.
                if (model.expiringData.size > 3) {
                    rvExpiring?.post {
                        // Keep three rows visible; the remaining entries scroll
                        rvExpiring?.getChildAt(0)?.let { row ->
                            rvExpiring.layoutParams.height = row.height * 3
                            rvExpiring.requestLayout()
                        }
                    }
                }
            }
        }

        when {
            // The banner shows only when it has an image URL, and it gets a click handler only
            // when it also has a link URL.
            model.walletBanner?.imageUrl.isNotEmptyString() -> {
                show2(separator3)
                show2(ivPromoBanner)
                ivPromoBanner.loadImage(model.walletBanner?.imageUrl, false)
                if (model.walletBanner?.url.isNotEmptyString()) {
                    ivPromoBanner.setOnClickListener {
                        dispatch(model.walletBanner?.url)
                    }
                }
            }
            else -> {
                hide(separator3)
                hide(ivPromoBanner)
            }
        }
        // This runs after the banner block, so missing bank offers hide separator3 even when the
        // banner has just shown it. The !! below depends on this non-empty check.
        if (model.bankOffers?.offersList.isNotEmptyList()) {
            tvBankOffers.text = model.bankOffers?.header
            rvBankOffers.adapter =
                BankOffersAdapter(model.bankOffers?.offersList!!)
        } else {
            hide(separator3)
            hide(tvBankOffers)
            hide(rvBankOffers)
        }

        tvLabelRecentTxn.text = model.recentTransactions?.header
        if (model.recentTransactions?.list.isNotEmptyList()) {
            tvLabelRecentTxn.text = model.recentTransactions?.header
            rvWalletSummaryTxn.adapter =
                RecentTransactionsAdapter().apply { submitList(model.recentTransactions?.list!!.toList()) }

            // View more needs at least two listed rows, non-empty button text and more than two
            // transactions in total: 2 listed of 5 shows the button, while 2 of 2 hides it.
            if (model.recentTransactions.list.size >= 2 && model.transactionHistory?.buttonText.isNotEmptyString() && model.recentTransactions.totalTransactions > 2) {
                btnViewMore.text = model.transactionHistory?.buttonText
                // The URL is read once at render time, and the click handler opens the history
                // screen with that value.
                val url = model.transactionHistory?.targetUrl

                btnViewMore.setOnClickListener(com.app.pepperfry.cart.fragment.cart_fragments.w(url, 6))
            } else {
                hide(btnViewMore)
            }
        } else {
            // Without recent transactions, the whole section, separator4 included, is hidden.
            hide(separator4)
            hide(tvLabelRecentTxn)
            hide(rvWalletSummaryTxn)
            hide(btnViewMore)
        }
    }
}
