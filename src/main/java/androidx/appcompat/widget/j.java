package androidx.appcompat.widget;

import androidx.lifecycle.MutableLiveData;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.kbase.networking.RemoteResponseV2;
import com.app.pepperfry.kbase.networking.Status2;
import com.app.pepperfry.kbase.networking.exceptions.ApiErrorException;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * R8-merged statics parked under this name: the app's loading-state and response helpers, and
 * RxJavaPlugins.onAssembly left behind by inlined operators.
 */
public final class j {
    private j() {}

    /** Shows the loading view: posts true to the loading source. */
    public static void showLoading(MutableLiveData<Boolean> loading) { loading.postValue(Boolean.TRUE); }

    /** Hides the loading view: posts false to the loading source. */
    public static void hideLoading(MutableLiveData<Boolean> loading) { loading.postValue(Boolean.FALSE); }

    /** The error a response carries (a status outside 2xx), or null when it succeeded. */
    public static Throwable M(RemoteResponse<?> response) {
        int code = response.getCode();
        return code >= 200 && code < 300 ? null : new ApiErrorException(response.getMessage());
    }

    /** The error a V2 response carries (a status code outside 2xx), or null when it succeeded. */
    public static Throwable N(RemoteResponseV2<?> response) {
        Status2 status = response.getStatus();
        if (status == null) return null;
        int code = status.getStatusCode();
        if (code >= 200 && code < 300) return null;
        String message = status.getStatusMessage() != null ? status.getStatusMessage() : response.getMessage();
        return new ApiErrorException(message);
    }

    public static int p(Comparable a, Comparable b) { return kotlin.comparisons.ComparisonsKt.compareValues(a, b); }

    public static <T> Single<T> v(Single<T> source) { return RxJavaPlugins.onAssembly(source); }
    public static <T> Single<T> x(Single<T> source) { return RxJavaPlugins.onAssembly(source); }
    public static <T> Single<T> y(Single<T> source) { return RxJavaPlugins.onAssembly(source); }
    public static <T> Observable<T> w(Observable<T> source) { return RxJavaPlugins.onAssembly(source); }

    /** Sign-up details reply -> the AuthResult the details screen reads; an existing email is an error. */
    public static com.app.pepperfry.user.login_v2.data.model.domain.AuthResult T(com.app.pepperfry.user.login_v2.data.model.remote.response.UserDetailsResponse r) {
        boolean exists = Boolean.TRUE.equals(r.isEmailAlreadyExist());
        return new com.app.pepperfry.user.login_v2.data.model.domain.AuthResult(!exists, null, U(r.getCustomerData()), r.getMessage(), exists, null, exists, null, exists);
    }

    /** Posted-details reply -> AuthResult: an email or mobile already taken is flagged as an error. */
    public static com.app.pepperfry.user.login_v2.data.model.domain.AuthResult T(com.app.pepperfry.user.login_v2.data.model.remote.response.PostDetailsResponseModelV2 r) {
        boolean email = Boolean.TRUE.equals(r.getIsEmailAlreadyExist()), mobile = Boolean.TRUE.equals(r.getIsMobileAlreadyExist());
        return new com.app.pepperfry.user.login_v2.data.model.domain.AuthResult(!(email || mobile), null, U(r.getCustomerData()), r.getMessage(), email || mobile, null, r.getIsRegistration() == null ? null : !r.getIsRegistration(), mobile, email);
    }

    /** OTP-send reply -> EmailState (sent, message, resend shown, registered: is_registration marks a new account). */
    public static com.app.pepperfry.user.login_v2.data.model.domain.EmailState U(com.app.pepperfry.user.login_v2.data.model.remote.response.SendOtpResponseModelV2 r) {
        Integer sent = r.getIsOtpSent(), hide = r.getIsResendHide();
        return new com.app.pepperfry.user.login_v2.data.model.domain.EmailState(sent != null && sent == 1, r.getMessage(), hide == null || hide == 0, !Boolean.TRUE.equals(r.getIsRegistration()));
    }

    /** Customer data -> AccountInfo (null stays null). */
    public static com.app.pepperfry.user.login_v2.data.model.domain.AccountInfo U(com.app.pepperfry.user.login_v2.data.model.remote.response.CustomerDataResponseModelV2 c) {
        if (c == null) return null;
        Long id = null;
        try { id = c.getUserId() == null ? null : Long.valueOf(c.getUserId()); } catch (NumberFormatException e) { }
        return new com.app.pepperfry.user.login_v2.data.model.domain.AccountInfo(id, c.getName(), c.getLastname(), c.getEmail(), c.getMobileNo(), null, c.getMobileNo(), c.getProfileImage(), null, null);
    }
}
