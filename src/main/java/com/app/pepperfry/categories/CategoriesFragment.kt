/*
 * Runs the categories screen: on view creation it sets up the toolbar and bottom bar, observes the
 * view model's categoriesLiveData with the view lifecycle, and starts one header request only when
 * that LiveData has no data. The view model is built lazily through the factory from
 * CategoriesServices. A tap on a category builds an analytics property map that records where the
 * tapped item sits in the category tree. It then sends that map, selects the home tab and
 * navigates with a custom-type Navigator built from the item's fields.
 */
package com.app.pepperfry.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.categories.listeners.CategoryListener
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.home.bottom_bar.BottomTab
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.home.hamburger.model.HamburgerItem
import com.app.pepperfry.kbase.BaseFragment
import com.segment.analytics.f0

class CategoriesFragment : BaseFragment(), CategoryListener {

    override val layoutId = R.layout.fragment_categories

    /**
     * Created once per fragment instance, on first access, which happens in onViewCreated.
     */
    val categoriesVM: CategoriesViewModel by lazy { getViewModel() }
    override val viewModelClass = CategoriesViewModel::class.java

    override fun getLayoutRes() = layoutId


    companion object {
        const val defaultIndex = 0

    }

    /**
     * Every CategoriesFragment gets the same factory instance, built on the first call and then
     * reused for the life of the process.
     */
    override fun createViewModelFactory() =
        CategoriesServices.viewModelFactoryLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Any views already in the container are removed before inflating, so the new layout is
        // not added on top of earlier ones.
        container?.removeAllViews()
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls fetch the same toolbar view, and setBackNavigationIcon runs after
        // setupDefaultToolbar, so its false setting is the one that stays.
        setupDefaultToolbar(requireView().findViewById(R.id.toolbar_cat))
        BottomBarController.getInstance().showBottomBar()
        val closeToolbar: Toolbar = requireView().findViewById(R.id.toolbar_cat)
        setBackNavigationIcon(closeToolbar, false)

        categoriesVM.let { viewModel ->
            viewModel.categoriesLiveData.observe(viewLifecycleOwner, LiveDataObserver(this, 0))
            // Load the header data only when nothing has been loaded yet
            if (viewModel.categoriesLiveData.value?.data == null) {
                // The check passes when the LiveData holds no value or a value whose data is null,
                // so each new view retries the fetch until data arrives.
                androidx.appcompat.widget.j.showLoading(viewModel.loadingSource)
                // The request runs on the io scheduler and delivers its result on the ui
                // scheduler. Both result handlers get the view model, and the subscription is
                // registered with viewModel.disposables rather than with this fragment.
                ch.qos.logback.core.net.ssl.d.addDisposable(
                    androidx.appcompat.widget.j.y(
                        viewModel.categoriesRepo.a
                            .fetchHeader("https://appapi.store.example/homeapp-api/header", "app")
                            .subscribeOn(viewModel.scheduler.io())
                            .observeOn(viewModel.scheduler.ui())
                    ).subscribe(ActivityResultListener(viewModel, 0), CallbackHandler(viewModel, 0)),
                    viewModel.disposables
                )
            }
        }
    }

    /**
     * position indexes the view model's top-level categories and picks the branch the tapped item
     * is searched in; a position outside that list fails before any event is built.
     */
    override fun onCategoryClick(item: HamburgerItem, position: Int) {
        val activeItem = categoriesVM.categories[position]
        val clickedItem = item as HamburgerItem
        val eventProperties = f0()
        eventProperties.put("type", "cat_nav")
        eventProperties.put("name", "Browse All Categories")
        eventProperties.put("category_meta", activeItem.name)
        // Example: top level Furniture has children Sofas and Beds, and Beds has the child Bunk
        // Beds. Tapping Sofas sets category_l1 to Sofas. Tapping Bunk Beds sets category_l1 to
        // Beds and category_l2 to Bunk Beds. Tapping an item found in neither level puts a null
        // category_l1. A top level with no children adds neither key.
        val subCategories =
            if (activeItem.hasChildren()) activeItem.children else ArrayList<HamburgerItem>()
        if (!subCategories.isNullOrEmpty()) {
            if (!subCategories.contains(clickedItem)) {
                // The clicked item sits one level deeper: find its level-1 parent
                val parentCategory = subCategories
                    .filter { it.hasChildren() }
                    .firstOrNull { it.children!!.contains(clickedItem) }
                eventProperties.put("category_l1", parentCategory?.name)
                val parentChildren =
                    if (parentCategory != null && parentCategory.hasChildren()) parentCategory.children
                    else ArrayList<HamburgerItem>()
                // This holds whenever a parent was found, since that parent was chosen for
                // containing the item.
                if (!parentChildren.isNullOrEmpty() && parentChildren.contains(clickedItem)) {
                    eventProperties.put("category_l2", clickedItem.name)
                }
            } else {
                eventProperties.put("category_l1", clickedItem.name)
            }
        }
        eventProperties.put("source", "Categories")
        val event = SegmentEvent.NAV_BUTTON_CLICKED
        androidx.room.i.putWithEncoded(eventProperties, "platform", "app_android", "fet-id", "pf_session_id")
        com.segment.analytics.c.i(PfApplication.instance.applicationContext)
            .h(event.eventName, eventProperties)
        val url = java.lang.String.valueOf(clickedItem.name)
        val id = java.lang.String.valueOf(clickedItem.url)
        selectBottomTab(BottomTab.HOME)
        Navigator.Builder()
            .setType("custom")
            .setUrl(id)
            .setTitle(url)
            .build()
            .navigate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
