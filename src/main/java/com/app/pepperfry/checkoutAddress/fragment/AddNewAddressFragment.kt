/*
 * A fragment that shows a form for adding a checkout address or editing an existing one, and hands
 * the entered values to CheckoutAddressViewModel. onCreate reads the arguments into fields and
 * passes flow and type to the ViewModel. onViewCreated must run before anything touches binding:
 * it fills the form from addressData or the current user, then observes the ViewModel's LiveData
 * for errors, loading and results. The Locate Me path runs from a permission check to
 * LocationHelper.fetchLocation, then through its callbacks to setting the pincode and
 * validatePincode. isDefaultPosition is set from the restored country and decides both the pincode
 * lookup and the pincode input type.
 */
package com.app.pepperfry.checkoutAddress.fragment

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Address
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.cart.fragment.coupon.CouponDataObserver
import com.app.pepperfry.cart.fragment.coupon.CouponObserver
import com.app.pepperfry.checkoutAddress.AddressView
import com.app.pepperfry.checkoutAddress.CheckoutAddressServices
import com.app.pepperfry.checkoutAddress.model.ShippingBillingAddress
import com.app.pepperfry.checkoutAddress.vm.CheckoutAddressViewModel
import com.app.pepperfry.common.analytics.AnalyticsTracker
import com.app.pepperfry.common.util.BackPressHandler
import com.app.pepperfry.common.util.LocationHelper
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.databinding.AddressFormBinding
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.extensions.*
import com.google.android.gms.common.api.ResolvableApiException
import com.segment.analytics.f0
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

/**
 * The fragment is itself the click listener and text watcher for many views, so onClick dispatches
 * by view id and afterTextChanged dispatches by which field has focus.
 */
class AddNewAddressFragment : BaseFragment(), BackPressHandler, View.OnClickListener, TextWatcher, LocationHelper.Callback {
    /**
     * Read from "is_edit_address". It picks the title and tracked screen, turns off prefill from
     * the current user when true, and is passed to saveAddress.
     */
    @JvmField var isEditAddress: Boolean = false
    var isBuyNow: Boolean = false
    /**
     * When true, the "set as default" checkbox ends up checked, both at once and through the
     * delayed click.
     */
    var isEmptyAddress: Boolean = false
    /**
     * Parcelable from the "data" argument. Its fields fill the form, and its entityId is the id
     * sent on save, or "" when it is null.
     */
    var addressData: ShippingBillingAddress? = null
    lateinit var binding: AddressFormBinding

    /**
     * Stays null if there is no context when the view is created, so the country restore and the
     * spinner adapter are then skipped.
     */
    var spinnerAdapter: ArrayAdapter<String>? = null

    /**
     * The cast throws ClassCastException if the inherited viewModel is any other type;
     * getViewModelClass names this type.
     */
    val viewModelLazy: CheckoutAddressViewModel by lazy {
        viewModel as CheckoutAddressViewModel
    }
    /** The name the form's listeners and watchers read it by. */
    val addressViewModel: CheckoutAddressViewModel get() = viewModelLazy
    /**
     * Created in onViewCreated only when a context exists, so every use goes through a null-safe
     * call.
     */
    @JvmField var locationHelper: LocationHelper? = null
    /**
     * Comes from the "type" argument. Only "1" enables the country spinner and restores the
     * country from addressData.
     */
    var addressType: String = ""
    /**
     * Stays "" when there are no arguments, but becomes "0" when arguments exist without a "flow"
     * key.
     */
    var flow: String = ""

    /**
     * True while the country spinner is at position 0, the first key of countryIds. It gates the
     * pincode lookup in validatePincode and the pincode input type in updateFieldBackgrounds.
     */
    @JvmField var isDefaultPosition = true


    companion object {
        /**
         * Static, so it is shared by every instance of this fragment; onBackPressed calls it only
         * when it is set.
         */
        @JvmField var listener: AddressView? = null
        /** The companion under the lower-case name the Java observers read. */
        @JvmField val companion: Companion = this
    }

    /**
     * Returns without a lookup when a country other than the first is selected. Otherwise it asks
     * the ViewModel for the details of the typed pincode, passing isBuyNow.
     */
    fun validatePincode() {
        ch.qos.logback.core.joran.conditional.f.hideKeyboard(activity, view?.rootView)
        if (!isDefaultPosition) return
        viewModelLazy.fetchAddressDetails(binding.etPinCode.text.toString(), isBuyNow)
    }

    /**
     * LocationHelper success callback. It hides the progress shown by Locate Me, fills the pincode
     * and then looks it up. The error is hidden after setText so that it wins over anything the
     * text watchers did when the text changed.
     */
    override fun onLocationAddressReceived(address: Address) {
        viewModelLazy.hideProgress()
        binding.etPinCode.setText(address.postalCode)
        binding.tvPincodeError.hide()
        validatePincode()
    }

    /**
     * LocationHelper message callback. The progress is always hidden, but the toast appears only
     * while the fragment is attached to a context.
     */
    override fun showMessage(message: String) {
        viewModelLazy.hideProgress()
        context?.let {
            Toast.makeText(it, message, Toast.LENGTH_LONG).show()
        }
    }

    @JvmField var selectedPosition = -1

    /**
     * Shared by Cancel and the close icon: it resets the overlay background before leaving the
     * screen.
     */
    fun hideOverlay() {
        binding.clTransparent.clTransparentView.setBackgroundOrDefault()
        navigateBack()
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. A permission missing from the result map counts as denied. Either
     * grant continues to fetchLocation, and if both are denied nothing happens.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        val locationPermission = result[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
        val coarsePermission = result[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
        if (locationPermission || coarsePermission) {
            viewModelLazy.showProgress()
            locationHelper?.fetchLocation()
        }
    }
    /**
     * Receives the result of the location-settings dialog started in onResolutionRequired. Only
     * RESULT_OK retries the fetch, and no progress is shown for that retry.
     */
    val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            locationHelper?.fetchLocation()
        }
    }


    /**
     * The progress is hidden before the system dialog opens. The resolution's IntentSender is
     * wrapped in a request whose result arrives in locationSettingsLauncher.
     */
    override fun onResolutionRequired(exception: ResolvableApiException) {
        viewModelLazy.hideProgress()
        val intentSender = exception.resolution.intentSender
        val resolutionRequest = IntentSenderRequest.Builder(intentSender).build()
        locationSettingsLauncher.launch(resolutionRequest)
    }


    /**
     * The factory comes from the shared holder instance rather than being built here.
     */
    override fun createViewModelFactory(): ViewModelProvider.Factory {
        return CheckoutAddressServices.CheckoutAddressViewModelHolder.instance.getViewModel()
    }

    override fun getViewModelClass(): Class<out KBaseViewModel> {
        return CheckoutAddressViewModel::class.java
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_co_addnew_address_rd
    }

    /**
     * Without arguments the field defaults remain and setFlowAndType is never called. The
     * parcelable is read only when "data" is present, so addressData otherwise stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isEditAddress = it.getBoolean("is_edit_address", false)
            addressType = it.getString("type", "")
            isBuyNow = it.getBoolean("buy_now", false)
            isEmptyAddress = it.getBoolean("isEmptyAddress", false)
            flow = it.getString("flow", "0")
            if (it.containsKey("data")) {
                addressData = it.getParcelable("data")
            }
            viewModelLazy.setFlowAndType(flow, addressType)
        }
    }

    /**
     * Location updates are stopped before the view is destroyed, so no location callback arrives
     * after the form's views are gone.
     */
    override fun onDestroyView() {
        locationHelper?.removeLocationUpdates()
        super.onDestroyView()
    }

    /**
     * Step order matters here. binding is bound first. The spinner adapter exists before the
     * country is restored. Watchers added near the end do not fire for the prefill's setText
     * calls. The user prefill runs after the addressData prefill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AddressFormBinding.bind(view)

        // The post runs only after the rest of onViewCreated, so it sees the checkbox state
        // already set from addressData and isEmptyAddress. It clicks the box only if that state
        // calls for a default address and the box is still unchecked.
        Handler(Looper.getMainLooper()).postDelayed({
            if ((isEmptyAddress || addressData?.status == "1") && !binding.layoutMakeDefault.cbSetAsDefault.isChecked) {
                binding.layoutMakeDefault.cbSetAsDefault.performClick()
            }
        }, 300)

        // In add mode Home starts selected, so a new address gets the Home tag unless the user
        // changes it.
        if (isEditAddress) {
            AnalyticsTracker.trackScreen("CheckoutEditAddress")
            binding.tvAddAddress.text = getString(R.string.edit_address)
        } else {
            AnalyticsTracker.trackScreen("CheckoutAddAddress")
            binding.tvHome.isSelected = true
        }
        context?.let { locationHelper = LocationHelper(it, this) }


        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The country list follows the iteration order of countryIds' keys. Position 0 is the
        // first key, which is what isDefaultPosition tests.
        spinnerAdapter = context?.let { it1 ->
            val countryArray: ArrayList<String> = ArrayList(com.app.pepperfry.checkoutAddress.model.countryIds.keys)
            ArrayAdapter(
                it1,
                R.layout.spinner_row, countryArray
            )
        }
        spinnerAdapter?.setDropDownViewResource(R.layout.item_spinner_dropdown)
        binding.countrySpinner.adapter = spinnerAdapter
        binding.countrySpinner.onItemSelectedListener = AddressTypeSpinnerListener(this)

        // Runs before addressData restores the country, so it uses isDefaultPosition as it stands
        // at this point.
        updateFieldBackgrounds()

        binding.clTransparent.ivClose.setOnClickListener(this)
        binding.btCancel.setOnClickListener(this)
        binding.btSave.setOnClickListener(this)
        binding.tvHome.setOnClickListener(this)
        binding.tvWork.setOnClickListener(this)
        binding.tvOthers.setOnClickListener(this)
        binding.tvLocateMe.setOnClickListener(this)
        binding.ivTagClear.setOnClickListener(this)
        binding.etName.addTextChangedListener(this)
        binding.etMobileNumber.addTextChangedListener(this)
        binding.etPinCode.addTextChangedListener(this)
        binding.etAddressLine1.addTextChangedListener(this)
        binding.etAddressLine2.addTextChangedListener(this)
        binding.etCity.addTextChangedListener(this)
        binding.etState.addTextChangedListener(this)
        binding.etTag.addTextChangedListener(this)

        // Every observation below uses viewLifecycleOwner, so it ends when the view is destroyed
        // and starts again if the view is recreated. Each observer object is given this fragment
        // and an int.
        viewModelLazy.nameErrorLiveData.observe(viewLifecycleOwner, CouponObserver(this, 2))
        viewModelLazy.phoneErrorLiveData.observe(
            viewLifecycleOwner,
            LiveDataObserver(this, 1)
        )
        viewModelLazy.cityErrorLiveData.observe(
            viewLifecycleOwner,
            CityErrorObserver(this, 1)
        )
        viewModelLazy.pincodeErrorLiveData.observe(viewLifecycleOwner, CouponDataObserver(this, 2))
        viewModelLazy.landmarkErrorLiveData.observe(
            viewLifecycleOwner, com.app.pepperfry.cart.fragment.coupon.LiveDataObserver(
                this, 2
            )
        )
        viewModelLazy.addressErrorLiveData.observe(
            viewLifecycleOwner,
            AddressErrorObserver(this, 1)
        )
        viewModelLazy.stateErrorLiveData.observe(
            viewLifecycleOwner,
            com.app.pepperfry.cart.fragment.creditbreakup.CreditBreakupObserver(this, 2)
        )
        viewModelLazy.countryErrorLiveData.observe(
            viewLifecycleOwner,
            FragmentObserver(this, 0)
        )
        viewModelLazy.defaultAddressLiveData.observe(viewLifecycleOwner, ChangeObserver(this, 1))

        // Prefills the form only when an existing address was passed in the arguments.
        addressData?.apply {
            binding.etName.setText(name)
            binding.etMobileNumber.setText(mobile)
            binding.layoutWhatsUpPromotion.cbWhatsUpPromotion.isChecked = this.isTransactionalOptin


            // An address with status "1" is shown checked and non-clickable, so an existing
            // default cannot be unchecked here. Status "0" keeps the box clickable, and any other
            // status makes it neither clickable nor checked.
            binding.layoutMakeDefault.cbSetAsDefault.isClickable = this.status == "0"

            binding.etAddressLine1.setText(address)
            binding.etAddressLine2.setText(area)
            binding.etCity.setText(city)
            binding.etState.setText(state)
            // getPosition gives -1 for a country not in the list, which is turned into 0. For
            // example, an unknown country selects position 0 and sets isDefaultPosition to true.
            // With a null adapter nothing is selected.
            if (addressType == "1") {
                val spinnerPostion = spinnerAdapter?.getPosition(country)?.let {
                    if (it < 0) 0 else it
                }
                if (spinnerPostion != null) {
                    binding.countrySpinner.setSelection(spinnerPostion)
                    isDefaultPosition = spinnerPostion == 0
                }
            }
            binding.etPinCode.setText(postalcode)

            binding.layoutMakeDefault.cbSetAsDefault.isChecked = this.status == "1"
            if (addressTag.startsWith(getString(R.string.action_home))) {
                binding.tvHome.isSelected = true
                binding.tvOthers.isSelected = false
                binding.tvOthers.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_other_tag, 0, 0, 0)
                binding.tvWork.isSelected = false
                binding.clOtherAddressTag.hide()
            } else if (addressTag.startsWith(getString(R.string.work))) {
                binding.tvWork.isSelected = true
                binding.tvHome.isSelected = false
                binding.tvOthers.isSelected = false
                binding.tvOthers.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_other_tag, 0, 0, 0)
                binding.clOtherAddressTag.hide()
            } else if (addressTag.isNotEmptyString()) {
                binding.tvOthers.isSelected = true
                binding.tvOthers.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_other_selected_tag, 0, 0, 0
                )
                binding.tvHome.isSelected = false
                binding.tvWork.isSelected = false
                binding.tvHome.hide()
                binding.tvWork.hide()
                binding.etTag.setText(addressTag)
                binding.clOtherAddressTag.setVisibleOrGone(binding.tvOthers.isSelected)
                binding.ivTagClear.setVisibleOrGone(binding.etTag.text.toString().isNotEmpty())
            }
        }
        // This can only turn the box on; it never unchecks a box already checked from status "1".
        if (!binding.layoutMakeDefault.cbSetAsDefault.isChecked) {
            binding.layoutMakeDefault.cbSetAsDefault.isChecked = isEmptyAddress
        }
        viewModelLazy.loadingLiveData.observe(
            viewLifecycleOwner,
            LoadingObserver(this, 1)
        )
        viewModelLazy.addressListLiveData.observe(
            viewLifecycleOwner,
            SaveAddressObserver(this, 1)
        )
        // Added after the prefill, so the prefilled pincode does not trigger this watcher.
        binding.etPinCode.addTextChangedListener(PinCodeValidationWatcher(this))
        viewModelLazy.addressLiveData.observe(
            viewLifecycleOwner,
            FragmentLiveDataObserver(this, 1)
        )

        // This runs only when adding an address, and after the addressData block, so it overwrites
        // any name or mobile that addressData set. A mobile of any length other than exactly 10
        // characters, such as 13, leaves the field empty.
        val user = PreferenceUtils.getCurrentUser()
        if (user != null && !isEditAddress) {
            binding.etName.setText(java.lang.String.format("%s %s", user.givenName, user.surname))
            binding.etMobileNumber.setText(if (user.userMobile != null && user.userMobile!!.length == 10) user.userMobile else "")
        }
        viewModelLazy.dataObservableLiveData.observe(
            viewLifecycleOwner, com.app.pepperfry.categories.LiveDataObserver(this, 1)
        )
        // The two branches differ only in the page_name and screen name reported.
        if (isEditAddress) {
            val props = f0()
            props["page_type"] = "Checkout"
            props["page_name"] = "Edit Address"
            androidx.core.util.e.putSessionProperties("fet-id", props, "pf_session_id", "platform", "app_android")
            androidx.core.graphics.e.screen(PfApplication.analytics, "Checkout", "Edit Address", props)

        } else {
            val props = f0()
            props["page_type"] = "Checkout"
            props["page_name"] = "New Address"
            androidx.core.util.e.putSessionProperties("fet-id", props, "pf_session_id", "platform", "app_android")
            androidx.core.graphics.e.screen(PfApplication.analytics, "Checkout", "New Address", props)
        }

        // The listener is tied to viewLifecycleOwner, so it is released with the view.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner, androidx.room.f.c_3)
    }

    /**
     * The pincode takes free text only when the address is editable and a country other than the
     * first is selected; otherwise it takes digits. For example, with isAddressEditable true and
     * isDefaultPosition false, the type is TYPE_CLASS_TEXT. City and state follow
     * isAddressEditable, while the spinner is enabled only for type "1".
     */
    fun updateFieldBackgrounds() {
        binding.etPinCode.setMaxLength(viewModelLazy.maxPincodeLength)

        binding.etPinCode.inputType =
            if (viewModelLazy.isAddressEditable && !isDefaultPosition) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_NUMBER
        binding.etState.isEnabled = viewModelLazy.isAddressEditable
        binding.etCity.isEnabled = viewModelLazy.isAddressEditable
        binding.countrySpinner.isEnabled = addressType == "1"

        if (viewModelLazy.isAddressEditable) {
            binding.etState.background = requireContext().getDrawable(R.drawable.edittext_field_border_bg)
            binding.countrySpinner.background = requireContext().getDrawable(R.drawable.edittext_field_border_bg)
        } else {
            binding.etState.background = requireContext().getDrawable(R.drawable.edittext_gray_background)
            binding.countrySpinner.background = requireContext().getDrawable(R.drawable.edittext_gray_background)
        }
    }

    /**
     * Resets the overlay and notifies the shared listener when one is set, then returns false.
     */
    override fun onBackPressed(): Boolean {
        binding.clTransparent.clTransparentView.setBackgroundOrDefault()
        listener?.onBackButtonClicked()
        return false
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btCancel -> hideOverlay()
            // Every field except the tag is sent as typed, without trimming. The tag is chosen in
            // priority order: Home, then Work, then the trimmed etTag text. For example, Others
            // with "  Mom  " sends "Mom".
            R.id.btSave -> {
                val fullName = binding.etName.text.toString()
                val userPhone = binding.etMobileNumber.text.toString()
                val pincode = binding.etPinCode.text.toString()
                val addressLine1 = binding.etAddressLine1.text.toString()
                val addressLine2 = binding.etAddressLine2.text.toString()
                val city = binding.etCity.text.toString()
                val state = binding.etState.text.toString()
                val country = binding.countrySpinner.selectedItem.toString()
                // true when no tag is chosen, or "others" is chosen with an empty tag
                val isAddressTagEmpty =
                    !binding.tvHome.isSelected && !binding.tvWork.isSelected &&
                        !(binding.tvOthers.isSelected && binding.etTag.text.toString().isNotEmptyString())
                val addressTag = when {
                    binding.tvHome.isSelected -> getString(R.string.action_home)
                    binding.tvWork.isSelected -> getString(R.string.work)
                    else -> binding.etTag.text.toString().trim()
                }
                val isEditAddress = isEditAddress
                // With no addressData the id is "", which saveAddress receives together with
                // isEditAddress.
                val id = addressData?.entityId ?: ""
                val type = addressType
                val isSetAsDefault = binding.layoutMakeDefault.cbSetAsDefault.isChecked
                val isBuyNow = isBuyNow
                val optInPromotionalUpdate = binding.layoutWhatsUpPromotion.cbWhatsUpPromotion.isChecked
                viewModelLazy.saveAddress(
                    fullName, userPhone, pincode, addressLine1, addressLine2, city,
                    state, country, isAddressTagEmpty, addressTag.toString(), isEditAddress, id,
                    type, isSetAsDefault, isBuyNow, flow, optInPromotionalUpdate
                )
            }
            R.id.ivClose -> hideOverlay()
            // Focus moves to etTag before the text is cleared so that the resulting
            // afterTextChanged goes to the etTag branch. Otherwise, if etName had focus, the empty
            // tag text would show the name error.
            R.id.ivTagClear -> {
                binding.etTag.requestFocus()
                binding.etTag.setText("")
                binding.ivTagClear.hide()
            }
            // Tapping Home again deselects it, which leaves no tag and makes isAddressTagEmpty
            // true on save.
            R.id.tvHome -> {
                binding.tvHome.isSelected = !binding.tvHome.isSelected
                binding.tvOthers.isSelected = false
                binding.tvOthers.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_other_tag, 0, 0, 0)
                binding.tvWork.isSelected = false
                binding.clOtherAddressTag.hide()
            }
            // Either granted permission is enough to fetch the location. Progress is shown before
            // the fetch, and the LocationHelper callbacks hide it.
            R.id.tvLocateMe -> {
                context?.let {
                    val isCoarseLocationPermissionGranted =
                        ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    val isFineLocationPermissionGranted =
                        ContextCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    if (!isCoarseLocationPermissionGranted && !isFineLocationPermissionGranted) {
                        permissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        )
                    } else {
                        viewModelLazy.showProgress()
                        locationHelper?.fetchLocation()
                    }
                }
            }
            // While Others is selected, the Home and Work chips are hidden and the tag field is
            // shown; deselecting Others brings the chips back. The clear icon reflects any text
            // already in etTag.
            R.id.tvOthers -> {
                binding.tvOthers.isSelected = !binding.tvOthers.isSelected
                if (binding.tvOthers.isSelected) {
                    binding.tvOthers.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_other_selected_tag, 0, 0, 0
                    )
                } else {
                    binding.tvOthers.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_other_tag, 0, 0, 0
                    )
                }
                binding.tvHome.isSelected = false
                binding.tvWork.isSelected = false
                binding.tvHome.setVisibleOrGone(!binding.tvOthers.isSelected)
                binding.tvWork.setVisibleOrGone(!binding.tvOthers.isSelected)
                binding.clOtherAddressTag.setVisibleOrGone(binding.tvOthers.isSelected)
                binding.ivTagClear.setVisibleOrGone(binding.etTag.text.toString().isNotEmpty())
            }
            R.id.tvWork -> {
                binding.tvWork.isSelected = !binding.tvWork.isSelected
                binding.tvHome.isSelected = false
                binding.tvOthers.isSelected = false
                binding.tvOthers.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_other_tag, 0, 0, 0)
                binding.clOtherAddressTag.hide()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * All eight fields share this watcher, and it picks its branch by focus, not by which field
     * changed. A programmatic setText on an unfocused field therefore updates the focused field's
     * error using the changed text's emptiness. Whitespace-only text counts as empty.
     */
    override fun afterTextChanged(s: Editable) {
        val isTextEmpty = s.toString().trim().isEmpty()

        if (binding.etName.hasFocus()) {
            binding.tvNameError.setVisibleOrGone(isTextEmpty)
        } else if (binding.etMobileNumber.hasFocus()) {
            // Mobile is checked from its own field, but only for whether it is empty, not for its
            // length.
            if (binding.etMobileNumber.text.toString().trim().isEmpty()) {
                binding.tvMobileError.show()
                binding.tvMobileError.text = getString(R.string.enter_mobile_number)
            } else {
                binding.tvMobileError.hide()
            }
        } else if (binding.etPinCode.hasFocus()) {
            // The message is reset before the visibility is set, so an empty pincode always shows
            // this message.
            binding.tvPincodeError.text = getString(R.string.enter_valid_pincode)
            binding.tvPincodeError.setVisibleOrGone(isTextEmpty)
        } else if (binding.etAddressLine1.hasFocus()) {
            binding.tvAddressError1.setVisibleOrGone(isTextEmpty)
        } else if (binding.etAddressLine2.hasFocus()) {
            binding.tvAddressError2.setVisibleOrGone(isTextEmpty)
        } else if (binding.etCity.hasFocus()) {
            binding.tvCityError.setVisibleOrGone(isTextEmpty)
        } else if (binding.etState.hasFocus()) {
            binding.tvStateError.setVisibleOrGone(isTextEmpty)
        } else if (binding.etTag.hasFocus()) {
            // For the tag field, typing shows the clear icon and emptying the field hides it; no
            // error is involved.
            binding.ivTagClear.setVisibleOrGone(!isTextEmpty)
        }
    }
}
