/*
 * Wires the wishlist's Retrofit API, scheduler, repository and view model factory as lazy values.
 * Nothing is created until it is first read, and each value is created once.
 */
package com.app.pepperfry.wishlist

import ch.qos.logback.core.net.d
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.util.PfStore

object WishlistModules {
    private val apiLazy : Lazy<WishlistApi> = lazy { d.retrofit.create(
            WishlistApi::class.java)}
    private val schedulerLazy : Lazy<SchedulerProvider> = lazy { d.scheduler }
    val serviceLazy : Lazy<WishlistViewModelFactory> = lazy { WishlistViewModelFactory(WishlistRepositoryImpl(apiLazy.value), schedulerLazy.value, PfStore.getInstance()) }
    val viewModelFactory: ViewModelProvider.Factory get() = serviceLazy.value
    val api: WishlistApi get() = apiLazy.value
    val scheduler: SchedulerProvider get() = schedulerLazy.value

    /**
     * Calls the factory's create directly, so the single view model it holds is not owned by any
     * ViewModelStore.
     */
    val viewModelLazy : Lazy<WishlistViewModel> = lazy { serviceLazy.value.create(WishlistViewModel::class.java) }


}
