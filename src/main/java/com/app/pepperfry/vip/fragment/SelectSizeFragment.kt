/*
 * Lets the user choose a size and a thickness for a product, then hands the choice back through
 * the static listener. onCreate copies the arguments into fields: the two option lists, the
 * previously chosen size and the price. onViewCreated binds the layout, fills both lists and marks
 * one entry in each as selected. Tapping a thickness reloads product details through the view
 * model, and renderProductDetailsData rebuilds the size list from the response. Confirm passes the
 * thickness, whether the user picked it, and the size to listener, then navigates back.
 */
package com.app.pepperfry.vip.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.chatbot.DelayedTask
import com.app.pepperfry.clip.models.ConfigurableMappedModel
import com.app.pepperfry.common.util.BackPressHandler
import com.app.pepperfry.databinding.FragmentSelectSizeBinding
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.extensions.formatPriceString
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.setBackgroundOrDefault
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.vip.adapter.SizeSelectorAdapter
import com.app.pepperfry.vip.adapter.VipSizeAdapter
import com.app.pepperfry.vip.models.getProductDetails.DataVarietyModel
import com.app.pepperfry.vip.models.getProductDetails.ProductDetails
import com.app.pepperfry.vip.networking.ReviewViewModelFactory
import com.app.pepperfry.vip.vm.VipViewModel
import com.fueled.snippety.core.a_2
import com.fueled.snippety.core.b

class SelectSizeFragment : BaseFragment(), View.OnClickListener, BackPressHandler,
    SizeSelectorAdapter.SizeSelectionListener, VipSizeAdapter.SizeSelectionListener {
    override val viewModelClass: Class<out KBaseViewModel> = VipViewModel::class.java
    override val layoutRes: Int = R.layout.fragment_select_size

    companion object {
        /**
         * Set from outside the fragment and read only when Confirm is tapped; while it is null,
         * confirming reports nothing and still navigates back.
         */
        @JvmField
        var listener: OnAnswerSubmitListener? = null
    }

    /**
     * The cast holds because viewModelClass names VipViewModel.
     */
    private val viewModel by lazy { getViewModel() as VipViewModel }

    private val dimensionAdapter by lazy { SizeSelectorAdapter(this) }
    private val thicknessAdapter by lazy { VipSizeAdapter(this) }

    lateinit var binding: FragmentSelectSizeBinding
    private var buyingGuideUrl: String? = null
    private var productName: String? = null


    private var selectedDimension: String? = null
    private var selectedThickness: String? = null
    private var dimensions: ArrayList<ConfigurableMappedModel>? = null
    private var thicknesses: ArrayList<DataVarietyModel>? = null
    /**
     * Starts as the argument value and is overwritten by each details response; it is shown only
     * when the size list ends up hidden.
     */
    private var productPrice = 0
    /**
     * Stays false through the initial preselection of the first thickness and turns true only in
     * onSizeSelected. This lets the listener tell a default from a user choice.
     */
    private var hasSelectedThickness = false




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            buyingGuideUrl = it.getString("buyingGuideUrl")
            productName = it.getString("productName")
            dimensions = it.getParcelableArrayList("dimension")
            thicknesses = it.getParcelableArrayList("thickness")
            selectedDimension = it.getString("SelectedMattress")
            productPrice = it.getInt("productPrice")
            // Clears every incoming isSelected flag so that preselectDimension alone decides which
            // size is marked.
            dimensions?.let { dim ->
                for (i in dim.indices) {
                    dim[i].isSelected = false
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentSelectSizeBinding.bind(view)

         // The task runs on the main thread at least 300 ms later, after the setup calls below
         // have finished.
         Handler(Looper.getMainLooper()).postDelayed(DelayedTask(this,1),300);

        val ui = binding
        setupTextViews(ui)
        setupAdaptersPreselect(ui)
        setupListeners()


    }

    private fun setupTextViews(ui: FragmentSelectSizeBinding) {
        // The guide line appears only when buyingGuideUrl has content, and the same check guards
        // its click in onClick.
        if (isNotEmptyString(buyingGuideUrl)) {
            val builder = b()
            builder.a.append(getString(R.string.confused_here_is_a))
            val boldStyle = a_2()
            boldStyle.b(a_2.c.BOLD)
            builder.b(getString(R.string.here_s_a_guide_to_buying_the_perfect), boldStyle)
            ui.tvConfused.text = builder.c()
        } else {
            ui.tvConfused.hide()
        }
        ui.tvProductName.setTextIfNotEmpty(productName)
    }

    private fun setupAdaptersPreselect(ui: FragmentSelectSizeBinding) {


        if (!dimensions.isNullOrEmpty()) {
            ui.rvDimension.adapter = dimensionAdapter
            // preselectDimension writes the price text through binding, so binding must already be
            // assigned. Here it returns the same non-empty list it received.
            preselectDimension(dimensions)?.let { dimensionAdapter.submitList(it) }


        } else {
            ui.tvDimension.hide()
            ui.rvDimension.hide()
            ui.view2.hide()
        }

        if (!thicknesses.isNullOrEmpty()) {

            // Makes the first thickness the default. preselectThickness then marks the first entry
            // with an equal url, which is index 0.
            thicknesses?.let { selectedThickness = it[0].url }

            ui.rvThickness.adapter = thicknessAdapter
            thicknessAdapter.submitList(preselectThickness(thicknesses))


        } else {
            ui.tvThickness.hide()
            ui.rvThickness.hide()
            ui.view3.hide()
        }
    }

    /**
     * Marks one size in place and returns the same list. With no prior size, index 0 is chosen. A
     * prior size that is in the list is marked and its price shown. A prior size that is missing
     * falls back to index 0 and shows a snackbar. Example: prior "72x36" with entries
     * ["78x60","72x36"] marks index 1. With ["78x60","75x60"], selectedDimension becomes "78x60".
     * A null or empty list comes back untouched, and the price text is left as it was.
     */
    private fun preselectDimension(dimensions: ArrayList<ConfigurableMappedModel>?): ArrayList<ConfigurableMappedModel>? {
        if (!dimensions.isNullOrEmpty()) {
            var isSelected = false
            if (selectedDimension!= null) {
                for (i in dimensions.indices) {
                    if (selectedDimension == dimensions[i].mattressSize) {
                        dimensions[i].isSelected = true
                        isSelected = true
                        binding.tvPrice.text= dimensions[i].youPayPrice.toString().formatPriceString()
                        break
                    }
                }

                // the previously selected size is not offered: fall back to the first one
                if (!isSelected && dimensions.isNotEmpty()) {
                    dimensions[0].isSelected = true
                    selectedDimension = dimensions[0].mattressSize
                    binding.tvPrice.text= dimensions[0].youPayPrice.toString().formatPriceString()
                    showSnackbarWithIconDefault(
                        binding.clMain,
                        getString(R.string.vip_updating_mattress_size)
                    )
                }
            } else {
                dimensions[0].isSelected = true
                selectedDimension = dimensions[0].mattressSize
                binding.tvPrice.text= dimensions[0].youPayPrice.toString().formatPriceString()
            }
        }
        return dimensions
    }
    /**
     * Marks only the first entry whose url equals selectedThickness, then stops. It returns the
     * same list instance.
     */
    private fun preselectThickness(thicknesses: ArrayList<DataVarietyModel>?): ArrayList<DataVarietyModel>? {
        if (!thicknesses.isNullOrEmpty()) {
            for (i in thicknesses.indices) {
                if (selectedThickness == thicknesses[i].url) {
                    thicknesses[i].selected = true
                    break
                }
            }
        }
        return thicknesses
    }

    private fun setupListeners() {
        binding.clTransparent.ivClose.setOnClickListener(this)
        binding.tvConfused.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun onSizeSelected(position: Int) {
        // Taps past the end of the list, or on an entry with a null url, change nothing.
        if (position < (thicknesses?.size ?: 0)) {
            thicknesses?.get(position)?.url?.let { url ->
                selectedThickness = url
                hasSelectedThickness = true
                // The response is delivered to renderProductDetailsData, which replaces the size
                // list for the newly chosen thickness.
                observeResult(
                    viewModel.loadProductDetails(
                        viewModel.buildRequestParams(url),
                        true
                    ),
                    ::renderProductDetailsData
                )
            }
        }
    }

    /**
     * Reads only the first ProductDetails, and a null productPrice becomes 0. The response's sizes
     * pass through preselectDimension, so the size chosen earlier stays marked when it is still
     * offered. If the response has no sizes or an empty list, the size section is hidden and the
     * price falls back to productPrice, for example 0 when it was null.
     */
    private fun renderProductDetailsData(list: List<ProductDetails>) {
        val productDetails = list[0]
        productPrice = productDetails.productPrice ?: 0
        var dimensionsShown = false
        productDetails.dimensions?.let { dimension ->
            dimensions = preselectDimension(dimension)
            dimensions?.takeIf { it.isNotEmpty() }?.let { selected ->
                dimensionAdapter.submitList(selected)
                binding.tvDimension.show()
                binding.rvDimension.show()
                binding.view2.show()
                dimensionsShown = true
            }
        }
        if (!dimensionsShown) {
            binding.tvPrice.text= productPrice.toString().formatPriceString()
            binding.tvDimension.hide()
            binding.rvDimension.hide()
            binding.view2.hide()
        }
    }

    /**
     * Positions past the end of dimensions are ignored. Otherwise the price text and
     * selectedDimension follow the tapped row.
     */
    override fun onDimensionSelected(position: Int) {
        if (position < (dimensions?.size ?: 0)) {
            val youPayPrice = dimensions?.get(position)?.youPayPrice
            binding.tvPrice.text= youPayPrice.toString().formatPriceString()
            selectedDimension = dimensions?.get(position)?.mattressSize
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            binding.clTransparent.ivClose.id -> {
                // Resets the overlay background before leaving, as onBackPressed does.
                binding.clTransparent.clTransparentView.setBackgroundOrDefault()
                navigateBack()
            }

            binding.tvConfirm.id -> {
                // A hidden size list means sizes do not apply, so a size left over from the
                // arguments or an earlier response is not reported.
                if (binding.rvDimension.visibility != View.VISIBLE) {
                    selectedDimension = null
                }
                listener?.onAnswerSubmitted(
                    selectedThickness,
                    hasSelectedThickness,
                    selectedDimension
                )
                navigateBack()
            }

            binding.tvConfused.id -> {
                if (isNotEmptyString(buyingGuideUrl)) {
                    // buyingGuideUrl is appended as a path to a fixed base address.
                    openUrl("https://www.shop.example/$buyingGuideUrl", Bundle())
                }
            }
        }
    }

    override fun createViewModelFactory(): ViewModelProvider.Factory =
        ReviewViewModelFactory.getInstance()

    /**
     * The background is reset here too. Returning false leaves the rest of the back handling to
     * the caller.
     */
    override fun onBackPressed(): Boolean {
        binding.clTransparent.clTransparentView.setBackgroundOrDefault()
        return false
    }
}
