package com.app.pepperfry.vip.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.checkoutAddress.fragment.RequestErrorConsumer
import com.app.pepperfry.common.model.ClickInfo
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.LocationHelper
import com.app.pepperfry.common.util.ViewCallback
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.databinding.BankOffersBinding
import com.app.pepperfry.databinding.CustomerQnaLayoutBinding
import com.app.pepperfry.databinding.CustomerReviewBinding
import com.app.pepperfry.databinding.PinCodeLayoutBinding
import com.app.pepperfry.databinding.ProductDetailBinding
import com.app.pepperfry.databinding.ProductDetailsBinding
import com.app.pepperfry.imagepicker.ImagePickerHelper
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isBlankString
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.setBackgroundColorRes
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.setTextOrHide
import com.app.pepperfry.kbase.extensions.show2
import com.app.pepperfry.user.account.adapter.ImageLoaderAdapter
import com.app.pepperfry.user.account.ui.ImagePickerSheet
import com.app.pepperfry.user.account.view.ItemActionListener
import com.app.pepperfry.vip.VipSection
import com.app.pepperfry.vip.adapter.BoughtTogetherAdapter
import com.app.pepperfry.vip.adapter.BreadcrumbAdapter
import com.app.pepperfry.vip.adapter.ColorAdapter
import com.app.pepperfry.vip.adapter.CustomerReviewAdapter
import com.app.pepperfry.vip.adapter.QnaAdapter
import com.app.pepperfry.vip.adapter.WishlistAdapter
import com.app.pepperfry.vip.models.QNA.PostQuestionReqModel
import com.app.pepperfry.vip.models.QNA.QnaAnswer
import com.app.pepperfry.vip.models.getProductDetails.ProductDetails
import com.app.pepperfry.vip.models.obt.ObtModel
import com.app.pepperfry.vip.models.redeemcredits.RedeemableCreditsResponseModel
import com.app.pepperfry.vip.models.requestModel.CartProduct
import com.app.pepperfry.vip.models.review.Review2
import com.app.pepperfry.vip.models.wishlist.WishlistCallbackModel
import com.app.pepperfry.vip.vm.ApiErrorConsumer
import com.app.pepperfry.vip.vm.NotifyMeConsumer
import com.app.pepperfry.vip.vm.QuestionPostConsumer
import com.app.pepperfry.vip.vm.VipViewModel
import io.reactivex.rxkotlin.addTo

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern

// Part of the VIP product screen: it holds the fragment's view bindings, adapters and
// lazily created helpers, and the actions for notify-me, pincode, wishlist, Q&A and
// the answer list.
class VipProductFragment : BaseFragment(), BreadcrumbAdapter.OnCategoryClickListener, ColorAdapter.OnColorClickListener,
    BoughtTogetherAdapter.BoughtTogetherInteraction, WishlistAdapter.WishlistInteraction, View.OnClickListener, LocationHelper.ListenerA,
    OnAnswerSubmitListener, ViewCallback, QnaAdapter.UpOrDownVoteListener, ItemActionListener,
    CustomerReviewAdapter.CustomerReviewInteraction,
    ImagePickerSheet.AccountUiListener, ReviewListFragment.OnReviewsUpdatedListener {
    override val layoutId = R.layout.fragment_vip
    override val viewModelClass: Class<out KBaseViewModel> = VipViewModel::class.java
    lateinit var binding: ProductDetailBinding
    lateinit var pinCodeLayoutBinding: PinCodeLayoutBinding
    lateinit var  bankOffersBinding: BankOffersBinding
    lateinit var productDetailsBinding: ProductDetailsBinding
    lateinit var customerReviewBinding:CustomerReviewBinding
    var categoryUrl: String? = null
    var callerScreenTag: String? = null
    var addressModel: ClickInfo? = null
    var answerList = ArrayList<QnaAnswer>()
    var imageUrls: java.util.ArrayList<*> = ArrayList<Any>()
    var quantity = 0
    var locationHelper: LocationHelper? = null
    var productDetails: ProductDetails? = null
    var redeemCredits: RedeemableCreditsResponseModel? =  null
    var pageTitle: String? = null
    var reviews: ArrayList<Review2>? = null
    var qnaAdapter: CustomerReviewAdapter? = null
    var isPinCodeVisible = false
    var isEmailValid = false
    var hasPendingPinCode = false
    var isFetching = false
    var amount: String? = null
    val viewModel: VipViewModel by lazy {
        obtainViewModel() as VipViewModel
    }
    var lastCategory: String? = null
    var brandName: String? = null
    var source: String? = null
    var productCode: String? = null
    val analyticsHelper : BreadcrumbAdapter by lazy {
        BreadcrumbAdapter(this)
    }
    val cartViewModel : ColorAdapter by lazy {
        ColorAdapter(this)
    }
    val listener : AdapterFactory by lazy {
        AdapterFactory.instance
    }

    /**
     * Does nothing unless answerList holds more than three answers.
     */
    fun openAnswerList() {
        answerList.let {
            if (isNotEmptyList(it)) {
                // The list screen opens only with more than three answers; an empty list or one of
                // up to three does nothing.
                if (it.size > 3) {
                    val bundle = Bundle()
                    // QnaListFragment must read its list under this same key.
                    bundle.putParcelableArrayList("answer list", it)
                    Navigator2.instance.addFragment(QnaListFragment().apply {
                        arguments = bundle
                    })
                }
            }
        }


    }
    val buySetAdapter by lazy { BoughtTogetherAdapter(this) }
    /**
     * These four adapters share one type and differ only in the VipSection passed in.
     */
    val cartAdapter by lazy { WishlistAdapter(VipSection.WIDGET1, this) }
    val quantityAdapter by lazy { WishlistAdapter(VipSection.WIDGET2, this) }
    val colorAdapter by lazy { WishlistAdapter(VipSection.RECENTLY_VIEWED, this) }
    val categoryAdapter by lazy { WishlistAdapter(VipSection.CATEGORY, this) }
    val sellerAdapter by lazy {
        QnaAdapter(this)
    }

    var imageAdapter: ImageLoaderAdapter = ImageLoaderAdapter(ArrayList<File>(), activity, this, true)

    val imagePickerHelper by lazy { ImagePickerHelper(this) }

    val stateSubject = io.reactivex.subjects.a_2<Pair<Boolean, Boolean>>()

    /**
     * registerForActivityResult must run before the fragment is created, which a property
     * initializer guarantees. A later call throws IllegalStateException.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(androidx.activity.result.contract.c()) {
            // With no LocationHelper set, the permission result is dropped.
            locationHelper?.onPermissionsResult(it)
        }

    val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            // A location settings resolution result goes to the same helper, and is likewise
            // dropped when none is set.
            locationHelper?.onResolutionResult(it)
        }


    override fun onPincodeSelected(pincode: String?) {
                // Loading is hidden even when the pincode is null or empty and the label keeps its
                // old text.
                viewModel.hideLoading()
        (pinCodeLayoutBinding.tvStatusPinCode as PfTextView).setTextIfNotEmpty(pincode)
    }

    /**
     * Validates the entered email, then posts a notify-me request for the current product and
     * shows loading until the result arrives.
     */
    fun submitNotifyMe()  {
        hideKeyboard(activity, binding.layoutNotifyMe.btnNotifyMe)
        // The button takes this background before either check, so it changes even when the email
        // is then rejected.
        binding.layoutNotifyMe.btnNotifyMe.setBackgroundColorRes(R.color.oos_bg_color)
        // An empty field shows the same message as a malformed address and sends nothing.
        if ( binding.layoutNotifyMe.etEmail.text.isNullOrEmpty()) {
            binding.layoutNotifyMe.tvNotifyMeStock.setTextOrHide(context?.getString(R.string.enter_valid_email_address_))
            return
        }
        if (!Pattern.compile("^[a-zA-Z0-9._%+-]{1,64}@[a-zA-Z0-9.-]{1,253}\\.[a-zA-Z]{2,}$")
                .matcher(binding.layoutNotifyMe.etEmail.text.toString()).matches()
        ) {
            binding.layoutNotifyMe.tvNotifyMeStock.setTextOrHide(context?.getString(R.string.enter_valid_email_address_))
            return
        }
        val vm = viewModel
        val params = HashMap<String, String>()
        params["productId"] = productDetails?.productId().toString()
        params["emailId"] = binding.layoutNotifyMe.etEmail.text.toString()
        params["isCreateValidate"] = "true"
        vm.showLoading()
        // A fresh LiveData is set before the request and observed after it, so the observer below
        // sees only this request's result and never a value left from an earlier submit.
        vm.notifyMeResponse = MutableLiveData()
        vm.repository.notifyMe("https://appapi.shop.example/checkout-api/cart/notifyMe", params)
            .subscribeOn(vm.schedulerProvider.io())
            .observeOn(vm.schedulerProvider.ui())
            .wrapCall()
            .subscribe(NotifyMeConsumer(vm, 0), ApiErrorConsumer(vm, 0))
            .addTo(vm.compositeDisposable)
        observeLiveData(vm.notifyMeResponse, NotifyMeObserver(this))
    }


    val imageUriCache: CurrentUserNameProvider by lazy {
        CurrentUserNameProvider.INSTANCE
    }
    var isDataLoaded: Boolean? = false
    var cartItems = ArrayList<CartProduct>()
    val buySetItems = ArrayList<ObtModel>()


    fun addToWishlist(section: VipSection?, productId: String?, skuId: String?) {
        postWishlistItem(
            productId,
            WishlistCallbackModel(section, productId, skuId, -1),
            RenderSnackBarFunction(this)
        )
    }

    // Falls back to the stored amount when none is passed.
    fun showAmountDialog(amountText: String?) {
        // apply returns the non-null text itself, so the fallback branch runs only when amountText
        // is null. If both values are null, no dialog is shown.
        amountText?.apply {
            val b = bundleOf("amount" to this)
            ReviewFragment().apply {
                arguments = b
            }.show(childFragmentManager, " ")
        } ?: kotlin.run {
            amount?.let {
                val b = bundleOf("amount" to it)
                ReviewFragment().apply {
                    arguments = b
                }.show(childFragmentManager, " ")
            }
        }

    }


    /**
     * Posts the typed question for the current product when the user is logged in and the text is
     * at least three characters. Otherwise it shows an error or login prompt and returns.
     */
    fun submitQuestion() {
        if (PfApplication.instance.isLoggedIn()) {


            (customerReviewBinding.qnaSectionLayout as CustomerQnaLayoutBinding).tvLoginText.hide()
            val question = (customerReviewBinding.qnaSectionLayout as CustomerQnaLayoutBinding).etQuestion.text.toString()
            if (question.isBlankString()) {
                (customerReviewBinding.qnaSectionLayout as CustomerQnaLayoutBinding).qnaErrorMessage.setTextIfNotEmpty(getString(R.string.please_enter_question))
                return
            } else if (question.length in 1..2) {
                (customerReviewBinding.qnaSectionLayout as CustomerQnaLayoutBinding).qnaErrorMessage.setTextIfNotEmpty(getString(R.string.vip_please_enter_valid_question))
                return
            } else {
                (customerReviewBinding.qnaSectionLayout as CustomerQnaLayoutBinding).qnaErrorMessage.hide()
            }
            // The keyboard is hidden and the error cleared even when productDetails is null and
            // nothing is posted.
            hideKeyboard(activity, view?.rootView)
            productDetails?.let {
                val postQuestionReqModel = PostQuestionReqModel(
                    it.productId()?.toString(),
                    it.skuId(),
                    question,
                    it.parentId()?.toString(),
                )
                val vm = viewModel
                // As with notify-me, a new LiveData per post keeps an earlier success message from
                // reaching the new observer.
                vm.postQuestionSuccessMessage = MutableLiveData()
                vm.showLoading()
                vm.repository.postQuestion(postQuestionReqModel)
                    .subscribeOn(vm.schedulerProvider.io())
                    .observeOn(vm.schedulerProvider.ui())
                    .map { response -> response.message }
                    .subscribe(QuestionPostConsumer(vm, 0), RequestErrorConsumer(vm, 8))
                    .addTo(vm.compositeDisposable)
                observeLiveData(vm.postQuestionSuccessMessage, QuestionPostHandler(this))
            }


        } else {
            (customerReviewBinding.qnaSectionLayout as CustomerQnaLayoutBinding).tvLoginText.show2()
            (customerReviewBinding.qnaSectionLayout as CustomerQnaLayoutBinding).tvLoginText.setTextOrHide(getString(R.string.vip_qna_login_neeeded_text))
        }
    }

    var lastRequestTime: Long? = 0L
    val clickHelper: OuterRef by lazy{
        OuterRef()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    inner class OuterRef


}
