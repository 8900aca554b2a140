/*
 * Reacts to the post-registration banner trigger: a true value with a logged-in user opens the
 * banner dialog when an image is set, and any non-null value is then cleared.
 */
package com.app.pepperfry.homeRd.fragment

import com.app.pepperfry.main.MainViewModelProvider
import com.app.pepperfry.application.PfApplication

internal class HomeBannerLambda(private val homeFragment: HomeRdFragment) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        it?.let {
            if (it && PfApplication.instance.isLoggedIn()) {
                MainViewModelProvider.getViewModel().postRegBannerImage?.let { image ->
                    PostRegBannerFragment.FACTORY.newInstance(image, "Home")
                        .show(homeFragment.childFragmentManager, "")
                }
            }
            // Posting null, which this lambda ignores, stops the same trigger value from firing
            // again.
            MainViewModelProvider.getViewModel().postRegBannerTrigger.postValue(null)
        }
    }

}
