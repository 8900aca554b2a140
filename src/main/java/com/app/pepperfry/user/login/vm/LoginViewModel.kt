package com.app.pepperfry.user.login.vm

import ai.welraro.android.wrapper.sdk.WelraroSDK
import android.net.Uri
import android.os.AsyncTask
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.appcompat.widget.j
import androidx.lifecycle.LiveData
import androidx.lifecycle.s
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
    private val resendOtpPath = "otp/resend"
    private val onLoginLazy = lazy { com.facebook.internal.CallbackManagerImpl() }
    @JvmField val mobileLiveData = s<LoginFieldState>()
    /** The same field-error LiveData, as the change-password screen's observer names it. */
    @JvmField val changePasswordError = mobileLiveData
    private val socialSM = s<Any>()
    private val accountLiveData = s<MyAccountModel>()
    @JvmField val tokenLiveData = s<String>()
    @JvmField val userLiveData = s<TwoStepVerificationHomeModel>()
    private val otpLiveData = s<Resource<SignInResponseModel>>()
    private val otpLiveointDataLazy = lazy { otpLiveData }
    @JvmField val secondaryLiveData = s<Resource<SignInResponseModel>>()
    private val secondaryLiveDataLazy = lazy { secondaryLiveData }
    @JvmField val errorLiveData = s<Resource<WhatsappSuccessResponse>>()
    private val errorLiveDataLazy = lazy { errorLiveData }
    private val cartLiveData = s<UserCartModel>()
    private val loadingLiveData = s<Boolean>()
    var mobileNumber: String? = null
    var emailAddress: String? = null
    private var mainSession = MainViewModelProvider.getViewModel()
    @JvmField var isMobileVerified = false
    @JvmField var isEmailVerified = false
    @JvmField var otpToken: String? = null
    @JvmField val avatarLiveData = s<ProfileImageResponse>()
    @JvmField var avatarUploading = false
    @JvmField val toastMessage = s<String>()
    @JvmField var skipSuccessMessage = false
    @JvmField val profileUpdated = s<Boolean>()
    @JvmField val loginStatus = s<Resource<Any>>()
    // The names the account screens use for the same sources.
    @JvmField val schedulers: SchedulerProvider = scheduler
    @JvmField val rxHelper: SchedulerProvider = scheduler
    val progressData: s<Boolean> get() = loadingSource
    @JvmField val sessionLiveData = accountLiveData
    @JvmField val imageUploadLiveData = avatarLiveData
    @JvmField val imageRemoveLiveData = profileUpdated
    @JvmField val otpVerifyState = secondaryLiveData
    @JvmField val whatsappOtpState = errorLiveData
    @JvmField var hamburgerSession = HamburgerServices.getApi()
    private val loginVerifier = ArrayList<Any>()
    @JvmField val accountDetails = accountLiveData
    @JvmField val fieldStateLiveData = mobileLiveData
    @JvmField var isEmailVerificationInProgress = false
    @JvmField var isVerificationCancelled = false
    @JvmField val emailVerificationMessage = s<String>()
    fun getLoadingLiveData() = loadingSource
    fun getLoadingData() = loadingSource

    fun verifyMobile(mobile: String, email: String?): LiveData<String> {
        val result = s<String>()
        // A blank mobile or a null or empty email sends no request and returns at once with an
        // empty string.
        if (mobile.isEmpty() || email.isNullOrEmpty()) {
            result.j("")
            return result
        }

        j.Q(getLoadingState())

        val request = MobileVerifyRequest(mobile, email, null)
        val single = repository.verifyMobile(request)
            .g(scheduler.io())
            .d(scheduler.computation())
        // Success and error handlers; the subscription is kept for disposal with the view model
        val observer = io.reactivex.internal.observers.c(
            TaggedCallbackWithArgument(this, result, 3),
            MultiplexedCallback(this, 10)
        )
        single.a(io.reactivex.internal.operators.single.d.a_2(observer, CheckoutCallbacks2.resultCallback))
        compositeDisposable.add(observer)

        return result
    }

    /** Sends an OTP to mobile for intent (e.g. "update_profile"); the server's message reaches the LiveData. */
    @JvmOverloads
    fun requestOtp(intent: String, mobile: String, twoStepVerification: Boolean = false): LiveData<String> {
        val result = s<String>()
        j.Q(getLoadingState())
        val observer = io.reactivex.internal.observers.c(
            TaggedCallbackWithArgument(this, result, 3),
            MultiplexedCallback(this, 10)
        )
        repository.verifyMobile(MobileVerifyRequest(intent, mobile, twoStepVerification))
            .g(scheduler.io()).d(scheduler.computation())
            .a(io.reactivex.internal.operators.single.d.a_2(observer, CheckoutCallbacks2.resultCallback))
        compositeDisposable.add(observer)
        return result
    }

    fun logout() {
        // When not logged in, no request is made and no session data is cleared.
        if (isLoggedIn.not()) {
            return
        }

        j.Q(getLoadingState())

        val single = repository.logout()
            .g(scheduler.io())
            .d(scheduler.computation())
        val observer = io.reactivex.internal.observers.c(
            LoginStatusConsumer(this, 0),
            ai.welraro.android.wrapper.sdk.a_2(this, 12)
        )
        single.a(io.reactivex.internal.operators.single.d.a_2(observer, androidx.room.e.d))
        compositeDisposable.add(observer)
    }

    /**
     * Every step runs whatever isLogout is; the flag is only stored as "is_logout".
     */
    fun clearSessionData(isLogout: Boolean) {
        PreferenceUtils.clearUserData()
        PreferenceUtils.putInt("rating_shown_count", 0)
        PreferenceUtils.putBoolean("isBillingAddressChanged", false)
        PreferenceUtils.putBoolean("is_back_from_registration", false)

        // The logout event is logged before the user preferences are cleared below.
        val properties = hashMapOf<String, Any?>("af_customer_user_id" to Analytics.appsUserId)
        AppsFlyerLib.getInstance().logEvent(Analytics.context, "af_user_logout", properties)
        PreferenceUtils.getUserPreferences().edit().clear().apply() // clear shared pref
        WebStorage.getInstance().deleteAllData()
        // Cookie removal is asynchronous and has no callback here; flush writes the store's
        // current state to disk.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        WelraroSDK.destroy()
        ChatbotManager.sdkInitialized = false
        PreferenceUtils.putBoolean("is_logout", isLogout)
        PfStore.getInstance().clearData()
        // Items and count are reset by hand after clearData and then saved, so the stored cart is
        // empty too.
        val store = PfStore.getInstance()
        store.items.clear()
        store.itemCount = 0
        PfStore.getInstance().saveData()
        // This cleanup runs in the background and may finish after this method returns.
        AsyncTask.execute(SessionCleanupTask)
        LmsTracker.userId = null
        PreferenceUtils.getAppPreferences().edit().remove("rating_play_store_done").apply()
        PfStore.getInstance().isLoaded = false
        j.z(getLoadingState())
        // Hamburger info is reset to empty strings and zero.
        hamburgerSession.updateHamburgerInfo("", "", "", "", 0)
        // and the menu fetched again, so the drawer's header (the answer's user_header) is a guest's
        hamburgerSession.fetchHamburgerData()
        // The logout event is sent last, after all local state has been cleared.
        mainSession.userStateEvent.j(true)
    }

    fun resendOtp(mobile: String, email: String?, isResend: Boolean): LiveData<String> {
        val path = resendOtpPath
        val result = s<String>()
        // Only an empty mobile returns early; unlike verifyMobile, a null email is sent as an
        // empty string.
        if (mobile.isEmpty()) {
            result.j("")
            return result
        }

        j.Q(getLoadingState())
        val request = MobileVerifyRequest(mobile, email.orEmpty(), null)
        // Posts to the relative path "otp/resend" through the generic submitToUrl call.
        val single = repository.submitToUrl(path, request)
            .g(scheduler.io())
            .d(scheduler.computation())
        val observer = io.reactivex.internal.observers.c(
            PairUpdateHandler(this, result, 1),
            ErrorDismissConsumer(this, 0)
        )
        single.a(io.reactivex.internal.operators.single.d.a_2(observer, CheckoutCallbacks2.resultCallback))
        compositeDisposable.add(observer)

        return result
    }

    /**
     * The first argument is always null; only the contact number and name are passed, and both
     * default to null.
     */
    fun updateHamburger(s1: String? = null, s2: String? = null) {
        hamburgerSession.updateHamburgerInfo(null, s2, s1, null, null)
    }

    /**
     * Saves the profile edits: a new photo is uploaded (a removed one is deleted), and a changed
     * name or mobile is sent with the OTP token; the server's message lands in tokenLiveData.
     */
    fun saveUserDetails(name: String, mobile: String, email: String, isImageRemoved: Boolean, imageUri: Uri?) {
        val path = imageUri?.path
        if (path != null) {
            avatarUploading = true
            j.Q(getLoadingState())
            val part = ch.qos.logback.core.net.ssl.b.q(File(path), "image")
            // The consumer reads the uploaded image itself, so the response is unwrapped first.
            compositeDisposable.add(repository.uploadAvatar(part).subscribeOn(scheduler.io()).observeOn(scheduler.ui())
                .map { it.data }.subscribe(ProfileSaveConsumer(this, 1), LoadErrorConsumer(this, 1)))
        } else if (isImageRemoved) {
            j.Q(getLoadingState())
            compositeDisposable.add(repository.refreshSession().g(scheduler.io()).d(scheduler.ui())
                .e(ProfileUpdateConsumer(this, 1), ErrorDismissConsumer(this, 1)))
        }
        val user = PreferenceUtils.getUser()
        if (user == null || name != user.fullName || mobile != user.mobile.orEmpty()) {
            j.Q(getLoadingState())
            compositeDisposable.add(repository.updateAccount(UpdateProfileRequest(name, mobile.ifEmpty { null }, otpToken))
                .g(scheduler.io()).d(scheduler.ui())
                .e({ response -> j.z(getLoadingState()); tokenLiveData.j(response.message.orEmpty()) }, { handleError(it) }))
        }
    }

    /** Stores the uploaded photo's url (or "" once removed) on the saved user. */
    fun updateEmail(imageUrl: String?) {
        emailAddress = imageUrl
        val u = PreferenceUtils.getUser() ?: return
        PreferenceUtils.saveUser(UserModel(u.entityId, u.email, u.mobile, u.firstName, u.lastName, u.gender, u.aboutMe,
            null, null, u.isNewUser, null, u.walletCreditText, imageUrl, u.walletText, u.userNameInitial, u.openOrderCount, 0))
    }

    fun onOtpVerified(response: RemoteResponse<SignInResponseModel>) {
        j.z(getLoadingState())
        secondaryLiveData.j(Resource(ResponseStatus.SUCCESS, response.data, response.message))
    }

    fun onOtpVerifyError(error: Throwable) {
        j.z(getLoadingState())
        secondaryLiveData.j(Resource(ResponseStatus.ERROR, null, error.message))
    }

    companion object {
        @JvmField var sessionFlag: Boolean = false
        @JvmField var sessionUri: Uri? = null
        /** Raised when an item was removed from the wishlist on the server. */
        @JvmField var wishlistUpdated: Boolean = false
    }
}
