/*
 * Holds one HomeApi2 client and scheduler, and builds the home view model factory lazily on first
 * use.
 */
package com.app.pepperfry.homeRd.networking

import ch.qos.logback.core.net.d
import com.app.pepperfry.homeRd.vm.HomeViewModelFactory

object HomeNetwork {
    val api = d.retrofit.create(HomeApi2::class.java)
    val scheduler = d.scheduler

    val viewModelFactory by lazy {
        HomeViewModelFactory(HomeApiImpl(api), scheduler)}
}
