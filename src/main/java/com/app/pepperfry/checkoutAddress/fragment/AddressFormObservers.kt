package com.app.pepperfry.checkoutAddress.fragment

import androidx.lifecycle.Observer
import com.app.pepperfry.checkoutAddress.model.ShippingBillingAddress
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.setVisibleOrGone

/** Shows the screen's loader while the address view model is busy. */
class LoadingObserver(private val fragment: BaseFragment, private val kind: Int) : Observer<Boolean?> {
    override fun onChanged(loading: Boolean?) {
        if (loading == true) fragment.showLoader() else fragment.hideLoader()
    }
}

/** The postal code check of the address form: shows or hides its error line. */
class CityErrorObserver(private val fragment: AddNewAddressFragment, private val kind: Int) : Observer<Boolean?> {
    override fun onChanged(invalid: Boolean?) {
        fragment.binding.tvPincodeError.setVisibleOrGone(invalid == true)
    }
}

/**
 * The address list that comes back once the form is saved: the new address is recorded for the
 * screens below, and the form closes.
 */
class SaveAddressObserver(private val fragment: AddNewAddressFragment, private val kind: Int) :
    Observer<ArrayList<ShippingBillingAddress>?> {
    override fun onChanged(addresses: ArrayList<ShippingBillingAddress>?) {
        if (addresses == null) return
        PreferenceUtils.putBoolean("is_new_address_added", true)
        fragment.requireActivity().onBackPressed()
    }
}
