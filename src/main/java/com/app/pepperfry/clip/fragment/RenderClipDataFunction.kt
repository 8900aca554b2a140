/*
 * Applies a loaded clip listing model to its ClipFragment, acting as a function that takes a
 * ClipMainModel and stores it on the fragment. When the model carries a redirect, a URL tagged as
 * a clip is reduced to a path that becomes the fragment's new category URL and starts a reset
 * product load. Any other URL is opened once, or causes back navigation after that. Without a
 * redirect, it sets the toolbar title, empty state, list items, filter and sort labels and brand
 * header, then clears loading and sends analytics. The tracker's visible and reloadPending flags
 * keep those events from repeating, and an open FilterFragment gets the new filter data.
 */
package com.app.pepperfry.clip.fragment

import android.os.Handler
import android.os.Looper
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.chatbot.DeferredTask
import com.app.pepperfry.clip.ClipType
import com.app.pepperfry.clip.models.ClipMainModel
import com.app.pepperfry.clip.models.ClipProductDataModel
import com.app.pepperfry.clip.models.FilterDataModel
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.analytics.AppAnalytics
import com.app.pepperfry.common.analytics.segment.SegmentAnalytics
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.common.analytics.unbxd.UnbxdEventType
import com.app.pepperfry.common.analytics.unbxd.UnbxdTracker
import com.app.pepperfry.filter.fragment.FilterFragment
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isBlankString
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.isPositive
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.setVisibleIf
import com.app.pepperfry.kbase.extensions.setVisibleOrGone
import com.app.pepperfry.kbase.extensions.show2
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.app.pepperfry.common.analytics.Analytics
import com.segment.analytics.Properties
import org.json.JSONArray
import org.json.JSONObject

/**
 * Writes only through the fragment it is given, its binding, view model and tracker; as a
 * (ClipMainModel) -> Unit it can be passed wherever such a callback is expected.
 */
class RenderClipDataFunction(private val clipFragment: ClipFragment): ((ClipMainModel) -> Unit)  {
    override fun invoke(model: ClipMainModel) {
        // Stored first because the analytics and search event code below reads clipMainData back
        // from the fragment, so it must already hold this model and not the previous one.
        clipFragment.clipMainData = model
        clipFragment.setToolbarScrollFlags(pinToolbar = true)

        // Handle redirect
        model.redirect?.value?.let { value ->
            if (value.contains("tag=clip", ignoreCase = true)) {
                // Strips whichever listed host prefix the value starts with and drops everything
                // after the first "?", so one of those hosts followed by sofas?tag=clip leaves
                // just sofas.
                val cleanUrl = value
                    .replace("https://www.shop.example/", "")
                    .replace("https://app.shop.example/", "")
                    .replace("https://gateway-qa.app.shop.example/", "")
                    .replace("https://gateway.app.shop.example/", "")
                    .replace("https://static.shop.example/", "")
                    .split("?")[0]
                clipFragment.categoryUrl = cleanUrl
                clipFragment.viewModel.updateClipType(cleanUrl)
                // Starts only after categoryUrl and the clip type have been updated, so the reset
                // load begins with the new path already set on the fragment and view model.
                clipFragment.loadProducts(reset = true)
            } else {
                // A redirect that is not a clip is opened only on the fragment's first delivery;
                // initialized is set before opening, and any later redirect navigates back
                // instead.
                if (!clipFragment.initialized) {
                    clipFragment.initialized = true
                    clipFragment.openUrlDefault(value)
                } else {
                    clipFragment.navigateBack()
                }
            }
            // Returning here means a redirecting model never updates the title, list, loading
            // state or analytics.
            return
        }

        // Set toolbar title
        val pageName = when (clipFragment.viewModel.clipType) {
            ClipType.SEARCH_CLIP -> clipFragment.searchQuery
            ClipType.CATEGORY_CLIP -> model.categoryData?.name
            ClipType.BRAND_CLIP -> model.brandsData?.brandsName
        }.orEmpty()
        clipFragment.setToolbarTitle(pageName)

        // Counts applied filter keys, leaving out cat_id and, for brands, brandsname too; keys
        // cat_id, brandsname and color give 1 for a brand clip and 2 for search or category.
        val filteredProductIds = when (clipFragment.viewModel.clipType) {
            ClipType.SEARCH_CLIP, ClipType.CATEGORY_CLIP ->
                clipFragment.viewModel.productIds.filter { it.key != "cat_id" }
            ClipType.BRAND_CLIP ->
                clipFragment.viewModel.productIds.filter { it.key != "cat_id" && it.key != "brandsname" }
        }.size

        // With no items only the empty state is updated; loading is not cleared and no analytics
        // or filter refresh runs in that case.
        if (model.items.isEmpty()) {
            clipFragment.updateEmptyState(hasProducts = false, filterCount = filteredProductIds)
        } else {
            clipFragment.updateEmptyState(hasProducts = true, filterCount = filteredProductIds)

            // Setup RecyclerView
            clipFragment.binding.rvProduct.apply {
                // A missing layout manager marks a list that has not been set up yet, so
                // setupRecyclerView runs only then and not on every render.
                if (layoutManager == null) {
                    clipFragment.setupRecyclerView()
                }
                // toList hands the adapter a new list rather than the model's own collection.
                clipFragment.scrollListener?.let { addOnScrollListener(it) }
                // Submit adapter data
                clipFragment.adapter.items = model.items.toList()
            }

            // Apply filters if subCategoryHeaderData is present
            model.subCategoryHeaderData?.let {
                // Runs only on the first load that has at least one subcategory header: the
                // filters flag is collapsed and a tap on viewCategory is simulated, firing its
                // click listener; firstLoadDone stops it repeating.
                if (it.size.isPositive() && !clipFragment.firstLoadDone) {
                    clipFragment.hFiltersExpanded = false
                    clipFragment.firstLoadDone = true
                    clipFragment.binding.viewCategory.performClick()
                }
            }

            // Run the deferred task if the category changed
            if (clipFragment.categoryChanged) {
                // Posts DeferredTask to the main thread 200 ms later; categoryChanged is not
                // cleared here, so each render while it stays true posts another task.
                Handler(Looper.getMainLooper()).postDelayed(DeferredTask(clipFragment, 2), 200)
            }

            // Update filter count and sort info
            val resultCountText = clipFragment.resources.getQuantityString(R.plurals.filters, filteredProductIds, filteredProductIds)
            clipFragment.binding.tvNumberOfFilters.text = resultCountText
            clipFragment.binding.tvSortType.text = clipFragment.viewModel.sortOrder.sort

            // Update brand info
            val brandData = model.brandsData
            // Hiding the header when brand data is absent keeps an earlier brand's header from
            // staying visible.
            if (brandData == null) {
                clipFragment.binding.viewBrandsHeader.hide()
            } else {
                with(clipFragment.binding) {
                    viewBrandsHeader.show2()
                    ivBrand.loadImage(brandData.brandImage, false)
                    // The image load is still called first; the view is then hidden when the image
                    // URL is empty.
                    ivBrand.setVisibleOrGone(brandData.brandImage.isNotEmptyString())
                    tvBrandName.setTextIfNotEmpty(brandData.brandsName)
                    tvBrandDescription.setTextIfNotEmpty(brandData.description)
                    val popularCategories = brandData.brandPopularInCategoriesList
                    // The label and the list are shown together only when the list is non-null and
                    // non-empty; otherwise the text is set to null.
                    val show = !popularCategories.isNullOrEmpty()
                    tvPopular.setVisibleIf(show)
                    tvPopularList.setVisibleIf(show)
                    tvPopularList.text = popularCategories?.joinToString(", ")
                }
            }

            clipFragment.viewModel.apply {
                androidx.appcompat.widget.j.hideLoading(loadingLiveData)
                isLoading = false
            }

            // Analytics tracking
            val tracker = clipFragment.tracker
            // Screen, list view and search events are sent only while visible is false; it is set
            // true at the end of this block, so they go out once until something resets it.
            if (!tracker.visible) {
                when (clipFragment.viewModel.clipType) {
                    ClipType.CATEGORY_CLIP -> {
                        val categoryPageData = Properties()
                        // Category path properties are added only when the stored model has a
                        // path; the name may be null and is passed on as it is.
                        clipFragment.clipMainData?.categoryPath?.let { categoryPath ->
                            SegmentAnalytics.addCategoryProperties(categoryPath, categoryPageData)
                        }
                        val categoryName = clipFragment.clipMainData?.categoryData?.name
                        categoryPageData.put("page_type", "Category CLIP")
                        androidx.room.i.putWithEncoded(categoryPageData, "page_name", categoryName, "fet-id", "pf_session_id")
                        categoryPageData.put("platform", "app_android")
                        androidx.core.graphics.e.screen(PfApplication.instance, "Category CLIP", categoryName, categoryPageData)
                    }
                    ClipType.BRAND_CLIP -> {
                        val brandName = clipFragment.clipMainData?.brandsData?.brandsName
                        val brandProps = Properties().apply {
                            put("page_type", "Brand CLIP")
                            put("page_name", brandName)
                        }
                        androidx.core.util.e.putSessionProperties("fet-id", brandProps, "pf_session_id", "platform", "app_android")
                        androidx.core.graphics.e.screen(PfApplication.instance, "Brand CLIP", brandName, brandProps)
                    }
                    ClipType.SEARCH_CLIP -> {
                        val searchQuery = clipFragment.searchQuery
                        val searchProps = Properties().apply {
                            put("page_type", "Search CLIP")
                            put("page_name", searchQuery)
                        }
                        androidx.core.util.e.putSessionProperties("fet-id", searchProps, "pf_session_id", "platform", "app_android")
                        androidx.core.graphics.e.screen(PfApplication.instance, "Search CLIP", searchQuery, searchProps)
                    }
                }
                // The list name reuses the toolbar title worked out above, and the listing type
                // comes from the tracker.
                val screenName = tracker.getScreenName()
                val productListProps = Properties().apply {
                    put("list_name", pageName)
                    put("listing_type", screenName)
                }
                val productListViewed = SegmentEvent.PRODUCT_LIST_VIEWED
                androidx.room.i.putWithEncoded(productListProps, "platform", "app_android", "fet-id", "pf_session_id")
                Analytics.with(PfApplication.instance.applicationContext).track(productListViewed.eventName, productListProps)
                // Search clips also send a tracker event and an af_search event whose success
                // value is always YES.
                if (clipFragment.viewModel.clipType == ClipType.SEARCH_CLIP) {
                    AnalyticsTracker.trackEvent("Search || ${clipFragment.searchQuery}")
                    val searchEventValues = HashMap<String, Any?>()
                    searchEventValues["af_content_type"] = "NA"
                    searchEventValues["af_search_string"] = clipFragment.searchQuery
                    searchEventValues["af_success"] = "YES"
                    AppsFlyerLib.getInstance().logEvent(AppAnalytics.context, "af_search", searchEventValues)
                }
                // Only product items count; with five products, the first three entity ids go into
                // af_content_list.
                val masterData = clipFragment.clipMainData?.items?.filterIsInstance<ClipProductDataModel>()
                val screenNameList = when(clipFragment.viewModel.clipType) {
                    ClipType.CATEGORY_CLIP -> "CLIP"
                    ClipType.BRAND_CLIP -> "brand"
                    ClipType.SEARCH_CLIP -> "Search"
                }
                // af_list_view is skipped when there are no product items or no stored model.
                if (masterData?.isNotEmpty() == true) {
                    val productIds = masterData.take(3).map { it.entityId.toString() }
                    val listViewValues = HashMap<String, Any>()
                    listViewValues["af_content_type"] = ""
                    listViewValues["af_content_list"] = productIds
                    listViewValues["af_description"] = screenNameList
                    AppsFlyerLib.getInstance().logEvent(AppAnalytics.context, "af_list_view", listViewValues)
                }
                tracker.visible = true
            }

            // Unbxd tracking for ClipType.SEARCH
            if (clipFragment.viewModel.clipType == ClipType.SEARCH_CLIP && !tracker.reloadPending) {
                val userQuery = clipFragment.searchQuery
                if (userQuery != null) {
                    tracker.reloadPending = true
                    // Ids here come from productData, not from the items list used for
                    // af_list_view, and are empty when that is null.
                    val productIds = clipFragment.clipMainData?.productData?.map { it.entityId.toString() } ?: emptyList()
                    if (!userQuery.isBlankString()) {
                        val impression = UnbxdTracker.createBaseJson()
                        impression.put("query", userQuery)
                        impression.put("pids_list", JSONArray(productIds))
                        UnbxdTracker.trackEvent(UnbxdEventType.SearchImpression, impression)
                    }
                    clipFragment.clipMainData?.filters?.let { filters ->
                        if (!userQuery.isBlankString() && filters.isNotEmpty()) {
                            val facets = JSONObject()
                            for (data in filters) {
                                // Only applied filters go in, each mapped to the values of options
                                // with selected == 1; color applied with Red selected and Blue not
                                // gives {"color":["Red"]}.
                                if (!data.isApplied) continue
                                facets.put(data.key.toString(),
                                    JSONArray(data.options?.filter { it.selected == 1 }?.map { it.value }))
                            }
                            // The facet event is sent only when at least one applied filter was
                            // found.
                            if (facets.length() != 0) {
                                val facetEvent = UnbxdTracker.createBaseJson()
                                facetEvent.put("query", userQuery)
                                facetEvent.put("facets", facets)
                                UnbxdTracker.trackEvent(UnbxdEventType.UnbxdFacet, facetEvent)
                            }
                        }
                    }
                }
            }

            // Update filter fragment data
            try {
                // The last fragment in the parent manager is taken as the visible one; only a
                // FilterFragment there is given the new filters and current productIds.
                val visibleFrag = clipFragment.parentFragmentManager.fragments.lastOrNull()
                if (visibleFrag is FilterFragment) {
                    val filterDataModel = FilterDataModel(model.filters, clipFragment.viewModel.productIds)
                    visibleFrag.bindFilterData(filterDataModel)
                }
            } catch (e: Exception) {
                // Any exception is recorded and not rethrown, so a failed filter refresh does not
                // undo the rendering already done above.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

}
