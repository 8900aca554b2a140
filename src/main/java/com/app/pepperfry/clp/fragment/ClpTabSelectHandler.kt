/*
 * Handles a CLP tab selection. The second element of the incoming pair carries the tab's
 * HomeMainResponseModel, whose category name and id update the fragment's toolbar and chatbot. The
 * same values also feed AnalyticsTracker, LmsTracker and a Segment page call.
 */
package com.app.pepperfry.clp.fragment

import android.os.Handler
import android.os.Looper
import com.app.pepperfry.checkoutAddress.fragment.DeferredAction
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.analytics.segment.SegmentAnalytics
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.homeRd.models.HomeMainResponseModel
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.lms.LmsTracker
import com.app.pepperfry.lms.models.landingpage.ClpLandingPageAnalyticsSource
import com.segment.analytics.Properties

class ClpTabSelectHandler(val f: ClpFragment) : (Pair<*, *>?) -> Unit {
    override fun invoke(data: Pair<*, *>?) {
        // Returns quietly when the pair or its second element is null; a second element of any
        // other type throws ClassCastException.
        val responseModel = data?.second as HomeMainResponseModel? ?: return
        f.setToolbarTitle(responseModel.categoryName)
        f.chatbotActionHandler.onTabSelected(responseModel.categoryName ?: "")
        // The name is saved and the page tracked only for a non-empty category name, while the
        // chatbot above still gets an empty name for a null one.
        if (responseModel.categoryName.isNotEmptyString()) {
            PreferenceUtils.saveString("clp_tab_name", responseModel.categoryName)
            AnalyticsTracker.trackPage("CLP || " + responseModel.categoryName)
        }
        // Posts a DeferredAction built from the category id and 1 to run on the main thread 100 ms
        // later, after the rest of this method has finished.
        Handler(Looper.getMainLooper()).postDelayed(DeferredAction(responseModel.categoryId, 1), 100L)


        LmsTracker.trackLanding(ClpLandingPageAnalyticsSource(responseModel.categoryId),  false)
        SegmentAnalytics.PRIMARY.trackPageWithProperties("CLP", responseModel.categoryName, Properties().apply {
            putValue("category_meta", responseModel.categoryName.toString())
        })
    }
}
