/*
 * Runs the login-side account flows: mobile verification, OTP requests and resends, logout,
 * profile and photo saving, and wiping local session state after logout. Each network method
 * builds a request, runs the repository's Single on the io scheduler and subscribes a
 * ConsumerSingleObserver whose success and error consumers report back. That observer is added to
 * compositeDisposable, which ties the request's lifetime to the view model. Results arrive either
 * in a new LiveData returned to the caller or in shared LiveData fields, several of which are
 * exposed under more than one name but are the same object. clearSessionData resets preferences,
 * web storage, cookies, the local store and the menu header.
 */
package com.app.pepperfry.user.login.vm

import ai.welraro.android.wrapper.sdk.WelraroSDK
import android.net.Uri
import android.os.AsyncTask
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.appcompat.widget.j
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.pepperfry.cart.viewmodels.cart_viewmodel.TaggedCallbackWithArgument
import com.app.pepperfry.checkoutAddress.vm.MultiplexedCallback
import com.app.pepperfry.checkoutNew.CheckoutCallbacks2
import com.app.pepperfry.checkoutNew.PairUpdateHandler
import com.app.pepperfry.chatbot.ChatbotManager
import com.app.pepperfry.common.analytics.Analytics
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.util.SessionCleanupTask
import com.app.pepperfry.home.hamburger.redesign.HamburgerServices
import com.app.pepperfry.kbase.networking.Resource
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.lms.LmsTracker
import com.app.pepperfry.main.MainViewModelProvider
import com.app.pepperfry.omnichannel.forms.BaseOmnichannelFormViewModel
import com.app.pepperfry.omnichannel.forms.mobileverification.models.MobileVerifyRequest
import com.app.pepperfry.user.account.model.MyAccountModel
import com.app.pepperfry.user.account.model.TwoStepVerificationHomeModel
import com.app.pepperfry.user.login.LoginFieldState
import com.app.pepperfry.user.login.SignInResponseModel
import com.app.pepperfry.user.login.WhatsappSuccessResponse
import com.app.pepperfry.user.login.repo.LoginRepository
import com.app.pepperfry.user.models.ProfileImageResponse
import com.app.pepperfry.user.models.UpdateProfileRequest
import com.app.pepperfry.user.login.UserModel
import com.app.pepperfry.kbase.networking.RemoteResponse
import com.app.pepperfry.kbase.networking.ResponseStatus
import java.io.File
import com.app.pepperfry.user.models.UserCartModel
import com.app.pepperfry.util.PfStore
import com.appsflyer.AppsFlyerLib
import java.util.ArrayList

class LoginViewModel(@JvmField val repository: LoginRepository, @JvmField val scheduler: SchedulerProvider) : BaseOmnichannelFormViewModel() {
    /**
     * Relative path that resendOtp passes to repository.submitToUrl.
     */
    private val resendOtpPath = "otp/resend"
    private val onLoginLazy = lazy { com.facebook.internal.CallbackManagerImpl() }
    /**
     * changePasswordError and fieldStateLiveData refer to this same object, so a value posted
     * under any of the three names reaches observers of all three.
     */
    @JvmField val mobileLiveData = MutableLiveData<LoginFieldState>()
    /** The same field-error LiveData, as the change-password screen's observer names it. */
    @JvmField val changePasswordError = mobileLiveData
    private val socialSM = MutableLiveData<Any>()
    /**
     * Also exposed as sessionLiveData and accountDetails, which are the same instance.
     */
    private val accountLiveData = MutableLiveData<MyAccountModel>()
    @JvmField val tokenLiveData = MutableLiveData<String>()
    @JvmField val userLiveData = MutableLiveData<TwoStepVerificationHomeModel>()
    private val otpLiveData = MutableLiveData<Resource<SignInResponseModel>>()
    private val otpLiveointDataLazy = lazy { otpLiveData }
    /**
     * Filled by onOtpVerified and onOtpVerifyError, and also exposed as otpVerifyState.
     */
    @JvmField val secondaryLiveData = MutableLiveData<Resource<SignInResponseModel>>()
    private val secondaryLiveDataLazy = lazy { secondaryLiveData }
    /**
     * The same instance is exposed as whatsappOtpState.
     */
    @JvmField val errorLiveData = MutableLiveData<Resource<WhatsappSuccessResponse>>()
    private val errorLiveDataLazy = lazy { errorLiveData }
    private val cartLiveData = MutableLiveData<UserCartModel>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    var mobileNumber: String? = null
    var emailAddress: String? = null
    /**
     * Read once, when the view model is built; clearSessionData posts to its userStateEvent.
     */
    private var mainSession = MainViewModelProvider.getViewModel()
    @JvmField var isMobileVerified = false
    @JvmField var isEmailVerified = false
    /**
     * Sent inside UpdateProfileRequest by saveUserDetails, and stays null until something sets it.
     */
    @JvmField var otpToken: String? = null
    @JvmField val avatarLiveData = MutableLiveData<ProfileImageResponse>()
    /**
     * Set to true when saveUserDetails starts a photo upload; nothing in this class sets it back
     * to false.
     */
    @JvmField var avatarUploading = false
    @JvmField val toastMessage = MutableLiveData<String>()
    @JvmField var skipSuccessMessage = false
    @JvmField val profileUpdated = MutableLiveData<Boolean>()
    @JvmField val loginStatus = MutableLiveData<Resource<Any>>()
    // The names the account screens use for the same sources.
    @JvmField val schedulers: SchedulerProvider = scheduler
    @JvmField val rxHelper: SchedulerProvider = scheduler
    val progressData: MutableLiveData<Boolean> get() = loadingSource
    @JvmField val sessionLiveData = accountLiveData
    @JvmField val imageUploadLiveData = avatarLiveData
    @JvmField val imageRemoveLiveData = profileUpdated
    @JvmField val otpVerifyState = secondaryLiveData
    @JvmField val whatsappOtpState = errorLiveData
    /**
     * A var, so another menu session can be swapped in; updateHamburger and clearSessionData use
     * whichever one is current.
     */
    @JvmField var hamburgerSession = HamburgerServices.getApi()
    private val loginVerifier = ArrayList<Any>()
    @JvmField val accountDetails = accountLiveData
    @JvmField val fieldStateLiveData = mobileLiveData
    @JvmField var isEmailVerificationInProgress = false
    @JvmField var isVerificationCancelled = false
    @JvmField val emailVerificationMessage = MutableLiveData<String>()
    fun getLoadingLiveData() = loadingSource
    fun getLoadingData() = loadingSource

    /**
     * A blank mobile, or a null or empty email, posts "" at once and sends no request, so
     * observers see "" for rejected input. Otherwise the returned LiveData is filled by the
     * consumers below.
     */
    fun verifyMobile(mobile: String, email: String?): LiveData<String> {
        val result = MutableLiveData<String>()
        if (mobile.isEmpty() || email.isNullOrEmpty()) {
            result.postValue("")
            return result
        }

        j.showLoading(getLoadingState())

        val request = MobileVerifyRequest(mobile, email, null)
        // The request runs on the io scheduler and its result is delivered on the computation
        // scheduler, not the main thread, so any LiveData update made from the consumers has to
        // use postValue.
        val single = repository.verifyMobile(request)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.computation())
        // Success and error handlers; the subscription is kept for disposal with the view model
        val observer = io.reactivex.internal.observers.ConsumerSingleObserver(
            TaggedCallbackWithArgument(this, result, 3),
            MultiplexedCallback(this, 10)
        )
        single.subscribe(io.reactivex.internal.operators.single.d.a_2(observer, CheckoutCallbacks2.resultCallback))
        // Once it is added here, clearing compositeDisposable disposes the subscription and the
        // consumers no longer run.
        compositeDisposable.add(observer)

        return result
    }

    /** Sends an OTP to mobile for intent (e.g. "update_profile"); the server's message reaches the LiveData. */
    @JvmOverloads
    fun requestOtp(intent: String, mobile: String, twoStepVerification: Boolean = false): LiveData<String> {
        val result = MutableLiveData<String>()
        j.showLoading(getLoadingState())
        val observer = io.reactivex.internal.observers.ConsumerSingleObserver(
            TaggedCallbackWithArgument(this, result, 3),
            MultiplexedCallback(this, 10)
        )
        // Unlike verifyMobile, nothing is checked before sending. The request carries intent,
        // mobile and the flag, and @JvmOverloads gives Java callers a two-argument form in which
        // the flag is false.
        repository.verifyMobile(MobileVerifyRequest(intent, mobile, twoStepVerification))
            .subscribeOn(scheduler.io()).observeOn(scheduler.computation())
            .subscribe(io.reactivex.internal.operators.single.d.a_2(observer, CheckoutCallbacks2.resultCallback))
        compositeDisposable.add(observer)
        return result
    }

    fun logout() {
        // When no user is logged in this returns before any request, so nothing is posted
        // anywhere.
        if (isLoggedIn.not()) {
            return
        }

        j.showLoading(getLoadingState())

        val single = repository.logout()
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.computation())
        val observer = io.reactivex.internal.observers.ConsumerSingleObserver(
            LoginStatusConsumer(this, 0),
            ai.welraro.android.wrapper.sdk.a_2(this, 12)
        )
        single.subscribe(io.reactivex.internal.operators.single.d.a_2(observer, androidx.room.e.d))
        compositeDisposable.add(observer)
    }

    fun clearSessionData(isLogout: Boolean) {
        PreferenceUtils.clearUserData()
        PreferenceUtils.putInt("rating_shown_count", 0)
        PreferenceUtils.putBoolean("isBillingAddressChanged", false)
        PreferenceUtils.putBoolean("is_back_from_registration", false)

        // The logout event is sent with Analytics.appsUserId as the customer id, before the stores
        // below are cleared.
        val properties = hashMapOf<String, Any?>("af_customer_user_id" to Analytics.appsUserId)
        AppsFlyerLib.getInstance().logEvent(Analytics.context, "af_user_logout", properties)
        PreferenceUtils.getUserPreferences().edit().clear().apply() // clear shared pref
        WebStorage.getInstance().deleteAllData()
        // removeAllCookies with a null callback clears without reporting completion, and flush
        // then writes the cookie store to persistent storage.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        WelraroSDK.destroy()
        ChatbotManager.sdkInitialized = false
        PreferenceUtils.putBoolean("is_logout", isLogout)
        // The store is cleared, its items are emptied, its count is set to 0, and saveData then
        // persists this empty state; isLoaded is reset further down.
        PfStore.getInstance().clearData()
        val store = PfStore.getInstance()
        store.items.clear()
        store.itemCount = 0
        PfStore.getInstance().saveData()
        // Runs SessionCleanupTask on AsyncTask's serial executor, and this method does not wait
        // for it to finish.
        AsyncTask.execute(SessionCleanupTask)
        LmsTracker.userId = null
        PreferenceUtils.getAppPreferences().edit().remove("rating_play_store_done").apply()
        PfStore.getInstance().isLoaded = false
        j.hideLoading(getLoadingState())
        // Resets the menu header to empty strings and a count of 0.
        hamburgerSession.updateHamburgerInfo("", "", "", "", 0)
        // and the menu fetched again, so the drawer's header (the answer's user_header) is a guest's
        hamburgerSession.fetchHamburgerData()
        // Posted last, after all local state has been cleared, so observers react to a session
        // that is already wiped.
        mainSession.userStateEvent.postValue(true)
    }

    fun resendOtp(mobile: String, email: String?, isResend: Boolean): LiveData<String> {
        val path = resendOtpPath
        val result = MutableLiveData<String>()
        // Only the mobile is checked. A null email does not block the request and is sent as ""
        // through orEmpty.
        if (mobile.isEmpty()) {
            result.postValue("")
            return result
        }

        j.showLoading(getLoadingState())
        val request = MobileVerifyRequest(mobile, email.orEmpty(), null)
        // Posts to the fixed resendOtpPath rather than to a named endpoint.
        val single = repository.submitToUrl(path, request)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.computation())
        val observer = io.reactivex.internal.observers.ConsumerSingleObserver(
            PairUpdateHandler(this, result, 1),
            ErrorDismissConsumer(this, 0)
        )
        single.subscribe(io.reactivex.internal.operators.single.d.a_2(observer, CheckoutCallbacks2.resultCallback))
        compositeDisposable.add(observer)

        return result
    }

    fun updateHamburger(s1: String? = null, s2: String? = null) {
        // The second argument carries s2 and the third carries s1, with null in every other slot;
        // updateHamburger("A") passes (null, null, "A", null, null).
        hamburgerSession.updateHamburgerInfo(null, s2, s1, null, null)
    }

    /**
     * Saves the profile edits: a new photo is uploaded (a removed one is deleted), and a changed
     * name or mobile is sent with the OTP token; the server's message lands in tokenLiveData.
     */
    fun saveUserDetails(name: String, mobile: String, email: String, isImageRemoved: Boolean, imageUri: Uri?) {
        // An upload needs a Uri that has a path. A null Uri, or one whose path is null, skips the
        // upload, and only then is isImageRemoved checked.
        val path = imageUri?.path
        if (path != null) {
            avatarUploading = true
            j.showLoading(getLoadingState())
            val part = ch.qos.logback.core.net.ssl.b.imagePart(File(path), "image")
            // The consumer reads the uploaded image itself, so the response is unwrapped first.
            compositeDisposable.add(repository.uploadAvatar(part).subscribeOn(scheduler.io()).observeOn(scheduler.ui())
                .map { it.data }.subscribe(ProfileSaveConsumer(this, 1), LoadErrorConsumer(this, 1)))
        } else if (isImageRemoved) {
            j.showLoading(getLoadingState())
            compositeDisposable.add(repository.refreshSession().subscribeOn(scheduler.io()).observeOn(scheduler.ui())
                .subscribe(ProfileUpdateConsumer(this, 1), ErrorDismissConsumer(this, 1)))
        }
        val user = PreferenceUtils.getUser()
        // The account update is independent of the photo branches, so both requests can be in
        // flight at once. A stored null mobile counts as "", so a stored null with an empty field
        // is no change; a user who is not saved always triggers the update.
        if (user == null || name != user.fullName || mobile != user.mobile.orEmpty()) {
            j.showLoading(getLoadingState())
            // An empty mobile is sent as null, with otpToken alongside. On success the server
            // message, or "" if it has none, goes to tokenLiveData; errors go to handleError.
            compositeDisposable.add(repository.updateAccount(UpdateProfileRequest(name, mobile.ifEmpty { null }, otpToken))
                .subscribeOn(scheduler.io()).observeOn(scheduler.ui())
                .subscribe({ response -> j.hideLoading(getLoadingState()); tokenLiveData.postValue(response.message.orEmpty()) }, { handleError(it) }))
        }
    }

    /** Stores the uploaded photo's url (or "" once removed) on the saved user. */
    fun updateEmail(imageUrl: String?) {
        // emailAddress is set before the user check, so it changes even when no user is saved.
        emailAddress = imageUrl
        val u = PreferenceUtils.getUser() ?: return
        // Rebuilds the saved user: most fields are copied, imageUrl goes into its own slot,
        // several slots are passed as null and the last as 0.
        PreferenceUtils.saveUser(UserModel(u.entityId, u.email, u.mobile, u.firstName, u.lastName, u.gender, u.aboutMe,
            null, null, u.isNewUser, null, u.walletCreditText, imageUrl, u.walletText, u.userNameInitial, u.openOrderCount, 0))
    }

    fun onOtpVerified(response: RemoteResponse<SignInResponseModel>) {
        j.hideLoading(getLoadingState())
        // Posts a SUCCESS Resource with the response's data and message; postValue lets this run
        // off the main thread.
        secondaryLiveData.postValue(Resource(ResponseStatus.SUCCESS, response.data, response.message))
    }

    fun onOtpVerifyError(error: Throwable) {
        j.hideLoading(getLoadingState())
        // Posts an ERROR Resource with no data and the throwable's message, which may be null.
        secondaryLiveData.postValue(Resource(ResponseStatus.ERROR, null, error.message))
    }

    companion object {
        /**
         * The companion fields are static, so every instance and every Java caller shares the same
         * values.
         */
        @JvmField var sessionFlag: Boolean = false
        @JvmField var sessionUri: Uri? = null
        /** Raised when an item was removed from the wishlist on the server. */
        @JvmField var wishlistUpdated: Boolean = false
    }
}
