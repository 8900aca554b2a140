/*
 * Turns a loaded category page into the sections shown and passes the categories and the page on
 * as a pair. combineResponses, which mergeHomeData and mapToSections simply call, keeps each
 * enabled widget of the page, sorts the widgets with PriorityComparator and posts them to
 * products. sectionsData is the same live data object as products under a second name.
 * onPageLoaded and onPageLoadError both hide loading: the first posts the pair to tabSelected, the
 * second posts an empty section list.
 */
package com.app.pepperfry.clp.vm

import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.categories.model.CategoriesData
import com.app.pepperfry.clp.networking.CatalogDataObserver
import com.app.pepperfry.homeRd.models.HomeMainResponseModel
import com.app.pepperfry.homeRd.models.HomeSectionItem
import com.app.pepperfry.homeRd.models.HomeSectionModel
import com.app.pepperfry.homeRd.vm.PriorityComparator
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.networking.exceptions.ApiErrorException
import com.app.pepperfry.kbase.networking.RemoteResponseV2
import com.app.pepperfry.kbase.scheduler.SchedulerProvider

/**
 * Category landing page: the page's enabled widgets in priority order become the sections;
 * the categories and the page go out together on tabSelected.
 */
class ClpViewModel(
    val repository: CatalogDataObserver,
    val schedulers: SchedulerProvider
) : KBaseViewModel() {


    /** The sections shown (null until the page has loaded). */
    val products = MutableLiveData<MutableList<HomeSectionModel>>()
    @JvmField
    val sectionsData: MutableLiveData<MutableList<HomeSectionModel>> = products
    val itemsLiveData = MutableLiveData<List<*>>()
    val tabSelected = MutableLiveData<Pair<CategoriesData, HomeMainResponseModel>>()

    /**
     * Absent data becomes an ApiErrorException carrying the response's message, or "empty
     * response" when the message is null too.
     */
    fun <T> RemoteResponseV2<T>.unwrap(): T =
        data ?: throw ApiErrorException(message ?: "empty response")

    @Suppress("UNCHECKED_CAST")
    fun combineResponses(categories: CategoriesData, page: HomeMainResponseModel): Pair<CategoriesData, HomeMainResponseModel> {
        // Entries without a widget are dropped, and isEnabled == true drops both false and null.
        // For example, widgets A (enabled), B (null) and C (disabled) leave only A.
        val widgets = page.data?.mapNotNull { it.widget }?.filter { it.isEnabled == true }
            ?.sortedWith(PriorityComparator<HomeSectionItem>() as Comparator<HomeSectionItem>)
        // A page with no data posts an empty list rather than null. postValue lets this run off
        // the main thread.
        products.postValue(ArrayList<HomeSectionModel>(widgets ?: emptyList()))
        return Pair(categories, page)
    }

    fun mergeHomeData(categories: CategoriesData, page: HomeMainResponseModel) = combineResponses(categories, page)

    fun mapToSections(categories: CategoriesData, page: HomeMainResponseModel) = combineResponses(categories, page)

    fun onPageLoaded(result: Pair<CategoriesData, HomeMainResponseModel>) {
        androidx.appcompat.widget.j.hideLoading(loadingSource)
        tabSelected.postValue(result)
    }

    fun onPageLoadError() {
        androidx.appcompat.widget.j.hideLoading(loadingSource)
        // Posting an empty list rather than null lets observers tell a failed load from one that
        // has not finished.
        products.postValue(ArrayList())
    }
}
