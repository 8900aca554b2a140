package com.app.pepperfry.selection_pages.ui

import androidx.fragment.app.Fragment
import com.app.pepperfry.selection_pages.model.SelectionSource
import com.app.pepperfry.selection_pages.views.SelectionListener

/**
 * Host of a curated selection page. Its "view all" card opens the "target_url" argument.
 */
class SelectionPageFragment : Fragment(), SelectionListener, SelectionSource {

    override fun getTargetUrl(): String? = arguments?.getString("target_url")

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
