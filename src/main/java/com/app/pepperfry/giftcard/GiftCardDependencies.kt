/*
 * Keeps one process-wide API, scheduler, repository, view model factory and view model for the
 * gift card screens, so every screen that asks the holder shares a single view model. The factory
 * and view model are built on first request and cached until clear() drops them. getViewModel
 * builds the factory first if it has none yet.
 */
package com.app.pepperfry.giftcard

import com.app.pepperfry.giftcard.vm.GiftCardViewModel
import com.app.pepperfry.giftcard.vm.GiftCardViewModelFactory
import com.app.pepperfry.kbase.KBaseViewModel

object GiftCardDependencies {

    /**
     * Created once, when the object is first touched, and reused by the repository below.
     */
    val api = ch.qos.logback.core.net.d.d.create(GiftCardApi::class.java)

    val scheduler = ch.qos.logback.core.net.d.f_3

    object GiftCardVmHolder {

        val repository = GiftCardRepositoryImpl(api)

        private var vmFactory: GiftCardViewModelFactory? = null
        fun getVmFactory(): GiftCardViewModelFactory {
            if (vmFactory == null) {
                vmFactory = GiftCardViewModelFactory(repository, scheduler)
            }
            return vmFactory!!
        }

        private var viewModel: KBaseViewModel? = null
        /**
         * The view model comes from the cached factory, so it gets the same repository and
         * scheduler as any view model that factory made before.
         */
        fun getViewModel(): KBaseViewModel {
            if (viewModel == null) {
                viewModel = getVmFactory().create(GiftCardViewModel::class.java)
            }
            return viewModel!!
        }

        /** Drops the shared view model and factory; the next caller builds new ones. */
        fun clear() {
            viewModel = null
            vmFactory = null
        }
    }
}
