/*
 * Runs the product detail screen. onCreate reads the navigation arguments, and onViewCreated binds
 * the layout, wires the click listeners and loads product details for the page path.
 * bindProductDetails then spreads the loaded ProductDetails across the price, variant, offer,
 * review, recommendation and analytics sections. The network calls started here use the view
 * model's repository with io and ui schedulers and add their disposables to the view model. Each
 * call gets a fresh MutableLiveData on the view model, and the fragment observes it with a handler
 * class. Shared fields such as productDetails, quantity, cartItems, lastRequestTime and isFetching
 * link these paths: a debounced scroll signal or a size choice starts a real-time refresh, and
 * isFetching stays set until updateRealTimeProductData clears it.
 */
package com.app.pepperfry.vip.fragment

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.location.Address
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.View.VISIBLE
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.R
import com.app.pepperfry.application.PfApplication
import com.app.pepperfry.cart.adpaters.cart_adapters.QuantitySpinnerAdapter
import com.app.pepperfry.cart.fragment.cart_fragments.CartFragment
import com.app.pepperfry.cart.viewmodels.coupon.CouponCallbackDispatcher
import com.app.pepperfry.cart.viewmodels.gst.GstResponseCallback
import com.app.pepperfry.vip.vm.VipRequestErrorConsumer as RequestErrorConsumer
import com.app.pepperfry.checkoutAddress.fragment.SwitchingChangeObserver
import com.app.pepperfry.vip.vm.VipErrorConsumer as ErrorConsumer
import com.app.pepperfry.checkoutAddress.vm.MultiplexedCallback
import com.app.pepperfry.checkoutNew.fragment.FragmentClickListener
import com.app.pepperfry.clip.fragment.ClipFeedbackFragment
import com.app.pepperfry.common.analytics.Analytics
import com.app.pepperfry.common.analytics.AppsFlyerTracker
import com.app.pepperfry.common.analytics.EcommerceItemData
import com.app.pepperfry.common.analytics.FloodlightTracker
import com.app.pepperfry.common.analytics.TagManagerTracker
import com.app.pepperfry.common.analytics.generic.ProductAnalyticsSender
import com.app.pepperfry.common.analytics.segment.SegmentAnalytics
import com.app.pepperfry.common.analytics.segment.SegmentData
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.common.analytics.unbxd.UnbxdEventType
import com.app.pepperfry.common.analytics.unbxd.UnbxdTracker
import com.app.pepperfry.common.constants.ScreenConstants
import com.app.pepperfry.common.model.ClickInfo
import com.app.pepperfry.common.navigation.Navigator
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.util.DateUtil
import com.app.pepperfry.common.util.DisplayUtils
import com.app.pepperfry.common.util.FieldValidator
import com.app.pepperfry.common.util.LocationHelper
import com.app.pepperfry.common.util.OfferCountDownTimer
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.util.StringUtils
import com.app.pepperfry.common.util.TypefaceUtils
import com.app.pepperfry.common.util.ViewCallback
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.databinding.BankOffersBinding
import com.app.pepperfry.databinding.ColorOptionsBinding
import com.app.pepperfry.databinding.CouponCodeBinding
import com.app.pepperfry.databinding.CustomerQnaLayoutBinding
import com.app.pepperfry.databinding.CustomerReviewBinding
import com.app.pepperfry.databinding.PinCodeLayoutBinding
import com.app.pepperfry.databinding.PriceLayoutBinding
import com.app.pepperfry.databinding.ProductDetailBinding
import com.app.pepperfry.databinding.ProductDetailsBinding
import com.app.pepperfry.databinding.ReviewFormBinding
import com.app.pepperfry.home.bottom_bar.BottomTab
import com.app.pepperfry.home.bus.BottomBarController
import com.app.pepperfry.imagepicker.ImagePickerHelper
import com.app.pepperfry.kbase.BaseFragment
import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.extensions.*
import com.app.pepperfry.kbase.extensions.formatNumber
import com.app.pepperfry.kbase.extensions.formatPriceString
import com.app.pepperfry.kbase.extensions.formatRating
import com.app.pepperfry.kbase.extensions.hasItems
import com.app.pepperfry.kbase.extensions.hasText
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isBlankString
import com.app.pepperfry.kbase.extensions.isNonZero
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.isNullOrEmptyValue
import com.app.pepperfry.kbase.extensions.isPositive
import com.app.pepperfry.kbase.extensions.loadImage
import com.app.pepperfry.kbase.extensions.setBackgroundColorRes
import com.app.pepperfry.kbase.extensions.setHtmlText
import com.app.pepperfry.kbase.extensions.setImageDrawableRes
import com.app.pepperfry.kbase.extensions.setImageRes
import com.app.pepperfry.kbase.extensions.setMaxLength
import com.app.pepperfry.kbase.extensions.setRichText
import com.app.pepperfry.kbase.extensions.setTextColorRes
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.setTextOrHide
import com.app.pepperfry.kbase.extensions.setTextWithMessage
import com.app.pepperfry.kbase.extensions.setVisibleOrGone
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.kbase.extensions.show2
import com.app.pepperfry.main.MainViewModelProvider
import com.app.pepperfry.user.account.adapter.ImageLoaderAdapter
import com.app.pepperfry.user.account.ui.ImagePickerSheet
import com.app.pepperfry.user.account.view.ItemActionListener
import com.app.pepperfry.user.login_v2.presentation.ui.bottomsheets.AuthenticationBottomSheet
import com.app.pepperfry.util.PfStore
import com.app.pepperfry.vip.VipSection
import com.app.pepperfry.vip.adapter.BoughtTogetherAdapter
import com.app.pepperfry.vip.adapter.BreadcrumbAdapter
import com.app.pepperfry.vip.adapter.ColorAdapter
import com.app.pepperfry.vip.adapter.CustomerReviewAdapter
import com.app.pepperfry.vip.adapter.HighlightAdapter
import com.app.pepperfry.vip.adapter.ProductMediaPagerAdapter
import com.app.pepperfry.vip.adapter.QnaAdapter
import com.app.pepperfry.vip.adapter.SpacingItemDecoration
import com.app.pepperfry.vip.adapter.VipBankOfferAdapter
import com.app.pepperfry.vip.adapter.VipBrandAdapter
import com.app.pepperfry.vip.adapter.VipProductDetailAdapter
import com.app.pepperfry.vip.adapter.WishlistAdapter
import com.app.pepperfry.vip.models.QNA.PostQuestionReqModel
import com.app.pepperfry.vip.models.QNA.QnaAnswer
import com.app.pepperfry.vip.models.QNA.QuestionAnswersData
import com.app.pepperfry.vip.models.QNA.UpOrDownVoteReqModel
import com.app.pepperfry.vip.models.getProductDetails.GetProductDetailsModel
import com.app.pepperfry.vip.models.getProductDetails.OfferModel
import com.app.pepperfry.vip.models.getProductDetails.ProductDetails
import com.app.pepperfry.vip.models.getProductDetails.ProductDetailsModel
import com.app.pepperfry.vip.models.obt.ObtModel
import com.app.pepperfry.vip.models.recommanded.RecommendedProducts
import com.app.pepperfry.vip.models.redeemcredits.RedeemableCreditsResponseModel
import com.app.pepperfry.vip.models.requestModel.BuyNowRequest
import com.app.pepperfry.vip.models.requestModel.CartProduct
import com.app.pepperfry.vip.models.requestModel.CartRequest
import com.app.pepperfry.vip.models.requestModel.CreditsRequest
import com.app.pepperfry.vip.models.requestModel.GenericRequest
import com.app.pepperfry.vip.models.requestModel.RecommendationRequest
import com.app.pepperfry.vip.models.requestModel.ReviewVoteRequest
import com.app.pepperfry.vip.models.review.Review2
import com.app.pepperfry.vip.models.wishlist.WishlistCallbackModel
import com.app.pepperfry.vip.networking.ReviewViewModelFactory
import com.app.pepperfry.vip.vm.AddToCartErrorConsumer
import com.app.pepperfry.vip.vm.ApiErrorConsumer
import com.app.pepperfry.vip.vm.CartOrErrorConsumer
import com.app.pepperfry.vip.vm.HomeDataConsumer
import com.app.pepperfry.vip.vm.NotifyMeConsumer
import com.app.pepperfry.vip.vm.QuestionPostConsumer
import com.app.pepperfry.vip.vm.RecommendationErrorConsumer
import com.app.pepperfry.vip.vm.RecommendationResultConsumer
import com.app.pepperfry.vip.vm.ReviewSubmitConsumer
import com.app.pepperfry.vip.vm.VipDetailsConsumer
import com.app.pepperfry.vip.vm.VipErrorConsumer
import com.app.pepperfry.vip.vm.VipRequestErrorConsumer
import com.app.pepperfry.vip.vm.VipSuccessConsumer
import com.app.pepperfry.vip.vm.VipViewModel
import com.appsflyer.AppsFlyerLib
import com.facebook.drawee.view.SimpleDraweeView
import com.fueled.snippety.core.a_2
import com.fueled.snippety.core.b
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager
import com.google.android.material.tabs.TabLayoutMediator
import com.segment.analytics.Properties
import com.yalantis.ucrop.UCrop
import io.reactivex.Observable
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.regex.Pattern
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

// Part of the VIP product screen: it holds the fragment's view bindings, adapters and
// lazily created helpers, and the actions for notify-me, pincode, wishlist, Q&A and
// the answer list.
class VipProductFragment : BaseFragment(), BreadcrumbAdapter.OnCategoryClickListener, ColorAdapter.OnColorClickListener,
    BoughtTogetherAdapter.BoughtTogetherInteraction, WishlistAdapter.WishlistInteraction, View.OnClickListener, LocationHelper.Listener,
    OnAnswerSubmitListener, ViewCallback, QnaAdapter.UpOrDownVoteListener, ItemActionListener<File>,
    CustomerReviewAdapter.CustomerReviewInteraction,
    ImagePickerSheet.AccountUiListener, CustomerReviewFragment.OnReviewsUpdatedListener {
    /**
     * Layout given to the base class for this screen. onViewCreated binds ProductDetailBinding to
     * the resulting view, so this layout and that binding class must stay in step.
     */
    override val layoutId = R.layout.fragment_vip
    /**
     * Class reported to the base fragment. This fragment also builds its own lazy viewModel
     * further down from createViewModelFactory, and that property is the one the code here reads.
     */
    override val viewModelClass: Class<out KBaseViewModel> = VipViewModel::class.java
    /**
     * Assigned first thing in onViewCreated. Any access before then, for example from onCreate or
     * onAttach, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ProductDetailBinding
    /**
     * Set in onViewCreated to binding.layoutPinCode, so it lives exactly as long as binding. The
     * location, pincode entry and delivery arrow branches of onClick read it.
     */
    lateinit var pinCodeLayoutBinding: PinCodeLayoutBinding
    /**
     * Set in onViewCreated to binding.layoutBankOffer. bindBankOffers and updateCountdown write
     * into it.
     */
    lateinit var  bankOffersBinding: BankOffersBinding
    /**
     * Set in onViewCreated to binding.layoutProductDetails. It holds the brand, highlights and
     * collapsible detail sections.
     */
    lateinit var productDetailsBinding: ProductDetailsBinding
    /**
     * Set in onViewCreated to binding.layoutReviewQa. It is used by the review form, the Q&A
     * section and their toggles.
     */
    lateinit var customerReviewBinding:CustomerReviewBinding
    /**
     * Taken from the "url" argument in onCreate. onViewCreated strips it down to a page path for
     * loadPincodeDetails, and the feedback buttons only open their sheet when it is non-empty.
     */
    var categoryUrl: String? = null
    /**
     * Taken from the "caller_screen_tag" argument in onCreate.
     */
    var callerScreenTag: String? = null
    /**
     * ClickInfo from the "click_additional_info" argument. clickInfo exposes it, its itemId feeds
     * add-to-cart and buy-now, and its id feeds buyNowSet, each only when positive.
     */
    var addressModel: ClickInfo? = null
    /**
     * Answers handed to QnaListFragment by openAnswerList. That screen only opens once this list
     * holds more than three entries.
     */
    var answerList = ArrayList<QnaAnswer>()
    /**
     * Created in onViewCreated when a context is present and released in onDestroyView. It stays
     * nullable so the permission and resolution launchers simply drop results that arrive while it
     * does not exist.
     */
    @JvmField var locationHelper: LocationHelper? = null
    /**
     * The product currently shown. bindProductDetails merges fresh data into this same object, and
     * bindProductPrice overwrites its price fields from a child product, so everything reading it
     * sees those changes.
     */
    var productDetails: ProductDetails? = null
    var redeemableCredits: RedeemableCreditsResponseModel? =  null
    /**
     * Set by onAnswerSubmitted. When non-blank it wins over the product's own "Size" attribute in
     * setDimensionText, it is passed to the size screen as "SelectedMattress", and it is written
     * to tvProductName after a refresh.
     */
    var pageTitle: String? = null
    /**
     * Latest review list. onReviewsUpdated replaces it, and "view all reviews" passes it to
     * CustomerReviewFragment under "userReview".
     */
    @JvmField var reviews: ArrayList<Review2>? = null
    /**
     * Review adapter kept so onReviewsUpdated can push a new list into it. Nothing happens there
     * while it is null.
     */
    @JvmField var qnaAdapter: CustomerReviewAdapter? = null
    /**
     * Set to true by onAnswerSubmitted when a pincode from the size screen starts a details
     * reload.
     */
    @JvmField var isPinCodeVisible = false
    @JvmField var isEmailValid = false
    /**
     * Cleared at the start of every bindProductDetails call.
     */
    var hasPendingPinCode = false
    /**
     * Set at the end of bindProductDetails. It is null when categories is null, otherwise it holds
     * the last category's name, or a single space when that name is missing.
     */
    var lastCategory: String? = null
    /**
     * Taken from the "filter_option" argument. It is passed to createAddToCartRequest, with ""
     * used when it is null.
     */
    var brandName: String? = null
    /**
     * Taken from the "impression_source" argument. bindProductPrice overwrites it with "vip" once
     * a child product matches selectedCode, and cart requests fall back to "vip" when it is null.
     */
    var source: String? = null
    /**
     * Taken from the "sort_option" argument. It is sent in every cart request built here, with ""
     * used when it is null.
     */
    var productCode: String? = null
    /**
     * Breadcrumb adapter with this fragment as its category click listener, so taps reach
     * onCategoryClick. bindSimilarProducts fills it.
     */
    val analyticsHelper : BreadcrumbAdapter by lazy {
        BreadcrumbAdapter(this)
    }
    /**
     * Colour adapter with this fragment as its listener, so taps reach onColorClick.
     * bindColorOptions attaches it and sets colorSelected.
     */
    val cartViewModel : ColorAdapter by lazy {
        ColorAdapter(this)
    }
    val listener : AdapterFactory by lazy {
        AdapterFactory
    }

    /**
     * Opens the full answer list only when there are more than three answers. With zero to three
     * answers nothing happens, because the inline section already has room for them. The list
     * travels under the key "answer list".
     */
    fun openAnswerList() {
        answerList.let {
            if (isNotEmptyList(it)) {
                if (it.size > 3) {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("answer list", it)
                    Navigator2.instance.addFragment(QnaListFragment().apply {
                        arguments = bundle
                    })
                }
            }
        }


    }
    /**
     * Bought-together adapter. bindBuySet attaches it and gives it the main product first,
     * followed by buySetItems.
     */
    val buySetAdapter by lazy { BoughtTogetherAdapter(this) }
    /**
     * The four WishlistAdapter instances below each serve one VipSection, and refreshWidgetItem
     * maps each section back to its adapter to refresh one row after a wishlist change.
     */
    val cartAdapter by lazy { WishlistAdapter(VipSection.WIDGET1, this) }
    val quantityAdapter by lazy { WishlistAdapter(VipSection.WIDGET2, this) }
    val colorAdapter by lazy { WishlistAdapter(VipSection.RECENTLY_VIEWED, this) }
    val categoryAdapter by lazy { WishlistAdapter(VipSection.CATEGORY, this) }
    /**
     * Q&A adapter with this fragment as UpOrDownVoteListener, so votes arrive in onVoteClicked.
     */
    val sellerAdapter by lazy {
        QnaAdapter(this)
    }

    /**
     * Holds the review images picked for the review form. onActivityResult adds cropped files,
     * onItemClick removes them, and the add-image branch of onClick stops at three.
     */
    var imageAdapter: ImageLoaderAdapter = ImageLoaderAdapter(ArrayList<File>(), activity, this, true)

    /**
     * Created on first use. onAttach touches it to register the camera and gallery launchers, and
     * the picker sheet callbacks later open the gallery or camera through it.
     */
    val imagePickerHelper by lazy { ImagePickerHelper(this) }


    /**
     * Registered as a field initialiser, which satisfies the Activity Result rule that launchers
     * are registered before the fragment is created. The permission map goes to locationHelper,
     * and a null helper drops it.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            locationHelper?.onPermissionsResult(it)
        }

    /**
     * Forwards the result of a location settings resolution to locationHelper.
     * onResolutionRequired launches through addressLauncher instead.
     */
    val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            locationHelper?.onResolutionResult(it)
        }


    /**
     * LocationHelper.Listener callback for a failed lookup. It stops the loader and puts the
     * message in the pincode status label.
     */
    override fun onLocationError(message: String) {
                // Loading is hidden even when the message is empty and the label keeps its
                // old text.
                viewModel.hideLoading()
        (pinCodeLayoutBinding.tvStatusPinCode as PfTextView).setTextIfNotEmpty(message)
    }

    /**
     * Validates the e-mail typed in the notify-me box and then registers a back-in-stock alert for
     * the current product. The button background is switched to the out-of-stock colour before
     * validation, so it changes even when validation fails.
     */
    fun submitNotifyMe()  {
        hideKeyboard(activity, binding.layoutNotifyMe.btnNotifyMe)
        binding.layoutNotifyMe.btnNotifyMe.setBackgroundColorRes(R.color.oos_bg_color)
        // An empty field shows the invalid-address message and stops before the pattern check.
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
        // When no product is loaded, the Kotlin null-safe call yields the string "null" here.
        params["productId"] = productDetails?.productId().toString()
        params["emailId"] = binding.layoutNotifyMe.etEmail.text.toString()
        params["isCreateValidate"] = "true"
        vm.showLoading()
        // A new LiveData is installed before the call starts. Because the observer below attaches
        // to this instance, it cannot receive a result left over from an earlier notify-me
        // request.
        vm.notifyMeResponse = androidx.lifecycle.MutableLiveData()
        // The chain runs on the io scheduler, delivers on ui, goes through wrapCall, and adds its
        // disposable to the view model so it is disposed together with the other calls.
        vm.repository.notifyMe("https://appapi.shop.example/checkout-api/cart/notifyMe", params)
            .subscribeOn(vm.schedulerProvider.io())
            .observeOn(vm.schedulerProvider.ui())
            .wrapCall()
            .subscribe(NotifyMeConsumer(vm, 0), ApiErrorConsumer(vm, 0))
            .also { vm.compositeDisposable.add(it) }
        // Observes the fresh LiveData. NotifyMeObserver gets this fragment to update the view with
        // the response.
        observeLiveData(vm.notifyMeResponse, NotifyMeObserver(this))
    }


    val imageUriCache: CurrentUserNameProvider by lazy {
        CurrentUserNameProvider()
    }
    /**
     * One CartProduct per bought-together entry, rebuilt by bindBuySet in the same order as the
     * list given to buySetAdapter. onSelectionChanged indexes it by adapter position, and
     * buyNowSet sends only the entries whose isChecked is true.
     */
    var cartItems = ArrayList<CartProduct>()
    /**
     * Extra bought-together products, appended after the main product in bindBuySet.
     */
    val buySetItems = ArrayList<ObtModel>()


    /**
     * Wishlist toggle for the main product. The callback model carries -1 as its position and the
     * snackbar renderer receives the outcome.
     */
    fun addToWishlist(section: VipSection?, productId: String?, skuId: String?) {
        observeWishlist(
            productId,
            WishlistCallbackModel(section, productId, skuId, -1),
            RenderSnackBarFunction(this)
        )
    }

    // Falls back to the stored amount when none is passed.
    fun showAmountDialog(amountText: String?) {
        // A non-null amountText opens ReviewFragment with it under "amount". Only a null argument
        // falls back to the amount field, and nothing opens when both are null. onClick passes
        // lastRequestTime.toString(), which is never null, so from that caller the fallback does
        // not run.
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
     * Posts a new product question for logged-in users. Guests get the login hint instead, and
     * nothing is sent for them.
     */
    fun submitQuestion() {
        if (PfApplication.instance.isLoggedIn()) {


            (customerReviewBinding.qnaSectionLayout as CustomerQnaLayoutBinding).tvLoginText.hide()
            val question = (customerReviewBinding.qnaSectionLayout as CustomerQnaLayoutBinding).etQuestion.text.toString()
            // The blank check comes first, so whitespace-only input gets the "enter question"
            // message rather than the length message.
            if (question.isBlankString()) {
                (customerReviewBinding.qnaSectionLayout as CustomerQnaLayoutBinding).qnaErrorMessage.setTextIfNotEmpty(getString(R.string.please_enter_question))
                return
            } else if (question.length in 1..2) {
                (customerReviewBinding.qnaSectionLayout as CustomerQnaLayoutBinding).qnaErrorMessage.setTextIfNotEmpty(getString(R.string.vip_please_enter_valid_question))
                return
            } else {
                (customerReviewBinding.qnaSectionLayout as CustomerQnaLayoutBinding).qnaErrorMessage.hide()
            }
            // The keyboard is hidden only after validation passes, so it stays open while the user
            // corrects the text.
            hideKeyboard(activity, view?.rootView)
            // With no product loaded, a valid question is silently dropped.
            productDetails?.let {
                // Built from the product id, SKU, question text and parent id. Ids are turned into
                // strings only when they are present.
                val postQuestionReqModel = PostQuestionReqModel(
                    it.productId()?.toString(),
                    it.skuId(),
                    question,
                    it.parentId()?.toString(),
                )
                val vm = viewModel
                // The LiveData is replaced before posting, so QuestionPostHandler only reacts to
                // this post and not to an earlier result.
                vm.postQuestionSuccessMessage = androidx.lifecycle.MutableLiveData()
                vm.showLoading()
                // The request runs on io with results on ui. Success goes to QuestionPostConsumer
                // and failures to RequestErrorConsumer, and the disposable is kept in
                // compositeDisposable.
                vm.repository.postQuestion(postQuestionReqModel)
                    .subscribeOn(vm.schedulerProvider.io())
                    .observeOn(vm.schedulerProvider.ui())
                    .subscribe(QuestionPostConsumer(vm, 0), RequestErrorConsumer(vm, 8))
                    .also { vm.compositeDisposable.add(it) }
                observeLiveData(vm.postQuestionSuccessMessage, QuestionPostHandler(this))
            }


        } else {
            (customerReviewBinding.qnaSectionLayout as CustomerQnaLayoutBinding).tvLoginText.show2()
            (customerReviewBinding.qnaSectionLayout as CustomerQnaLayoutBinding).tvLoginText.setTextOrHide(getString(R.string.vip_qna_login_neeeded_text))
        }
    }

    /**
     * Running total for the buy-this-set offer. loadLowestEmi(Long) stores the set cost here,
     * onSelectionChanged adds or subtracts item amounts, and the change-amount link passes it to
     * showAmountDialog.
     */
    var lastRequestTime: Long? = 0L
    /**
     * Kept so toggleQnaSection can remove the previous watcher before adding a new one. Without
     * that, every reopen would stack another watcher on the question box.
     */
    private var qnaTextWatcher: TextWatcher? = null
    /**
     * Previous breadcrumb scroll listener, removed before bindSimilarProducts adds a new one so
     * repeated binds do not stack listeners.
     */
    private var breadcrumbScrollListener: ReviewScrollListener? = null
    /**
     * Previous character-count watcher on the review box, swapped on each
     * bindProductDetailsSections call so only one stays attached.
     */
    private var shoppingExperienceWatcher: TextWatcher? = null
    /**
     * Previous page-change callback on the image pager, unregistered before a new one is
     * registered.
     */
    private var imagePageCallback: PageChangeCallback? = null
    /**
     * The running offer countdown. bindProductDetails cancels it before starting a new one, and
     * onDestroyView cancels and clears it so no timer outlives the view.
     */
    private var offerTimer: OfferCountDownTimer? = null
    val clickHelper: OuterRef by lazy{
        OuterRef()
    }

    companion object {
        const val DEFAULT_ID = 0
        const val DEFAULT_VALUE = 0
    }

    inner class OuterRef







    /**
     * Opens or collapses the Q&A block inside the review card and swaps the chevron to match. Work
     * only happens on opening: the character counter is reset, a fresh watcher is attached, and
     * the question list is requested.
     */
    fun toggleQnaSection() {

        if (customerReviewBinding.qnaSectionLayout.root.isVisible) {
            customerReviewBinding.qnaSectionLayout.root.hide()
            customerReviewBinding.ivChevron.setImageRes(R.drawable.ic_icon_chevron_down)
        } else {
            customerReviewBinding.qnaSectionLayout.root.show()
            customerReviewBinding.ivChevron.setImageRes(R.drawable.ic_icon_chevron_up)

            // The counter reads "<length>/300". An empty box gives "0/300", and a box holding 42
            // characters gives "42/300".
            if (customerReviewBinding.qnaSectionLayout.etAskQuestion.text.toString().isEmpty())
                customerReviewBinding.qnaSectionLayout.charLimitText.setTextIfNotEmpty(
                    getString(
                        R.string.vip_qna_edittext_character_limit,
                        "0/${300}"
                    )
                )
            else
                customerReviewBinding.qnaSectionLayout.charLimitText.setTextIfNotEmpty(
                    getString(
                        R.string.vip_qna_edittext_character_limit,
                        "${customerReviewBinding.qnaSectionLayout.etAskQuestion.text.toString().length}/${300}"
                    )
                )
            // The previous watcher is removed before the new one is added. Otherwise each reopen
            // would add another watcher and update the counter several times per keystroke.
            qnaTextWatcher?.let { customerReviewBinding.qnaSectionLayout.etAskQuestion.removeTextChangedListener(it) }
            val watcher = object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                // Each edit hides any earlier error and refreshes the counter. A null Editable
                // would render as "null/300".
                override fun afterTextChanged(s: Editable?) {
                    customerReviewBinding.qnaSectionLayout.errorText.hide()
                    customerReviewBinding.qnaSectionLayout.charLimitText.setTextIfNotEmpty(
                        getString(
                            R.string.vip_qna_edittext_character_limit,
                            "${s?.length}/${300}"
                        )
                    )
                }
            }
            qnaTextWatcher = watcher
            customerReviewBinding.qnaSectionLayout.etAskQuestion.addTextChangedListener(watcher)

            // Questions are only requested when s() on the product is non-null and non-zero. That
            // value is sent as "product_id", together with "called_from_vip" = "1" and the app
            // platform flag.
            productDetails?.let { response ->
                response.s()?.takeIf { it != 0 }?.let {
                    val questionParams = HashMap<String, String>()
                    questionParams["product_id"] = it.toString()
                    questionParams["called_from_vip"] = "1"
                    questionParams["requestPlatform"] = "app"
                    // Each opening starts a new request and observes its LiveData with
                    // QuestionAndAnswerHandler.
                    viewModel.getAllQuestions(questionParams).also {
                        observe(it, QuestionAndAnswerHandler(this))
                    }
                }
            }
        }
    }

    /**
     * Shows the list returned by j() in the breadcrumb strip. When j() is null, the adapter, list
     * and scroll listener are all left as they were.
     */
    fun bindSimilarProducts(productDetails: com.app.pepperfry.vip.models.getProductDetails.ProductDetails) {

        productDetails.j()?.toList()?.let {
            analyticsHelper.submitList(it)
            binding.breadCrumbs.rvBreadcrumbs.adapter = analyticsHelper

            // The old ReviewScrollListener is removed first, so rebinding leaves exactly one
            // listener on the strip. The new one is given the same list.
            breadcrumbScrollListener?.let { l -> binding.breadCrumbs.rvBreadcrumbs.removeOnScrollListener(l) }
            breadcrumbScrollListener = ReviewScrollListener(it, this).also { l -> binding.breadCrumbs.rvBreadcrumbs.addOnScrollListener(l) }
        }
    }

    /**
     * Builds the bought-together list, the matching cartItems and the set total, then asks for the
     * lowest EMI on that total. Entry 0 is always the current product, and buySetItems follow in
     * order.
     */
    fun bindBuySet() {
        var cost: Long? = 0

        binding.layoutBuySet.tvBuyThisSet.setTextIfNotEmpty(context?.getString(R.string.buy_this_set))

        var obtModels: ArrayList<ObtModel> = arrayListOf()
        // The main product's ObtModel is filled from its getters. For a product whose Z() equals
        // "simple", the H() and T() slots are passed as null.
        obtModels.add(
            ObtModel(
                productDetails?.b(),
                productDetails?.e(),
                productDetails?.s(),
                productDetails?.y(),
                productDetails?.i0(),
                productDetails?.j0(),
                productDetails?.k0(),
                productDetails?.D(),
                if (productDetails?.Z() == "simple") null else productDetails?.H(),
                productDetails?.J(),
                productDetails?.N(),
                productDetails?.P(),
                productDetails?.Q(),
                productDetails?.S(),
                productDetails?.W(),
                productDetails?.X(),
                productDetails?.Z(),
                productDetails?.a0(),
                productDetails?.g0(),
                if (productDetails?.Z() == "simple") null else productDetails?.T()
            )
        )
        obtModels.addAll(buySetItems)

        binding.layoutBuySet.rvBuySet.adapter = buySetAdapter
        buySetAdapter.submitList(obtModels)
        // cartItems is rebuilt from scratch so its indices line up with the adapter list that
        // onSelectionChanged refers to.
        cartItems.clear()
        for (i in obtModels.indices) {

            // The total sums k() over all entries, and a null k() counts as 0. For example,
            // entries with k() of 12000 and 8000 give a cost of 20000.
            cost = cost?.plus(obtModels[i].k()?.toLong() ?: 0L)
            // Entries whose i() is "simple" are added without the two extra ids. Other entries
            // carry e() and g() as strings.
            if (obtModels[i].i() == "simple") {
                cartItems.add(
                    CartProduct(
                        obtModels[i].i(),
                        obtModels[i].b().toString(),
                        1,
                        null,
                        null
                    )
                )
            } else {
                cartItems.add(
                    CartProduct(
                        obtModels[i].i(),
                        obtModels[i].b().toString(),
                        1,
                        obtModels[i].e().toString(),
                        obtModels[i].g().toString()
                    )
                )
            }
        }

        // cost starts at 0 and is only ever added to, so this always reaches loadLowestEmi(Long).
        // That call stores the total and relabels the buy-set button.
        cost?.let {
            loadLowestEmi(it)
        }
    }

    /**
     * Only the cross icon is handled. It removes the image at that position and restores the
     * active upload look, because fewer than three images now remain.
     */
    override fun onItemClick(data: File, view: View, position: Int) {
        when (view.id) {
            R.id.ivCross -> {
                imageAdapter.removeImage(position)
                customerReviewBinding.layoutReview.tvUploadImage.setTextColorRes(R.color.brown1)
                customerReviewBinding.layoutReview.ivCamera.setImageRes(R.drawable.ic_icon_camera)
            }

            else -> {}
        }
    }

    /**
     * Records a recently viewed product. A zero or negative id is skipped, so a product whose id
     * failed to load is not recorded.
     */
    fun recordRecentView(productId: Int) {
        if (productId.isPositive()) {
            val recentViewParams = HashMap<String, String>()
            recentViewParams["product_id"] = productId.toString()
            recentViewParams["requestPlatform"] = "app"
            recentViewParams["subSource"] = "android"
            viewModel.setRecordRecentView(recentViewParams)
        }
    }

    /**
     * Shows the chosen size text and rebuilds the "select dimension" title with its unit hint. The
     * parameter holds size text such as pageTitle or the "Size" attribute, not an address.
     */
    fun setDimensionText(url: String) {
        binding.dimensions.tvDimensionValue.text = url
        val builder = com.fueled.snippety.core.b()
        builder.a.append(getString(R.string.select_dimension))
        builder.a.append(" ")
        // the unit hint is rendered smaller, offset and in the secondary text colour
        val unitStyle = com.fueled.snippety.core.a_2()
        unitStyle.f(0.8f)
        unitStyle.g(DisplayUtils.dpToPx(context, 8))
        unitStyle.d(R.color.text_secondary)
        builder.b(getString(R.string.lw_in_inches), unitStyle)
        binding.dimensions.tvSelectDimension.text = builder.c()
    }

    /**
     * Shares the product page through the system chooser as plain text. The page path comes from
     * a0(), and nothing happens when a0() is null.
     */
    fun shareProduct() {
        productDetails?.a0()?.let {
            val pdpUrl = "https://www.shop.example/$it"
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, pdpUrl)
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_via))
            startActivity(shareIntent)
        }
    }


    inner class Inner

    /**
     * Shows the VIP banner block. Data already loaded is reused, otherwise the view model is reset
     * and the banner request starts again. Either way BannerHandler observes the same LiveData.
     */
    fun loadBanner() {
        val viewModel = viewModel
        val current: LiveData<String>? = viewModel.bannerList
        val bannerList: MutableLiveData<String>
        // Reuse the banner data that is already loaded, otherwise request it again
        if (current != null && current.value != null) {
            bannerList = viewModel.bannerList ?: throw UninitializedPropertyAccessException("getBannerList")
        } else {
            // reset() runs before the new LiveData is installed and the request subscribed.
            // HomeDataConsumer and CartOrErrorConsumer receive the view model to publish the
            // outcome.
            viewModel.reset()
            viewModel.bannerList = androidx.lifecycle.MutableLiveData()
            val disposable = viewModel.repository.getBanners("https://api.shop.example/homeapp-api/static-block/identifier/vip_banner")
                .subscribeOn(viewModel.schedulers.io())
                .observeOn(viewModel.schedulers.ui())
                .map(androidx.room.c.c)
                .subscribe(HomeDataConsumer(viewModel, 1), CartOrErrorConsumer(viewModel, 2))
            viewModel.compositeDisposable.add(disposable)
            bannerList = viewModel.bannerList ?: throw UninitializedPropertyAccessException("getBannerList")
        }
        observeLiveData(bannerList, BannerHandler(this))
    }

    /**
     * Sends a helpful or unhelpful vote for a review. A null position or -1 means the tap has no
     * row, so nothing is sent, and review must be non-null past that point or the !! throws.
     */
    override fun onVote(isUpVote: Boolean?, review: Review2?, position: Int?, productId: String) {
        if (position != null && position != -1) {
            val request = ReviewVoteRequest()
            request.reviewId = review!!.id.toString()
            request.productId = productId
            // Exactly one of the two flags is 1. A null isUpVote counts as a down vote.
            if (isUpVote == true) {
                request.upvote = 1
                request.downvote = 0
            } else {
                request.upvote = 0
                request.downvote = 1
            }
            viewModel.voteReview(request)
            // A new ReviewAdapterObserver bound to this row's position is attached on each vote,
            // using the view lifecycle.
            viewModel.voteResponse().observe(viewLifecycleOwner, ReviewAdapterObserver(this, position))
        }
    }


    /**
     * Size code matched against each child product's mattressSize in bindProductPrice. When it is
     * null, the first child product is used.
     */
    var selectedCode: String? = null

    inner class Callbacks

    /**
     * Fills the price card for the current product. It writes the MRP and offer line, the coupon
     * deal line and the savings or cashback lines. For variant products it first copies the chosen
     * child's price data into the shared ProductDetails, so later readers see the child's numbers.
     */
    fun bindProductPrice(details: ProductDetails) {
        val priceBinding = binding.layoutPrice
        setTextIfNotEmpty(priceBinding.tvMrp, context?.getString(R.string.mrp))
        setTextIfNotEmpty(priceBinding.tvOfferPrice, context?.getString(R.string.offer_price))
        setTextIfNotEmpty(priceBinding.tvTodayDeal, context?.getString(R.string.todays_deal))
        setTextIfNotEmpty(priceBinding.tvYouSaved, context?.getString(R.string.you_save))


        // Only "configurable" and "simple_child" products take their numbers from a child. Other
        // types use their own fields unchanged.
        if (details.productType == "configurable" ||
            details.productType == "simple_child") {
            val list = details.childProducts
            if (list != null) {
                if (selectedCode != null) {
                    // The child whose mattressSize equals selectedCode wins, otherwise the first
                    // child is used. For example, selectedCode "72x36" picks that child when it
                    // exists and list[0] when it does not.
                    val childProduct = list.find { selectedCode == it.mattressSize } ?: list[0]
                    details.isSelected = childProduct.isSelected
                    details.totalDiscountAmount = childProduct.totalDiscountAmount
                    details.price = childProduct.price
                    details.youPayPrice = childProduct.youPayPrice
                    details.couponCode = childProduct.coupon
                    details.specialPrice = childProduct.specialPrice
                    details.entityId = childProduct.entityId
                    details.parentId = childProduct.parentId
                    details.qty = childProduct.qty
                    details.superAttributeCode = childProduct.superAttributeCode
                    details.typeId = childProduct.typeId
                    details.sku = childProduct.sku

                    // For a logged-in user whose redeem icon is not visible yet, the cashback
                    // strip is shown, so changing size can bring it up.
                    if (PfApplication.instance.isLoggedIn()) {
                        val redeemCashbackIcon = priceBinding.layoutRedeemCashback.ivRedeemCashback
                        if (redeemCashbackIcon.visibility != View.VISIBLE) {
                            showRedeemCashback()
                        }
                    }

                    // Choosing a size resets the primary button to add-to-cart and marks the
                    // impression source as "vip".
                    val addToCartButton = binding.footerProceedToCart.btnAddToCart
                    setTextIfNotEmpty(
                        addToCartButton, resources.getString(R.string.add_to_cart)
                    )
                    source = "vip"
                } else {
                    val childProduct = list[0]
                    details.isSelected = childProduct.isSelected
                    details.totalDiscountAmount = childProduct.totalDiscountAmount
                    details.price = childProduct.price
                    details.youPayPrice = childProduct.youPayPrice
                    details.couponCode = childProduct.coupon
                    details.specialPrice = childProduct.specialPrice
                    details.entityId = childProduct.entityId
                    details.parentId = childProduct.parentId
                    details.qty = childProduct.qty
                    details.superAttributeCode = childProduct.superAttributeCode
                    details.typeId = childProduct.typeId
                    details.sku = childProduct.sku
                }
            }
        }

        // The retail discount is MRP minus offer price, for example 20000 - 15000 = 5000. When
        // either value is null the result is null.
        val discountAmount = details.offerPrice?.let { details.mrp?.minus(it) }

        // Any offer price other than 0, including null, gets the struck-through MRP and the offer
        // line with the price and the discount above. A zero offer price hides the offer row and
        // styles the MRP on its own, with a different style when a coupon code exists.
        if (details.offerPrice != 0) {
            val mrpText = b()
            val mrp = formatPriceString(details.mrp.toString())
            val mrpStyle = a_2()
            mrpStyle.a.add(StrikethroughSpan())
            mrpText.b(mrp, mrpStyle)
            priceBinding.tvMrpAmount.text = mrpText.c()

            priceBinding.tvOfferPriceAmount.setRichText(
                context?.getString(
                    R.string.vip_retail_discount,
                    formatPriceString(details.offerPrice.toString()),
                    formatPriceString(discountAmount.toString())
                )
            )
        } else {
            if (details.coupon?.code.isNullOrEmpty()) {
                val mrpText = b()
                val mrp = formatPriceString(details.mrp.toString())
                val mrpStyle = a_2()
                mrpStyle.e(50)
                mrpStyle.g(TypefaceUtils.dpToPx(context, 9))
                mrpText.b(mrp, mrpStyle)
                priceBinding.tvMrpAmount.text = mrpText.c()

                priceBinding.tvMrpAmount.setTextColorRes(R.color.text_primary)
            } else {
                val mrpText = b()
                val mrp = formatPriceString(details.mrp.toString())
                val mrpStyle = a_2()
                mrpStyle.f(1.0f)
                mrpText.b(mrp, mrpStyle)
                priceBinding.tvMrpAmount.text = mrpText.c()
            }
            priceBinding.tvOfferPrice.hide()
            priceBinding.tvOfferPriceAmount.hide()
        }

        // Populate the coupon view
        if (!details.coupon?.code.isNullOrEmpty() && hasSelectableOptions()) {
            // The deal shows the selling price, then a label and amount taken from the coupon. The
            // coupon discount takes precedence over cashback when both are positive, so amount
            // 1000 with cashback 500 shows the discount label and 1000.
            if (details.coupon?.amount.isPositive() || details.coupon?.cashbackAmount.isPositive()) {
                val todayDealText = b()
                val sellingPrice = formatPriceString(details.sellingPrice.toString())
                val sellingPriceStyle = a_2()
                sellingPriceStyle.g(TypefaceUtils.dpToPx(context, 9))
                todayDealText.b(sellingPrice, sellingPriceStyle)
                todayDealText.a.append(" ")
                val offerLabel = if (details.coupon?.amount.isPositive()) {
                    context?.getString(R.string.coupon_discount_)
                } else if (details.coupon?.cashbackAmount.isPositive()) {
                    context?.getString(R.string.earn_cashback)
                } else {
                    ""
                }
                val offerLabelStyle = a_2()
                offerLabelStyle.f(0.6f)
                offerLabelStyle.g(TypefaceUtils.dpToPx(context, 8))
                todayDealText.b(offerLabel, offerLabelStyle)
                todayDealText.a.append(" ")
                val offerAmount = if (details.coupon?.amount.isPositive()) {
                    formatPriceString(details.coupon?.amount.toString())
                } else if (details.coupon?.cashbackAmount.isPositive()) {
                    formatPriceString(details.coupon?.cashbackAmount.toString())
                } else {
                    ""
                }
                val offerAmountStyle = a_2()
                offerAmountStyle.f(0.6f)
                offerAmountStyle.g(TypefaceUtils.dpToPx(context, 9))
                todayDealText.b(offerAmount, offerAmountStyle)
                val closingBracket =
                    if (details.coupon?.amount.isPositive() || details.coupon?.cashbackAmount.isPositive()) {
                        context?.getString(R.string.bracket_right_)
                    } else {
                        ""
                    }
                val closingBracketStyle = a_2()
                closingBracketStyle.f(0.6f)
                closingBracketStyle.g(TypefaceUtils.dpToPx(context, 8))
                todayDealText.b(closingBracket, closingBracketStyle)
                priceBinding.tvTodayDealAmount.text = todayDealText.c()

                // An empty coupon label falls back to the raw coupon code in the "apply coupon …
                // to avail today's deal" text.
                val couponLabelText: String? = if (details.coupon?.label.isNullOrEmpty()) {
                    details.coupon?.code
                } else {
                    details.coupon?.label
                }

                // "Apply coupon <label> to avail today's deal"
                val couponText = b()
                val applyCoupon = context?.getString(R.string.apply_coupon_)
                val applyCouponStyle = a_2()
                applyCouponStyle.g(TypefaceUtils.dpToPx(context, 8))
                couponText.b(applyCoupon, applyCouponStyle)
                couponText.a.append(" ")
                val couponLabelStyle = a_2()
                couponLabelStyle.f(1.2f)
                couponLabelStyle.g(TypefaceUtils.dpToPx(context, 9))
                couponText.b(couponLabelText, couponLabelStyle)
                couponText.a.append(" ")
                val availDeal = context?.getString(R.string.to_avail_todays_deal_)
                val availDealStyle = a_2()
                availDealStyle.g(TypefaceUtils.dpToPx(context, 8))
                couponText.b(availDeal, availDealStyle)
                priceBinding.tvCouponText.text = couponText.c()
            } else {
                priceBinding.tvTodayDeal.hide()
                priceBinding.tvTodayDealAmount.hide()
                priceBinding.tvCouponText.hide()
                priceBinding.ivCoupon.hide()
                priceBinding.couponDivider.hide()
                priceBinding.tvCouponInfo.hide()
                priceBinding.dealDivider.hide()
                priceBinding.priceDivider.show()
            }
        } else {
            priceBinding.tvTodayDeal.hide()
            priceBinding.tvTodayDealAmount.hide()
            priceBinding.tvCouponText.hide()
            priceBinding.ivCoupon.hide()
            priceBinding.couponDivider.hide()
            priceBinding.tvCouponInfo.hide()
        }

        // Populate the savings and cashback section
        if (details.sellingPrice == details.mrp && details.coupon?.code.isNullOrEmpty() && details.discountPercent != null && details.discountPercent == 0) {
            priceBinding.tvYouSaved.hide()
            priceBinding.tvYouSavedAmount.hide()
            priceBinding.tvYouSavedAmountDetails.hide()
            priceBinding.tvCashback.hide()
            priceBinding.ivCashback.hide()
            priceBinding.dealDivider.hide()
            priceBinding.cashbackDivider.hide()
            priceBinding.savingsDivider.hide()
        } else if (hasSelectableOptions()) {
            // Same price, with a coupon code but no discount: only the coupon's cashback can be
            // shown, and it is hidden when the cashback is 0.
            if (details.sellingPrice == details.mrp &&
                !details.coupon?.code.isNullOrEmpty() && details.discountPercent != null && details.discountPercent == 0) {
                priceBinding.tvCashback.hide()
                priceBinding.tvYouSavedAmount.hide()
                priceBinding.tvYouSavedAmountDetails.hide()
                if (details.coupon?.cashbackAmount == 0) {
                    priceBinding.tvCashback.hide()
                    priceBinding.ivCashback.hide()
                    priceBinding.cashbackDivider.hide()
                } else {
                    priceBinding.tvCashback.setRichText(
                        context?.getString(
                            R.string.vip_extra_cashback,
                            details.coupon?.cashbackAmount?.let { it.formatNumber() }.toString(),
                            formatPriceString(details.coupon?.cashbackAmount.toString())
                        )
                    )

                    priceBinding.ivCashback.setVisibleOrGone(details.cashbackIconUrl.isNotEmptyString())
                    priceBinding.cashbackDivider.hide()
                }
            } else if (details.sellingPrice != details.mrp &&
                details.coupon?.code.isNullOrEmpty() && details.discountPercent != 0) {
                priceBinding.tvCashback.hide()
                priceBinding.ivCashback.hide()
                priceBinding.dealDivider.hide()
                priceBinding.priceDivider.show()
                val savedAmountText = b()
                savedAmountText.a.append(formatPriceString(details.savedAmount.toString()))
                savedAmountText.a.append("( ${details.discountPercent} % off)")
                priceBinding.tvYouSavedAmount.text = savedAmountText.c()
                priceBinding.tvYouSavedAmountDetails.setRichText(
                    context?.getString(
                        R.string.vip_saved_amount_details,
                        formatPriceString(discountAmount.toString())
                    ))
                priceBinding.cashbackDivider.hide()
            } else if (details.sellingPrice != details.mrp &&
                !details.coupon?.code.isNullOrEmpty() && details.discountPercent == 0) {
                priceBinding.tvYouSavedAmount.hide()
                priceBinding.tvYouSavedAmountDetails.hide()
                priceBinding.dealDivider.hide()
                priceBinding.priceDivider.show()
                priceBinding.tvCashback.setRichText(
                    context?.getString(
                        R.string.vip_extra_cashback,
                        details.coupon?.cashbackAmount?.let { it.formatNumber() }.toString(),
                        formatPriceString(details.coupon?.cashbackAmount.toString())
                    )
                )
                priceBinding.ivCashback.setVisibleOrGone(details.cashbackIconUrl.isNotEmptyString())
                priceBinding.cashbackDivider.show()
            } else if (details.sellingPrice != details.mrp &&
                !details.coupon?.code.isNullOrEmpty() && details.discountPercent != 0) {
                val savedAmountText = b()
                savedAmountText.a.append(formatPriceString(details.savedAmount.toString()))
                savedAmountText.a.append("( ${details.discountPercent} % off)")
                priceBinding.tvYouSavedAmount.text = savedAmountText.c()
                if (details.offerPrice != 0) {
                    if (details.coupon?.amount == 0) {
                        priceBinding.tvYouSavedAmountDetails.setRichText(
                            context?.getString(
                                R.string.vip_saved_amount_details,
                                formatPriceString(discountAmount.toString())
                            ))
                    } else {
                        priceBinding.tvYouSavedAmountDetails.setRichText(
                            context?.getString(
                                R.string.vip_retail_dic_coupon_code,
                                formatPriceString(discountAmount.toString()),
                                formatPriceString(details.coupon?.amount.toString())
                            ))
                    }
                } else {
                    priceBinding.tvYouSavedAmountDetails.setRichText(
                        context?.getString(
                            R.string.vip_coupon_cashback,
                            formatPriceString(details.coupon?.amount.toString())
                        ))
                }
                if (details.coupon?.cashbackAmount == 0) {
                    priceBinding.tvCashback.hide()
                    priceBinding.ivCashback.hide()
                    priceBinding.cashbackDivider.hide()
                } else {
                    priceBinding.tvCashback.setRichText(
                        context?.getString(
                            R.string.vip_extra_cashback,
                            details.coupon?.cashbackAmount?.let { it.formatNumber() }.toString(),
                            formatPriceString(details.coupon?.cashbackAmount.toString())
                        )
                    )
                    priceBinding.ivCashback.setVisibleOrGone(details.cashbackIconUrl.isNotEmptyString())
                    priceBinding.cashbackDivider.show()
                }
            }
        } else {
            priceBinding.tvYouSaved.hide()
            priceBinding.tvYouSavedAmount.hide()
            priceBinding.tvYouSavedAmountDetails.hide()
            priceBinding.tvCashback.hide()
            priceBinding.ivCashback.hide()
            priceBinding.dealDivider.hide()
            priceBinding.cashbackDivider.hide()
            priceBinding.savingsDivider.hide()
        }

        // The price info icon is wired on every bind with a FragmentClickListener built from this
        // fragment and 6.
        priceBinding.tvPriceInfo.setOnClickListener(FragmentClickListener(this, 6))
    }

    /**
     * Posts the written review with its rating and the uploaded image urls. binGalleryUrls is null
     * when no images were attached, and nothing is sent while no product is loaded.
     */
    fun submitReview(binGalleryUrls: java.util.ArrayList<String>?) {
        if (productDetails != null) {
            val vm = viewModel
            // Missing id or name fall back to 0 and "". The rating bar value is truncated to an
            // Int, so 4.5 stars is sent as 4.
            val request = GenericRequest(
                productDetails?.productId ?: 0,
                productDetails?.productName ?: "",
                customerReviewBinding.reviewForm.reviewText.text.toString(),
                customerReviewBinding.reviewForm.ratingBar.rating.toInt(),
                binGalleryUrls
            )
            // New LiveData before the call, so ReviewResponseHandler only reacts to this
            // submission.
            vm.reviewSubmitResult = androidx.lifecycle.MutableLiveData()
            vm.showLoading()
            val single = vm.apiService
                .submitReview("https://api.furniture-shop.example/product-api/vip/v1/submitReview", request)
                .subscribeOn(vm.schedulers.io())
                .observeOn(vm.schedulers.ui())
            // Subscribe to the request and keep the subscription in the view model's disposables
            val observer = io.reactivex.internal.observers.ConsumerSingleObserver(ReviewSubmitConsumer(vm, 0), ErrorConsumer(vm, 15))
            // The subscribe call is guarded. A NullPointerException propagates unchanged, and any
            // other Throwable is thrown in the form the helper returns.
            Objects.requireNonNull(observer, "observer is null")
            try {
                single.subscribe(io.reactivex.internal.operators.single.d.a_2(observer, androidx.room.c.c))
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e)
            }
            // The observer itself is the disposable kept in compositeDisposable, so clearing that
            // container ends this request.
            vm.compositeDisposable.add(observer)
            observeLiveData(vm.reviewSubmitResult, ReviewResponseHandler(this))
        }
    }


    lateinit var couponBinding: CouponCodeBinding
    lateinit var pinCodeBinding: PinCodeLayoutBinding
    lateinit var colorOptionsBinding: ColorOptionsBinding
    /**
     * Position value that sits beside the image pager state.
     */
    var currentPosition = 0
    /**
     * The price the last lowest-EMI lookup was made for; the EMI sheet opens for it.
     */
    var amount: String? = null
    /**
     * Flag stored with the other screen state.
     */
    var isUpdated = false
    /**
     * True while a real-time refresh is running. bindProductDetails then only rebinds the product
     * state and buy set, and the debounced scroll stream will not start another refresh.
     * updateRealTimeProductData and loadPincodeDetails clear it.
     */
    var isFetching = false
    /**
     * Copy of the product's image list, refilled whenever a non-empty list is bound.
     */
    var imageUrls = ArrayList<String>()
    var isFirstLoad: Boolean? = null
    var cartProducts: ArrayList<CartProduct>? = null

    inner class InnerOuterClass

    /**
     * Fills the detail sections below the fold: the specification list, the warranty, merchant,
     * additional-info and care blocks, brand and collection, highlights, and the review form
     * header.
     */
    fun bindProductDetailsSections(productDetails: ProductDetails) {

        // The list starts with "Brand" and "Sku" when those are present, followed by every
        // specification entry in map order. Nothing is set when there are no specifications.
        if (productDetails.specifications != null) {
            ArrayList<ProductDetailsModel>().let { detailsModels ->
                productDetails.brand?.let {
                    detailsModels.add(ProductDetailsModel("Brand", it))
                }
                productDetails.sku?.let {
                    detailsModels.add(ProductDetailsModel("Sku", it))
                }
                productDetails.specifications.forEach {
                    detailsModels.add(ProductDetailsModel(it.key, it.value))
                }
                if (detailsModels.isNotEmpty()) {
                    binding.layoutProductDetails.productDetailsList.setHasFixedSize(false)
                    // The spacing decoration is added only while none is attached. Without that
                    // check, every rebind would add another gap between rows.
                    if (binding.layoutProductDetails.productDetailsList.itemDecorationCount == 0) binding.layoutProductDetails.productDetailsList.addItemDecoration(SpacingItemDecoration())
                    binding.layoutProductDetails.productDetailsList.adapter =
                        VipProductDetailAdapter(detailsModels)
                }
            }


        }

        // Tabs are matched by their exact key. Each known block is shown only when its content is
        // non-empty, and unknown keys are ignored.
        val tabs = productDetails.tabs
        if (tabs != null) {
            for (tabsCount in tabs.indices) {
                when (tabs[tabsCount].key) {
                    "Warranty & Installation" -> {
                        // Warranty terms are shown only when the product has a warranty price
                        // above 0. A null warranty price counts as 0.
                        if ((productDetails.warrantyPrice ?: 0) > 0 && tabs[tabsCount].dataSpecification?.warrantyTerms.isNotEmptyString()) {
                            getVipViewModel().loadHtmlDescription(tabs[tabsCount].dataSpecification?.warrantyTerms.toString(),
                                binding.layoutProductDetails.nsvWarrantyDesc)
                            binding.layoutProductDetails.warrantyTitle.show()
                            binding.layoutProductDetails.warrantyDivider.show()
                            binding.layoutProductDetails.warrantySection.show()
                        }
                    }
                    "Merchant Info" -> {
                        if (tabs[tabsCount].dataSpecification?.merchantDetailsImage.isNotEmptyString()) {
                            loadImage(
                                binding.layoutProductDetails.merchantImage,
                                "https://images.store.example/${tabs[tabsCount].dataSpecification?.merchantDetailsImage}",
                                false
                            )
                            binding.layoutProductDetails.merchantTitle.show()
                            binding.layoutProductDetails.merchantDivider.show()
                            binding.layoutProductDetails.merchantSection.show()
                        }
                    }
                    "Additional Info" -> {
                        if (tabs[tabsCount].dataSpecification?.specificationGeneral.isNotEmptyString()) {
                            getVipViewModel().loadHtmlDescription(tabs[tabsCount].dataSpecification?.specificationGeneral.toString(),
                                binding.layoutProductDetails.webViewSpecificationsDesc)
                            binding.layoutProductDetails.specificationsTitle.show()
                            binding.layoutProductDetails.specificationsDivider.show()
                            binding.layoutProductDetails.specificationsSection.show()
                        }
                    }
                    "Care" -> {
                        if (tabs[tabsCount].dataSpecification?.care.isNotEmptyString()) {
                            getVipViewModel().loadHtmlDescription(tabs[tabsCount].dataSpecification?.care.toString(),
                                binding.layoutProductDetails.nsvCareAndMaintenanceDesc)
                            binding.layoutProductDetails.careTitle.show()
                            binding.layoutProductDetails.careDivider.show()
                            binding.layoutProductDetails.careSection.show()
                        }
                    }
                }
            }
        }

        // A productType of "0" uses the HTML brand-and-collection text when one is present, and
        // otherwise hides the no-brand header and layout. Any other type builds the brand card
        // from brandsData and then shows highlights when the product has any.
        if (productDetails.productType == "0") {
            if (productDetails.brandAndCollection.isNotEmptyString()) {
                productDetailsBinding.layoutBrandAndCollection.brandDetailsContainer.hide()
                productDetailsBinding.layoutBrandAndCollection.webViewBrandAndCollection.show()
                getVipViewModel().loadHtmlDescription(productDetails.brandAndCollection, productDetailsBinding.layoutBrandAndCollection.webViewBrandAndCollection)
            } else {
                productDetailsBinding.noBrandLayout.hide()
                productDetailsBinding.noBrandTitle.hide()
            }
        } else {
            productDetails.brandsData?.let {
                with(it) {
                    with(productDetailsBinding.layoutBrandAndCollection) {
                        brandHeader.setVisibleOrGone(it.brandName.isNotEmptyString())
                        tvBrandName.setTextIfNotEmpty(it.brandName)
                        tvVisitStore.text = getString(R.string.vip_visit_store,it.brandName)
                        tvVisitStore.setVisibleOrGone(it.brandName.isNotEmptyString())

                        // The brand image, collection, description and in-house content come from
                        // styleGuruData. When styleGuruData is null, those views keep their
                        // earlier state.
                        it.styleGuruData?.let { styleGuruData ->
                            with(styleGuruData) {
                                ivBrandImage.setVisibleOrGone(brandImage.isNotEmptyString())
                                loadImage(ivBrandImage, brandImage, false)
                                collectionGroup.setVisibleOrGone(productDetails.collectionName.isNotEmptyString())
                                tvCollection.setTextIfNotEmpty(productDetails.collectionName)
                                tvBrandDescription.setTextIfNotEmpty(styleGuruData.description)

                                inHouseBrandContent?.let { brandContent ->
                                    rvInHouseBrandContent.show()
                                    rvInHouseBrandContent.adapter = VipBrandAdapter(brandContent)
                                }
                            }
                        }
                    }
                }
            }
             if(!productDetails.highlights.isNullOrEmpty()){
                productDetailsBinding.layoutBrandAndCollection.rvHighlights.show()
                productDetailsBinding.layoutBrandAndCollection.rvHighlights.adapter = HighlightAdapter(productDetails.highlights)
             }
        }

        //Review and Rating
        if (PfApplication.instance.isLoggedIn()) {
            // Logged-in users see "first last" from stored preferences as the reviewer name.
            customerReviewBinding.layoutWriteReview.reviewerName.text = String.format("%s %s",
                PreferenceUtils.getInstance().firstName,
                PreferenceUtils.getInstance().lastName
            )
            customerReviewBinding.layoutWriteReview.reviewerName.show()
        } else {
            customerReviewBinding.layoutWriteReview.reviewerName.hide()
            customerReviewBinding.layoutWriteReview.guestHint.show()
            context?.let {

                // LinkMovementMethod is set so that spans in the guest prompt can take taps. The
                // prompt reads "please", then an upper-cased login word in the accent colour, then
                // "to post a review".
                customerReviewBinding.layoutWriteReview.guestPrompt.movementMethod = LinkMovementMethod()
                val guestPrompt = customerReviewBinding.layoutWriteReview.guestPrompt
                val richText = b()
                val pleaseStyle = a_2()
                pleaseStyle.d(ContextCompat.getColor(it, R.color.text_tertiary))
                richText.b(context?.getString(R.string.please), pleaseStyle)
                richText.a.append(" ")
                val loginStyle = a_2()
                loginStyle.d(ContextCompat.getColor(it, R.color.colorAccentNew))
                loginStyle.a(CouponCallbackDispatcher(this, 10))
                richText.b(context?.getString(R.string.ham_login)?.uppercase(Locale.ROOT), loginStyle)
                richText.a.append(" ")
                val reviewStyle = a_2()
                reviewStyle.d(ContextCompat.getColor(it, R.color.text_tertiary))
                richText.b(context?.getString(R.string.vip_to_post_a_review), reviewStyle)
                guestPrompt.text = richText.c()
            }
        }

        // The counter uses the same "<length>/300" form as the Q&A box. For example, an
        // 87-character review shows "87/300".
        if(customerReviewBinding.layoutWriteReview.etShoppingExperience.text.toString().isEmpty()){
            customerReviewBinding.layoutWriteReview.characterCount.text =  getString(R.string.vip_qna_edittext_character_limit, "0/300")
        }else {
            customerReviewBinding.layoutWriteReview.characterCount.text =  getString(R.string.vip_qna_edittext_character_limit, customerReviewBinding.layoutWriteReview.etShoppingExperience.text.toString().length.toString()+"/300")
        }

        // The previous CharacterCountWatcher is removed before the new one is added, so repeat
        // binds leave one watcher on the review box.
        shoppingExperienceWatcher?.let { customerReviewBinding.layoutWriteReview.etShoppingExperience.removeTextChangedListener(it) }
        shoppingExperienceWatcher = CharacterCountWatcher(this).also { customerReviewBinding.layoutWriteReview.etShoppingExperience.addTextChangedListener(it) }

        customerReviewBinding.layoutWriteReview.ratingBar.onRatingBarChangeListener = RatingChangeListener(this)

    }

    fun getVipViewModel(): VipViewModel = viewModel

    /**
     * Merges a fresh product response into the product already shown and rebinds the screen. With
     * no current product nothing happens. During a real-time refresh only the state and buy set
     * are rebound. Otherwise the whole page is rendered and the analytics and follow-up requests
     * are fired.
     */
    fun bindProductDetails(product: ProductDetails?) {
        hasPendingPinCode = false

        productDetails?.let { current ->
            product?.let {
                // Each guarded value replaces the current one only when isNonZero accepts it. A
                // partial response that sends zeros therefore leaves the loaded price and stock
                // figures in place.
                if (it.mrp.isNonZero()) current.mrp = it.mrp
                if (it.offerPrice.isNonZero()) current.offerPrice = it.offerPrice
                if (it.specialPrice.isNonZero()) current.specialPrice = it.specialPrice
                // stockInfo and isOutOfStock are copied unconditionally, even when empty, unlike
                // the guarded fields around them.
                current.stockInfo = it.stockInfo
                if (it.stockQty.isNonZero()) current.stockQty = it.stockQty
                if (it.stock.isNonZero()) current.stock = it.stock
                if (it.sku.isNonZero()) current.sku = it.sku
                current.isOutOfStock = it.isOutOfStock
                if (current.isOutOfStock == 1) {
                    // Already subscribed to the stock alert
                    binding.layoutNotifyMe.btnNotifyMe.hide()
                    binding.layoutNotifyMe.ivNotifyMe.hide()

                    binding.layoutNotifyMe.tvNotifyMeStock.setHtmlText(resources.getString(R.string.you_are_already_subscribed_))
                }
            }

            // Refresh path: bindProductState and bindBuySet are all that run, and the method
            // returns before any analytics or section rebinding. updateRealTimeProductData clears
            // isFetching after this returns.
            if (isFetching) {
                bindProductState()
                bindBuySet()
                return
            }

            // The content and bottom action bar are revealed only on a full bind, never on the
            // refresh path above.
            binding.nsvContent.show()
            binding.layoutBottomBar.clBottomActions.show()

            val catList = current.categories
            // Last category name, or "" when there are no categories. AppsFlyer later uses it as
            // the content type.
            val lastCat = catList?.lastOrNull()
            val categoryName = lastCat?.name ?: ""

            val screenTag = callerScreenTag

            // The product-level analytics below (Tag Manager, Facebook, AppsFlyer, Floodlight)
            // only run when the product has at least one category. The screen view, Unbxd and
            // Segment calls after this block run regardless.
            if (current.categories.size > 0) {
                Analytics.currentCategory = current.categories[current.categories.size - 1].name

                // A single product map, with the special price as a string such as "12999" and the
                // variant fixed to "NA". Both Tag Manager pushes reuse it.
                val products = ArrayList<Map<String, Any>>()
                val purchaseAmount = "" + current.specialPrice
                products.add(
                    DataLayer.mapOf(
                        "name", current.name,
                        "id", current.id.toString(),
                        "price", purchaseAmount,
                        "brand", current.brand,
                        "category", Analytics.currentCategory,
                        "variant", "NA"
                    )
                )

                // Tag Manager product click
                val clickContext = PfApplication.instance.applicationContext
                val clickProducts = TagManagerTracker.toObjectList(products)
                val clickListName = "Clip".uppercase(Locale.getDefault())
                // The productClick push only happens with Tag Manager analytics enabled. userId is
                // the stored user's entityId, or "" for a guest.
                if (TagManagerTracker.analyticsEnabled) {
                    val user = PreferenceUtils.getUser()
                    val dataLayer = TagManager.getInstance(clickContext).dataLayer
                    dataLayer.pushEvent(
                        "productClick",
                        DataLayer.mapOf(
                            "ecommerce",
                            DataLayer.mapOf(
                                "click",
                                DataLayer.mapOf(
                                    "actionField", DataLayer.mapOf("list", clickListName),
                                    "products", clickProducts,
                                    "hitTimeStamp", TagManagerTracker.dateFormat.format(Date()),
                                    "clientId", TagManagerTracker.getClientId(clickContext),
                                    "userId", if (user != null && user.entityId != null) user.entityId else ""
                                )
                            )
                        )
                    )
                    dataLayer.toString()
                    // Clearing "ecommerce" after the push follows the usual dataLayer practice, so
                    // the next ecommerce event does not merge with this one.
                    dataLayer.push("ecommerce", null)
                }

                // Tag Manager product detail
                val detailContext = PfApplication.instance.applicationContext
                val detailProducts = TagManagerTracker.toObjectList(products)
                val detailListName = "Clip".uppercase(Locale.getDefault())
                // Same shape as the click push above, sent as "productDetail" under a "detail"
                // key, and the ecommerce key is cleared again afterwards.
                if (TagManagerTracker.analyticsEnabled) {
                    val user = PreferenceUtils.getUser()
                    val dataLayer = TagManager.getInstance(detailContext).dataLayer
                    dataLayer.pushEvent(
                        "productDetail",
                        DataLayer.mapOf(
                            "ecommerce",
                            DataLayer.mapOf(
                                "detail",
                                DataLayer.mapOf(
                                    "actionField", DataLayer.mapOf("list", detailListName),
                                    "products", detailProducts,
                                    "hitTimeStamp", TagManagerTracker.dateFormat.format(Date()),
                                    "clientId", TagManagerTracker.getClientId(detailContext),
                                    "userId", if (user != null && user.entityId != null) user.entityId else ""
                                )
                            )
                        )
                    )
                    dataLayer.toString()
                    dataLayer.push("ecommerce", null)
                }

                // Facebook Product View Event
                val fbPrice = current.offerPrice?.toInt()?.toFloat() ?: 0f
                val fbParams = Bundle().apply {
                    putString("fb_currency", "INR")
                    putString("fb_content_type", current.name)
                }
                fbParams.putString("fb_content_id", current.id.toString())

                PfApplication.facebookLogger.logEvent("fb_mobile_content_view", fbPrice.toDouble(), fbParams)

                val categoryGoogle = StringBuilder()
                for (value in current.categories) {
                    categoryGoogle.append("||").append(value.name)
                }
                if (!categoryGoogle.toString().isEmpty()) {
                    categoryGoogle.substring(2)
                }

                val af_price: String = current.specialPrice.toString()
                val af_content_id: String = current.id.toString()
                val af_content: String? = current.name
                val eventValue = HashMap<String, Any?>()
                eventValue.put("af_price", af_price)
                eventValue.put("af_content_type", categoryName)
                eventValue.put("af_content_id", af_content_id)
                eventValue.put("af_content", af_content)
                eventValue.put("af_currency", "INR")

                // AppsFlyer content view. The price is the special price as text and the content
                // type is the last category name computed above.
                AppsFlyerLib.getInstance().logEvent(AppsFlyerTracker.appContext, "af_content_view", eventValue)

                // Floodlight: first two categories go separately, the rest are joined with "|"
                val subCategories = StringBuilder()
                if (current.categories != null && !current.categories.isEmpty()) {
                    var firstCategory: String? = ""
                    var secondCategory: String? = ""
                    // Example: categories [Living, Sofas, Three Seater, Leather] give first
                    // "Living", second "Sofas" and sub "Three Seater|Leather". The "|" is only
                    // added before the last index, so there is no trailing separator.
                    for (i in 0 until current.categories.size) {
                        if (i == 0) {
                            firstCategory = current.categories[i].name
                        } else if (i == 1) {
                            secondCategory = current.categories[i].name
                        } else {
                            subCategories.append(current.categories[i].name)
                            if (i < current.categories.size - 1) {
                                subCategories.append("|")
                            }
                        }
                    }
                    FloodlightTracker.track(
                        "floodlightProduct",
                        EcommerceItemData(
                            "", "", "",
                            current.id.toString(),
                            firstCategory,
                            current.brand,
                            subCategories.toString(),
                            secondCategory,
                            "product page",
                            current.specialPrice.toString(),
                            current.offerPrice.toString(),
                            "", "", "",
                            current.offerPrice.toString()
                        )
                    )
                }
            }

            // Screen name in the form "VIP || <id> || <name>", sent to Tag Manager as a screen
            // view.
            val screenName = "VIP || ${current.id} || ${current.name}"
            if (StringUtils.isValid(screenName)) {
                TagManagerTracker.trackScreenView(
                    PfApplication.instance.applicationContext,
                    screenName
                )
            }

            // The Unbxd product view starts from UnbxdTracker.baseParams() and adds the product id
            // as "pid".
            val pid: String = current.id.toString()
            if (!pid.isNullOrEmptyValue()) {
                val json = UnbxdTracker.baseParams()
                json.put("pid", pid)

                UnbxdTracker.trackEvent(UnbxdEventType.ProductView, json)
            }

            // The first property set is for the Segment screen call and holds only categories and
            // brand. A new Properties object is then built for the product-viewed event.
            var properties = Properties()
            var categories = current.categories
            categories?.let { SegmentAnalytics.addCategories(it, properties) }

            properties.put("brand", current.brand)

            SegmentAnalytics.screen("VIP", current.name, properties)

            // Last loaded pincode data. It is null when no pincode lookup has finished, and then
            // the assembly and delivery charges are sent as 0.
            val pinData = viewModel.pinCodeData?.value

            properties = Properties()

            categories = current.categories
            categories?.let { SegmentAnalytics.addCategories(it, properties) }

            properties.put("brand", current.brand)
            properties.put("dimensions", current.dimensions)
            properties.put("discount_vip", current.discountVip)
            properties.put("mrp", current.mrp ?: 0.0f)
            properties.put("offer_price", current.offerPrice ?: 0.0f)
            properties.put("special_price", current.specialPrice ?: 0.0f)
            properties.put("name", current.name)
            properties.put("pid", current.id)
            properties.put("primary_material", current.primaryMaterial)
            properties.put("rating", current.rating)
            properties.put("sku_id", current.skuId)
            properties.put("tag", current.tag)
            properties.put("url", "https://www.shop.example${current.url}")
            properties.put("assembly_charges", pinData?.assemblyCharges ?: 0.0f)

            val assemblyRequired = current.assemblyRequired
            // true only for an assemblyRequired of 1. A missing value is sent as null rather than
            // false.
            val isAssemblyRequired = assemblyRequired?.let { it == 1 }
            properties.put("assembly_required", isAssemblyRequired)

            properties.put("delivery_charges", pinData?.shippingCharges ?: 0.0f)

            // delivery_required is true only when pincode data exists and its cod field equals 1.
            val deliveryRequired = pinData != null && pinData.cod == 1
            properties.put("delivery_required", deliveryRequired)

            properties.put("rating_count", current.ratingCount)
            properties.put("shipping_time", current.shippingTime)

            val oosFlag = current.stock
            val isOos = oosFlag?.let { it == 1 } ?: false
            properties.put("is_oos", !isOos)

            properties.put("stock_qty", current.stockQty)

            // Only the first image address is sent, and only when the list has items.
            if (hasItems(current.imageList)) {
                properties.put("product_image_url", current.imageList.get(0))
            }

            SegmentAnalytics.track(SegmentEvent.PRODUCT_VIEWED, properties)

            with(binding.layoutProductInfo) {
                tvProductNameBrand.setTextOrHide("${current.name},")

                tvProductBrand.setTextOrHide(context?.getString(R.string.vip_brand_name, current.brand))

                // The rating row needs at least one review and either a positive rating or a
                // positive ratingCount. rating is preferred, and ratingCount is shown in its place
                // when rating is 0.
                if (current.reviewCount > 0 && (current.rating > 0F || current.ratingCount > 0F)) {
                    // Ratings
                    llRating.show()
                    viewRatingSeparator.show()
                    if (current.rating > 0F) {
                        ratingBar.setRating(current.rating)
                        tvRating.setText(current.rating.formatRating())
                    } else {
                        ratingBar.setRating(current.ratingCount)
                        tvRating.setText(current.ratingCount.formatRating())
                    }
                    val reviewText =
                        getString(R.string.vip_purchase_count, current.reviewCount)
                    tvPurchaseCount.setText(reviewText)
                } else {
                    llRating.hide()
                }

                // The people-viewing line is shown only for a positive count. For a zero or
                // missing count it is not touched, so it keeps whatever state it had.
                if (current.viewingCount != null && current.viewingCount!! > 0) {
                    ivPeopleViewing.show()
                    viewPeopleViewingSeparator.show()

                    tvPeopleViewing.setHtmlText(
                        context?.getString(R.string.vip_peoples_viewing, current.viewingCount)
                    )
                }

                rvViewPager.tvFrontendLabel.setTextOrHide(current.tag)

                val labelColor = current.color
                if (labelColor.hasText()) {
                    try {
                        rvViewPager.tvFrontendLabel.setBackgroundColor(Color.parseColor(labelColor))
                    } catch (e: Exception) {
                        // An invalid color keeps the default background
                    }
                }
            }

            // A null image list leaves the pager untouched, while an empty one hides the pager and
            // its indicator.
            current.imageList?.let { imageList ->
                if (imageList.isEmpty()) {
                    binding.layoutProductInfo.rvViewPager.vpProductImages.hide()
                    binding.layoutProductInfo.rvViewPager.tabIndicator.hide()
                } else {
                    binding.layoutProductInfo.rvViewPager.tabIndicator.show()
                    imageUrls.clear()
                    imageUrls.addAll(imageList)

                    // Set the height of the ViewPager dynamically based on the screen width.
                    val screenWidth = resources.displayMetrics.widthPixels.toFloat()

                    val layoutParams =
                        binding.layoutProductInfo.rvViewPager.vpProductImages.getLayoutParams() as RelativeLayout.LayoutParams

                    // The pager height follows the screen width. On a 1080 px wide screen a "2x1"
                    // layout gets 540 px and any other layout gets 1188 px (1080 × 1.1).
                    if ("2x1" == productDetails?.layout) {
                        layoutParams.height = (screenWidth / 2).toInt()
                    } else {
                        layoutParams.height = (screenWidth * 1.1).toInt()
                    }

                    binding.layoutProductInfo.rvViewPager.vpProductImages.setLayoutParams(layoutParams)

                    binding.layoutProductInfo.rvViewPager.vpProductImages.setAdapter(
                        ProductMediaPagerAdapter(
                            requireActivity(),
                            productDetails
                        )
                    )

                    // The empty configuration block leaves each tab without a title, so the
                    // indicator shows one plain tab per image.
                    TabLayoutMediator(
                        binding.layoutProductInfo.rvViewPager.tabIndicator,
                        binding.layoutProductInfo.rvViewPager.vpProductImages
                    ) { _, _ -> }.attach()

                    // The previous PageChangeCallback is unregistered first, so rebinding keeps
                    // one callback on the pager.
                    imagePageCallback?.let { binding.layoutProductInfo.rvViewPager.vpProductImages.unregisterOnPageChangeCallback(it) }
                    imagePageCallback = PageChangeCallback(this).also { binding.layoutProductInfo.rvViewPager.vpProductImages.registerOnPageChangeCallback(it) }
                }
            }

            binding.layoutProductInfo.rvViewPager.tvViewSimilarItems.setTextOrHide(context?.getString(R.string.view_similar_items))

            // "View in your room" needs the flag or a room view link
            val has3D = current.viewInRoom.equals("Yes", ignoreCase = true)
            // A non-empty room view link alone is enough to offer "view in your room", even when
            // viewInRoom is not "Yes".
            val hasRoomImages = current.roomViewUrl?.isNotEmpty() ?: false

            if (has3D || hasRoomImages) {
                binding.layoutProductInfo.tvViewInRoom.setTextOrHide(context?.getString(R.string.view_in_your_room))
            } else {
                binding.layoutProductInfo.tvViewInRoom.hide()
                binding.layoutProductInfo.ivViewInRoom.hide()
                binding.layoutProductInfo.viewRoomSeparator.hide()
            }

            // The 3D picture shows for a product with one of its 3D view's addresses
            binding.viewPager.iv3dView.isVisible = isNotEmptyString(current.primaryViewUrl) ||
                isNotEmptyString(current.threeDViewUrl) || isNotEmptyString(current.fallbackViewUrl)

            // The buying guide row is hidden when the guide has no title. Otherwise the title is
            // placed into the guide text.
            binding.layoutExpertAdvice.apply {
                tvNeedExpertAdvice.setTextOrHide(context?.getString(R.string.need_expert_advice))
                val buyingGuide = current.buyingGuide?.title
                if (buyingGuide.isNullOrEmpty()) {
                    clBuyingGuide.hide()
                } else {
                    tvBuyingGuideText.setHtmlText(
                        context?.getString(
                            R.string.here_buying_guide,
                            current.buyingGuide?.title.toString()
                        )
                    )
                }
                tvNearestStudioText.setHtmlText(context?.getString(R.string.nearest_studio))
                tvTalkToExpert.setTextOrHide(context?.getString(R.string.talk_to_expert))
            }

            // Only the exact value "Yes" shows the featured tag, so "yes" hides it.
            if (current.featured == "Yes") {
                binding.layoutProductInfo.tvFeaturedTag.show()
                binding.layoutProductInfo.viewRatingSeparator.show()
            } else {
                binding.layoutProductInfo.tvFeaturedTag.hide()
            }

            // The heart icon reflects the local store's wishlist, looked up by the product id as
            // text.
            if (PfStore.getInstance().isWishlisted(current.id.toString())) {
                binding.layoutProductInfo.rvViewPager.ivWishlist.setImageResource(R.drawable.ic_image_vip_fav_filled)
            } else {
                binding.layoutProductInfo.rvViewPager.ivWishlist.setImageResource(R.drawable.ic_image_vip_fav_default)
            }

            bindProductState()

            // Variant controls are only built for configurable and simple-child products, compared
            // ignoring case, and only when the attribute map exists.
            if (current.productType.equals("configurable", ignoreCase = true) || current.productType
                    .equals("simple_child", ignoreCase = true)
            ) {
                val variants = binding.layoutVariants
                val att = current.attributes
                if (att != null) {
                    val dimensionsArray = current.sizeVariants
                    if (!dimensionsArray.isNullOrEmpty()) {
                        binding.layoutVariants.clSize.show()
                        // A size chosen earlier wins over the product's own size
                        if (pageTitle.hasText()) {
                            pageTitle?.let { setDimensionText(it) }
                        } else if (att.containsKey("Size")) {
                            att.get("Size")?.let { setDimensionText(it) }
                        } else {
                            variants.tvSizeTitle.hide()
                            variants.ivSizeArrow.hide()
                        }
                    }
                    val varietiesData = current.varietySets?.thicknessOptions?.items
                    // The thickness picker needs both thickness items and a "Mattress Thickness"
                    // attribute. If either is missing, both the thickness title and its row are
                    // hidden.
                    if (!varietiesData.isNullOrEmpty() && att.containsKey("Mattress Thickness")) {
                        variants.tvThickness.setText(att.get("Mattress Thickness"))
                        val thicknessTitle = variants.tvSelectThickness
                        val info = com.fueled.snippety.core.b()
                        info.a.append(getString(R.string.select_thickness))
                        val quantityLabel = getString(R.string.h_in_inches)
                        val style = com.fueled.snippety.core.a()
                        style.f(0.8f)
                        style.g(DisplayUtils.dpToPx(context, 8))
                        style.d(R.color.text_secondary)
                        info.b(quantityLabel, style)
                        thicknessTitle.setText(info.c())
                    } else {
                        variants.tvSelectThickness.hide()
                        variants.clThickness.hide()
                    }
                }
            }

            bindProductDetailsSections(current)

            val reviews = current.bankOffers
            if (reviews != null) bindBankOffers(reviews)

            // Countdown Timer Logic
            productDetails?.let { valueD ->
                if (valueD.coupon?.code.hasText() || hasItems(valueD.bankOffers)) {
                    DateUtil.timerListener = this
                    val currentTime = System.currentTimeMillis()
                    val midnight: Calendar = GregorianCalendar()
                    midnight.set(Calendar.HOUR_OF_DAY, 0)
                    midnight.set(Calendar.MINUTE, 0)
                    midnight.set(Calendar.SECOND, 0)
                    midnight.set(Calendar.MILLISECOND, 0)
                    midnight.add(Calendar.DATE, 1)
                    val dateFormatter: DateFormat = SimpleDateFormat(
                        "EEE MMM dd HH:mm:ss z yyyy",
                        Locale.ENGLISH
                    )
                    var dateAsObj: Date? = null
                    try {
                        // Midnight is formatted by Date.toString and parsed back with the same
                        // English pattern, which gives the end instant in milliseconds.
                        dateAsObj = dateFormatter.parse(midnight.getTime().toString())
                    } catch (ignored: Exception) {
                        // A failed parse leaves the end time at 0
                    }

                    val endTime = if (dateAsObj != null) dateAsObj.getTime() else 0L

                    offerTimer?.cancel()
                    // The timer length is the time left until midnight. At 22:30 that is 1.5 h, or
                    // 5,400,000 ms.
                    val timerOFF = OfferCountDownTimer(endTime - currentTime)
                    // The previous timer is cancelled just above, so only one countdown ever
                    // updates the labels.
                    offerTimer = timerOFF

                    timerOFF.start()
                }
            }

            val productId = current.id
            val recommendations: androidx.lifecycle.MutableLiveData<RecommendedProducts>
            // Loaded recommendations are reused. Otherwise a new LiveData is installed and the
            // request goes out with the product id, provided the id is present.
            if (viewModel.recommendedProductsData != null && viewModel.recommendedProducts.value != null) {
                recommendations = viewModel.recommendedProducts
            } else {
                androidx.appcompat.widget.j.showLoading(viewModel.loadingSource)
                viewModel.recommendedProductsData = androidx.lifecycle.MutableLiveData()

                val request = productId?.let { RecommendationRequest(it.toInt()) }
                if (request != null) {
                    val single = viewModel.repository.getRecommendedProducts(request)
                        .subscribeOn(viewModel.schedulers.io())
                        .observeOn(viewModel.schedulers.ui())
                    val observer = io.reactivex.internal.observers.ConsumerSingleObserver<Any>(
                        RecommendationResultConsumer(viewModel, 0),
                        RecommendationErrorConsumer(viewModel, 0)
                    )
                    // Same guarded subscribe as in submitReview. A NullPointerException passes
                    // through and other throwables are thrown in the form the helper returns.
                    try {
                        single.subscribe(io.reactivex.internal.operators.single.d.a_2(observer, androidx.room.c.c))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        throw androidx.constraintlayout.solver.widgets.a_2.a(e, "subscribeActual failed", e)
                    }
                    viewModel.compositeDisposable.add(observer)
                }
                recommendations = viewModel.recommendedProducts
            }

            // Observed in both cases, so reused data is rendered too.
            observeLiveData(recommendations, RenderRecommendationDataFunction(this))

            val recentlyViewedLiveData = viewModel.getRecentlyViewed()

            observeLiveData(recentlyViewedLiveData, RecentlyViewedResponseFunction(this))

            val bankIds = current.bankIds

            // Only an empty list hides the banks row directly. A null list also goes to bindBanks,
            // which decides with isNotEmptyList.
            if (bankIds != null && bankIds.size == 0) {
                binding.layoutBanks.clBanks.hide()
            } else {
                bindBanks(current)
            }

            loadObtList(current)
            bindSimilarProducts(current)

            current.id?.let { id ->
                recordRecentView(id.toInt())
            }

            // Index of the last category, or null when categories is null.
            val index = current.categories?.let { it.size - 1 }

            lastCategory = if (index == null) {
                null
            } else {
                current.categories?.getOrNull(index)?.name ?: " "
            }

            val bannerHtml = current.bannerHtml
            // Inline banner HTML with a src attribute loads the first quoted src value into the
            // banner image. For example, <img src="b.jpg"> loads "b.jpg". HTML that contains "src"
            // without a quoted match loads nothing and does not call loadBanner.
            if (bannerHtml.hasText() && bannerHtml.contains("src", false)) {
                val imageView = binding.layoutBanner.ivBanner as AppCompatImageView
                val matcher = Pattern.compile("src=\"([^\"]+)\"").matcher(bannerHtml)
                if (matcher.find()) imageView.loadImage(matcher.group(1), false)
            } else {
                loadBanner()
            }
        }
    }

    /** Variables of the class **/
    val clickInfo: ClickInfo? get() = addressModel
    /**
     * Read-only view of productDetails.
     */
    val productDetailsModel: ProductDetails? get() = productDetails
    /** The view model that looks up the pincode's delivery details. */
    val pinCodeViewModel: VipViewModel get() = viewModel

    inner class Callback

    /**
     * Breadcrumb taps: index 0 opens the page with tag=home, index 1 with tag=clp, and every
     * deeper index with tag=clip. An empty url does nothing.
     */
    override fun onCategoryClick(categoryIndex: Int, categoryUrl: String) {

        if (categoryUrl.isNullOrEmpty()) return

        when (categoryIndex) {
            0 -> {
                val categoryUrlHome = "$categoryUrl?tag=home"
                Navigator2.openScreen(categoryUrlHome)
            }

            1 -> {
                val categoryUrlClp = "$categoryUrl?tag=clp"
                Navigator2.openScreen(categoryUrlClp)
            }

            else -> {
                val categoryUrlClip = "$categoryUrl?tag=clip"
                Navigator2.openScreen(categoryUrlClip)
            }
        }
    }

    /**
     * The primary footer button acts on its current label, which bindProductState and
     * bindProductPrice set. "Add to cart" posts the item, "go to cart" opens the cart, and
     * "notify" scrolls to the section at clCheckoutMore2. Any other label does nothing.
     */
    fun onPrimaryButtonClick() {
        if (binding.footerProceedToCart.btnAddToCart.getText().toString()
                .equals(getString(R.string.add_to_cart), ignoreCase = true)
        ) {
            val cartItem = ArrayList<CartProduct>()
            // A "simple" product is added without a parent id. Every other type carries its parent
            // id and analytics data.
            if (productDetails?.getType() == "simple") {
                val item = CartProduct(
                    productDetails?.getType(),
                    productDetails?.getId().toString(),
                    quantity,
                    null,
                    null,
                )
                cartItem.add(item)
            } else {
                val item = CartProduct(
                    productDetails?.getType(),
                    productDetails?.getId().toString(),
                    quantity,
                    productDetails?.getParentId().toString(),
                    productDetails?.getAnalyticsData(),
                )
                cartItem.add(item)
            }
            // The item id from the click info is used only when positive. Missing product code and
            // brand fall back to "", and a missing source falls back to "vip".
            val cartRequest = CartRequest(
                "vip",
                viewModel.createAddToCartRequest(if (isPositive(clickInfo?.itemId)) clickInfo?.itemId.toString() else "", productCode ?: "", brandName ?: "", source ?: "vip", productDetails?.getId().toString(), "add_to_cart"),
                cartItem,
                "app"
            )
            // Post the cart request and publish the result to addToCartResponse
            val viewModel = viewModel
            // resetAddToCart runs before the new LiveData is installed, so
            // AddToCartResponseHandler only sees this request's result.
            viewModel.resetAddToCart()
            viewModel.addToCartResponse = androidx.lifecycle.MutableLiveData()
            val disposable = viewModel.repository
                .addToCart("https://api.store.example/checkout-api/cart/cart", cartRequest)
                .subscribeOn(viewModel.schedulerProvider.io())
                .observeOn(viewModel.schedulerProvider.ui())
                .doFinally { }
                .subscribe(CartOrErrorConsumer(viewModel, 0), MultiplexedCallback(viewModel, 13))
            viewModel.compositeDisposable.add(disposable)
            observeData(viewModel.addToCartResponse, AddToCartResponseHandler(this))
        } else if (binding.footerProceedToCart.btnAddToCart.getText().toString()
                .equals(getString(R.string.go_to_cart), ignoreCase = true)
        ) {
            // The cart opens with event_source "vip" and buy_now false.
            val bundle = Bundle()
            bundle.putString("event_source", "vip")
            bundle.putBoolean("buy_now", false)
            val cartFragment = CartFragment().apply {
                arguments = bundle
            }
            Navigator2.instance.replaceFragment(cartFragment, true)

        } else if (binding.footerProceedToCart.btnAddToCart.getText().toString()
                .equals(getString(R.string.notify), ignoreCase = true)
        ) {
            binding.nestedScrollView.smoothScrollTo(0, binding.clCheckoutMore2.top)
        }
    }

    /**
     * Sends a question vote. A null or -1 upvoteCount means no row, so nothing is sent. Exactly
     * one of the two flags is set, and a null isUpvote counts as a down vote.
     */
    override fun onVoteClicked(
        isUpvote: Boolean?,
        item: QuestionAnswersData,
        upvoteCount: Int?
    ) {
        if (upvoteCount != null && upvoteCount != -1) {
            val voteReqModel = UpOrDownVoteReqModel()
            voteReqModel.skuId = item.getSkuId()
            voteReqModel.questionId = item.getQuestionId()
            if (isUpvote == true) {
                voteReqModel.upvoteFlag = 1
                voteReqModel.downvoteFlag = 0
            } else {
                voteReqModel.upvoteFlag = 0
                voteReqModel.downvoteFlag = 1
            }
            viewModel.submitUpOrDownVote(voteReqModel)
            // Earlier observers are removed first, so only the observer for the latest vote stays
            // attached.
            viewModel.upOrDownVote.removeObservers(viewLifecycleOwner)
            viewModel.upOrDownVote.observe(
                viewLifecycleOwner,
                ReviewItemObserver(this, upvoteCount)
            )
        }
    }

    /**
     * Colour swatch taps. Only positions above 0 navigate to the variant with tag=vip, caller
     * "similar_products" and impression source "vip_color". Position 0 and an empty url do
     * nothing.
     */
    override fun onColorClick(position: Int, url: String?) {
        if (isNotEmptyString(url)) {
            if (position > 0) {
                val similarCateUrl = "$url?tag=vip"
                val colorOptionsBundle = Bundle()
                colorOptionsBundle.putString("caller_screen_tag", "similar_products")
                colorOptionsBundle.putString("impression_source", "vip_color")
                val similarProductClickInfo = ClickInfo(
                    1,
                    1,
                    position
                )
                Navigator2.openScreen(similarCateUrl, colorOptionsBundle, similarProductClickInfo)
            }
        }

    }

    /**
     * Refreshes one row after a wishlist change, choosing the adapter by section. For
     * VipSection.VIP, clickInfoItemId is used as an image resource for the main image view.
     */
    fun refreshWidgetItem(
        widgetDisplay: VipSection,
        itemPosition: Int = 0,
        clickInfoItemId: Int = 0
    ) {
        when (widgetDisplay) {
            VipSection.WIDGET1 -> {
                cartAdapter.notifyItemChanged(itemPosition)
            }

            VipSection.WIDGET2 -> {
                quantityAdapter.notifyItemChanged(itemPosition)
            }

            VipSection.CATEGORY -> {
                categoryAdapter.notifyItemChanged(itemPosition)
            }

            VipSection.RECENTLY_VIEWED -> {
                colorAdapter.notifyItemChanged(itemPosition)
            }

            VipSection.VIP -> {
                binding.viewPager.imageContainer.imageView.setImageResource(clickInfoItemId)
            }

            else -> {

            }
        }
    }

    /**
     * Fills the bank offers card. More than two offers collapse to the first two with a "see all"
     * count, and when expanded at most ten are shown with "see less". An empty list hides the card
     * and its divider.
     */
    fun bindBankOffers(bankOfferData: ArrayList<OfferModel>) {
        if (isNotEmptyList(bankOfferData)) {
            show(bankOffersBinding.root)
            bankOffersBinding.tvSaveBankOffer.setTextIfNotEmpty(
                context?.getString(
                    R.string.save_extra_with_bank_offers
                )
            )
            bankOffersBinding.tvUseCoupon.setTextIfNotEmpty(
                context?.getString(
                    R.string.use_the_coupon_during_checkout
                )
            )
            bankOffersBinding.rvBankOffers.adapter = similarAdapter
            // Example: 7 offers collapsed shows 2 with a count of 5, and 15 offers expanded shows
            // 10. The count is min(size, 10) - 2, so 15 offers collapsed shows 8.
            if (bankOfferData.size > 2) {
                // isDataLoaded set to true means expanded. Null and false both mean collapsed.
                if (isDataLoaded == true) {
                    bankOffersBinding.tvSeeAll.setTextIfNotEmpty(
                        (getString(
                            R.string.see_less_text
                        ))
                    )

                    similarAdapter.submitList(
                        bankOfferData.take(
                            10
                        ).toList()
                    )
                } else {
                    val limitedOffers: ArrayList<OfferModel> = bankOfferData.take(
                        2
                    ) as ArrayList<OfferModel>

                    if (isNotEmptyList(limitedOffers))
                        similarAdapter.submitList(
                            limitedOffers.take(
                                10
                            ).toList()
                        )
                    bankOffersBinding.tvSeeAll.setTextIfNotEmpty(
                        getString(
                            R.string.vip_see_all_count,
                            bankOfferData.take(10).size - 2
                        )
                    )
                }
            } else {
                // Two or fewer offers are shown in full and the "see all" link is hidden.
                hide(bankOffersBinding.tvSeeAll)
                similarAdapter.submitList(bankOfferData)
            }
        } else {
            hide(bankOffersBinding.root)
            hide(binding.viewBankOffer)
        }
    }

    /**
     * Secondary footer button. "Buy now" posts a buy-now cart request, and "view similar" scrolls
     * to the expert advice view. The comparison is an exact equals, unlike the primary button's
     * case-insensitive check.
     */
    fun onBuyNowClick() {
        if (binding.footerProceedToCart.btnBuyNow.getText()
                .equals(context?.getString(R.string.buy_now))
        ) {
            val buyNowData: BuyNowRequest
            // Configurable and simple-child products send their parent id, while other types send
            // null. Both send the product id, the quantity, "app" and 0.
            if (productDetails?.getType() == "configurable" || productDetails?.getType() == "simple_child") {
                buyNowData = BuyNowRequest(
                    viewModel.createAddToCartRequest(
                        if (isPositive(clickInfo?.itemId)) clickInfo?.itemId.toString() else "",
                        productCode ?: "",
                        brandName ?: "",
                        source?:"vip",
                        productDetails?.getId().toString(),
                        "buy_now"
                    ),
                    productDetails?.getParentId().toString(),
                    productDetails?.getId().toString(),
                    quantity,
                    "app",
                    0
                )
            } else {
                buyNowData = BuyNowRequest(
                    viewModel.createAddToCartRequest(
                        if (isPositive(clickInfo?.itemId)) clickInfo?.itemId.toString() else "",
                        productCode ?: "",
                        brandName ?: "",
                        source?:"vip",
                        productDetails?.getId().toString(),
                        "buy_now"
                    ),
                    null,
                    productDetails?.getId().toString(),
                    quantity,
                    "app",
                    0
                )
            }
            val viewModel = viewModel
            // Sent as the query parameter buy_now=1.
            val prams = HashMap<String,String>().apply {
                this["buy_now"] = "1"
            }

            // Post the buy-now request and publish the result to addToCartResponse
            viewModel.resetAddToCart()
            viewModel.addToCartResponse = androidx.lifecycle.MutableLiveData()
            val disposable = viewModel.repository
                .buyNow("https://api.store.example/checkout-api/cart/cart", prams, buyNowData)
                .subscribeOn(viewModel.schedulerProvider.io())
                .observeOn(viewModel.schedulerProvider.ui())
                .doFinally { }
                .subscribe(CartOrErrorConsumer(viewModel, 0), AddToCartErrorConsumer(viewModel, 0))
            viewModel.compositeDisposable.add(disposable)
            observeData(viewModel.addToCartResponse, BuyNowResponseHandler(this))
        } else if (binding.footerProceedToCart.btnBuyNow.getText()
                .equals(context?.getString(R.string.view_similar))
        ) {
            binding.nestedScrollView.smoothScrollTo(0, binding.viewExpertAdvice.getTop())
        }
    }





    inner class BuyThisSetOnClickListener

    /**
     * Buys the checked bought-together items in one cart request. The ids come from
     * RequestIdMapper and are joined with "|". With nothing checked, the request still goes out
     * with an empty list and an empty id string.
     */
    fun buyNowSet() {
        val cartList = cartItems.filter {
            it.isChecked
        }
        val requestId = if (cartList.isNotEmptyList()) {
            cartList.joinToString(separator = "|", transform = RequestIdMapper)
        } else {
            ""
        }
        // Uses the click info's id when positive, otherwise "". The action is "buy_this_set".
        val lmsDataRequest = viewModel.createAddToCartRequest(
            if (addressModel?.id.isPositive()) addressModel?.id.toString() else "",
            productCode ?: "",
            brandName ?: "",
            source ?: "vip",
            requestId,
            "buy_this_set"
        )
        val cartRequest = CartRequest(
            storeId = "vip", lmsData = lmsDataRequest, cartProducts = cartList, "app"
        )
        val viewModel = viewModel
        // Sent with buynow=1. ObtResponseHandler observes the new addToCartResponse.
        val queryMap = hashMapOf("buynow" to "1")
        viewModel.showLoading()
        viewModel.addToCartResponse = androidx.lifecycle.MutableLiveData()
        val addToCartCall = viewModel.repository.addToCart(queryMap, cartRequest)
            .subscribeOn(viewModel.schedulerProvider.io())
            .observeOn(viewModel.schedulerProvider.ui())
        viewModel.compositeDisposable.add(
            androidx.appcompat.widget.j.x(addToCartCall)
                .subscribe(VipSuccessConsumer(viewModel, 1), VipErrorConsumer(viewModel, 1))
        )
        observeLiveData(viewModel.addToCartResponse, ObtResponseHandler())
    }

    /**
     * Looks up delivery and assembly details for a pincode and the selected quantity. A blank
     * pincode or a product without an id does nothing.
     */
    fun fetchDeliveryDetails(pincode: String?) {
        // The spinner's selected text is used as the quantity, with "1" when nothing is selected.
        val qty = binding.layoutQuantity.spinnerQuantity.selectedItem?.toString()
        if (pincode.isBlankString()) return
        val details = productDetails
        if (details?.productId != null) {
            val viewModel = viewModel
            val queryMap = hashMapOf(
                "pincode" to pincode,
                "product_id" to details.productId.toString(),
                "qty" to (qty ?: "1"),
                "requestPlatform" to "app"
            )
            val requestedPincode = queryMap["pincode"]
            // the same pincode was already looked up: reuse the loaded result
            val deliveryDetails = if (requestedPincode.isNotEmptyString()
                && requestedPincode == viewModel.lastPincode
                && viewModel.cachedDeliveryDetails() != null
            ) {
                viewModel.deliveryAndAssemblyDetails
            } else {
                viewModel.deliveryAndAssemblyDetails = androidx.lifecycle.MutableLiveData()
                viewModel.showLoading()
                val deliveryCall = viewModel.repository.fetchDeliveryDetails(queryMap)
                    .subscribeOn(viewModel.schedulerProvider.io())
                    .observeOn(viewModel.schedulerProvider.ui())
                viewModel.compositeDisposable.add(
                    androidx.appcompat.widget.j.x(deliveryCall).subscribe(
                        GstResponseCallback(viewModel, requestedPincode, 3),
                        VipRequestErrorConsumer(viewModel, 1)
                    )
                )
                viewModel.deliveryAndAssemblyDetails
            }
            // DeliveryAndAssemblyDetailsFunction observes whichever LiveData was chosen above.
            observeLiveData(deliveryDetails, DeliveryAndAssemblyDetailsFunction(this))
        }
    }

    /**
     * Taps on a bought-together product. Position 0 is the first entry bindBuySet submits, the
     * current product itself, so only later positions with a url send the click analytics and open
     * that product.
     */
    override fun onAddToCartClick(position: Int, productUrl: String?, img: String?) {
        if (position > 0 && productUrl.isNotEmptyString()) {
            ProductAnalyticsSender.sendProductAnalytics(
                hashMapOf(img to 1),
                SegmentData("VIP", SegmentEvent.PRODUCT_CLICKED, position),
                null,
                null
            )
            Navigator2.openWithArgs(
                productUrl + "?tag=vip",
                bundleOf(
                    "caller_screen_tag" to "similar_products", "impression_source" to "vip_obt"
                ),
                null
            )
        }
    }

    /**
     * Decides whether the product can be bought now. A configurable product needs configurable
     * options plus inStock and saleable both equal to 1. Any other product needs the same two
     * flags and a stock quantity above 0. For example, stock 3 returns true, while stock 0 or null
     * returns false.
     */
    fun hasSelectableOptions(): Boolean {
        val isConfigurable = productDetails?.productType.isNotEmptyString()
                && productDetails?.productType == "configurable"
        if (isConfigurable) {
            val hasToOptions = productDetails?.configurableOptions.run {
                !isNullOrEmpty()
            }
            return hasToOptions && productDetails?.inStock == 1 && productDetails?.saleable == 1
        }
        // A missing stock quantity returns false straight away.
        val stock = productDetails?.stockQuantity?.toInt() ?: return false
        val isSimple = productDetails?.inStock == 1 && productDetails?.saleable == 1 && stock > 0

        return isSimple
    }

    /**
     * Shows the login sheet with source "cart". showAllowingStateLoss lets it open even after
     * state has been saved.
     */
    fun showLoginBottomSheet() {
        val cartFragment = AuthenticationBottomSheet()
        val args = Bundle()
        args.putString("source", "cart")
        cartFragment.arguments = args
        cartFragment.showAllowingStateLoss(parentFragmentManager, "")
    }

    /**
     * Shows the colour swatches when the product has colour variants. Configurable and
     * simple-child products then hide the colour views again, even when they were just filled.
     */
    fun bindColorOptions(productDetails: ProductDetails?, colorSelected: Boolean) {
        val variants = productDetails?.varietySets?.colorVariety?.variants
        if (!variants.isNullOrEmpty()) { // if product has color options
            val colorOptions = binding.layoutColorOptions
            colorOptions.tvSelectColor.setTextIfNotEmpty(
                context?.getString(
                    R.string.select_color,
                    productDetails?.varietySets?.colorVariety?.label
                )
            )
            colorOptions.rvColors.adapter = cartViewModel
            val list = variants.toList()
            cartViewModel.submitList(list)
            cartViewModel.colorSelected = colorSelected
        } else { // no color options, hide the color option views
            binding.layoutColorOptions.tvSelectColor.hide()
            binding.layoutColorOptions.rvColors.hide()
            binding.dividerColorOptions.hide()
        }
        if (productDetails?.productType == "configurable" || productDetails?.productType == "simple_child") {
            binding.layoutColorOptions.tvSelectColor.hide()
            binding.layoutColorOptions.rvColors.hide()
            binding.dividerColorOptions.hide()
        }
    }

    /**
     * Callback from CustomerReviewFragment. It stores the new list and hands it to the review
     * adapter when one exists.
     */
    override fun onReviewsUpdated(reviews: ArrayList<Review2>?) {
        this.reviews = reviews
        qnaAdapter?.let {
            it.reviews = reviews
            it.notifyDataSetChanged()
        }
    }

    /**
     * Used for the bought-together set. It stores the total in lastRequestTime and relabels the
     * buy-set button with the formatted price. It then asks for the lowest EMI on that total with
     * the view model's query params, rendered by ObtEmiObserver.
     */
    fun loadLowestEmi(price: Long) {
        lastRequestTime = price
        binding.layoutBuySet.btnBuySet.setTextIfNotEmpty(
            binding.layoutBuySet.btnBuySet.context.getString(R.string.buy_set_, formatPriceString(lastRequestTime.toString()))
        )

        val viewModel = viewModel
        observeLiveData(
            viewModel.getObtLowestEmi(lastRequestTime.toString(), viewModel.queryParams()),
            ObtEmiObserver(this)
        )
    }

    /**
     * Either coarse or fine location permission is enough to fetch the location straight away with
     * the loader shown. When neither is granted, both are requested and the result goes through
     * permissionLauncher to locationHelper. Without a context nothing happens.
     */
    fun requestLocationPermission() {
        context?.let { ctx ->
            val hasCoarseLocation = ContextCompat.checkSelfPermission(
                ctx, android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            val hasFineLocation = ContextCompat.checkSelfPermission(
                ctx, android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            val hasLocation = hasCoarseLocation || hasFineLocation

            if (hasLocation) {
                viewModel.showLoading()
                locationHelper?.fetchLocation()
            } else {
                permissionLauncher.launch(
                    arrayOf(
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    )
                )
            }
        }
    }

    /**
     * Countdown tick. Empty or null text is ignored. Otherwise the same "ending in" text goes to
     * the bank offers card and the deal timer.
     */
    override fun updateCountdown(timeStr: String?) {
        if (timeStr.isNotEmptyString()) {
            bankOffersBinding.tvCountDown.setTextIfNotEmpty(context?.getString(R.string.vip_ending_in, timeStr))
            (binding.layoutDealTimer.tvTimer as PfTextView).text = context?.getString(R.string.vip_ending_in, timeStr)
        }
    }

    /**
     * Handles a UCrop result. A successful crop with an output path is added to the review images,
     * and reaching three images greys out the upload button and camera icon.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK && data != null) {
            val uri = UCrop.getOutput(data)
            if (uri != null && uri.path != null) {
                imageAdapter.addImage(uri.toFile())
                if (imageAdapter.itemCount == 3) {
                    // three images added: show the upload option as unavailable
                    (customerReviewBinding.layoutReview as ReviewFormBinding).tvUploadImage.setTextColorRes(R.color.gray_1)
                    (customerReviewBinding.layoutReview as ReviewFormBinding).ivUploadImage
                        .setImageDrawableRes(R.drawable.ic_icon_camera_un_selected)

                } else {
                    (customerReviewBinding.layoutReview as ReviewFormBinding).tvUploadImage.setTextColorRes(R.color.brown1)
                    (customerReviewBinding.layoutReview as ReviewFormBinding).ivUploadImage
                        .setImageDrawableRes(R.drawable.ic_icon_camera)
                }
            }
        }
    }

    /**
     * The picker's camera and gallery launchers are registered here, because Activity Result
     * launchers must be registered before the fragment is created.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        imagePickerHelper.registerCameraLaunchers(true)
        imagePickerHelper.registerGalleryLaunchers(true)

    }


    /**
     * Quantity chosen in the spinner. bindProductState sets it from the selected item, and the
     * cart, buy-now and credits requests read it.
     */
    var quantity = 0


    /**
     * Expanded state of the bank offers list. Null counts as collapsed, and tapping "see all"
     * flips it.
     */
    var isDataLoaded: Boolean? = null
    val imageLoadAdapter: ImageLoaderAdapter get() = imageAdapter



    inner class Delegate

    /**
     * Every tap on a registered view arrives here and is matched by view id. The first matching
     * branch runs, and ids without a branch do nothing.
     */
    override fun onClick(view: View) {
        when {
            // Tapping the rating scrolls to the reviews. When the review body is collapsed,
            // performClick on the toggle opens it, which also fetches the reviews.
            view.id == binding.viewPager.layoutRating.id -> {
                binding.nestedScrollView.smoothScrollTo(0, binding.viewCustomerReview.top)
                val clReview = customerReviewBinding.layoutReview.clReview
                if (clReview.visibility != VISIBLE)
                    customerReviewBinding.expandToggle.performClick()
            }

            view.id == binding.viewPager.layoutActions.ivShare.id -> shareProduct()

            view.id == binding.viewPager.ivPfAssured.id -> PfAssuredBottomSheet().showSheet(childFragmentManager, " ")

            view.id == binding.viewPager.layoutActions.ivExpertAdvice.id -> binding.nestedScrollView.smoothScrollTo(0, binding.viewExpertAdvice.top)

            // Wishlist toggle for the main product, passing the product id and name as text.
            view.id == binding.viewPager.layoutActions.ivWishlist.id -> addToWishlist(
                VipSection.VIP,
                productDetails?.productId.toString(),
                productDetails?.productName.toString()
            )

            // Opens the brand collection with tag=clip when it has a url.
            view.id == binding.viewPager.ivClip.id -> {
                var route: String? = productDetails?.brandCollection?.url
                if (isNotEmptyString(route)) Navigator.getInstance().navigateTo("$route?tag=clip", Bundle())
            }

            // The 3D icon tries the primary viewer address first, then the 3D web view, then the
            // fallback address through the link opener. This matches the three addresses that make
            // the icon visible.
            view.id == binding.viewPager.iv3dView.id -> {
                var route: String?
                if (isNotEmptyString(productDetails?.primaryViewUrl)) {
                    route = productDetails?.primaryViewUrl
                    openViewer(route)
                } else if (isNotEmptyString(productDetails?.threeDViewUrl)) {
                    route = productDetails?.threeDViewUrl
                    Navigator.getInstance().openWebView(getString(R.string.title_3d_view), route)
                } else {
                    route = productDetails?.fallbackViewUrl
                    Navigator.getInstance().openLink(context, route)
                }
            }

            view.id == binding.layoutPrice.priceLayout.tvRedeemCashback.id -> showRedeemCashback()

            // Both refresh controls only show the login sheet for a guest. A logged-in user's tap
            // does nothing.
            view.id == binding.layoutPrice.priceLayout.tvRefresh.id -> refreshIfLoggedOut()

            view.id == binding.layoutPrice.priceLayout.ivRefresh.id -> refreshIfLoggedOut()

            view.id == binding.layoutPrice.ivInfo.id ->
                ch.qos.logback.core.net.d.i(productDetails?.priceInfo, binding.layoutPrice.ivInfo)

            view.id == binding.notifyMe.btnNotifyMe.id -> submitNotifyMe()

            // Collapsing the delivery block rotates the arrow to 180°, and expanding it rotates
            // the arrow back to 0°.
            view.id == pinCodeLayoutBinding.arrowIcon.id -> {
                if (pinCodeLayoutBinding.deliveryAssemblyContent.visibility == VISIBLE) {
                    hide(pinCodeLayoutBinding.deliveryAssemblyContent)
                    pinCodeLayoutBinding.arrowIcon.rotation = 180f
                } else {
                    show(pinCodeLayoutBinding.deliveryAssemblyContent)
                    pinCodeLayoutBinding.arrowIcon.rotation = 0f
                }
            }

            view.id == pinCodeLayoutBinding.locationButton.id -> requestLocationPermission()

            // Reopens the pincode box for editing: the limit is six digits, the box is cleared,
            // enabled and focused, and the error and close icons are hidden. The total is then
            // recomputed. For example, quantity 2 at price 4500 shows 9000 and looks up the EMI on
            // "9000". A product without a price stops after the reset.
            view.id == pinCodeLayoutBinding.pinSubmit.id -> {
                pinCodeLayoutBinding.etEnteredPinCode.setMaxLength(6)
                pinCodeLayoutBinding.etEnteredPinCode.clearText()
                pinCodeLayoutBinding.etEnteredPinCode.setEnabled(true)
                hide(pinCodeLayoutBinding.pinSubmit)
                pinCodeLayoutBinding.etEnteredPinCode.requestFocus()
                ch.qos.logback.core.joran.conditional.f.hideKeyboardIfActivity(activity)
                setTextIfNotEmpty(pinCodeLayoutBinding.tvPinDelivery, getString(R.string.add_pin_code_for_details))
                hide(pinCodeLayoutBinding.pinError)
                hide(pinCodeLayoutBinding.pinClose)

                val price = productDetails?.price?.toInt() ?: return
                setTextIfNotEmpty(binding.layoutQuantity.tvAmount, formatPriceString((quantity * price).toString()))
                loadLowestEmi((quantity * price).toString())
            }

            // Opens the size screen with the buying guide, dimensions, thickness list, current
            // size text, product name and, when known, the price as a whole number.
            view.id == binding.cartLayout.tvSelectSize.id || view.id == binding.cartLayout.clSelectSize.id -> {
                val bundle = Bundle()
                bundle.putString("buyingGuideUrl", productDetails?.buyingGuide?.url)
                bundle.putParcelableArrayList("dimension", productDetails?.dimensions)
                bundle.putParcelableArrayList("thickness", productDetails?.variantData?.thicknessData?.thicknessList)
                bundle.putString("SelectedMattress", pageTitle)
                bundle.putString("productName", productDetails?.productName)
                productDetails?.price?.let { bundle.putInt("productPrice", it.toInt()) }

                val fragment = SelectSizeFragment()
                // The size screen reports back through a listener held on its class
                SelectSizeFragment.listener = this
                fragment.arguments = bundle
                Navigator.getInstance().addFragment(fragment)
            }

            // Flips the expanded flag (null becomes true, true becomes false, false becomes true)
            // and rebinds the offers with it.
            view.id == bankOffersBinding.tvSeeAll.id -> {
                isDataLoaded = isDataLoaded != true
                productDetails?.bankOffers?.let { bindBankOffers(it) }
            }

            view.id == bankOffersBinding.ivArrow.id -> {
                if (bankOffersBinding.bankOfferContent.visibility == VISIBLE) {
                    hide(bankOffersBinding.bankOfferContent)
                    bankOffersBinding.ivArrow.rotation = 180f
                } else {
                    show(bankOffersBinding.bankOfferContent)
                    bankOffersBinding.ivArrow.rotation = 0f
                }
            }

            // The collapsible headers from here on share one pattern. A visible body is hidden and
            // gets a down chevron, and a hidden body is shown and gets an up chevron.
            view.id == productDetailsBinding.ivProductDetailsArrow.id
                    || view.id == productDetailsBinding.tvProductDetails.id -> {

                if (productDetailsBinding.rvProductDetails.visibility == VISIBLE) {
                    hide(productDetailsBinding.rvProductDetails)

                    setImageResource(
                        productDetailsBinding.ivProductDetailsArrow,
                        R.drawable.ic_icon_chevron_down
                    )
                } else {
                    show(productDetailsBinding.rvProductDetails)
                    setImageResource(
                        productDetailsBinding.ivProductDetailsArrow,
                        R.drawable.ic_icon_chevron_up
                    )
                }
            }

            view.id == productDetailsBinding.ivSpecificationsArrow.id
                    || view.id == productDetailsBinding.tvSpecifications.id -> {

                if (productDetailsBinding.webViewSpecificationsDesc.visibility == VISIBLE) {
                    hide(productDetailsBinding.webViewSpecificationsDesc)

                    setImageResource(
                        productDetailsBinding.ivSpecificationsArrow,
                        R.drawable.ic_icon_chevron_down
                    )
                } else {
                    show(productDetailsBinding.webViewSpecificationsDesc)
                    setImageResource(
                        productDetailsBinding.ivSpecificationsArrow,
                        R.drawable.ic_icon_chevron_up
                    )
                }
            }

            view.id == productDetailsBinding.ivBrandArrow.id
                    || view.id == productDetailsBinding.tvBrand.id -> {

                if (productDetailsBinding.layoutBrandCollection.clBrand.visibility == VISIBLE) {
                    hide(productDetailsBinding.layoutBrandCollection.clBrand)

                    setImageResource(
                        productDetailsBinding.ivBrandArrow,
                        R.drawable.ic_icon_chevron_down
                    )
                } else {
                    show(productDetailsBinding.layoutBrandCollection.clBrand)
                    setImageResource(
                        productDetailsBinding.ivBrandArrow,
                        R.drawable.ic_icon_chevron_up
                    )
                }
            }

            view.id == productDetailsBinding.ivCareArrow.id
                    || view.id == productDetailsBinding.tvCareAndMaintenance.id -> {

                if (productDetailsBinding.nsvCareAndMaintenanceDesc.visibility == VISIBLE) {
                    hide(productDetailsBinding.nsvCareAndMaintenanceDesc)

                    setImageResource(
                        productDetailsBinding.ivCareArrow,
                        R.drawable.ic_icon_chevron_down
                    )
                } else {
                    show(productDetailsBinding.nsvCareAndMaintenanceDesc)
                    setImageResource(
                        productDetailsBinding.ivCareArrow,
                        R.drawable.ic_icon_chevron_up
                    )
                }
            }

            view.id == productDetailsBinding.ivSellerArrow.id
                    || view.id == productDetailsBinding.tvSeller.id -> {

                if (productDetailsBinding.ivSeller.visibility == VISIBLE) {
                    hide(productDetailsBinding.ivSeller)

                    setImageResource(
                        productDetailsBinding.ivSellerArrow,
                        R.drawable.ic_icon_chevron_down
                    )
                } else {
                    show(productDetailsBinding.ivSeller)
                    setImageResource(
                        productDetailsBinding.ivSellerArrow,
                        R.drawable.ic_icon_chevron_up
                    )
                }
            }

            view.id == productDetailsBinding.ivWarrantyArrow.id
                    || view.id == productDetailsBinding.tvWarranty.id -> {

                if (productDetailsBinding.nsvWarrantyDesc.visibility == VISIBLE) {
                    hide(productDetailsBinding.nsvWarrantyDesc)

                    setImageResource(
                        productDetailsBinding.ivWarrantyArrow,
                        R.drawable.ic_icon_chevron_down
                    )
                } else {
                    show(productDetailsBinding.nsvWarrantyDesc)
                    setImageResource(
                        productDetailsBinding.ivWarrantyArrow,
                        R.drawable.ic_icon_chevron_up
                    )
                }
            }

            // Opening the review body fetches the product's reviews each time it is expanded.
            // Collapsing it sends nothing.
            view.id == customerReviewBinding.ivReviewArrow.id
                    || view.id == customerReviewBinding.expandToggle.id -> {

                if (customerReviewBinding.layoutReview.clReview.visibility == VISIBLE) {
                    hide(customerReviewBinding.layoutReview.clReview)

                    setImageResource(
                        customerReviewBinding.ivReviewArrow,
                        R.drawable.ic_icon_chevron_down
                    )
                } else {
                    show(customerReviewBinding.layoutReview.clReview)
                    setImageResource(
                        customerReviewBinding.ivReviewArrow,
                        R.drawable.ic_icon_chevron_up
                    )
                    observeResult(
                        viewModel.fetchReviews(
                            viewModel.buildReviewParams(
                                productDetails?.productId.toString()
                            )
                        ),
                        ReviewDataObserver(this)
                    )

                }
            }

            // At three images the tap is ignored. Otherwise the picker sheet opens without a
            // remove option, and its callbacks come back to this fragment.
            view.id == customerReviewBinding.layoutReview.ivAddImage.id -> {

                if (imageLoadAdapter.itemCount == 3) {
                    return
                }

                val frag = ImagePickerSheet()
                val args = Bundle()
                args.putBoolean("allow_remove", false)
                frag.arguments = args
                frag.setListener(this)
                frag.showSheet(
                    childFragmentManager,
                    tag
                )
            }

            // Opens all reviews with the current list and product id. This fragment is set as
            // listener so that edits there reach onReviewsUpdated.
            view.id == customerReviewBinding.layoutReview.tvViewAllReviews.id -> {
                val bundle = Bundle()
                bundle.putParcelableArrayList("userReview", reviews)
                bundle.putString("productId", productDetails?.productId.toString())
                val fragment = CustomerReviewFragment()
                fragment.arguments = bundle
                fragment.listener = this
                Navigator.getInstance().addFragment(fragment)
            }

            // Review submission order: guests only see the login hint, a zero rating is rejected,
            // and non-empty text shorter than three characters is rejected. For example, "ok"
            // fails while an empty text is accepted.
            view.id == customerReviewBinding.layoutReview.btnSubmitReview.id -> {

                if (!PfApplication.getInstance().isLoggedIn) {
                    show(customerReviewBinding.layoutReview.tvLoginToReview)
                } else {
                    if (customerReviewBinding.layoutReview.ratingBar.rating.toInt() == 0) {
                        show(customerReviewBinding.layoutReview.tvReviewError)
                        customerReviewBinding.layoutReview.tvReviewError.text =
                            getString(R.string.vip_please_enter_rating)
                        return
                    }

                    if (customerReviewBinding.layoutReview.etReview.text.toString().isNotEmpty()) {
                        if (customerReviewBinding.layoutReview.etReview.text.toString().length < 3) {
                            show(customerReviewBinding.layoutReview.tvReviewError)
                            customerReviewBinding.layoutReview.tvReviewError.text =
                                getString(R.string.vip_please_enter_valid_review)
                            return
                        }
                    }

                    // With images attached, they are uploaded first and ReviewImagesObserver
                    // handles the result. Without images the review goes out at once with null
                    // urls.
                    if (imageLoadAdapter.images != null && imageLoadAdapter.images.isNotEmpty()) {
                        observeResult(
                            viewModel.uploadReviewImages(imageLoadAdapter.images),
                            ReviewImagesObserver(this)
                        )
                    } else {
                        submitReview(null)
                    }
                }
            }

            // The brand link opens the site page for the brand collection path, but only when that
            // path is non-empty.
            view.id == productDetailsBinding.layoutBrandCollection.tvBrandLink.id -> {
                val brandUrl = productDetails?.brandCollection?.url

                if (isNotEmptyString(brandUrl)) {
                    openUrl("https://www.shop.example/${productDetails?.brandCollection?.url}", Bundle())
                }
            }

            // The buying guide opens only when the guide has a url.
            view.id == binding.layoutExpertAdvice.tvBuyingGuide.id || view.id == binding.layoutExpertAdvice.ivBuyingGuide.id -> {
                val buyingGuide = productDetails?.buyingGuide?.url
                if (isNotEmptyString(buyingGuide))
                    Navigator.getInstance().navigateTo("https://www.shop.example/${productDetails?.buyingGuide?.url}", Bundle())
            }

            view.id == binding.layoutExpertAdvice.tvStudios.id || view.id == binding.layoutExpertAdvice.ivStudios.id ->
                Navigator.getInstance().navigateTo(
                    "https://studios.shop.example?tag=web_view&platform=app",
                    Bundle()
                )

            // All three contact-expert controls place the same call.
            view.id == binding.layoutExpertAdvice.tvContactExpert.id || view.id == binding.layoutExpertAdvice.ivContactExpert.id
                    || view.id == binding.layoutExpertAdvice.btnContactExpert.id -> dialPhone()

            // This header uses the reverse rotation of the other sections: 0° when collapsed and
            // 180° when open.
            view.id == binding.layoutExpertAdvice.clExpertAdviceHeader.id -> {
                if (binding.layoutExpertAdvice.clNeedExpertAdviceSection.visibility == VISIBLE) {
                    hide(binding.layoutExpertAdvice.clNeedExpertAdviceSection)
                    binding.layoutExpertAdvice.ivExpertAdviceArrow.rotation = 0f
                } else {
                    show(binding.layoutExpertAdvice.clNeedExpertAdviceSection)
                    binding.layoutExpertAdvice.ivExpertAdviceArrow.rotation = 180f
                }
            }

            view.id == customerReviewBinding.tvQna.id -> toggleQnaSection()

            view.id == customerReviewBinding.ivQnaArrow.id -> toggleQnaSection()

            view.id == customerReviewBinding.layoutQna.btnLoginToAsk.id -> showLoginBottomSheet()

            view.id == customerReviewBinding.layoutQna.btnSubmitQuestion.id -> submitQuestion()

            view.id == customerReviewBinding.layoutQna.tvViewAllAnswers.id -> openAnswerList()

            // All three feedback buttons open the feedback sheet, but only when a category url is
            // known. The product name is passed as "" when missing.
            view.id == binding.feedbackSection.btnFeedback.id || view.id == binding.feedbackCard.btnFeedback.id
                    || view.id == binding.feedbackBanner.btnFeedback.id -> {
                if (isNotEmptyString(categoryUrl)) {
                    categoryUrl?.let { url ->
                        val bundle = Bundle()
                        bundle.putString("CATEGORY_URL", url)
                        bundle.putString(
                            "PRODUCT_NAME",
                            if (productDetails == null || productDetails?.productName == null) "" else productDetails?.productName
                        )
                        val dialog = ClipFeedbackFragment()
                        dialog.arguments = bundle
                        dialog.showSheet(childFragmentManager, "Feedback")
                    }
                }
            }

            view.id == binding.layoutSetOffer.btnBuySet.id -> buyNowSet()

            // Opens the amount dialog with the current set total as text.
            view.id == binding.layoutSetOffer.tvChangeAmount.id -> showAmountDialog(lastRequestTime.toString())

            view.id == binding.bottomBar.btnBuyNow.id -> onBuyNowClick()

            view.id == binding.footerProceedToCart.btnAddToCart.id -> onPrimaryButtonClick()
        }
    }

    inner class Holder

    /**
     * Reads the navigation arguments before any view exists. The HOME tab is selected here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bottom bar is shown whenever this screen is created (HOME is selected only once made: see selectBottomTab).
        BottomBarController.instance.showBottomBar()
        selectBottomTab(BottomTab.HOME)
        arguments?.apply {
            // The "toolbar_title" and "configurable" values are read but not kept.
            categoryUrl = getString("url")
            callerScreenTag = getString("caller_screen_tag")
            getString("toolbar_title")
            getBoolean("configurable")
            addressModel = getParcelable("click_additional_info")
            brandName = getString("filter_option")
            source = getString("impression_source")
            productCode = getString("sort_option")
        }
    }

    /**
     * The location helper and the countdown are stopped before the base class tears the view down,
     * so neither calls back into a dead view.
     */
    override fun onDestroyView() {
        locationHelper?.release()
        offerTimer?.cancel()
        offerTimer = null
        super.onDestroyView()
    }

    /**
     * The contact strip is set up again on every start, with the collapsed and expanded phone
     * views and the "VIP" label.
     */
    override fun onStart() {
        super.onStart()
        with(binding) {
            setupContactSection(
                layoutPhoneCollapse.clPhoneCollapsed, layoutPhoneCollapse.imgShapePhone as SimpleDraweeView,
                layoutPhoneExpanded.imgShapePhoneExp as SimpleDraweeView, layoutPhoneCollapse.tvBuyNow,
                layoutPhoneCollapse.tvPhone, layoutPhoneExpanded.tvSalesExecutive, layoutPhoneExpanded.tvSalesNumber,
                layoutPhoneExpanded.clPhoneExpanded as ConstraintLayout, imgClose, "VIP"
            )
        }
    }


    /**
     * Stream of Boolean pairs consumed by the debounced subscription in onViewCreated. Only the
     * second value decides whether a refresh runs.
     */
    @JvmField val resultSubject = io.reactivex.subjects.PublishSubject.create<Pair<Boolean, Boolean>>()

    inner class Actions

    /**
     * Binds the views and starts the first load. The sub-bindings must be assigned before any
     * listener below touches them.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProductDetailBinding.bind(view)
        binding.apply {
            BottomBarController.instance.showBottomBar()
            pinCodeLayoutBinding = layoutPinCode
            bankOffersBinding = layoutBankOffer
            productDetailsBinding = layoutProductDetails
            customerReviewBinding = layoutReviewQa

            //region fetch pincodes details
            val pageUrl = categoryUrl
            // The page path is derived from the url argument: the listed site hosts are stripped,
            // a leading "/" is dropped, and any query is cut off. For example,
            // "/sofa-x.html?tag=clp" becomes "sofa-x.html", and that path is loaded without a
            // loader.
            if (pageUrl != null) {
                val tempUrl: String = pageUrl
                    .replace("https://www.pepperfry.com/", "")
                    .replace("https://www.pfstat.com/", "")
                    .replace("https://voyager.warpspeed.pepperfry.com/", "")
                    .replace("https://voyager-qa.warpspeed.pepperfry.com/", "")
                when {
                    pageUrl.startsWith("/") -> {
                        val url = tempUrl.removeRange(0, 1)
                        loadPincodeDetails(url.substringBefore("?", url), false)
                    }
                    else -> {
                        val url = tempUrl.substringBefore("?", tempUrl)
                        loadPincodeDetails(url, false)
                    }
                }
            }
            //endregion

            //region - loading state observer
            viewModel.isLoading.observe(
                viewLifecycleOwner,
                SwitchingChangeObserver(this@VipProductFragment, 2)
            )
            //endregion

            //region -  click listeners
            viewPager.btnCompareColors.setOnClickListener(this@VipProductFragment)
            viewPager.iv3dView.setOnClickListener(this@VipProductFragment)
            viewPager.llColors.btnPreview.setOnClickListener(this@VipProductFragment)
            viewPager.llColors.btnFixMyRoom.setOnClickListener(this@VipProductFragment)
            viewPager.btnCompare.setOnClickListener(this@VipProductFragment)
            viewPager.llColors.llColorName.setOnClickListener(this@VipProductFragment)
            viewPager.swipeAfterExit.setOnClickListener(this@VipProductFragment)
            viewPager.swipeUpSeeMore.setOnClickListener(this@VipProductFragment)
            price.priceLayout.ask.setOnClickListener(this@VipProductFragment)
            price.priceLayout.choiceInfo.setOnClickListener(this@VipProductFragment)
            price.priceLayout.workshopInfo.setOnClickListener(this@VipProductFragment)
            price.pinCodeInfo.setOnClickListener(this@VipProductFragment)
            notifyMe.btnNotifyMe.setOnClickListener(this@VipProductFragment)
            pinCodeLayoutBinding.btnDismiss.setOnClickListener(this@VipProductFragment)
            pinCodeLayoutBinding.btnApply.setOnClickListener(this@VipProductFragment)
            pinCodeLayoutBinding.btnEdit.setOnClickListener(this@VipProductFragment)
            dimensions.btnViewDimensions.setOnClickListener(this@VipProductFragment)
            dimensions.rlDimensions.setOnClickListener(this@VipProductFragment)
            bankOffersBinding.tvSeeAll.setOnClickListener(this@VipProductFragment)
            bankOffersBinding.seeMoreFees.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.btnSeeAll.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.ivSampleImage.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.expandToggle.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.ivReviewArrow.setOnClickListener(this@VipProductFragment)
            viewPager.layoutRating.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.qnaLayout.btnFullsize.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.qnaLayout.btnViewAll.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.qnaLayout.ivAskQa.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.btnSize.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.llOffers.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.btnDelivery.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.ivExpandIcon.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.btnSpecification.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.llSpecification.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.btnHighlights.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.llHighlights.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.btnDescription.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.llDescription.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.btnMoreDetails.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.llMoreDetails.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.ivFullsize.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.btnAddReview.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.rfLayout.btnDismissReview.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.rfLayout.btnAddImg.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.rfLayout.btnSubmitReview.setOnClickListener(this@VipProductFragment)
            productDetailsBinding.btnRefund.llFooter.setOnClickListener(this@VipProductFragment)
            buySet.btnIgnore.setOnClickListener(this@VipProductFragment)
            buySet.btnAdd.setOnClickListener(this@VipProductFragment)
            expertAdvice.tvInstallation.setOnClickListener(this@VipProductFragment)
            expertAdvice.tvAssembly.setOnClickListener(this@VipProductFragment)
            expertAdvice.frameMovingPackers.setOnClickListener(this@VipProductFragment)
            expertAdvice.tvCarpenter.setOnClickListener(this@VipProductFragment)
            expertAdvice.lottieView.setOnClickListener(this@VipProductFragment)
            expertAdvice.lottieView2.setOnClickListener(this@VipProductFragment)
            expertAdvice.footer.setOnClickListener(this@VipProductFragment)
            expertAdvice.cardFooter.setOnClickListener(this@VipProductFragment)
            layoutExpertAdvice.clExpertAdviceHeader.setOnClickListener(this@VipProductFragment)
            layoutExpertAdvice.tvBuyingGuide.setOnClickListener(this@VipProductFragment)
            layoutExpertAdvice.ivBuyingGuide.setOnClickListener(this@VipProductFragment)
            layoutExpertAdvice.tvStudios.setOnClickListener(this@VipProductFragment)
            layoutExpertAdvice.ivStudios.setOnClickListener(this@VipProductFragment)
            layoutExpertAdvice.tvContactExpert.setOnClickListener(this@VipProductFragment)
            layoutExpertAdvice.ivContactExpert.setOnClickListener(this@VipProductFragment)
            layoutExpertAdvice.btnContactExpert.setOnClickListener(this@VipProductFragment)
            checkoutMore.btnSeeAll.setOnClickListener(this@VipProductFragment)
            othersViewed.btnSeeAll.setOnClickListener(this@VipProductFragment)
            recentlyViewed.btnSeeAll.setOnClickListener(this@VipProductFragment)
            footerProceedToCart.btnCheckout.setOnClickListener(this@VipProductFragment)
            footerProceedToCart.btnMoveToWishlist.setOnClickListener(this@VipProductFragment)
            viewPager.layoutActions.ivExpertAdvice.setOnClickListener(this@VipProductFragment)
            viewPager.layoutActions.ivShare.setOnClickListener(this@VipProductFragment)
            viewPager.layoutActions.ivWishlist.setOnClickListener(this@VipProductFragment)
            layoutProductInfo.rvViewPager.ivWishlist.setOnClickListener(this@VipProductFragment)
            footerProceedToCart.btnAddToCart.setOnClickListener(this@VipProductFragment)
            footerProceedToCart.btnBuyNow.setOnClickListener(this@VipProductFragment)
            layoutSetOffer.btnBuySet.setOnClickListener(this@VipProductFragment)
            layoutBuySet.btnBuySet.setOnClickListener(this@VipProductFragment)
            layoutSetOffer.tvChangeAmount.setOnClickListener(this@VipProductFragment)
            // The EMI text uses a FragmentClickListener built with 6 instead of the shared
            // dispatch.
            price.emiText.setOnClickListener(FragmentClickListener(this@VipProductFragment, 6))
            layoutPrice.priceLayout.tvRedeemCashback.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.layoutQna.btnSubmitQuestion.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.tvQna.setOnClickListener(this@VipProductFragment)
            customerReviewBinding.ivQnaArrow.setOnClickListener(this@VipProductFragment)
            cartLayout.tvSelectSize.setOnClickListener(this@VipProductFragment)
            cartLayout.clSelectSize.setOnClickListener(this@VipProductFragment)
            //endregion

            //region - keyboard visibility listener
            KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner) { isOpen ->
                // restore the scroll view's bottom padding once the keyboard is hidden
                if (!isOpen) {
                    binding.nestedScrollView.setPadding(0, 0, 0, 209)
                }
            }
            //endregion

            //region - screen top toolbar view setup
            val includedLayoutToolbar: Toolbar = binding.layoutToolBar.toolbar
            // The toolbar starts with an empty title and the search, notification, wishlist and
            // cart actions.
            setupToolbar(
                includedLayoutToolbar, "", intArrayOf(
                    R.id.search,
                    R.id.notification,
                    R.id.wishlist,
                    R.id.cart
                )
            )
            //endregion

            //region - set adapter for review images
            customerReviewBinding.rfLayout.rvImages.apply{
                adapter = imageAdapter
            }
            //endregion

            //region - chatbot icon update
            binding.chatbot.let {
                showChatbotIcon(it.icChatbot, it.closeChatbot)
            }
            //endregion

            //region - scroll updates pushed through RxJava
            val rect = Rect()
            val size = Point()
            val scrollView: NestedScrollView = binding.nestedScrollView
            // The scroll listener gets the scroll view plus one Rect and one Point created here.
            scrollView.setOnScrollChangeListener(
                ScrollVisibilityListener(this@VipProductFragment, scrollView, rect, size)
            )
            val observable: io.reactivex.Observable<Pair<Boolean, Boolean>> = resultSubject.hide()
            // A refresh runs only when the pair's second value is true and no fetch is flagged.
            // isFetching is set before the request, so later emissions are skipped while it stays
            // true.
            // The pause is timed off the main thread; the page is then refreshed on it.
            val disposable = observable.debounce(300L, java.util.concurrent.TimeUnit.MILLISECONDS).observeOn(viewModel.schedulers.ui()).subscribe { result ->
                if (result.second && !isFetching) {
                    // The price is rebound before the refresh starts. A product without plId only
                    // gets that price rebind, and isFetching stays false.
                    productDetails?.let {
                        bindProductPrice(it)
                        it.plId?.let { plId ->
                            isFetching = true
                            loadRealTimeProduct(plId.toInt(), showLoader = true)
                        }
                    }
                    binding.dimensions.tvProductName.text = pageTitle
                }
            }
            // The subscription is kept in viewModel.disposables rather than being tied to the view
            // lifecycle.
            viewModel.disposables.add(disposable)
            //endregion

            // region - fetch User Current Location
            context?.let { context ->
                locationHelper = LocationHelper(context, this@VipProductFragment)
            }
            //endregion

            //region - input box watcher
            pinCodeLayoutBinding.etEnteredPinCode.addTextChangedListener(
                PinCodeWatcher(this@VipProductFragment)
            )
            //endregion

            // region - observe login changes
            observeLiveData(MainViewModelProvider.getSharedViewModel().loginStatus, SignInObserver(this@VipProductFragment))
            observeLiveData(viewModel.errorMessage, ImageUploadErrorObserver(this@VipProductFragment))

            //endregion
        }
    }

    /**
     * Result from the size screen. pageTitle is stored first so that later binds show the chosen
     * size. With show set and a pincode, the page scrolls to the top and reloads details for that
     * pincode. Otherwise the price is rebound and a real-time refresh starts when plId exists.
     */
    override fun onAnswerSubmitted(pincode: String?, show: Boolean, pageTitle: String?) {
        this.pageTitle = pageTitle
        if (show && pincode.isNotEmptyString()) {
            binding.nestedScrollView.smoothScrollTo(0, 0)
            isPinCodeVisible = true
            loadPincodeDetails(pincode, showLoader = true)
        } else productDetails?.let {
            bindProductPrice(it)
            it.plId?.let { plId ->
                isFetching = true
                loadRealTimeProduct(plId = plId.toInt(), showLoader = true)
            }
            binding.dimensions.tvProductName.text = pageTitle
        }
    }

    inner class EventHandler

    /**
     * showLoader defaults to false and is passed on to the view model with the product's
     * params.
     */
    fun loadRealTimeProduct(plId: Int, showLoader: Boolean = false) {
        observeLiveData(
            viewModel.loadRealTimeProductDetails(viewModel.getRealTimeParams(plId.toString()), showLoader),
            RealTimeProductUpdateFunction(this)
        )
    }

    /** Merges the live price and stock into the shown product; the next scroll may refresh again. */
    fun updateRealTimeProductData(resp: GetProductDetailsModel?) {
        // Only the first product of the response is merged, and an empty response passes null.
        // Because isFetching is still true at this point, bindProductDetails takes its short
        // refresh path. The flag is cleared afterwards, which lets the next scroll refresh again.
        bindProductDetails(resp?.firstOrNull())
        isFetching = false
    }



    /**
     * Product taps in the widgets. Click analytics are keyed by position, then the product opens
     * with tag=vip and an impression source for the section. Sections without a mapping send "".
     */
    override fun onProductClick(productId: Int, url: String?, displaySection: VipSection, position: String?) {
        if (isNotEmptyString(url)) {
            ProductAnalyticsSender.sendProductAnalytics(
                hashMapOf(position to 1),
                SegmentData("VIP", SegmentEvent.PRODUCT_CLICKED, productId),
                null,
                null
            )
            Navigator2.openLink("$url?tag=vip", bundleOf("caller_screen_tag" to "similar_products", "impression_source" to when(displaySection){
                VipSection.WIDGET1 -> {
                    "vip_widget1"
                }
                VipSection.CATEGORY -> {
                    "vip_category"
                }
                VipSection.WIDGET2 -> {
                    "vip_widget2"
                }
                VipSection.RECENTLY_VIEWED -> {
                    "vip_recently_viewed"
                }
                else -> {
                    ""
                }
            }), null)

        }
    }


    /**
     * Only guests are prompted, and a logged-in tap has no effect.
     */
    private fun refreshIfLoggedOut(){
        if (!PfApplication.isLoggedIn()){
            showLoginBottomSheet()
        }

    }

    /**
     * Wishlist toggle from a widget row. The values are passed into the WishlistCallbackModel in
     * the order shown, and the snackbar renderer gets the outcome.
     */
    override fun onFavouriteClick(productId: Int, productPrice: String?, productOldPrice: String?, displaySection: VipSection) {
        observeWishlist(productPrice, WishlistCallbackModel(displaySection, productPrice, productOldPrice, productId), RenderSnackBarFunction(this))
    }

    /**
     * Slides the cashback offer icon off to the left. A guest then sees a sign-up prompt when the
     * store has cashback to redeem. A logged-in user gets their redeemable credits for this
     * product.
     */
    fun showRedeemCashback(){
        val offerListView: AppCompatImageView = binding.layoutPrice.layoutRedeemCashback.ivRedeemCashback
        val offscreenStart = ScreenConstants.Values.FLOAT_NEGETIVE_1500

        try {
            val animator = ObjectAnimator.ofFloat(offerListView, "translationX", offscreenStart)
            animator.duration = 1000
            animator.start()

        } catch (e: Exception) {
            // the slide-out animation is only cosmetic
        }
        // The guest prompt appears only when the store's redeemCashback is above 0. Otherwise the
        // whole cashback container is hidden.
        if(!PfApplication.isLoggedIn()){
            if(PfStore.getInstance().redeemCashback>0){
                with(binding.layoutPrice.layoutRedeemCashback){
                    layoutCashbackData.show()
                    tvResult.setTextIfNotEmpty(context?.getString(
                        R.string.vip_redeem_signup))

                    pfTxtRedeemCredits.hide()

                    // The strip slides back after one second, the same length as the icon's
                    // slide-out, and the product id is remembered in redeemCreditUserSet.
                    Handler(Looper.getMainLooper()).postDelayed({
                        animateProductPriceRight()
                    }, 1000)
                    PfStore.getInstance().redeemCreditUserSet.add(productDetails?.productId.toString())
                }
            }else{
                with(binding.layoutPrice.layoutRedeemCashback){
                    layoutCashbackDataContainer.hide()
                }
            }

        }else{
            // The request uses the offer price, or the selling price when the offer price is 0.
            // For example, an offer of 0 with a selling price of 14999 sends 14999.0. It also
            // sends the quantity and the coupon code.
            val creditsRequest = CreditsRequest(productDetails?.productId,
                productDetails?.categoryId,
                productDetails?.brandId,
                productDetails?.mrp?.toDouble(),
                if(productDetails?.offerPrice==0)productDetails?.sellingPrice?.toDouble() else productDetails?.offerPrice?.toDouble(),
                productDetails?.sellingPrice?.toDouble(),
                quantity,
                productDetails?.coupon?.code,
                "",
                "")
            if(PfApplication.isLoggedIn()){
                observeLiveData(viewModel.getRedeemableCredits(creditsRequest), RedeemableCreditsObserver(this))
            }
        }
    }
    /**
     * Used for the single product total. It stores the text in amount, which is the fallback for
     * showAmountDialog, and observes the lowest EMI with RenderEmiDataObserver.
     */
    fun loadLowestEmi(price: String) {
        amount = price
        observeLiveData(viewModel.getLowestEmi(price, viewModel.getRequestParams()), RenderEmiDataObserver(this))
    }
    /**
     * Loads the bought-together products for the ids on the product. RenderedObtListObserver
     * renders them.
     */
    private fun loadObtList(it: ProductDetails) {
        observeLiveData(viewModel.getObtList(it.obtProductIds), RenderedObtListObserver(this))
    }

    /**
     * Checkbox change in the bought-together list. A plus tag adds the item's amount to the set
     * total and checks the item, and any other tag subtracts it and unchecks it. The EMI is looked
     * up again either way. For example, 20000 plus 5000 gives 25000.
     */
    override fun onSelectionChanged(
        position: Int,
        amount: Long,
        tag: String?,
        productId: String?,
        productName: String?,
        productImageUrl: String?,
        price: String?
    ) {
        if (tag == context?.getString(R.string.plus_)) {
            val currentTime = lastRequestTime
            lastRequestTime = currentTime?.plus(amount)
            lastRequestTime?.let { loadLowestEmi(it) }
            // position indexes cartItems, so it relies on bindBuySet having built that list in
            // adapter order.
            cartItems[position].isChecked = true

        }else{
            val currentTime = lastRequestTime
            lastRequestTime = currentTime?.minus(amount)
            lastRequestTime?.let { loadLowestEmi(it) }
            cartItems[position].isChecked = false
        }
    }









    lateinit var priceLayoutBinding: PriceLayoutBinding
    /**
     * Scoped to this fragment's ViewModelStore through the review factory. The first access needs
     * the fragment to be attached.
     */
    val viewModel: VipViewModel by lazy {
        ViewModelProvider(this, createViewModelFactory()).get(VipViewModel::class.java)
    }
    /**
     * Adapter for the bank offers list.
     */
    val similarAdapter: VipBankOfferAdapter by lazy { VipBankOfferAdapter() }
    /**
     * Read on first use, which needs an attached context.
     */
    val notifyMeDescription: String by lazy { getString(R.string.notify_me_description) }
    val imagePicker: ImagePickerHelper get() = imagePickerHelper
    val innerHolder: OuterRef by lazy { OuterRef() }
    /**
     * Launches location settings resolutions from onResolutionRequired. Its result callback is
     * empty.
     */
    val addressLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    override fun createViewModelFactory(): ViewModelProvider.Factory = ReviewViewModelFactory.getFactory()

    /**
     * Location result. A valid pincode with a locality is shown as "<pincode>, <locality>", for
     * example "400001, Mumbai" with the box limited to 14 characters. The delivery details are
     * fetched for the pincode and the box is locked. Anything else shows the invalid-pincode
     * message.
     */
    override fun showAddress(address: Address) {
        viewModel.hideLoading()
        if (FieldValidator.isValidPincode(address.postalCode) && address.locality.isNotEmptyString()) {
            pinCodeLayoutBinding.tvStatusPinCode.hide()
            val zip = String.format("%s, %s", address.postalCode, address.locality)
            pinCodeLayoutBinding.etEnteredPinCode.setMaxLength(zip.length)
            pinCodeLayoutBinding.etEnteredPinCode.setText(zip)
            fetchDeliveryDetails(address.postalCode)
            pinCodeLayoutBinding.etEnteredPinCode.clearFocus()
            pinCodeLayoutBinding.etEnteredPinCode.isEnabled = false
            pinCodeLayoutBinding.pinCodeSubmit.show()
        } else {
            pinCodeLayoutBinding.tvStatusPinCode.setTextIfNotEmpty(getString(R.string.please_enter_valid_pincode))
        }
    }

    /**
     * isFetching is cleared first, so the product that arrives is bound in full rather than
     * through the refresh path. A null pincode only clears the flag.
     */
    fun loadPincodeDetails(pincode: String?, showLoader: Boolean) {
        this.isFetching = false
        if (pincode != null) observe(
            viewModel.loadProductDetails(viewModel.buildRequestParams(pincode), showLoader),
            ProductDetailsObserver(this)
        )
    }

    /**
     * Location settings need a user action. The loader is stopped and the resolution is launched
     * through addressLauncher.
     */
    override fun onResolutionRequired(e: ResolvableApiException) {
        viewModel.hideLoading()
        val intentSenderRequest = IntentSenderRequest.Builder(e.resolution.intentSender).build()
        addressLauncher.launch(intentSenderRequest)
    }

    /**
     * Sets the footer, quantity and notify-me state for the product. A buyable product gets cart
     * and buy-now buttons, the quantity spinner and a delivery or price lookup. Any other product
     * gets notify-me and view-similar and stops early.
     */
    fun bindProductState() {
        if (hasSelectableOptions()) {
            bindColorOptions(this.productDetails, true)
            if (isAdded) {
                val productBinding = binding
                productBinding.footerProceedToCart.btnAddToCart.setTextIfNotEmpty(
                    context?.getString(R.string.go_to_cart)
                )
                productBinding.footerProceedToCart.btnBuyNow.setTextIfNotEmpty(
                    context?.getString(R.string.buy_now)
                )
                productBinding.layoutQuantity.root.show()
                productBinding.layoutNotifyMe.notifyContainer.hide()
                var n = 0
                val maxQuantity = productDetails?.stockCount
                val quantityBinding = binding.layoutQuantity
                // The selection listener is removed while the adapter and selection are set, so
                // that setup does not count as a user choice.
                quantityBinding.spinnerQuantity.onItemSelectedListener = null
                val adp = QuantitySpinnerAdapter(context, "vip")
                if (maxQuantity != null) {
                    adp.itemCount = maxQuantity
                    adp.notifyDataSetChanged()
                }
                quantityBinding.spinnerQuantity.adapter = adp
                if (PfStore.getInstance().isInCart(productDetails?.productId.toString())) {
                    val productBinding1 = binding
                    productBinding1.footerProceedToCart.btnAddToCart.setTextIfNotEmpty(
                        context?.getString(R.string.go_to_cart)
                    )
                    try {
                        // The spinner starts at the cart quantity minus one, a zero-based
                        // position. For example, 3 in the cart selects position 2. A quantity that
                        // cannot be parsed leaves position 0.
                        n = (PfStore.getInstance().cartItems[productDetails?.productId.toString()]?.itemQuantity ?: 0)
                            .toString().toInt() - 1
                    } catch (e: NumberFormatException) {
                    }
                } else {
                    n = 0
                    val productBinding1 = binding
                    productBinding1.footerProceedToCart.btnAddToCart.setTextIfNotEmpty(resources.getString(R.string.add_to_cart))
                }
                if (maxQuantity != null) {
                    // Low stock shows a message. For example, a stock count of 3 shows the "only
                    // 3" style text, and a count of 5 or more shows none.
                    if (maxQuantity < 5)
                        quantityBinding.tvItemStockMessage.setTextWithMessage(
                            quantityBinding.tvItemStockMessage.context.getString(
                                R.string.vip_stock_msg_, maxQuantity
                            )
                        )
                }
                quantityBinding.spinnerQuantity.setSelection(n, false)
                adp.selectedPosition = n
                quantityBinding.tvAmountText.setTextIfNotEmpty(context?.getString(R.string.total_price_))
                val selctedQuantity =
                    quantityBinding.spinnerQuantity.selectedItem?.toString() ?: "1"
                quantity = Integer.parseInt(selctedQuantity)
                var savedPinCode = PreferenceUtils.getString("pincode")
                // A saved pincode fetches delivery details straight away. Without one, the total
                // is quantity times the offer price.
                if (savedPinCode.isNotEmptyString()) {
                    fetchDeliveryDetails(savedPinCode)
                } else {
                    val price: Int? = productDetails?.offerPrice?.toInt()
                    if (price != null) {
                        // The total is quantity times the offer price, e.g. 2 × 1500 gives "3000". The
                        // same string feeds the EMI lookup.
                        binding.layoutQuantity.tvAmount.setTextIfNotEmpty(formatPriceString("" + quantity * price))
                        loadLowestEmi("" + quantity * price)
                    }
                }
                // The listener gets the adapter, the binding, the starting position and the saved
                // pincode in Ref holders, so it can read and update those values between
                // selections.
                quantityBinding.spinnerQuantity.onItemSelectedListener =
                    QuantitySelectionListener(
                        adp,
                        quantityBinding, kotlin.jvm.internal.Ref.IntRef().apply { element = n }, this,
                        kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = savedPinCode }
                    )
            }
        } else {
            bindColorOptions(this.productDetails, false)
            val viewSimilar = context?.getString(R.string.view_similar)
            if (viewSimilar != null) {
                val notify = context?.getString(R.string.notify)
                if (notify != null) {
                    val productBinding = binding
                    productBinding.footerProceedToCart.btnAddToCart.setTextIfNotEmpty(notify)
                    productBinding.footerProceedToCart.btnBuyNow.setTextIfNotEmpty(viewSimilar)
                    productBinding.layoutQuantity.root.hide()
                    productBinding.layoutNotifyMe.notifyContainer.show()
                    // The notify-me explanation is only set when notifyFlag is 0. The button text
                    // and description are set for every unavailable product.
                    if (productDetails?.notifyFlag == 0) {
                        val notifyMeBinding = productBinding.layoutNotifyMe
                        notifyMeBinding.tvNotifyMeText.setTextIfNotEmpty(
                            resources.getString(R.string.vip_notify_me_text)
                        )
                    }
                    val notifyMeBinding = productBinding.layoutNotifyMe
                    notifyMeBinding.btnNotifyMe.setTextIfNotEmpty(resources.getString(R.string.notify_me))
                    notifyMeBinding.notifyDescription.setText(notifyMeDescription)
                    productBinding.pinCode.pinCodeContainer.hide()
                    productBinding.viewPager.reviewHeader.viewMoreReview.show()
                    productBinding.viewPager.reviewHeader.tvWriteReview.hide()
                    productBinding.price.discountText.hide()
                }
            }
            val priceBinding = binding.price.priceBinding
            priceBinding.unavailableView.hide()
            binding.buySet.buySetContainer.hide()
            return
        }
        // Wishlist and login prompt state for an in-stock product without variants
        if (productDetails?.stockStatus.isPositive() && productDetails?.stockStatus != null && productDetails?.stockStatus == 1) {
            if (productDetails?.variantFlag != null && productDetails?.variantFlag == 0) {
                var wishListed = false
                val store = PfStore.getInstance()
                val productId = productDetails?.productId.toString()
                try {
                    wishListed = store.wishlistIds.contains(productId)
                } catch (e: Exception) { }
                if (wishListed) {
                    val priceBinding = binding.price.priceBinding
                    priceBinding.loginPromptView.hide()
                    showRedeemCashback()
                } else { // Not wishlisted: depends on login state and pending count
                    if (PfApplication.isLoggedIn()) {
                        val pendingCount = PfStore.getInstance().pendingCount
                        if (pendingCount == 0) {
                            val priceBinding = binding.price.priceBinding
                            priceBinding.unavailableView.hide()
                        } else {
                            val priceBinding = binding.price.priceBinding
                            priceBinding.loginPromptView.show()
                        }
                    } else {
                        val priceBinding = binding.price.priceBinding
                        priceBinding.loginPromptView.show()
                    }
                }
            } else {
                val priceBinding = binding.price.priceBinding
                priceBinding.unavailableView.hide()
            }
        } else {
            val priceBinding = binding.price.priceBinding
            priceBinding.unavailableView.hide()
        }
    }

    /**
     * Dismissing the picker sheet opens the gallery.
     */
    override fun onImagePickerDismiss() { imagePicker.openGallery() }

    override fun onImagePicked(file: File) {}

    override fun onFileSelected(file: File) {}

    /**
     * The refresh action of the picker sheet opens the camera.
     */
    override fun onPickerRefresh() { imagePicker.openCamera() }

    override fun onRetry() {}

    /** Shows the EMI banks row when the product names any bank. */
    fun bindBanks(details: ProductDetails) {
        binding.layoutBanks.clBanks.setVisibleOrGone(details.bankIds.isNotEmptyList())
    }

    /** Opens the product's primary 3D viewer page. */
    fun openViewer(url: String?) {
        Navigator.getInstance().openWebView(getString(R.string.title_3d_view), url)
    }

    /** Slides the redeem-cashback strip back into place once the offer icon has moved out. */
    fun animateProductPriceRight() {
        ObjectAnimator.ofFloat(binding.layoutPrice.layoutRedeemCashback.root, "translationX", 0f).apply {
            duration = 1000
            start()
        }
    }

    /** Submits the review once its images are uploaded, with the stored image urls. */
    fun handleReviewImages(urls: ArrayList<String>?) {
        submitReview(urls)
    }
}

/** The notify-me call, handed to the app's Rx assembly hook like the other product page calls. */
private fun <T> io.reactivex.Single<T>.wrapCall(): io.reactivex.Single<T> = androidx.appcompat.widget.j.x(this)
