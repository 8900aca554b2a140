package com.app.pepperfry.checkoutAddress.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.checkoutAddress.CheckoutAddressServices
import com.app.pepperfry.checkoutAddress.vm.CheckoutAddressViewModel
import com.app.pepperfry.common.util.LocationHelper
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.KBaseViewModel

/**
 * Base of the address form screens: the shared address view model, the location helper and the
 * cached view look-ups the form's observers and watchers use.
 */
abstract class AddressFragment : BaseFragment() {

    /** The current location source while the user asks for GPS autofill. */
    @JvmField
    var locationHelper: LocationHelper? = null

    /** "0" shipping, "1" billing. */
    @JvmField
    var type: String = "0"

    val addressViewModel: CheckoutAddressViewModel get() = getViewModel()

    override fun createViewModelFactory(): ViewModelProvider.Factory =
        CheckoutAddressServices.CheckoutAddressViewModelHolder.getViewModel()

    override fun getViewModelClass(): Class<out KBaseViewModel> = CheckoutAddressViewModel::class.java

    fun findViewByIdCached(id: Int): View? = findCachedViewById(id)
    fun getCachedView(id: Int): View? = findCachedViewById(id)

    companion object {
        @JvmField val `$stable` = 0
        @JvmField val REQUEST_CODE = 0
        @JvmField val INIT_STATE = 0
        @JvmField val CLASS_INIT = 0
        @JvmField val DEFAULT_ID = 0
        @JvmField val DEFAULT_STATE = 0
    }
}
