/*
 * Binds the dimensions filter row: for each option named Width, Height or Depth it sets a label, a
 * range seek bar and a pair of min and max text fields. Values are stored in inches and shown
 * either unchanged or converted to cm, as item.unit decides, using the three conversion helpers at
 * the end. Dragging the bar and debounced typing in either field both write option.selectedMin or
 * option.selectedMax and then call interaction.onOptionChecked. Holders are reused, so the field
 * watchers are attached once and read the current item, option and unit from boundRanges, while
 * the bar listener is replaced on every bind.
 */
package com.app.pepperfry.filter.delegate

import android.util.Log
import android.widget.EditText
import androidx.collection.d
import com.app.pepperfry.R
import com.app.pepperfry.clip.models.FilterItem
import com.app.pepperfry.clip.models.FilterOption
import com.app.pepperfry.filter.adapter.FilterAdapter
import com.app.pepperfry.kbase.extensions.addDebouncedTextWatcher
import com.app.pepperfry.kbase.extensions.toIntSafe
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import kotlinx.android.synthetic.main.item_filter_dimensions.view.*
import java.util.WeakHashMap
import kotlin.math.round as rint

class DimensionDelegate(interaction: FilterAdapter.FilterInteraction) : FilterHeaderDelegate(interaction) {
    // Item, option and unit last bound to each min field; the field pair's watchers act on them.
    private val boundRanges = WeakHashMap<EditText, Triple<FilterItem, FilterOption, String>>()

    /**
     * The cast requires item to be a FilterItem; a match needs both the exact type "Range" and the
     * exact key "dimensions".
     */
    override fun matches(item: Any, items: MutableList<Any>): Boolean {
        item as FilterItem
        return "Range" == item.type && "dimensions" == item.key
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_filter_dimensions
    }

    override fun bindContent(item: FilterItem, holder: FilterHeaderViewHolder) {
        with(holder.itemView) {

            // Options are matched by exact name and any other name is skipped; a null options list
            // binds no range, though the unit switch below is still set.
            item.options?.forEach { option ->

                when (option.name) {
                    "Width" -> {
                        tvWidth.text = option.name
                        bindRange(item, option, rsbWidth, etMinWidth, etMaxWidth, unit = item.unit)
                    }

                    "Height" -> {
                        tvHeight.text = option.name
                        bindRange(
                            item,
                            option,
                            rsbHeight,
                            etMinHeight,
                            etMaxHeight,
                            unit = item.unit
                        )
                    }

                    "Depth" -> {
                        tvDepth.text = option.name
                        bindRange(item, option, rsbDepth, etMinDepth, etMaxDepth, unit = item.unit)
                    }

                }
            }

            // Clearing the listener first stops the isChecked change from firing a listener left
            // over from an earlier bind of this reused row.
            switchDimension.setOnCheckedChangeListener(null)
            switchDimension.isChecked = item.unit == "cm"
            switchDimension.setOnCheckedChangeListener(
                CheckedChangeListener(item, this@DimensionDelegate)
            )
        }
    }

    /**
     * Binds one dimension. It fills the bar bounds and the selection in display units, writes both
     * fields, replaces the bar listener, and attaches the field watchers only on this min field's
     * first bind.
     */
    private fun bindRange(
        item: FilterItem,
        option: FilterOption,
        rsb: RangeSeekBar,
        etMin: EditText,
        etMax: EditText,
        unit: String
    ) {
        // In "cm", a maxValue of 40 inches gives rint(101.6) = 102.
        val maxDisplay = toDisplayValue(option.maxValue, unit)
        val minDisplay = toDisplayValue(option.minValue, unit)
        // When both bounds are equal, the upper bound becomes max + 1 and the bar is disabled, so
        // it still receives two distinct bounds.
        if (maxDisplay == minDisplay) {
            rsb.k(minDisplay.toFloat(), (maxDisplay + 1).toFloat(), rsb.H)
            rsb.isEnabled = false
        } else {
            rsb.k(minDisplay.toFloat(), maxDisplay.toFloat(), 0.0f)
            rsb.isEnabled = true
        }

        // The selected values are shown as whole numbers in the display unit.
        etMin.setText(
            toDisplayFloat(option.selectedMin.toFloat(), unit).toIntSafe().toString()
        )
        etMax.setText(
            toDisplayFloat(option.selectedMax.toFloat(), unit).toIntSafe().toString()
        )
        // Any exception from setting the bar's values is sent to Crashlytics, and binding carries
        // on.
        try {
            rsb.j(
                toDisplayFloat(option.selectedMin.toFloat(), unit),
                toDisplayFloat(option.selectedMax.toFloat(), unit)
            )
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

        // This puts the cursor after the text; a null text gives position 0.
        etMin.setSelection(etMin.text?.length ?: 0)
        etMax.setSelection(etMax.text?.length ?: 0)

        rsb.setOnRangeChangedListener(null)

        rsb.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun c(leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // Only changes flagged as coming from the user update the option, so bar changes
                // made by this code are not sent back.
                if (isFromUser) {
                    // The bar values are truncated, then converted back to inches. In "cm", 25.6
                    // becomes 25, which gives rint(9.84) = 10 inches, and the field then shows 25.
                    option.selectedMin = toInches(leftValue.toInt(),unit)
                    option.selectedMax = toInches(rightValue.toInt(),unit)
                    etMin.setText(
                        toDisplayFloat(option.selectedMin.toFloat(), unit).toIntSafe().toString()
                    )
                    etMin.setSelection(etMin.text?.length ?: 0)
                    etMax.setText(
                        toDisplayFloat(option.selectedMax.toFloat(), unit).toIntSafe().toString()
                    )
                    etMax.setSelection(etMax.text?.length ?: 0)
                    Log.e(
                        "DimensionDelegate",
                        "${option.name} -> leftValue $leftValue rightValue $rightValue"
                    )
                    interaction.onOptionChecked(item, option)
                }
            }

            override fun a() {
            }

            override fun b() {
            }
        })

        // Attached once per field pair, on its first bind.
        if (boundRanges.put(etMin, Triple(item, option, unit)) != null) return
        // The watcher is debounced and acts only while the field has focus, so setText calls made
        // during binding are not taken as input.
        etMin.addDebouncedTextWatcher {
            if (etMin.hasFocus()) {
                // The watcher reads the current binding from the map rather than from captured
                // values, so a reused row updates the item it shows now.
                val (item, option, unit) = boundRanges[etMin] ?: return@addDebouncedTextWatcher
                // The parsed value is stored even when it is not valid. Only a valid value moves
                // the bar, and the right thumb keeps its current value.
                var (fieldValue, fieldValid) = d.w(option, it)
                option.selectedMin  = toInches(fieldValue.toInt(),unit)
                var minValue = option.selectedMin.toFloat()
                if (fieldValid)
                    try {
                        rsb.j(
                            toDisplayFloat(minValue, unit),
                            rsb.getRightSeekBar().e()
                        )
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                interaction.onOptionChecked(item, option)
            }
        }
        etMax.addDebouncedTextWatcher {
            if (etMax.hasFocus()) {
                // The lookup uses etMin as the key because the map holds only min fields.
                val (item, option, unit) = boundRanges[etMin] ?: return@addDebouncedTextWatcher
                var (fieldValue, fieldValid) = d.v(
                    option,
                    it
                )
                option.selectedMax  = toInches(fieldValue.toInt(),unit)
                if (fieldValid)
                    try {
                        rsb.j(
                            rsb.getLeftSeekBar().e(),
                            toDisplayFloat(option.selectedMax.toFloat(), unit)
                        )
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }

                interaction.onOptionChecked(item, option)
            }
        }
    }

    // Stored values are in inches; any unit other than "in" is shown in cm (2.54 per inch).
    fun toDisplayValue(valueInInches: Int, unit: String): Int { return if (unit == "in") valueInInches else rint(valueInInches * 2.54).toIntSafe() }
    /**
     * This is the inverse of toDisplayValue for "cm": 127 cm gives rint(50.0) = 50 inches.
     * Kotlin's round sends halves to the even neighbour.
     */
    fun toInches(valueInInches: Int, unit: String): Int { return if (unit == "in") valueInInches else rint(valueInInches / 2.54).toIntSafe() }
    /**
     * In "cm", the result is rounded to a whole number; in "in", the value passes through
     * unchanged.
     */
    fun toDisplayFloat(valueInInches: Float, unit: String): Float { return if (unit == "in") valueInInches else rint(valueInInches * 2.54f).toFloat() }
}
