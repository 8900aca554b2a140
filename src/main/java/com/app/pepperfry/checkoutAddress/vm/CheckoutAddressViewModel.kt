/*
 * Backs the checkout and address-book address screens: it looks up a pincode, checks and submits
 * the address form, picks shipping and billing addresses, loads the cart's addresses and the
 * address list, and removes an address. Each network call is subscribed on the io scheduler with
 * results taken on the main or ui scheduler. The loader is shown before each call and hidden in
 * both the result and the error callback, and the subscription is added to compositeDisposable.
 * Results go out through LiveData fields the screens observe, with messageLiveData carrying server
 * messages and error text. setFlowMode and setFlowAndType should run before a save, since they
 * pick the postal code rule and the type the list reloads with.
 */
package com.app.pepperfry.checkoutAddress.vm

import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.checkoutAddress.AddressRepository
import com.app.pepperfry.checkoutAddress.model.CoAddressListModel
import com.app.pepperfry.checkoutAddress.model.CoAddressModel
import com.app.pepperfry.checkoutAddress.model.PincodeRequestBody
import com.app.pepperfry.checkoutAddress.model.PincodeResponseBody
import com.app.pepperfry.checkoutAddress.model.SelectAddressRequestBody
import com.app.pepperfry.checkoutAddress.model.ShippingBillingAddress
import com.app.pepperfry.common.util.FieldValidator
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.util.StringUtils
import com.app.pepperfry.data.observables.CartMainModel
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.lms.models.ImpressionEvent
import com.app.pepperfry.user.account.model.AddressRequestModel

/**
 * Holds per-screen state (the form's flow and type, the address-book mode, the last flow loaded)
 * next to the LiveData outputs, so calls made later can reuse what earlier calls set.
 */
class CheckoutAddressViewModel(
    private val repo: AddressRepository,
    private val scheduler: SchedulerProvider,
) : KBaseViewModel() {

    /** The repository and schedulers under the names the address screens use. */
    val repository: AddressRepository get() = repo
    val schedulers: SchedulerProvider get() = scheduler
    fun loaderState() = loadingSource

    /** The flow and address type the address form was opened for ("1": billing, may be abroad). */
    private var formFlow = ""
    private var formType = ""

    /**
     * Kept for saveAddress, whose address-book branch reloads the list with the stored type after
     * a successful call.
     */
    fun setFlowAndType(flow: String, type: String) {
        formFlow = flow
        formType = type
    }

    /** City and state are typed by hand only on billing addresses, which may be outside India. */
    val isAddressEditable: Boolean get() = formType == "1"

    /** Indian pincodes have 6 digits; a billing address abroad may carry a longer postal code. */
    val maxPincodeLength: Int get() = if (isAddressEditable) 10 else 6


    companion object {
        /**
         * Lives in the companion, so it is shared by every instance; loadAddresses clears it the
         * first time it refetches, so setting it once forces exactly one reload.
         */
        var forceRefresh = false

    }

    @JvmField val addressLiveData = MutableLiveData<PincodeResponseBody>()
    @JvmField val billingAddressLiveData = MutableLiveData<CoAddressModel>()
    /** The cart's (shipping id, billing id) pair, which the address list preselects; null until the cart loads. */
    val selectedAddress: MutableLiveData<Pair<String?, String?>?>
        get() = MutableLiveData(billingAddressLiveData.value?.let { Pair(it.shippingAddress?.entityId, it.billingAddress?.entityId) })
    /**
     * Written only by loadAddressesForFlow, and only with a non-empty list, so an empty result
     * leaves the previous list in place.
     */
    val addressListLiveData = MutableLiveData<ArrayList<ShippingBillingAddress>>()
    /** The same list under the name the address picker reads. */
    val addressList: MutableLiveData<ArrayList<ShippingBillingAddress>> get() = addressListLiveData
    /**
     * Toggled only through showProgress and hideProgress, which every network call pairs on both
     * its success and error paths.
     */
    val loadingLiveData = MutableLiveData(false)
    /**
     * Receives server messages, error text and the success text of a saved address; the posted
     * value may be null when a throwable or response has no message.
     */
    @JvmField val messageLiveData = MutableLiveData<String>()
    val nameErrorLiveData = MutableLiveData(false)
    val phoneErrorLiveData = MutableLiveData(false)
    val cityErrorLiveData = MutableLiveData(false)
    val pincodeErrorLiveData = MutableLiveData(false)
    val landmarkErrorLiveData = MutableLiveData(false)
    val addressErrorLiveData = MutableLiveData(false)
    val stateErrorLiveData = MutableLiveData(false)
    val countryErrorLiveData = MutableLiveData(false)
    val defaultAddressLiveData = MutableLiveData(false)
    val lmsListLiveData = MutableLiveData<ArrayList<ImpressionEvent>>()
    @JvmField val dataObservableLiveData = MutableLiveData<CartMainModel>()
    /** Set once a delete call succeeds; the selection screen then saves its selection again. */
    val addressDeleted = MutableLiveData<Boolean>()
    /**
     * Holds the pre-pay and post-pay button texts from the last checkout save, with missing texts
     * replaced by empty strings.
     */
    var messagePairLiveData = MutableLiveData(Pair("", ""))
    /**
     * Set by setFlowMode; when true, isValidInput uses the length rule instead of the pincode
     * check.
     */
    @JvmField var addressBookMode: Boolean = false
    /**
     * Remembered by loadAddressesForFlow so that a later save can reload the same list.
     */
    @JvmField var currentFlow = ""

    /**
     * Returns 15 in address-book mode and 6 otherwise; isValidInput reads it only in address-book
     * mode, so there it is always 15.
     */
    fun getMaxAddressLength() = if (addressBookMode) {
        15
    } else
        6

    /**
     * Orders addresses with the selected one first. Example: type "0", shippingId "B", list [A, B,
     * C] gives [B, A, C]. For type "1", billingId "C" and shippingId "A", it gives [C, B], because
     * the shipping address is left out. Any other type gives an empty list.
     */
    fun filterAddresses(
        type: String,
        shippingId: String,
        billingId: String,
        shippingBillingAddresses: ArrayList<ShippingBillingAddress>,
    ): ArrayList<ShippingBillingAddress> {
        val orderedAddressList = arrayListOf<ShippingBillingAddress>()
        // Breaks at the first match, so if several entries share the id, only one of them is
        // placed at the front.
        for (i in shippingBillingAddresses.indices) {
            if ((type == "0" && shippingId == shippingBillingAddresses[i].entityId) || (type == "1" && billingId == shippingBillingAddresses[i].entityId && billingId != shippingId)) {
                //SELECTED
                orderedAddressList.add(shippingBillingAddresses[i])
                break
            }

        }
        // Skips every entry whose id was matched above. For billing, if billingId equals
        // shippingId, nothing is placed first and that address is left out entirely.
        for (i in shippingBillingAddresses.indices) {

            if ((type == "0" && shippingId != shippingBillingAddresses[i].entityId) || (type == "1" && billingId != shippingBillingAddresses[i].entityId && shippingId != shippingBillingAddresses[i].entityId)) {
                //UNSELECTED

                orderedAddressList.add(shippingBillingAddresses[i])
            }

        }


        return orderedAddressList

    }

    fun hideProgress() {
        androidx.appcompat.widget.j.hideLoading(loadingLiveData)
    }


    /**
     * Blank input fails at once. In address-book mode the untrimmed length must be at most 15;
     * otherwise StringUtils.isValidPincode decides.
     */
    fun isValidInput(string: String): Boolean {
        if (!string.trim().isNotEmptyString()) {
            return false
        }
        return if (addressBookMode) {
            string.trim().isNotEmpty() && string.length <= getMaxAddressLength()
        } else {
            StringUtils.isValidPincode(string)
        }
    }

    fun showProgress() {
        androidx.appcompat.widget.j.showLoading(loadingLiveData)
    }

    /**
     * Address-book mode is on when keyFlow is "0" or type is "1". Example: keyFlow "1" with type
     * "0" turns it off, so the pincode rule applies.
     */
    fun setFlowMode(keyFlow: String, type: String) {
        addressBookMode = keyFlow == "0" || type == "1"
    }

    /**
     * Sends the pincode with the fixed source "address" and the buy-now flag. The result is posted
     * to addressLiveData only when data is present and its pinCode is not a single space;
     * otherwise the response message goes to messageLiveData.
     */
    fun fetchAddressDetails(pincode: String, buyNow: Boolean) {

        val pincodeRequestBody =
            PincodeRequestBody(
                pincode,
                "address",
                buyNow
            )
        showProgress()
        val disposable = androidx.room.h.observeOnMain(
            scheduler,
            repo.fetchAddressDetails(pincodeRequestBody).subscribeOn(scheduler.io())
        ).subscribe({ response ->
            hideProgress()
            val responseData = response.data
            if (responseData != null && " " != responseData.pinCode) {
                addressLiveData.postValue(responseData)
            } else {
                messageLiveData.postValue(response.message)
            }
        }, {
            hideProgress()
            messageLiveData.postValue(it.message)
        })
        compositeDisposable.add(disposable)
    }

    /**
     * Checks every field, then sends either an address-book request (flow "0") or a checkout
     * request. Nothing is sent if any check fails.
     */
    fun saveAddress(
        name: String,
        mobile: String,
        postalcode: String,
        address: String,
        area: String,
        city: String,
        region: String,
        country: String,
        default: Boolean,
        addressTag: String,
        isUpdate: Boolean,
        updateId: String,
        type: String,
        defaultAddress: Boolean,
        buyNow: Boolean,
        flow: String,
        transactionalOptin: Boolean,
    ) {
        var noError = true
        // All error flags are posted before any request is decided, so the form can mark every bad
        // field at once rather than stopping at the first.
        nameErrorLiveData.postValue(
            (!name.trim()
                .isNotEmptyString()) || (!name.trim()
                .matches("^[a-zA-Z\\s\\-]+$"
                    .toRegex()))
        )
        // Only the trimmed length is checked. For example, " 9876543210 " passes, and ten
        // characters that are not all digits would also pass.
        phoneErrorLiveData.postValue(
            (!mobile.trim().isNotEmptyString()) || mobile.trim().length != 10
        )
        cityErrorLiveData.postValue(!isValidInput(postalcode))
        pincodeErrorLiveData.postValue((!address.trim().isNotEmptyString()) || (!FieldValidator.isValidAddress(address.trim())))
        landmarkErrorLiveData.postValue((!area.trim().isNotEmptyString()) || (!FieldValidator.isValidAddress(area.trim())))
        addressErrorLiveData.postValue(!city.trim().isNotEmptyString())
        stateErrorLiveData.postValue((!region.trim().isNotEmptyString()))
        countryErrorLiveData.postValue((!country.trim().isNotEmptyString()))
        defaultAddressLiveData.postValue(default)
        // The flags above are posted but never read back, so the same checks are repeated here to
        // compute noError.
        if (!name.trim().isNotEmptyString() || (!name.trim()
                .matches("^[a-zA-Z\\s\\-]+$".toRegex()))
        )
            noError = false
        if ((!mobile.trim().isNotEmptyString()) || mobile.trim().length != 10)
            noError = false
        if (!isValidInput(postalcode))
            noError = false
        if ((!address.trim().isNotEmptyString()) || (!FieldValidator.isValidAddress(address.trim())))
            noError = false
        if ((!area.trim().isNotEmptyString()) || !FieldValidator.isValidAddress(area.trim()))
            noError = false
        if (!city.trim().isNotEmptyString())
            noError = false

        if ((!region.trim().isNotEmptyString()))
            noError = false

        if ((!country.trim()
                .isNotEmptyString())
        )
            noError = false
        if (default) {
            noError = false
        }
        // The address-book request always sets buyNow to false, whatever the caller passed, and it
        // sets no address type.
        if (noError && flow == "0") {//from Address Book

            val addressRequestModel = AddressRequestModel().apply {
                if (PreferenceUtils.getUserDetails() != null) {
                    this.email = PreferenceUtils.getUserDetails()?.email
                }
                this.city = city
                this.name = name
                this.mobile = mobile
                this.postalcode = postalcode
                this.address = address
                this.region = region
                this.country = country
                // The country id is looked up by the country string as typed or chosen on the
                // form.
                this.countryId = com.app.pepperfry.checkoutAddress.model.countryIds[country]
                this.buyNow = false

                this.area = area
                this.addressTag = addressTag
                this.default = defaultAddress

            }
            showProgress()
            val disposable = (if (isUpdate) {
                repo.addAddress(updateId, addressRequestModel)
            } else {
                repo.removeAddress(addressRequestModel)
            }).subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ response ->
                    hideProgress()
                    // A raw response: on success the list is fetched again, as after a default is set.
                    if (response.a()) {
                        loadAddressesForFlow(currentFlow, formType)
                    } else {
                        messageLiveData.postValue(response.response.message())
                    }
                }, {
                    hideProgress()
                    messageLiveData.postValue(it.message)
                })
            compositeDisposable.add(disposable)
        } else if (noError) {


            // The checkout request carries buyNow, the opt-in flag and a type derived from the
            // form type.
            val addressRequestModel = AddressRequestModel().apply {
                if (PreferenceUtils.getUserDetails() != null) {
                    this.email = PreferenceUtils.getUserDetails()?.email
                }
                this.city = city
                this.name = name
                this.mobile = mobile
                this.postalcode = postalcode
                this.address = address
                this.region = region
                this.country = country
                this.countryId = com.app.pepperfry.checkoutAddress.model.countryIds[country]
                this.buyNow = buyNow
                this.area = area
                this.addressTag = addressTag
                this.default = defaultAddress
                this.transactionalOptin = transactionalOptin
                // "0" maps to "shipping", "1" to "billing", and any other value to "both".
                this.type = if (type == "0") "shipping" else if (type == "1") "billing" else "both"
                // On an update, the same id is sent both as the update id and as the billing
                // address id.
                if (isUpdate) {
                    this.updateId = updateId
                    this.billingAddressId = updateId
                }
            }

            showProgress()
            val disposable = repo.fetchDefaultAddress(addressRequestModel)
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.ui())
                .subscribe({ response ->
                    hideProgress()
                    val data = response.data
                    if (data != null) {
                        messageLiveData.postValue(data.success)
                        // The pair is posted before the cart, so observers of the cart can already
                        // read the button texts.
                        messagePairLiveData.postValue(Pair(data.prePayCTAText ?: "", data.postPayCTAText ?: ""))
                        // the saved address's cart, which the address form waits for to close
                        dataObservableLiveData.postValue(data)
                    } else {
                        messageLiveData.postValue(response.message)
                    }
                }, {
                    hideProgress()
                    messageLiveData.postValue(it.message)
                })
            compositeDisposable.add(disposable)
        }
    }


    /**
     * Marks an existing address as shipping (type "0") or as billing (any other type) for the
     * cart.
     */
    fun saveAddressEntity(
        type: String,
        entityId: String,
        buyNow: Boolean,
        isPrivacyChecked: Boolean = false,
        transactionalOptin: Boolean = false,
    ) {
        val selectAddressRequestBody = SelectAddressRequestBody()
        if (type == ("0")) {
            selectAddressRequestBody.shippingAddressId = entityId
            selectAddressRequestBody.transactionalOptin = transactionalOptin

            // When only shipping address is selected then billing should also be updated with the same addressEntityId
            if (isPrivacyChecked) {
                selectAddressRequestBody.billingAddressId = entityId

            }

        } else {
            selectAddressRequestBody.billingAddressId = entityId
        }
        // Sent for either type, so the server knows whether this is a buy-now cart.
        selectAddressRequestBody.buyNow = buyNow

        showProgress()
        val disposable = repo.saveAddress(selectAddressRequestBody)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({ response ->
                hideProgress()
                // The message is posted on every successful response, including when data is null.
                messageLiveData.postValue(response.message)
                // the cart with the address saved, which the address lists wait for to close
                response.data?.let { dataObservableLiveData.postValue(it) }
            }, {
                hideProgress()
                messageLiveData.postValue(it.message)
            })
        compositeDisposable.add(disposable)

    }

    /**
     * Fetches the cart's addresses only when none are cached or a refresh is forced, so repeated
     * calls from screen restarts make no network call.
     */
    fun loadAddresses(isOpc: Boolean) {

        if ((billingAddressLiveData.value == null) || forceRefresh) {
            // Cleared before the call is made, so a failed call does not trigger a second forced
            // refresh.
            forceRefresh = false
            showProgress()
            val disposable = androidx.room.h.observeOnMain(
                scheduler,
                repo.fetchAddressTypes(isOpc).subscribeOn(scheduler.io())
            ).subscribe({ response ->
                hideProgress()
                // The call counts as a success only when data is present and the status code is 200.
                if (response.data != null && response.code == 200) {
                    billingAddressLiveData.postValue(response.data)
                    // the page's products, listed under its addresses
                    loadProducts(isOpc)
                } else {
                    messageLiveData.postValue(response.message ?: "")
                }
            }, {
                hideProgress()
                messageLiveData.postValue(it.message)
            })
            compositeDisposable.add(disposable)
        }


    }

    /**
     * Runs without the loader and only after the cart's addresses have loaded; data that is null
     * is ignored, while errors still reach messageLiveData.
     */
    private fun loadProducts(buyNow: Boolean) {
        val disposable = androidx.room.h.observeOnMain(scheduler, repo.fetchAddressList(buyNow).subscribeOn(scheduler.io()))
            .subscribe({ response -> response.data?.let { lmsListLiveData.postValue(it) } }, { messageLiveData.postValue(it.message) })
        compositeDisposable.add(disposable)
    }

    /**
     * Loads the address list for a flow; it is also called again after a save or a removal.
     */
    fun loadAddressesForFlow(
        flow: String,
        type: String,
    ) {
        // Stored before the call completes, so a save made while the call is still running still
        // reloads this flow.
        currentFlow = flow
        showProgress()
        val disposable = androidx.room.h.observeOnMain(
            scheduler,
            // The repository hands the call on untyped; it is the customers/address list call.
            (repo.fetchAddressFlow(flow) as io.reactivex.Single<RemoteResponse<CoAddressListModel>>).subscribeOn(scheduler.io())
        )
            .subscribe({ responseFlow ->
                hideProgress()
                val addressFlow = responseFlow.data?.addressList
                // A null or empty list posts nothing and shows no message.
                if (!addressFlow.isNullOrEmpty()) {
                    addressListLiveData.postValue(ArrayList(addressFlow))
                }
            }, {
                hideProgress()
                messageLiveData.postValue(it.message)
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Removes an address; keyFlow "0" sends the source "address_book", and any other value sends
     * "checkout_address".
     */
    fun fetchAddress(addressId: String, keyFlow: String, type: String) {

        showProgress()
        val addressSource = if (keyFlow == "0") "address_book" else "checkout_address"
        val disposable = repo.updateAddress(addressId, addressSource)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({ response ->
                hideProgress()
                // A raw response: once the address is removed the list is fetched again.
                if (!response.a()) {
                    messageLiveData.postValue(response.response.message())
                } else {
                    // Posted before the list reload starts, so the selection screen can react even
                    // if the reload fails.
                    addressDeleted.postValue(true)
                    loadAddressesForFlow(keyFlow, type)
                }
            }, {
                hideProgress()
                messageLiveData.postValue(it.message)
            })
        compositeDisposable.add(disposable)
    }
}
