/*
 * Binds the price range filter row using only the item's first option: a range seek bar plus min
 * and max text fields, all showing the option's own numbers with no unit conversion. Dragging the
 * bar and debounced typing in either field both update option.selectedMin or option.selectedMax
 * and report through interaction.onOptionChecked. boundItems records which item each reused row
 * shows, keyed by its min field. The text watchers are attached on a row's first bind and look
 * that item up when they fire, while the bar listener is replaced on every bind. When options is
 * null, the bar is hidden.
 */
package com.app.pepperfry.filter.delegate

import android.view.View
import androidx.collection.d
import com.app.pepperfry.R
import com.app.pepperfry.clip.models.FilterItem
import com.app.pepperfry.filter.adapter.FilterAdapter
import com.app.pepperfry.kbase.extensions.addDebouncedTextWatcher
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.toIntSafe
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jaygoo.widget.OnRangeChangedListener
import kotlinx.android.synthetic.main.item_filter_price_range.view.*
import java.util.WeakHashMap

class PriceRangeDelegate(interaction: FilterAdapter.FilterInteraction) :
    FilterHeaderDelegate(interaction) {

    // Item last bound to each row, keyed by that row's min field.
    private val boundItems = WeakHashMap<View, FilterItem>()

    /**
     * The cast requires item to be a FilterItem. A null options list counts as size 0, so it never
     * matches.
     */
    override fun matches(item: Any, items: MutableList<Any>): Boolean {
        item as FilterItem
        return "Range" == item.type
                && "price" == item.key
                && (item.options?.size ?: 0) > 0
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_filter_price_range
    }

    override fun bindContent(item: FilterItem, holder: FilterHeaderViewHolder) {
        with(holder.itemView) {
            // This must be read before the put on the next line; reading it afterwards would
            // always find the key and no watcher would ever be attached.
            val watchersAttached = boundItems.containsKey(etMinRange)
            boundItems[etMinRange] = item
            item.options?.get(0)?.let { option ->
                if (option.maxValue == option.minValue) {
                    rsbPriceRange.k(
                        option.minValue.toFloat(),
                        (option.maxValue + 1).toFloat(),
                        rsbPriceRange.H
                    )
                    rsbPriceRange.isEnabled = false
                } else {
                    rsbPriceRange.k(
                        option.minValue.toFloat(),
                        option.maxValue.toFloat(),
                        1f
                    )
                    rsbPriceRange.isEnabled = true
                }
                // Any exception from setting the selection is sent to Crashlytics, and binding
                // continues.
                try {
                    rsbPriceRange.j(
                        option.selectedMin.toFloat(),
                        option.selectedMax.toFloat()
                    )
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }

                // Watchers are attached before the text is set below, so those setText calls fire
                // them. The focus check keeps that from counting as input. They are attached once
                // per row and act on the item bound last.
                if (!watchersAttached) {
                etMinRange.addDebouncedTextWatcher {
                    if (etMinRange.hasFocus()) {
                        // The current item comes from the map, not from this first bind, so a
                        // recycled row edits the item it shows now.
                        val item = boundItems[etMinRange] ?: return@addDebouncedTextWatcher
                        val option = item.options?.get(0) ?: return@addDebouncedTextWatcher
                        // The parsed value is stored even when it is not valid. Only a valid value
                        // moves the bar, and the right thumb keeps its value.
                        val (fieldValue, fieldValid) = d.w(
                            option,
                            it
                        )
                        option.selectedMin = fieldValue.toInt()
                        if (fieldValid)
                            try {
                                rsbPriceRange.j(
                                    option.selectedMin.toFloat(),
                                    rsbPriceRange.getRightSeekBar().e()
                                )
                            } catch (ex: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(ex)
                            }
                        interaction.onOptionChecked(item, option)
                    }
                }
                etMaxRange.addDebouncedTextWatcher {
                    if (etMaxRange.hasFocus()) {
                        // The key is etMinRange, because only min fields are stored in the map.
                        val item = boundItems[etMinRange] ?: return@addDebouncedTextWatcher
                        val option = item.options?.get(0) ?: return@addDebouncedTextWatcher
                        val (fieldValue, fieldValid) = d.v(
                            option,
                            it
                        )
                        option.selectedMax = fieldValue.toInt()
                        if (fieldValid)
                            try {
                                rsbPriceRange.j(
                                    rsbPriceRange.getLeftSeekBar().e(),
                                    option.selectedMax.toFloat()
                                )
                            } catch (ex: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(ex)
                            }

                        interaction.onOptionChecked(item, option)
                    }
                }
                }

                // The values are shown as whole numbers, and the cursor is then placed at the end;
                // a null text gives position 0.
                etMinRange.setText(option.selectedMin.toIntSafe().toString())
                etMaxRange.setText(option.selectedMax.toIntSafe().toString())
                etMinRange.setSelection(etMinRange.text?.length ?: 0)
                etMaxRange.setSelection(etMaxRange.text?.length ?: 0)

                // This listener is set again on each bind, so it captures this bind's item and
                // option.
                rsbPriceRange.setOnRangeChangedListener(object : OnRangeChangedListener {
                    override fun a() {
                    }

                    override fun b() {
                    }

                    override fun c(leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                        // Only changes the user makes are written back, so values set by this code
                        // do not report themselves.
                        if (isFromUser) {
                            // Float bar values are truncated, so 1999.7 is stored as 1999.
                            option.selectedMin = leftValue.toInt()
                            option.selectedMax = rightValue.toInt()
                            etMinRange.setText(option.selectedMin.toIntSafe().toString())
                            etMaxRange.setText(option.selectedMax.toIntSafe().toString())
                            etMinRange.setSelection(etMinRange.text?.length ?: 0)
                            etMaxRange.setSelection(etMaxRange.text?.length ?: 0)
                            interaction.onOptionChecked(item, option)
                        }
                    }
                })
            } ?: rsbPriceRange.hide()
        }
    }
}
