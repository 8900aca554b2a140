/*
 * Runs the gift card purchase form for two card types: type 1 collects an e-mail and a personal
 * message, and every other type shows a pincode check, with type 2 handled as a physical card at
 * preview. onCreate reads the arguments. onViewCreated then pre-fills and locks the name fields,
 * and either binds the form the GiftCardViewModel already holds or requests it once and binds it
 * when formModel emits. Quantity changes from DenominationAdapter change each option's selectedQty
 * in place, and the totals shown are always recomputed from viewModel.formItems. The pincode and
 * preview buttons both go through onClick; preview validates the form, fills the view model's
 * preview model and replaces this fragment with a preview screen.
 */
package com.app.pepperfry.giftcard.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.app.pepperfry.R
import com.app.pepperfry.checkoutAddress.vm.CallbackDispatcher2
import com.app.pepperfry.checkoutAddress.vm.MultiTypeCallback
import com.app.pepperfry.cart.viewmodels.coupon.ResultCallback
import com.app.pepperfry.cart.viewmodels.gst.GstActionCallback
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.util.BackPressHandler
import com.app.pepperfry.common.util.FieldValidator
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.giftcard.adapter.DenominationAdapter
import com.app.pepperfry.giftcard.GiftCardDependencies.GiftCardVmHolder
import com.app.pepperfry.giftcard.model.BuyGiftCardUserModel
import com.app.pepperfry.giftcard.model.GcFormMainModel
import com.app.pepperfry.giftcard.model.OptionsModel
import com.app.pepperfry.giftcard.vm.GiftCardViewModel
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.extensions.addTextCallback
import com.app.pepperfry.kbase.extensions.formatRupeeInt
import com.app.pepperfry.kbase.extensions.getTrimmedText
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.isValidPhone
import com.app.pepperfry.kbase.extensions.setBackgroundDrawableRes
import com.app.pepperfry.kbase.extensions.setErrorWithIcon
import com.app.pepperfry.kbase.extensions.setTextColorRes
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.vip.models.pin_code.PinCodeRequestModel
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.e_gift_card_layout.*
import com.app.pepperfry.kbase.loadingState
import com.app.pepperfry.kbase.schedulers

/**
 * The form value, live data and preview model are kept in the view model, while the fields here
 * hold the arguments and the pincode check state.
 */
class GiftCardFormFragment : BaseFragment(), View.OnClickListener,
        DenominationAdapter.OnDenominationChangeListener, BackPressHandler {

    /**
     * Resolved on first use and cast to GiftCardViewModel, the class getViewModelClass also names.
     */
    private val viewModel by lazy { getViewModel() as GiftCardViewModel }
    /**
     * Built with this fragment as its listener, so quantity taps arrive in onQuantityChanged.
     */
    private val adapter: DenominationAdapter = DenominationAdapter(this)
    /**
     * Form address from the "url" argument; when the view model holds no form and this is null,
     * nothing is requested or bound.
     */
    private var url: String? = null
    /**
     * Registry id from the arguments, copied unchanged into the preview model's registryId.
     */
    private var regId: String? = null
    /**
     * From "Card_Type": 1 shows the e-mail and message fields, any other value shows the pincode
     * row, and 2 also needs a checked, serviceable pincode before preview.
     */
    private var cardType: Int = 0
    /**
     * Taken from the latest pincode response and reset to false each time a new pincode is sent,
     * so a physical card's preview stays blocked until an answer says serviceable.
     */
    @JvmField var isServiceable = false
    /**
     * Set on every check click that finds a product id, even when the pincode is unchanged and no
     * new request is sent.
     */
    var isPincodeChecked = false
    /**
     * Pincode of the last request sent; checking the same pincode again reuses the earlier answer
     * instead of sending a new request.
     */
    private var lastCheckedPincode: String? = null
    /**
     * Limit on the trimmed personal message, enforced at preview; a 91-character message is
     * rejected.
     */
    private val personalMsgMaxLength = 90
    /**
     * An increment is refused with a toast once selectedQty has reached maxLimit, for example when
     * both are 5; a decrement is applied directly. The option is changed in place, so
     * notifyDataSetChanged redraws the same list, and both totals are then recomputed from
     * formItems.
     */
    override fun onQuantityChanged(isIncrement: Boolean, model: OptionsModel) {
        if (isIncrement) {
            if (model.maxLimit <= model.selectedQty) {
                showToast(getString(R.string.you_cannot_choose, model.maxLimit))
                return
            }
            model.selectedQty++
        } else {
            model.selectedQty--
        }
        adapter.notifyDataSetChanged()
        val totalVal = formatRupeeInt(getTotalValue())
        tvValue.text = totalVal
        tvDenominationValue?.text = totalVal
        // The note shows only when two or more denominations have a quantity above zero.
        if (hasMultipleDenominations()) {
            tvNote.show()
            tvNote.text = viewModel.formValue?.denominationModel?.note
        } else {
            tvNote.hide()
        }
    }

    /**
     * Sums value times selectedQty over viewModel.formItems; an option worth 500 with quantity 2
     * and one worth 1000 with quantity 1 give 2000, and null formItems give 0. Each value must be
     * non-null and parse as an Int, or the !! or toInt throws.
     */
    private fun getTotalValue(): Int {
        var value = 0
        val denominationModels = viewModel.formItems
        denominationModels?.let {
            for (item in it) {
                val total = item.value!!.toInt() * item.selectedQty
                value += total
            }
        }
        return value
    }

    /**
     * Fills the layout from a form model and registers the listeners, either straight from
     * onViewCreated or on each formModel emission. The list submitted is a copy of the model's
     * options, but totals come from viewModel.formItems rather than from the model.
     */
    fun bindGiftCardDetail(model: GcFormMainModel) {
        // Taken before the list is submitted and shown in tvValue at the end of the bind.
        val totalValue = getTotalValue()
        model.denominationModel?.let {
            val list = it.options
            list?.let {
                rvDenomination.adapter = adapter
                adapter.submitList(it.toList())
            }
        }
        tvTitle.text = model.heading
        tvFormTitle.text = model.formModel?.heading
        Picasso.get().load(model.image)
                .into(ivGiftCard, object : Callback {
                    override fun onSuccess() {
                        // The image can arrive after the fragment is detached, so the view is
                        // touched only while the fragment is still added. The total is read when
                        // the image arrives, not before the load started.
                        if (activity != null && isAdded) {
                            tvDenominationValue?.text = formatRupeeInt(getTotalValue())
                        }
                    }

                    // A failed load leaves ivGiftCard and tvDenominationValue as they were.
                    override fun onError(e: Exception?) {

                    }
                })
        model.formModel?.let {
            tvFormTitle.text = it.heading
            tvAllfieldsmandatory.text = it.note
            tvTitleSendGiftCard.text = it.to?.heading
            tvTitleGiftCardFrom.text = it.from?.heading
        }
        model.denominationModel?.let {
            selectdenomination.text = it.label
            // Same rule as in onQuantityChanged: with only one chosen denomination the note stays
            // hidden.
            if (hasMultipleDenominations()) {
                tvNote.text = it.note
            } else {
                tvNote.hide()
            }
        }
        tvValue.text = formatRupeeInt(totalValue)
        // Type 1 collects e-mail and message, other types the pincode; the preview validation in
        // onClick splits the fields the same way.
        if (cardType == 1) {
            llPincode.hide()
            tilPersonalMsg.show()
            tilEmailId.show()
        } else {
            llPincode.show()
            tilPersonalMsg.hide()
            tilEmailId.hide()
        }
        // Brings the check button in line with whatever etPincode holds at bind time.
        updatePincodeState()
        // These callbacks are added after onViewCreated has pre-filled the locked fields, so the
        // pre-filled text does not pass through them.
        etFirstName.addTextCallback(FirstNameErrorClearer(this))
        etLastName.addTextCallback(LastNameErrorClearer(this))
        etFirstNameFrom.addTextCallback(FirstNameFromErrorClearer(this))
        etLastNameFrom.addTextCallback(LastNameFromErrorClearer(this))
        etEmailId.addTextCallback(EmailErrorClearer(this))
        etMobile.addTextCallback(ClearMobileErrorListener(this))
        etPersonalMsg.addTextCallback(ClearPersonalMsgErrorListener(this))
        etPincode.addTextCallback(PincodeChangeListener(this))
        btnPincodeCheck.setOnClickListener(this)
        tvPreview.setOnClickListener(this)
    }

    /**
     * Counts options with a quantity above zero and stops counting once a second one is found;
     * quantities 2, 0, 1 give true, while 3, 0, 0 give false because only one denomination is
     * chosen.
     */
    private fun hasMultipleDenominations(): Boolean {
        var hasMultiple = false
        var count = 0
        val denominationModels = viewModel.formItems
        denominationModels?.let {
            for (item in it) {
                if (!hasMultiple && item.selectedQty > 0) count++
                if (count > 1) hasMultiple = true
            }
        }
        return hasMultiple
    }

    /**
     * The trimmed pincode must be longer than five characters, so "40001" keeps the button
     * disabled and "400018" enables it and stores the text under "pincode" in PreferenceUtils.
     * Shorter input disables the button and hides the shipping address hint.
     */
    fun updatePincodeState() {
        if (etPincode.getTrimmedText().isNotEmptyString() && etPincode.getTrimmedText().length > 5) {
            tvSpecifyShippingAddress.show()
            btnPincodeCheck.isEnabled = true
            btnPincodeCheck.setBackgroundDrawableRes(R.drawable.button_gradiant)
            btnPincodeCheck.setTextColorRes(R.color.white)
            PreferenceUtils.putString("pincode", etPincode.getTrimmedText())
        } else {
            tvSpecifyShippingAddress.hide()
            btnPincodeCheck.run {
                isEnabled = false
                setBackgroundColor(ContextCompat.getColor(context, R.color.window_color))
            }
            btnPincodeCheck.setTextColorRes(R.color.secondary_text_color)
        }
    }

    /** A view of the form by id; null before the view exists. */
    fun findViewCached(id: Int): View? = view?.findViewById(id)

    /**
     * A non-empty value is set, disabled and greyed; a null or empty value leaves the field blank
     * and editable.
     */
    private fun fillAndLockField(field: PfEditText, value: String?, color: Int) {
        if (value.isNotEmptyString()) {
            field.setText(value)
            field.isEnabled = false
            field.setTextColor(color)
        }
    }

    /**
     * The arguments are read here, before onViewCreated, which depends on cardType and url.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString("url")
            cardType = it.getInt("Card_Type")
            regId = it.getString("regId")
        }
    }

    override fun createViewModel() = GiftCardVmHolder.getViewModel()

    override fun createViewModelFactory() = GiftCardVmHolder.getVmFactory()

    override fun getViewModelClass() = GiftCardViewModel::class.java

    override fun getLayoutRes() = R.layout.e_gift_card_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BottomBarController.instance.hideBottomBar()
        if (cardType == 1) {
            setupToolbar(toolbar, "E-GIFT CARD", intArrayOf(R.id.search, R.id.wishlist, R.id.cart))
        } else {
            setupToolbar(toolbar, "PHYSICAL GIFT CARD", intArrayOf(R.id.search, R.id.wishlist, R.id.cart))
        }
        hideHomeButton()

        // Pre-fill and lock the recipient and sender fields passed in the arguments
        arguments?.let { args ->
            if (args.containsKey("gc_from")) {
                // This block runs only when "gc_from" is present; "gc_to" is read in the same
                // case, and either parcelable may be null.
                val grayColor = ContextCompat.getColor(etFirstName.context, R.color.secondary_text_color)

                val fromUser = args.getParcelable<BuyGiftCardUserModel>("gc_from")
                val toUser = args.getParcelable<BuyGiftCardUserModel>("gc_to")

                // Pre-fill "To" user info
                toUser?.let {

                    fillAndLockField(etFirstName, it.firstName, grayColor)

                    fillAndLockField(etLastName, it.lastName, grayColor)

                    fillAndLockField(etEmailId, it.email, grayColor)

                    fillAndLockField(etMobile, it.mobile, grayColor)
                }

                // Pre-fill "From" user info
                fromUser?.let {

                    fillAndLockField(etFirstNameFrom, it.firstName, grayColor)

                    fillAndLockField(etLastNameFrom, it.lastName, grayColor)
                }

                // Focus on personal message field
                etPersonalMsg.requestFocus()
            }
        }

        // A form the view model already holds is bound at once; otherwise a url leads to a request
        // and a bind on emission, and with neither the form stays unbound.
        viewModel.formValue?.let {
            bindGiftCardDetail(it)
        } ?: url?.let { formUrl ->
            val vm = viewModel
            // The form is requested only once per view model
            if (vm.formLiveData == null) {
                androidx.appcompat.widget.j.showLoading(vm.loadingState)
                // formLiveData is set before subscribing, so a later onViewCreated on the same
                // view model skips the request and only observes.
                vm.formLiveData = MutableLiveData()
                val request = vm.repository.getGiftCardForm(vm.createRequestParams(formUrl))
                        .subscribeOn(vm.schedulers.io()).map { it.data }  // the callback takes the response's data
                // Success goes to MultiTypeCallback and failure to ResultCallback, both given vm
                // and code 3, and the subscription is added together with vm.compositeDisposable.
                ch.qos.logback.core.net.ssl.d.addDisposable(androidx.room.h.observeOnMain(vm.schedulers, request)
                        .subscribe(MultiTypeCallback(vm, 3), ResultCallback(vm, 3)), vm.compositeDisposable)
            }
            // Observed with viewLifecycleOwner, so updates stop with the view; each emission
            // rebinds the whole form.
            vm.formModel.observe(viewLifecycleOwner, Observer {
                it?.let { response ->
                    bindGiftCardDetail(response)
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnPincodeCheck -> {
                // The first option's key, at DEFAULT_INDEX, is the product id for the check; a
                // null or empty list returns without marking the pincode as checked, and a null
                // key throws at the !!.
                val denominationList = viewModel.formValue?.denominationModel?.options
                val productId = if (!denominationList.isNullOrEmpty()) denominationList[DEFAULT_INDEX].key!!
                else null
                if (denominationList == null || productId == null) return
                isPincodeChecked = true
                val pinCodeRequestModel = PinCodeRequestModel()
                pinCodeRequestModel.pincode = etPincode.getTrimmedText()
                pinCodeRequestModel.setGiftCardSource()
                val vm = viewModel
                // Serviceability is requested again whenever the pincode differs from the last one checked
                if (vm.pincodeLiveData == null || pinCodeRequestModel.pincode != lastCheckedPincode) {
                    lastCheckedPincode = pinCodeRequestModel.pincode
                    // The previous answer no longer applies, so serviceability is cleared and the
                    // delivery row hidden until the new response arrives.
                    isServiceable = false
                    viewDeliveryInfo.hide()
                    androidx.appcompat.widget.j.showLoading(vm.loadingState)
                    vm.pincodeLiveData = MutableLiveData()
                    val request = vm.repository.checkPincode(pinCodeRequestModel, productId)
                            .subscribeOn(vm.schedulers.io()).map { it.data }  // the callback takes the response's data
                    vm.compositeDisposable.add(androidx.room.h.observeOnMain(vm.schedulers, request)
                            .subscribe(CallbackDispatcher2(vm, 4), GstActionCallback(vm, 2)))
                    // Each request answers in its own live data, observed once.
                    vm.pincodeResponseModel.observe(this, Observer {
                        // A null response or flag counts as not serviceable; a null delivery range
                        // shows empty text while the row still becomes visible.
                        isServiceable = it?.isServiceableForCart ?: false
                        val deliveryBy = it?.deliveryBetween ?: ""
                        tvDeliveryInfo.text = deliveryBy
                        viewDeliveryInfo.show()
                    })
                }
            }

            R.id.tvPreview -> {
                // All the validators run before any result is combined, so every field gets its
                // own check with its own layout and message instead of stopping at the first
                // failure.
                val isFirstNameOk = FieldValidator.validate(etFirstName, tilFirstName, getString(R.string.enter_valid_name), "^[a-zA-Z\\s\\-]{3,}+$")
                val isLastNameOk = FieldValidator.validate(etLastName, tilLastName, getString(R.string.enter_valid_name), "^[a-zA-Z\\s\\-]{3,}+$")
                val isFirstNameFromOk = FieldValidator.validate(etFirstNameFrom, tilFirstNameFrom, getString(R.string.enter_valid_name), "^[a-zA-Z\\s\\-]{3,}+$")
                val isLastNameFromOk = FieldValidator.validate(etLastNameFrom, tilLastNameFrom, getString(R.string.enter_valid_name), "^[a-zA-Z\\s\\-]{3,}+$")
                // The mobile number is checked without FieldValidator, so its error is set by hand
                // below when the other flags also fail.
                val isMobileOk = etMobile.getTrimmedText().isValidPhone()

                // These start true so that checks not meant for this card type never block the
                // preview.
                var hasPersonalMsgField = true
                var hasEmailIdField = true
                var isPincodeOk = true

                if (cardType == 1) {
                    hasEmailIdField = FieldValidator.validate(etEmailId, tilEmailId, getString(R.string.enter_valid_email_address), "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,4})$")
                    hasPersonalMsgField = FieldValidator.validate(etPersonalMsg, tilPersonalMsg, getString(R.string.enter_valid_message), ".*")
                } else {
                    isPincodeOk = FieldValidator.validate(etPincode, tilPincode, getString(R.string.enter_valid_pincode), "[0-9]{6}$")
                }

                // Equivalent to joining all eight flags with and: any single false flag makes the
                // result false.
                val isAllDataOk = !(!isFirstNameOk || !isLastNameOk || !isFirstNameFromOk
                        || !isLastNameFromOk || !hasEmailIdField || !isMobileOk || !hasPersonalMsgField || !isPincodeOk)

                var isAllFieldsValid = isAllDataOk
                // The remaining checks run in order, and only the first one that fails shows a
                // snackbar; a zero total is reported even when the pincode was never checked.
                if (isAllFieldsValid) {
                    if (getTotalValue() == 0) {
                        showSnackbar(getString(R.string.gift_card_value), -1)
                        isAllFieldsValid = false
                    } else if (etPersonalMsg.getTrimmedText().length > personalMsgMaxLength) {
                        showSnackbar(getString(R.string.personal_msg_limit), -1)
                        isAllFieldsValid = false
                    } else if (cardType == 2 && !isPincodeChecked) {
                        showSnackbar(getString(R.string.click_check_button), -1)
                        isAllFieldsValid = false
                    } else if (cardType == 2 && !isServiceable) {
                        showSnackbar(getString(R.string.pincode_not_serviceable), -1)
                        isAllFieldsValid = false
                    }
                } else {
                    if (!isMobileOk) {
                        tilMobile.setErrorWithIcon(getString(R.string.enter_valid_mobile))
                    }
                }
                if (isAllFieldsValid) {
                    // The view model's preview model is filled in place; amount holds the total as
                    // a decimal string, such as "2000".
                    val formPreviewModel = viewModel.getFormPreviewModel()
                    formPreviewModel.firstName = etFirstName.getTrimmedText()
                    formPreviewModel.lastName = etLastName.getTrimmedText()
                    formPreviewModel.message = etPersonalMsg.getTrimmedText()
                    formPreviewModel.amount = getTotalValue().toString()
                    formPreviewModel.fromFirstName = etFirstNameFrom.getTrimmedText()
                    formPreviewModel.fromLastName = etLastNameFrom.getTrimmedText()
                    formPreviewModel.mobile = etMobile.getTrimmedText()
                    formPreviewModel.mainProductId = viewModel.formValue?.denominationModel?.mainProductId
                    formPreviewModel.registryId = regId
                    // Type 2 stores the pincode and delivery range and opens the physical preview,
                    // type 1 stores the e-mail and opens GiftCardPreviewFragment, and any other
                    // type navigates nowhere.
                    if (cardType == 2) {
                        if (etPincode.getTrimmedText().isNotEmptyString())
                            formPreviewModel.pincodeToDeliver = etPincode.getTrimmedText()
                        val vm = viewModel
                        // The pincode response is read only once a check has created
                        // pincodeLiveData, and its delivery range is copied only when non-empty.
                        val model = if (vm.pincodeLiveData == null) null else vm.pincodeResponseModel.value
                        model?.let {
                            if (it.deliveryBetween.isNotEmptyString())
                                formPreviewModel.deliveryBetween = model.deliveryBetween
                        }
                        formPreviewModel.type = "physical"
                        Navigator.instance.replaceFragment(PhysicalGiftCardPreviewFragment(), true)
                    } else if (cardType == 1) {
                        formPreviewModel.type = "email"
                        formPreviewModel.emailId = etEmailId.getTrimmedText()
                        Navigator.instance.replaceFragment(GiftCardPreviewFragment(), true)
                    }
                    ch.qos.logback.core.joran.conditional.f.hideKeyboard(activity)
                }
            }
        }

    }

    /**
     * Clears GiftCardVmHolder, which createViewModel and createViewModelFactory read from, and
     * returns false in every case.
     */
    override fun onBackPressed(): Boolean {
        GiftCardVmHolder.clear()
        return false
    }

    companion object {
        /**
         * Index of the option whose key serves as the product id for pincode checks.
         */
        const val DEFAULT_INDEX = 0
    }

}
