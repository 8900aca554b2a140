/*
 * Routes many unrelated callbacks through one object: target is cast to whatever screen, view
 * model or config object the kind expects, and kind picks the branch inside accept and d. The
 * three-argument apply merges three order-status API results into keyed product lists, the
 * one-argument apply prepares a wishlist page, and then turns a Remote Config activation task into
 * a Boolean. onActivityResult simply forwards to d, so activity results and permission results
 * share d's kind switch. Each branch casts target and payload without checking, so callers must
 * build the object with the kind that matches both.
 */
package com.app.pepperfry.checkoutAddress.vm

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.app.pepperfry.R
import com.app.pepperfry.application.DefaultErrorConsumer
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.TaggedCallbackDispatcher as CartMultiplexedCallback
import com.app.pepperfry.checkoutNew.CheckoutPaymentViewModel as CheckoutNewViewModel
import com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusProduct
import com.app.pepperfry.checkoutNew.orderstatus.vm.OrderStatusViewModel
import com.app.pepperfry.clp.vm.ClpViewModel
import com.app.pepperfry.common.listener.Listeners
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.delivery_issue.vm.DeliveryIssueViewModel
import com.app.pepperfry.home.hamburger.model.HamburgerResponse
import com.app.pepperfry.home.hamburger.redesign.HamburgerViewModel
import com.app.pepperfry.imagepicker.ProcessBitmapBlock
import com.app.pepperfry.imagepicker.fragment.ImagePickerFragment
import com.app.pepperfry.kbase.extensions.hasItems
import com.app.pepperfry.kbase.extensions.hasText
import com.app.pepperfry.kbase.extensions.showText
import com.app.pepperfry.kbase.extensions.toSafeFloat
import com.app.pepperfry.kbase.networking.ApiResult
import com.app.pepperfry.kbase.networking.Resource
import com.app.pepperfry.kbase.networking.ResponseStatus
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.BookFreeConsultationDetailsViewModel
import com.app.pepperfry.recentlyviewed.model.RecentlyViewedResponse
import com.app.pepperfry.trackyourorder.vm.TrackOrderStatusViewModel
import com.app.pepperfry.user.login.vm.LoginViewModel
import com.app.pepperfry.util.SessionData
import com.app.pepperfry.vip.fragment.VipFragment
import com.app.pepperfry.vip.models.recommanded.RecommendedProductsResponse
import com.app.pepperfry.vip.vm.VipViewModel
import com.app.pepperfry.wishlist.WishlistViewModel
import com.app.pepperfry.wishlist.model.WishlistResponse
import com.app.pepperfry.your_orders.models.OrderStatusResponse
import com.app.pepperfry.your_orders.your_order_rd.OrderDetailsViewModel
import com.google.firebase.abt.AbtException

import java.io.IOException
import java.util.Objects

import kotlin.jvm.internal.y

import org.json.JSONException
import com.app.pepperfry.kbase.loadingState

/**
 * Shared callback whose behaviour in [c] and [d] is chosen by [kind].
 */
class MultiplexedCallback(val target: Any, val kind: Int) :
    io.reactivex.functions.Consumer<Any>,
    io.reactivex.functions.Function<Any, Any>,
    androidx.activity.result.ActivityResultCallback<Any>,
    Listeners.ResultListener,
    io.reactivex.functions.Function3<Any, Any, Any, Any>,
    com.google.android.gms.tasks.Continuation<Any?, Any> {

    /**
     * Combines recommended, recently viewed and wishlist results into product lists keyed 1, 3 and 2.
     */
    override fun apply(recommendedResult: Any, recentlyViewedResult: Any, wishlistResult: Any): Any {
        // Both the wishlist checker used to flag products and the recommended title live on this
        // view model.
        val viewModel = target as OrderStatusViewModel
        val recommended = recommendedResult as ApiResult<*>
        val recentlyViewed = recentlyViewedResult as ApiResult<*>
        val wishlist = wishlistResult as ApiResult<*>
        // Every key is filled even when its response has no data, holding an empty list then, so
        // readers can index 1, 2 and 3 without null checks.
        val map = HashMap<Int, List<OrderStatusProduct>>()
        // A null recommended response also sets the title to null, replacing any earlier title.
        viewModel.recommendedTitle = (recommended.data as RecommendedProductsResponse?)?.title
        // Recommended products pass id and prices through as they are; only the recently viewed
        // and wishlist lists below convert them.
        val recommendedProducts = (recommended.data as RecommendedProductsResponse?)?.data?.products?.map { product ->
            val isInWishlist = viewModel.wishlistChecker.isInWishlist(product.productId.toString())
            OrderStatusProduct(
                product.productId, product.name, product.image, product.url,
                product.mrp, product.price, product.discount, product.ratingCount, isInWishlist
            )
        }
        map[1] = recommendedProducts ?: emptyList()

        // Here id and prices are converted from the response's own types, and each null source
        // value stays null in the product.
        val recentlyViewedProducts = (recentlyViewed.data as RecentlyViewedResponse?)?.products?.map { product ->
            val productId = product.productId?.toInt()
            val isInWishlist = viewModel.wishlistChecker.isInWishlist(product.productId.toString())
            val discount = product.discount?.toSafeFloat()
            val mrp = product.mrp?.toSafeFloat()
            val price = product.price?.toSafeFloat()
            OrderStatusProduct(
                productId, product.name, product.image, product.url,
                mrp, price, discount, product.ratingCount, isInWishlist
            )
        }
        map[3] = recentlyViewedProducts ?: emptyList()

        // Wishlist items are marked as in the wishlist without a checker lookup, since they come
        // from the wishlist response itself.
        val wishlistProducts = (wishlist.data as WishlistResponse?)?.items?.map { item ->
            val productId = item.productId?.toInt()
            val discount = item.discount?.toSafeFloat()
            val mrp = item.mrp?.toSafeFloat()
            val price = item.price?.toSafeFloat()
            OrderStatusProduct(
                productId, item.name, item.image, item.url,
                mrp, price, discount, item.ratingCount, true
            )
        }
        map[2] = wishlistProducts ?: emptyList()
        // The HashMap is returned as Any, so the subscriber has to cast it back to the keyed
        // lists.
        return map
    }

    /**
     * Runs as a map step over a wishlist page and hands back the same response object after
     * changing its items; a null items list passes through unchanged.
     */
    override fun apply(wishlistresponse: Any): Any {
        val viewModel = target as WishlistViewModel
        val model = wishlistresponse as WishlistResponse
        val list = model.items
        if (list != null) {
            // Only while pageSize is still 1 is it replaced by this page's item count: 20 items
            // set the view model and pagination sizes to 20, and an empty list keeps 1.
            if (viewModel.pageSize == 1) {
                val size = if (list.hasItems()) list.size else 1
                viewModel.pageSize = size
                viewModel.pagination?.pageSize = size
            }
            // Items are changed in place, so the returned model carries the new flags.
            list.map { item ->
                if (item.productId.hasText()) {
                    // An item without a product id keeps whatever wishlistState it already had.
                    item.wishlistState = viewModel.wishlistChecker.containsProduct(item.productId)
                }
                // The match ignores case, so "Configurable" counts too, and a null productType
                // gives false.
                item.isConfigurable = "configurable".equals(item.productType, true)
                item
            }
        }
        return model
    }

    /**
     * kind fixes the expected types of both target and resp, and a mismatched pair throws
     * ClassCastException. Every kind without its own branch falls to the order status
     * (OrderStatusViewModel) branch.
     */
    override fun accept(resp: Any) {
        when (kind) {
            1 -> {
                // Checkout payment error: the loader is stopped and the message posted, which is
                // null for a throwable without one.
                val viewModel = target as CheckoutNewViewModel
                val error = resp as Throwable
                androidx.appcompat.widget.j.hideLoading(viewModel.loadingState)
                viewModel.errorLiveData.postValue(error.message)
            }
            3 -> {
                val viewModel = target as ClpViewModel
                val list = resp as List<*>
                // Posts the first list, then starts a second repository load on the io scheduler
                // observed on the ui scheduler; its items go to a CartMultiplexedCallback of kind
                // 5 and errors to DefaultErrorConsumer.
                androidx.appcompat.widget.j.hideLoading(viewModel.loadingState)
                viewModel.itemsLiveData.postValue(list)
                val observable = viewModel.repository.loadData()
                    .subscribeOn(viewModel.schedulerProvider.io())
                    .observeOn(viewModel.schedulerProvider.ui())
                val predicate = androidx.room.l.c
                val onNext = CartMultiplexedCallback(viewModel, 5)
                val onError = DefaultErrorConsumer.INSTANCE
                // Completion and subscription actions are empty, so only next and error events
                // reach the consumers.
                val observer = io.reactivex.internal.observers.LambdaObserver(onNext, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
                Objects.requireNonNull(observer, "observer is null")
                // Subscribes the observer through the operator the same way Observable.subscribe does.
                try {
                    observable.subscribe(io.reactivex.internal.operators.observable.f.a_2(observer, predicate))
                } catch (e: NullPointerException) {
                    // A NullPointerException is rethrown as is, and any other throwable goes to
                    // RxJavaPlugins and is wrapped in a NullPointerException, the only type
                    // subscribe may throw.
                    throw e
                } catch (e: Throwable) {
                    com.payu.socketverification.util.a_2.m(e)
                    io.reactivex.plugins.RxJavaPlugins.onError(e)
                    val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                    npe.initCause(e)
                    throw npe
                }
                val compositeDisposable = viewModel.compositeDisposable
                // Registering the observer with compositeDisposable lets this load be disposed
                // together with the view model's other subscriptions.
                compositeDisposable.add(observer)
            }
            4 -> {
                val viewModel = target as DeliveryIssueViewModel
                val error = resp as Throwable
                viewModel.handleError(error)
            }
            5 -> {
                val viewModel = target as HamburgerViewModel
                val response = resp as HamburgerResponse
                viewModel.hamburgerLiveData.postValue(Resource(ResponseStatus.SUCCESS, response, null, null))
                // Counts are copied into the SessionData singleton only when present; a missing
                // count leaves the earlier stored value.
                response.counts?.orderCount?.let {
                    SessionData.getInstance().orderListCount = it.toInt()
                }
                response.counts?.customerCareCount?.let {
                    SessionData.getInstance().customerCareCount = it.toInt()
                }
            }
            8 -> {
                val viewModel = target as BookFreeConsultationDetailsViewModel
                @Suppress("UNCHECKED_CAST")
                val selection = resp as Pair<String, String>
                // The debounced text answer replaces any earlier answer for that question id.
                viewModel.answers[selection.first] = mutableListOf(selection.second)
            }
            9 -> {
                val viewModel = target as TrackOrderStatusViewModel
                val error = resp as Throwable
                viewModel.handleError(error)
            }
            10 -> {
                val viewModel = target as LoginViewModel
                val error = resp as Throwable
                viewModel.handleError(error)
            }
            11 -> {
                val viewModel = target as com.app.pepperfry.user.login_v2.presentation.viewmodel.LoginViewModel
                val error = resp as Throwable
                // Unlike the older login branch, the v2 login also posts the message to
                // errorMessage after handleError.
                viewModel.handleError(error)
                viewModel.errorMessage.postValue(error.message)
            }
            13 -> {
                val viewModel = target as VipViewModel
                val error = resp as Throwable
                viewModel.handleError(error)
            }
            // Kind 2 sits after 13, but when matches by value, so where the branch stands changes
            // nothing.
            2 -> (target as OrderStatusViewModel).handleError(resp as Throwable)
            15 -> {
                // The pending-order cancel answer (PendingOrderCancelDialog).
                val viewModel = target as OrderDetailsViewModel
                androidx.appcompat.widget.j.hideLoading(viewModel.loader)
                // The loader is hidden even when the response carries no data; null data posts
                // nothing to _cancelPending.
                val result = (resp as com.app.pepperfry.kbase.networking.RemoteResponse<*>).data
                if (result != null) viewModel._cancelPending.postValue(result as com.app.pepperfry.your_orders.models.CancelPendingOrder)
            }
            else -> {
                // Kinds with no branch here, such as 0, 6, 7, 12 or 14, all cast target to
                // OrderStatusViewModel.
                val viewModel = target as OrderStatusViewModel
                val response = resp as com.app.pepperfry.checkoutNew.orderstatus.model.OrderStatusResponse
                // Hides the loader, records the answer and publishes it (a cancelled status included).
                viewModel.handleOrderStatus(response)
            }
        }
    }

    /**
     * Both the image picker's ActivityResult and the location permission map arrive here and go
     * through d's kind switch.
     */
    override fun onActivityResult(result: Any) = d(result)

    override fun d(result: Any) {
        // Kind 6 handles the image picker result; any other kind treats target as VipFragment and
        // the result as a permission map.
        when (kind) {
            6 -> {
                val fragment = target as ImagePickerFragment
                val activityResult = result as androidx.activity.result.ActivityResult
                // Any result code but RESULT_OK, such as a cancelled capture, leaves the image
                // untouched.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // Above Android 9 (API 28) the image is decoded from its content uri here; on
                    // 9 and below the fragment's processImage gets the source uri and an output
                    // uri instead.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        val bitmap: Bitmap? = try {
                            val uri = fragment.viewModel.imageUri.value
                            if (uri != null) {
                                val context = fragment.requireContext()
                                // An IOException, including FileNotFoundException for a missing
                                // file, makes the bitmap null, so no processing starts.
                                val descriptor = context.contentResolver.openFileDescriptor(uri, "r")
                                val decoded = BitmapFactory.decodeFileDescriptor(descriptor?.fileDescriptor)
                                descriptor?.close()
                                decoded
                            } else {
                                null
                            }
                        } catch (e: IOException) {
                            null
                        }
                        if (bitmap != null) {
                            val viewModel = fragment.viewModel
                            // ProcessBitmapBlock receives the view model and the decoded bitmap
                            // and is passed together with the view model's scope.
                            ch.qos.logback.core.pattern.util.b.s(
                                y.viewModelScope(viewModel), null, null,
                                ProcessBitmapBlock(viewModel, bitmap, null), 3
                            )
                        }
                    } else {
                        val uri = fragment.viewModel.imageUri.value
                        if (uri != null) {
                            val path = fragment.outputPath
                            // The source uri, outputPath and its derived uri must all be non-null;
                            // if any is missing nothing happens.
                            if (path != null) {
                                val outputUri = fragment.uriForPath(path)
                                if (outputUri != null) {
                                    fragment.processImage(uri, outputUri)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val fragment = target as VipFragment
                @Suppress("UNCHECKED_CAST")
                val permissions = result as Map<String, Boolean>
                // Fine location is checked first and coarse alone also counts as granted; a
                // permission missing from the map counts as denied.
                if (permissions.getOrDefault("android.permission.ACCESS_FINE_LOCATION", false)) {
                    // Each granted branch shows the loader 500 ms later on the main
                    // thread and requests location right away.
                    Handler(Looper.getMainLooper()).postDelayed({ fragment.pinCodeViewModel.showLoading() }, 500L)
                    fragment.locationHelper?.requestLocation()
                } else if (permissions.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", false)) {
                    Handler(Looper.getMainLooper()).postDelayed({ fragment.pinCodeViewModel.showLoading() }, 500L)
                    fragment.locationHelper?.requestLocation()
                } else {
                    // With neither permission granted, the view model is told and the pin code
                    // status shows the location settings message.
                    fragment.pinCodeViewModel.onLocationDenied()
                    val statusView = fragment.pinCodeLayoutBinding.tvStatusPinCode as PfTextView
                    statusView.showText(fragment.getString(R.string.change_location_settings_error))
                }
            }
        }
    }

    /**
     * Continuation for a Remote Config activation task: the result is true for any successful task
     * and false otherwise, so a successful task whose result is null still returns true after
     * logging an error.
     */
    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any {
        val remoteConfig = target as com.google.firebase.remoteconfig.b
        val activated: Boolean
        if (task.isSuccessful) {
            val cache = remoteConfig.c
            // Each write happens while holding the lock of the object it changes.
            synchronized(cache) {
                cache.c = com.google.android.gms.tasks.Tasks.forResult(null)
            }
            val storage = cache.b
            synchronized(storage) {
                storage.a.deleteFile(storage.b)
            }
            if (task.result != null) {
                val experiments = (task.result as com.google.firebase.remoteconfig.internal.f).d
                if (remoteConfig.a != null) {
                    // Parse and update failures of the ABT experiments are logged, not rethrown,
                    // so they never change the returned value.
                    try {
                        val list = com.google.firebase.remoteconfig.b.b(experiments)
                        remoteConfig.a.c(list)
                    } catch (e: JSONException) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
                    } catch (e: AbtException) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
            }
            activated = true
        } else {
            activated = false
        }
        return activated
    }
}
