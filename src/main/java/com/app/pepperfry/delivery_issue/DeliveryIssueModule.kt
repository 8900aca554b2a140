/*
 * A singleton that holds the delivery-issue dependencies. The wishlist API and the scheduler are
 * read from d when the object is first touched, but the view-model factory is built lazily on
 * first read.
 */
package com.app.pepperfry.delivery_issue

import ch.qos.logback.core.net.d
import com.app.pepperfry.delivery_issue.vm.DeliveryIssueViewModelFactory
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.productactions.ProductActionsProvider
import com.app.pepperfry.util.PfStore

object DeliveryIssueModule {

    val wishlistApi: WishlistApi = d.retrofit.create(WishlistApi::class.java)
    val scheduler: SchedulerProvider = d.scheduler

    /**
     * Built once, so every caller shares one factory and one DeliveryIssueRepoImpl around
     * wishlistApi.
     */
    val viewModelFactory: DeliveryIssueViewModelFactory by lazy {

        val repo = DeliveryIssueRepoImpl(wishlistApi)

        DeliveryIssueViewModelFactory(
            repo,
            scheduler,
            ProductActionsProvider.getService(),
            PfStore.getInstance()
        )
    }
}
