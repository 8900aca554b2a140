/*
 * Shows the sort choices as a bottom sheet that opens fully expanded. The current choice comes
 * from the "sortOptions" argument, with RELEVANCE as the fallback, and is marked in a list of
 * every SortOption value. Tapping an option reports it through sortListener and closes the sheet.
 * The close icon only closes it. sortListener can be null, and then a tap simply dismisses the
 * sheet.
 */
package com.app.pepperfry.filter.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.filter.SortOption
import com.app.pepperfry.filter.adapter.SortOptionAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SortBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var sortListener: SortListener? = null

    fun interface SortListener{
        fun onSortSelected(sortBy: SortOption)
    }

    /**
     * skipCollapsed makes a swipe down hide the sheet instead of stopping at the peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
            // Open fully expanded and skip the collapsed state
            behavior.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The argument must be a SortOption if it is there, or the cast throws. With no arguments
        // bundle at all, RELEVANCE is used.
        val selectedSortOptions = arguments?.let { it.getSerializable("sortOptions") as SortOption }
            ?: SortOption.RELEVANCE

        // The listener is told before dismiss, so it gets the choice even though the sheet then
        // closes.
        val adapter = SortOptionAdapter { sortOption ->
            // Handle selection of sort option
            sortListener?.onSortSelected(sortOption)
            dismiss()
        }

        val sortOptions = SortOption.values().toMutableList()
        adapter.apply {
            // The list uses the enum's declaration order, and selectedPosition is the matching
            // index in that list. It is set before submitList, so the rows show the mark as soon
            // as they are drawn.
            selectedPosition = sortOptions.indexOf(selectedSortOptions)
            submitList(sortOptions)
        }

        requireView().apply {
            findViewById<RecyclerView>(R.id.rvSortItems).adapter = adapter
            findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_sort_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
