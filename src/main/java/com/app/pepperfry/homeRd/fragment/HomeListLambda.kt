/*
 * Pushes each new list of home sections into the adapter, then records a homepage landing event.
 */
package com.app.pepperfry.homeRd.fragment

import com.app.pepperfry.homeRd.models.HomeSectionModel
import com.app.pepperfry.lms.LmsTracker
import com.app.pepperfry.lms.models.landingpage.HomepageLandingPageAnalyticsSource
import java.util.Objects

internal class HomeListLambda(private val homeFragment: HomeRdFragment) : (List<HomeSectionModel>?) -> Unit {
    override fun invoke(list: List<HomeSectionModel>?) {
        homeFragment.adapter.items = null
        homeFragment.adapter.items = list
        // Throws NullPointerException before tracking if landing analytics are not yet set.
        Objects.requireNonNull(homeFragment.landingPage.value.landingAnalytics.value)
        LmsTracker.trackLanding(HomepageLandingPageAnalyticsSource(), false)
    }

}
