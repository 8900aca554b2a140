/*
 * Shows a curated selection page. When the view is created, the fragment observes the view model's
 * page and loads the "url" argument's link only if no page is held yet. Each page that arrives
 * sets the title and puts new adapters on both lists: brands go to rvBrands and promos to
 * rvSelectionProducts. It also copies the page's target link into the arguments, and getTargetUrl
 * reads it from there for the "view all" card.
 */
package com.app.pepperfry.selection_pages.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.cart.fragment.cart_fragments.MultiActionClickListener2
import com.app.pepperfry.selection_pages.adapters.BrandsAdapter
import com.app.pepperfry.selection_pages.adapters.SelectionProductAdapter
import com.app.pepperfry.selection_pages.model.SelectionSource
import com.app.pepperfry.selection_pages.views.SelectionListener

/**
 * Host of a curated selection page (its link under "url"): brand cards and promo tiles. Its "view all" card opens the
 * "target_url" argument, which the loaded page sets.
 */
class SelectionPageFragment : Fragment(), SelectionListener, SelectionSource {

    private val viewModel by lazy { ViewModelProvider(this)[SelectionPageViewModel::class.java] }

    /**
     * Before the first page arrives, this returns whatever the caller passed under "target_url",
     * or null. After that it returns the link the observer wrote.
     */
    override fun getTargetUrl(): String? = arguments?.getString("target_url")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_selection_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.ivBack).setOnClickListener(MultiActionClickListener2(this, 7))
        viewModel.page.observe(viewLifecycleOwner) { page ->
            if (page == null) return@observe
            // The link is written into the arguments Bundle rather than a field, so getTargetUrl
            // and anything reading the arguments see the loaded page's link.
            arguments?.putString("target_url", page.targetUrl)
            view.findViewById<TextView>(R.id.tvTitle).text = page.title
            view.findViewById<RecyclerView>(R.id.rvBrands).adapter =
                BrandsAdapter(requireContext()).apply { dataList = page.brands.orEmpty() }
            view.findViewById<RecyclerView>(R.id.rvSelectionProducts).adapter =
                SelectionProductAdapter(this, this).apply { dataList = page.promos.orEmpty() }
        }
        // The view model outlives the view, so after a configuration change the held page is
        // replayed by the observer and no second request is made.
        if (viewModel.page.value == null) viewModel.load(arguments?.getString("url").orEmpty())
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
