/*
 * Holds the gift card screens' LiveData (landing page, balance, form, pincode answer, preview
 * result and add-to-cart result) and starts the repository calls that produce the last two.
 * previewGiftCard and addToCart follow the same path: show loading, put a new LiveData in the
 * field, subscribe the repository call on io2, pass success and error to the shared callback
 * objects built with this view model, and add the disposable to compositeDisposable. addToCart
 * reads the lazily created FormPreviewModel and the loaded form's options, so formLiveData must be
 * set before it is called.
 */
package com.app.pepperfry.giftcard.vm

import androidx.appcompat.widget.j
import androidx.lifecycle.MutableLiveData
import androidx.room.h

import com.app.pepperfry.cart.fragment.cart_fragments.CallbackDispatcher
import com.app.pepperfry.cart.fragment.cart_fragments.MultiCallback
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.TaggedCallbackRouter

import com.app.pepperfry.giftcard.GiftCardRepository
import com.app.pepperfry.giftcard.model.AddGcToCartModel
import com.app.pepperfry.giftcard.model.FormPreviewModel
import com.app.pepperfry.giftcard.model.GcFormMainModel
import com.app.pepperfry.giftcard.model.GiftCardBalanceModel
import com.app.pepperfry.giftcard.model.GiftCardModel
import com.app.pepperfry.giftcard.model.OptionsModel
import com.app.pepperfry.giftcard.model.PreviewModel
import com.app.pepperfry.giftcard.model.PreviewReqModel
import com.app.pepperfry.common.network.UrlHelper
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.lms.LmsTracker
import com.app.pepperfry.lms.ObjectListTypeToken
import com.app.pepperfry.lms.models.GiftCardActionLmsRequestModel
import com.app.pepperfry.lms.models.impressionsource.GiftCardImpressionSource
import com.app.pepperfry.vip.models.pin_code.PinCodeResponse

class GiftCardViewModel(val repository: GiftCardRepository, val scheduler: SchedulerProvider) : KBaseViewModel() {

    /** The landing page's data; null until the landing page first asks for it. */
    var gcModelLiveData: MutableLiveData<GiftCardModel>? = null
    /**
     * Throws NullPointerException when read before gcModelLiveData is assigned.
     */
    val gcModel: MutableLiveData<GiftCardModel> get() = gcModelLiveData!!
    /** The checked card's balance; null until the first balance check. */
    @JvmField var gcBalanceModel: MutableLiveData<GiftCardBalanceModel>? = null
    /** The form page's data; null until the form first asks for it. */
    var formLiveData: MutableLiveData<GcFormMainModel>? = null
    /**
     * formItems and addToCart read the form through this getter, so they throw until formLiveData
     * is assigned.
     */
    val formModel: MutableLiveData<GcFormMainModel> get() = formLiveData!!
    /** The pincode serviceability answer; null until the first check. */
    var pincodeLiveData: MutableLiveData<PinCodeResponse>? = null
    val pincodeResponseModel: MutableLiveData<PinCodeResponse> get() = pincodeLiveData!!
    /**
     * Same object as pincodeResponseModel, so it throws in the same case.
     */
    val pinCodeResponseLiveData: MutableLiveData<PinCodeResponse> get() = pincodeResponseModel
    /**
     * Each of these is set only by previewGiftCard or addToCart; reading it before that call
     * throws UninitializedPropertyAccessException.
     */
    lateinit var previewModel: MutableLiveData<PreviewModel>
    lateinit var isAddedToCart: MutableLiveData<Boolean>
    /**
     * Created on first use by getFormPreviewModel and then kept, so the form screens and addToCart
     * work on one instance.
     */
    private var formPreviewModel: FormPreviewModel? = null

    /**
     * Gives null instead of throwing when no form LiveData exists.
     */
    val formValue: GcFormMainModel? get() = formLiveData?.value
    val schedulers: SchedulerProvider get() = scheduler
    // The loading source under the names the shared callbacks read it by.
    val progressState: MutableLiveData<Boolean> get() = loadingSource
    val loadingLiveData: MutableLiveData<Boolean> get() = loadingSource
    val disposable: MutableLiveData<Boolean> get() = loadingSource

    /** The form page's address (such as /giftcard/virtual/form) in full, as fetchByUrl takes it. */
    fun createRequestParams(formUrl: String): String = UrlHelper.getCompleteUrl(formUrl, null)


    /**
     * Null when the form value or its denomination model is null; otherwise it is the form's own
     * option list, so the selectedQty values set on it are what addToCart sends.
     */
    val formItems: MutableList<OptionsModel>?
        get() {
            val materialModel: GcFormMainModel? = formModel.value
            return materialModel?.denominationModel?.options
        }

    fun getFormPreviewModel(): FormPreviewModel {
        if (formPreviewModel == null) {
            formPreviewModel = FormPreviewModel()
        }
        return formPreviewModel as FormPreviewModel
    }

    fun previewGiftCard(model: PreviewReqModel?, type: String?): MutableLiveData<PreviewModel> {
        j.showLoading(loadingSource)
        // A new instance on every call, so a caller must observe the object returned by that call.
        previewModel = MutableLiveData<PreviewModel>()
        val disposable = h.observeOnMain(scheduler, repository.applyGiftCard(model, type)
            .subscribeOn(scheduler.io2()).map { it.data })  // the callback takes the response's data
            .subscribe(MultiCallback(this, 7), CallbackDispatcher(this, 6))
        compositeDisposable.add(disposable)
        return previewModel
    }

    fun addToCart(): MutableLiveData<Boolean> {
        val model = AddGcToCartModel()

        getFormPreviewModel().run {
            model.firstName = firstName
            model.lastName = lastName
            model.mobile = mobile
            model.fromFirstName = fromFirstName
            model.fromLastName = fromLastName
            model.mainProductId = mainProductId
            model.type = type
        }

        // Only options with selectedQty above zero are sent, keyed by option key. An option with
        // key k, value 500 and selectedQty 2 adds k=2 to denomination and k=500 to giftCardValue.
        // A selected option with a null key or value throws.
        model.denomination = HashMap()
        model.giftCardValue = HashMap()
        val items = formItems
        if (null != items)
            for (it in items) {
                if (it.selectedQty > 0) {
                    model.denomination?.put(it.key!!, it.selectedQty)
                    model.giftCardValue?.put(it.key!!, it.value!!.toInt())
                }
            }

        // Only "physical" sends the pincode; any other type, null included, sends email and
        // message instead.
        if ("physical" == getFormPreviewModel().type)
            model.pincode = getFormPreviewModel().pincodeToDeliver
        else {
            model.email = getFormPreviewModel().emailId
            model.message = getFormPreviewModel().message
        }

        // toInt throws NumberFormatException when the registry id is not plain digits.
        if (getFormPreviewModel().registryId.isNotEmptyString())
            model.registryId =
                getFormPreviewModel().registryId!!.toInt()

        // The request model is written to JSON with Gson, merged with the impression source, then
        // read back as a map and attached as analyticsData; the timestamp is epoch milliseconds as
        // text.
        val impressionSource = GiftCardImpressionSource()
        val giftCardActionLmsRequestModel = GiftCardActionLmsRequestModel("gift_card", "gift_card", 28)
        giftCardActionLmsRequestModel.setTimestamp(System.currentTimeMillis().toString())
        giftCardActionLmsRequestModel.setSessionId(LmsTracker.userSessionId)
        giftCardActionLmsRequestModel.setBucketId(LmsTracker.deviceSessionId)

        val gCForLms = LmsTracker.mergeImpressionSource(LmsTracker.getGson().toJson(giftCardActionLmsRequestModel), impressionSource)

        val finalTrackModel = LmsTracker.getGson().fromJson<Map<String, Any>>(gCForLms, ObjectListTypeToken().type)
        model.analyticsData = finalTrackModel

        j.showLoading(loadingSource)

        isAddedToCart = MutableLiveData()
        // The result is mapped to Unit, so success carries no data; the disposable is kept like
        // the preview call's.
        val disposable = h.observeOnMain(scheduler, repository.submitRedemption(model)
            .subscribeOn(scheduler.io2()).map { Unit })  // the add answers no data; the callback takes the unit value
            .subscribe(com.app.pepperfry.checkoutAddress.fragment.MultiCallback(this, 2), TaggedCallbackRouter(this, 4))
        compositeDisposable.add(disposable)
        return isAddedToCart
    }
}
