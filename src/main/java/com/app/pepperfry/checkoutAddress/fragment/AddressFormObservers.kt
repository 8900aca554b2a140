package com.app.pepperfry.checkoutAddress.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.app.pepperfry.R
import com.app.pepperfry.checkoutAddress.model.PincodeResponseBody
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

/** The city and state found for the typed pincode fill the form's fields. */
class PincodeDetailsObserver(private val fragment: AddNewAddressFragment, private val kind: Int) :
    Observer<PincodeResponseBody?> {
    override fun onChanged(details: PincodeResponseBody?) {
        if (details == null) return
        fragment.binding.etCity.setText(details.city ?: "")
        fragment.binding.etState.setText(details.state ?: "")
        fragment.binding.tvPincodeError.setVisibleOrGone(details.city.isNullOrBlank())
    }
}

/**
 * The delivery check of the address picked in the list: an address error shows the
 * "view details" link and holds the continue button back.
 */
class AddressDetailsObserver(private val fragment: AddressListFragment, private val kind: Int) :
    Observer<PincodeResponseBody?> {
    override fun onChanged(details: PincodeResponseBody?) {
        val hasError = details?.addressError != null
        fragment.requireView().findViewById<View>(R.id.tvViewDetails).setVisibleOrGone(hasError)
        fragment.requireView().findViewById<View>(R.id.tvContinue).isEnabled = !hasError
    }
}
