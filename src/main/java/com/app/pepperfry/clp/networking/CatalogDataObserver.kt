package com.app.pepperfry.clp.networking

import com.app.pepperfry.categories.model.CategoriesData
import com.app.pepperfry.clip.models.DealBlocksModel
import com.app.pepperfry.homeRd.models.HomeMainResponseModel
import com.app.pepperfry.kbase.networking.RemoteResponseV2
import io.reactivex.Observable

/** The category landing page's data source over ClpApi. */
class CatalogDataObserver(private val api: ClpApi) {

    /** The header's categories (the app's menu tree). */
    fun fetchCategories(): Observable<RemoteResponseV2<CategoriesData>> = api.getHeader("app")

    /** The landing page of one category path, as home-style sections. */
    fun fetchPage(categoryPath: String): Observable<RemoteResponseV2<HomeMainResponseModel>> = api.postClip(categoryPath)

    /** The user's recently viewed products (an empty list when the response has none). */
    fun loadData(): Observable<List<DealBlocksModel>> =
        api.getRecentlyViewed().map { it.data ?: emptyList() }
}
