package com.payu.upisdk.upiintent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.FragmentListener;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;
import com.payu.socketverification.socket.SocketPaymentResponse;
import com.payu.socketverification.widgets.PayUProgressDialog;
import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.UpiSdkState;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.upiinterface.UpiResponseListener;
import com.payu.upisdk.util.UpiLogger;
import com.payu.upisdk.util.UpiUtils;
import com.payu.upisdk.wrapper.PhonePeWrapper;
import com.payu.upisdk.wrapper.SampayWrapper;
import com.payu.upisdk.wrapper.TezWrapper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the PayuNetworkAsyncTaskInterface for its own requests, so each PayUNetworkAsyncTask
 * started here delivers its reply to onPayuNetworkAsyncTaskResponse on this same instance, where
 * the tag picks the branch.
 */
public final class UpiIntentPaymentHandler
        implements PayuNetworkAsyncTaskInterface {

    public Activity activity;
    /**
     * Label passed back with the raw reply to onCommandResponse for "command_request" replies;
     * nothing in this class changes it.
     */
    public String commandName = "payu_command";
    public com.payu.upisdk.util.UpiUtils paymentUtils;
    /**
     * Created lazily by showProgressDialog and set back to null after a dismiss, so a later
     * request builds a fresh dialog.
     */
    public PayUProgressDialog progressDialog;
    public UpiResponseListener responseListener;
    /**
     * Selects the body that sendTransactionStatus posts: the token/action form when true, the
     * txnStatus/failureReason form when false.
     */
    public boolean isIntentFlow;
    /**
     * Set only by the Fragment-based constructors; when present it receives onPaymentFinished
     * after a VERIFY reply, instead of the activity being finished.
     */
    public FragmentListener fragmentListener;
    /**
     * Filled from the "_initiate" reply; when it is null, sendTransactionStatus falls back to the
     * copy kept in UpiSdkState.
     */
    public String returnUrl;
    public String referenceId;
    public String merchantName;
    public String amount;
    public String token;
    public String intentUriData;
    public String payuPostData;
    public String optionalText;
    /**
     * Payment-app timeout. Each startTimeoutTimer call replaces it, and releaseResources or a
     * VERIFY reply cancels it.
     */
    public Timer timer;
    public final com.payu.payuanalytics.analytics.model.AnalyticsLogger analytics;
    public String merchantVpa;

    /**
     * The activity itself is used as the UpiResponseListener, so the cast throws
     * ClassCastException if the activity does not implement that interface. UPI_INTENT,
     * UPI_INTENT_TPV and TEZ_TPV all count as the intent flow here.
     */
    public UpiIntentPaymentHandler(Activity activity, String payuPostData) {

        this.activity = activity;
        this.payuPostData = payuPostData;
        paymentUtils = new UpiUtils();
        responseListener = (UpiResponseListener) activity;
        PaymentOption option = paymentUtils.getPaymentOption(payuPostData);
        isIntentFlow =
                option ==
                        PaymentOption.UPI_INTENT
                        || option ==
                        PaymentOption.UPI_INTENT_TPV
                        || option ==
                        PaymentOption.TEZ_TPV;
        analytics = UpiLogger.getAnalytics(activity.getApplicationContext());
    }

    /**
     * Token variant: the token is known up front for the token/action status post. Only UPI_INTENT
     * counts as the intent flow here, so the TPV options use the txnStatus form in
     * sendTransactionStatus.
     */
    public UpiIntentPaymentHandler(Activity activity, String payuPostData, String token) {

        this.token = token;
        this.activity = activity;
        this.payuPostData = payuPostData;
        paymentUtils = new UpiUtils();
        responseListener = (UpiResponseListener) activity;
        isIntentFlow =
                paymentUtils.getPaymentOption(payuPostData) ==
                        PaymentOption.UPI_INTENT;
        analytics = UpiLogger.getAnalytics(activity.getApplicationContext());

    }

    /**
     * Fragment variant: "_initiate" replies go to the fragment, which must implement
     * UpiResponseListener. Completion is signalled through the listener rather than by finishing
     * the activity. The intent-flow rule matches the first constructor.
     */
    public UpiIntentPaymentHandler(Activity activity, String payuPostData,
                                   Fragment fragment,
                                   FragmentListener listener
    ) {

        this.activity = activity;
        this.payuPostData = payuPostData;
        paymentUtils = new UpiUtils();
        responseListener = (UpiResponseListener) fragment;
        fragmentListener = listener;
        PaymentOption option = paymentUtils.getPaymentOption(payuPostData);
        isIntentFlow =
                option ==
                        PaymentOption.UPI_INTENT
                        || option ==
                        PaymentOption.UPI_INTENT_TPV || option ==
                        PaymentOption.TEZ_TPV;
        analytics = UpiLogger.getAnalytics(activity.getApplicationContext());
    }

    /**
     * Fragment and token variant; as in the other token constructor, only UPI_INTENT marks the
     * intent flow.
     */
    public UpiIntentPaymentHandler(Activity activity, String payuPostData,
                                   String token,
                                   Fragment fragment,
                                   FragmentListener listener
    ) {

        this.token = token;
        this.activity = activity;
        this.payuPostData = payuPostData;
        paymentUtils = new UpiUtils();
        responseListener = (UpiResponseListener) fragment;
        fragmentListener = listener;
        isIntentFlow =
                paymentUtils.getPaymentOption(payuPostData) ==
                        PaymentOption.UPI_INTENT;
        analytics = UpiLogger.getAnalytics(activity.getApplicationContext());
    }

    /**
     * Sets only activity and analytics and leaves payuPostData, paymentUtils and responseListener
     * null. The cast throws ClassCastException unless the context is an Activity.
     */
    public UpiIntentPaymentHandler(Context context) {
        activity = (Activity) context;
        analytics = UpiLogger.getAnalytics(activity.getApplicationContext());
    }

    /**
     * Parses res as JSON and returns result.<key in lower case> as a string. For example, key
     * "Status" with {"result":{"status":"success"}} gives "success". A missing result object, a
     * missing key or unparseable JSON yields "failure", which the VERIFY branch treats like any
     * other non-success status.
     */
    public final String getResultValue(String res, String key) {
        try {
            JSONObject jsonObject = new JSONObject(res);

            if (jsonObject.has("result")) {
                JSONObject jsonobj = jsonObject.getJSONObject("result");
                if (jsonobj.has(key.toLowerCase())) {
                    return jsonobj.getString(key.toLowerCase());
                }
            }
        } catch (JSONException e) {
            // Only JSON parse errors are caught here; a null key would throw NullPointerException
            // from toLowerCase before reaching this.
            UpiLogger.log(
                    "Class Name: " + UpiIntentPaymentHandler.class.getCanonicalName()
                            + "getPaymentStatus: " + e.getMessage());
        }
        return "failure";
    }

    /**
     * Dismisses the dialog, stops the timeout and drops the activity. Afterwards every
     * activity-guarded step in this class is skipped, including a timeout task already firing,
     * which checks activity before posting.
     */
    public final void releaseResources() {

        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        activity = null;
    }

    /**
     * Sends error 1025 with the given string resource only while the activity is alive. The
     * analytics event and isPaymentOptionAvailable(false, type) happen in every case, so cb must
     * not be null.
     */
    public final void notifyDeviceNotSupported(PaymentOption type, PayUUPICallback cb,
                                               int resId
    ) {

        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            cb.onUpiErrorReceived(1025,
                    activity.getString(resId)
            );
        }
        logAnalyticsEvent("Status", "DEVICE_NOT_SUPPORTED_OR_MODULE_NOT_IMPORTED",
                com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("key"),
                com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("txnid")
        );
        cb.isPaymentOptionAvailable(false, type);
    }

    /**
     * Dispatches on the payment type: "tez", "ppintent" and "sampay" are handled, and any other
     * value produces only the launch analytics event. Exceptions thrown inside a wrapper branch
     * are turned into error 1021 on the shared callback.
     */
    public final void startPaymentByType(UpiConfig upiConfig) {

        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            logAnalyticsEvent("NonUPIFlows", "_launched", upiConfig.getMerchantKey(),
                    upiConfig.getTransactionID()
            );
        }

        // Lower-casing makes the match case-insensitive, so "TEZ" and "Tez" both select the tez
        // branch.
        switch (upiConfig.getPaymentType().toLowerCase()) {
            case "tez": {

                PaymentOption option = PaymentOption.TEZ;
                UpiLogger.log(
                        "Class Name: " + UpiIntentPaymentHandler.class.getCanonicalName()
                                + "Payment Started for TEZ >>> " + option.getPackageName());
                // When the TEZ option is not supported, no wrapper is created; error 1025 with the
                // module-not-imported string goes to the callback, if one is registered.
                if (UpiUtils.isPaymentOptionSupported(option)) {
                    TezWrapper PP = new TezWrapper();
                    try {
                        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()
                                && option.getAnalyticsKey() != null) {
                            logAnalyticsEvent(option.getAnalyticsKey().toLowerCase(),
                                    option.getAnalyticsKey().toLowerCase() + "makepayment",
                                    upiConfig.getMerchantKey(), upiConfig.getTransactionID()
                            );
                        }
                        PP.makePayment(activity, upiConfig);
                    } catch (Exception ignored) {
                        // Any exception from the analytics step or from makePayment reaches this
                        // catch and is reported as error 1021, naming the option's payment name.
                        UpiSdkState.SINGLETON.callback.onUpiErrorReceived(
                                1021,
                                "Forget to call checkForPaymentAvailability "
                                        + option.getPaymentName());
                    }
                } else {
                    PayUUPICallback cb = UpiSdkState.SINGLETON.callback;
                    if (cb != null) {
                        cb.onUpiErrorReceived(1025,
                                activity.getString(
                                        com.payu.upisdk.R.string.payu_gpay_module_is_not_imported));
                    }
                }
                break;
            }
            case "ppintent": {

                PaymentOption option = PaymentOption.PHONEPE;
                UpiLogger.log(
                        "Class Name: " + UpiIntentPaymentHandler.class.getCanonicalName()
                                + "Payment Started for PhonePe >>> " + option.getPackageName());
                // No support check precedes the wrapper here, so a missing or unsupported app
                // surfaces only through the catch below as error 1021.
                PhonePeWrapper PP = new PhonePeWrapper();
                try {
                    if (activity != null && !activity.isDestroyed() && !activity.isFinishing()
                            && option.getAnalyticsKey() != null) {
                        logAnalyticsEvent(option.getAnalyticsKey().toLowerCase(),
                                option.getAnalyticsKey().toLowerCase() + "makepayment",
                                upiConfig.getMerchantKey(), upiConfig.getTransactionID()
                        );
                    }

                    PP.makePayment(activity, upiConfig);
                } catch (Exception ignored) {
                    UpiSdkState.SINGLETON.callback.onUpiErrorReceived(
                            1021,
                            "Forget to call checkForPaymentAvailability "
                                    + option.getPaymentName());
                }
                break;
            }
            case "sampay": {

                // The whole sampay branch is skipped when the activity is gone or finishing, and
                // then no callback fires.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    // Reuses the wrapper held in UpiSdkState when there is one; otherwise a new
                    // one is created for this call only.
                    SampayWrapper wrapper = UpiSdkState.SINGLETON.sampayWrapper;
                    if (wrapper == null) wrapper = new SampayWrapper();

                    Activity activi = activity;
                    String dataHashMap = payuPostData;

                    try {
                        if (UpiSdkState.SINGLETON.callback != null) {
                            // The shared callback is copied onto the wrapper only when set, so a
                            // reused wrapper otherwise keeps its earlier callback.
                            wrapper.callback = UpiSdkState.SINGLETON.callback;
                        }
                        UpiConfig config = new UpiConfig();
                        config.setPayuPostData(dataHashMap);
                        // The Sampay entry point is found by reflection as makePayment(Activity,
                        // String). Any failure in the lookup or the call is printed and reported
                        // to the callback as error 1021.
                        Method method =
                                wrapper.paymentInstance.getClass()
                                        .getMethod("makePayment", Activity.class, String.class);
                        UpiLogger.log(
                                "Class Name: " + SampayWrapper.class.getCanonicalName()
                                        + "Sampay Methods" + Arrays.toString(
                                        wrapper.paymentInstance.getClass().getMethods()));
                        UpiLogger.log(
                                "Class Name: " + SampayWrapper.class.getCanonicalName()
                                        + "Sampay Methods Length" + wrapper.paymentInstance.getClass()
                                        .getMethods().length);
                        // Passes the live activity and the raw post data string, which matches the
                        // (Activity, String) signature looked up above.
                        method.invoke(wrapper.paymentInstance, activi, dataHashMap);
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                        PayUUPICallback cb = UpiSdkState.SINGLETON.callback;
                        if (cb != null) {
                            cb.onUpiErrorReceived(1021,
                                    "Forget to call checkForPaymentAvailability Sampay");
                        }
                    }
                }

                break;
            }
        }
    }

    /**
     * Builds an ACTION_VIEW intent aimed at one package and starts it from the activity for result
     * code 101. The timeout is armed only after a successful start. When the activity is gone, or
     * nothing resolves the intent, only an analytics event is logged and no callback fires.
     */
    public final void launchPackageIntent(String packageName) {

        Intent intent = new Intent();
        intent.setPackage(packageName);
        UpiLogger.log(
                "Class Name: " + UpiIntentPaymentHandler.class.getCanonicalName()
                        + "Package name Generic Intent " + packageName);
        intent.setAction(Intent.ACTION_VIEW);
        // The amount from the "_initiate" reply takes precedence; a null or empty one falls back
        // to the "amount" field of the post data.
        String takenAmount = TextUtils.isEmpty(amount) ?
                paymentUtils.getValueFromPostData(payuPostData, "amount") :
                amount;

        Uri uri;
        if (intentUriData != null && intentUriData.length() > 0) {
            if (intentUriData.startsWith("upi://")) {
                uri = Uri.parse(intentUriData);
            } else {
                uri = Uri.parse("upi://pay?" + intentUriData);
            }
            intent.setData(uri);
        } else {
            // Without server intent data, the URI comes from the fields set by the "_initiate"
            // reply plus the post data's txnId; any of them that are still null are passed to
            // getUpiIntentUri as null.
            uri = Uri.parse(
                    paymentUtils.getUpiIntentUri(merchantVpa, merchantName, takenAmount,
                            paymentUtils.getValueFromPostData(payuPostData, "txnId"), referenceId
                    ));
            intent.setData(uri);
        }
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            logAnalyticsEvent("intenturi_to_psp_app", uri.toString(),
                    com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("key"),
                    com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("txnid")
            );
        }

        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // resolveActivity returns null when no installed activity in that package handles the
            // intent; the check prevents startActivityForResult from throwing
            // ActivityNotFoundException.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                logAnalyticsEvent("makepayment", "_activity_started101",
                        com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData)
                                .get("key"),
                        com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData)
                                .get("txnid")
                );
                activity.startActivityForResult(intent, 101);
                // Starting the timer only after a successful launch means an app that never
                // returns still ends in a failure/timeout post 20 minutes later.
                startTimeoutTimer();
            } else {
                logAnalyticsEvent("makepayment", "_activity_not_found",
                        com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData)
                                .get("key"),
                        com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData)
                                .get("txnid")
                );
            }
        } else {
            logAnalyticsEvent("makepayment", "_activity_finished",
                    com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData)
                            .get("key"),
                    com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData)
                            .get("txnid")
            );
        }
    }

    /**
     * Builds the intent and URI the same way as launchPackageIntent, but the result returns to the
     * fragment and the activity is not checked for liveness. requireActivity throws
     * IllegalStateException when the fragment is not attached.
     */
    public final void launchFragmentIntent(String packageName, Fragment fragment) {

        Intent intent = new Intent();
        intent.setPackage(packageName);
        UpiLogger.log(
                "Class Name: " + UpiIntentPaymentHandler.class.getCanonicalName()
                        + "Package name Generic Intent " + packageName);
        intent.setAction(Intent.ACTION_VIEW);
        String takenAmount = TextUtils.isEmpty(amount) ?
                paymentUtils.getValueFromPostData(payuPostData, "amount") :
                amount;

        Uri uri;
        if (intentUriData != null && intentUriData.length() > 0) {
            if (intentUriData.startsWith("upi://")) {
                uri = Uri.parse(intentUriData);
            } else {
                uri = Uri.parse("upi://pay?" + intentUriData);
            }
            intent.setData(uri);
        } else {
            uri = Uri.parse(
                    paymentUtils.getUpiIntentUri(merchantVpa, merchantName, takenAmount,
                            paymentUtils.getValueFromPostData(payuPostData, "txnId"), referenceId
                    ));
            intent.setData(uri);
        }

        // Logged without an activity check; if activity is null, logAnalyticsEvent catches the
        // resulting exception and only logs it.
        logAnalyticsEvent("intenturi_to_psp_app", uri.toString(),
                com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("key"),
                com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("txnid")
        );

        if (intent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
            logAnalyticsEvent("makepayment", "_activity_started101",
                    com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("key"),
                    com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData)
                            .get("txnid")
            );
            // The fragment receives onActivityResult for request code 101, not the activity.
            fragment.startActivityForResult(intent, 101);
            startTimeoutTimer();
        } else {
            logAnalyticsEvent("makepayment", "_activity_not_found",
                    com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("key"),
                    com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("txnid")
            );
        }
    }

    /**
     * Builds the event from the activity's application context. Any exception is caught and only
     * written to the log, including the NullPointerException that occurs after releaseResources
     * clears activity, so analytics failures never escape into the payment steps.
     */
    public final void logAnalyticsEvent(String tag, String msg, String key,
                                        String txnId
    ) {
        try {
            if (analytics != null) {

                analytics.logEvent(com.payu.upisdk.util.UpiUtils.buildAnalyticsEvent(activity.getApplicationContext(), tag, msg, key, txnId));
            }
        } catch (Exception ex) {
            UpiLogger.log("Class analyticsLogging: " + tag + " " + msg + " " + ex.getMessage());
        }
    }

    /**
     * Starts the server-side step. The post data is sent with txn_s2s_flow=2 appended, so
     * "key=k&txnid=t" is posted as "key=k&txnid=t&txn_s2s_flow=2", and the reply returns tagged
     * "_initiate".
     */
    public final void initiatePayment() {

        // The dialog is shown before the request; onPayuNetworkAsyncTaskResponse dismisses it when
        // the reply arrives.
        showProgressDialog();
        PayUNetworkAsyncTaskData payUNetworkAsyncTaskData = new PayUNetworkAsyncTaskData();
        payUNetworkAsyncTaskData.setHttpMethod("POST");
        payUNetworkAsyncTaskData.setPostData(
                payuPostData.concat("&txn_s2s_flow=2"));

        // The target URL comes from the shared UpiSdkState config, not from this handler, so that
        // config must be set before this call.
        UpiConfig config = UpiSdkState.SINGLETON.upiConfig;

        if (config != null) {

            String requestURL = config.getPostUrl();
            payUNetworkAsyncTaskData.setUrl(requestURL);
            logAnalyticsEvent("initiatepayment_url_", requestURL,
                    com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("key"),
                    com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("txnid")
            );
            logAnalyticsEvent("initiatepayment_post_data",
                    payUNetworkAsyncTaskData.getPostData(),
                    com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("key"),
                    com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("txnid")
            );
            PayUNetworkAsyncTask payUNetworkAsyncTask = new PayUNetworkAsyncTask(
                    UpiIntentPaymentHandler.this, "_initiate");
            // The thread pool executor lets this request run in parallel instead of waiting behind
            // other AsyncTasks on the default serial executor.
            payUNetworkAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    payUNetworkAsyncTaskData
            );
        } else {
            // Without a config no request is sent. Error 1022 goes to the callback if one is
            // registered, and either outcome is recorded as an analytics event.
            PayUUPICallback cb = UpiSdkState.SINGLETON.callback;
            if (cb != null) {
                cb.onUpiErrorReceived(1022,
                        "UpiConfig must not be null! " + UpiIntentPaymentHandler.class.getSimpleName()
                );
                logAnalyticsEvent("initiatepayment",
                        "initiatePayment is not initiated101",
                        com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("key"),
                        com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("txnid")
                );
            } else {
                logAnalyticsEvent("initiatepayment", "error callback failed101",
                        com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("key"),
                        com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("txnid")
                );
            }
        }
    }

    /**
     * Posts the payment outcome to the return URL as a request tagged "VERIFY", whose reply drives
     * the final success or failure callback. Nothing happens at all when neither this handler nor
     * UpiSdkState holds a return URL.
     */
    public final void sendTransactionStatus(String transactionStatus,
                                            String failureReasonVal
    ) {

        // Prefers the return URL from this handler's own "_initiate" reply, then the copy in
        // UpiSdkState; if both are null the result is null.
        String mReturnUrl = returnUrl == null ?
                (UpiSdkState.SINGLETON.returnUrl == null ?
                        null :
                        UpiSdkState.SINGLETON.returnUrl) :
                returnUrl;
        if (mReturnUrl != null) {
            showProgressDialog();
            String postData;
            // Non-intent example: ("failure", "timeout") posts
            // txnStatus=failure&failureReason=timeout.
            if (!isIntentFlow) {
                postData =
                        "txnStatus" + "=" + transactionStatus + "&" + "failureReason" +
                                "=" + failureReasonVal;
            } else {
                // Matches case-insensitively: "cancel" maps to cancelTxn, "failure" maps to
                // failTxn, and anything else, such as "success", maps to finish. For example,
                // ("failure", "timeout") posts token=<token>&action=failTxn&failureReason=timeout.
                String action = (transactionStatus.equalsIgnoreCase("cancel")) ?
                        "cancelTxn" :
                        ((transactionStatus.equalsIgnoreCase("failure") ?
                                "failTxn" :
                                "finish"));
                postData =
                        "token" + "=" + token + "&" + "action" + "=" + action + "&" +
                                "failureReason" + "=" + failureReasonVal;
            }
            // Only non-success outcomes log their reason as a txn_error_reason event; the
            // txnStatus event below is logged for every outcome.
            if (!transactionStatus.equalsIgnoreCase("SUCCESS")) {
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                    logAnalyticsEvent("txn_error_reason", failureReasonVal,
                            com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("key"),
                            com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("txnid")
                    );
                }
            }
            PayUNetworkAsyncTaskData payUNetworkAsyncTaskData = new PayUNetworkAsyncTaskData();
            payUNetworkAsyncTaskData.setHttpMethod("POST");
            payUNetworkAsyncTaskData.setPostData(postData);
            payUNetworkAsyncTaskData.setUrl(mReturnUrl);

            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                logAnalyticsEvent("txnStatus", failureReasonVal,
                        com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("key"),
                        com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("txnid")
                );
            }
            PayUNetworkAsyncTask payUNetworkAsyncTask = new PayUNetworkAsyncTask(
                    UpiIntentPaymentHandler.this, "VERIFY");
            payUNetworkAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    payUNetworkAsyncTaskData
            );
        }
    }

    /**
     * Creates the dialog once with the shared dialog settings, and applies activity-based settings
     * when no shared settings exist. It shows the dialog unless it is already showing, and does
     * nothing when the activity is gone.
     */
    public final void showProgressDialog() {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (null == progressDialog) {
                progressDialog = new PayUProgressDialog(activity,
                        UpiSdkState.SINGLETON.dialogSettings);
            }
            progressDialog.setCancelable(false);
            if (UpiSdkState.SINGLETON.dialogSettings == null) {
                progressDialog.setPayUDialogSettings(activity);
            }
            if(null!= progressDialog)
            {
                if (!progressDialog.isShowing() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    progressDialog.show();
                }
            }
        }
    }

    /**
     * Cancels any earlier timer so only one timeout is pending at a time. The task fires once on
     * the Timer's own thread and switches to the UI thread for the failure/timeout post, because
     * sendTransactionStatus touches the dialog.
     */
    public final void startTimeoutTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Checked when the task fires: after releaseResources, or once the activity is
                // finishing or destroyed, no timeout post is made.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sendTransactionStatus("failure", "timeout");
                        }
                    });
                }
            }
        }, 1200000); // 20 minutes
    }

    /**
     * Receives every reply tagged "command_request", "VERIFY" or "_initiate". Any other tag, or a
     * null result or tag, only dismisses the dialog.
     */
    @Override
    public final void onPayuNetworkAsyncTaskResponse(String result, String LOG_TAG) {
        // The dismissal is guarded and its window exceptions are caught, because the activity may
        // have lost its window before the reply arrives.
        if (progressDialog != null && progressDialog.isShowing() && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            try {
                progressDialog.dismiss();
                progressDialog = null;
            } catch (IllegalArgumentException e) {
                if (e.getMessage() != null) {
                    UpiLogger.log("Caught Exception " + e.getMessage());
                }
            } catch (WindowManager.BadTokenException e) {
                if (e.getMessage() != null) {
                    UpiLogger.log("Caught Exception " + e.getMessage());
                }
            }
        }

        // check whether result is returned
        if (result != null && LOG_TAG != null) {
            switch (LOG_TAG) {

                case "command_request": {

                    PayUUPICallback callback = UpiSdkState.SINGLETON.callback;
                    if (callback != null) callback.onCommandResponse(result, commandName);
                    break;
                }
                case "VERIFY": {

                    // extractResult pulls the result payload out of the raw reply; an empty
                    // payload is reported as a failed payment with null data.
                    String data = com.payu.upisdk.util.UpiUtils.extractResult(result);
                    UpiLogger.log(
                            "Class Name: " + UpiIntentPaymentHandler.class.getCanonicalName()
                                    + "Verify Result " + data);
                    UpiLogger.log(
                            "Class Name: " + UpiIntentPaymentHandler.class.getCanonicalName()
                                    + "Verify Response " + result);

                    if (!TextUtils.isEmpty(data)) {
                        String paymentStatus = getResultValue(data, "Status");
                        getResultValue(data, "unmappedstatus");
                        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                            logAnalyticsEvent("trxn_status_upi_sdkVERIFYpayment_response", data, paymentUtils.getValueFromPostData(payuPostData, "key"), paymentUtils.getValueFromPostData(payuPostData, "txnId"));
                        }
                        // Only "success", in any letter case, counts as success; every other
                        // status, including the "failure" default from getResultValue, goes to
                        // onPaymentFailure.
                        if (paymentStatus.equalsIgnoreCase("success")) {

                            PayUUPICallback callback = UpiSdkState.SINGLETON.callback;
                            if (callback != null) {
                                callback.onPaymentSuccess(data, null);
                            }
                        } else {
                            PayUUPICallback callback = UpiSdkState.SINGLETON.callback;
                            if (callback != null) {
                                callback.onPaymentFailure(data, null);
                            }
                        }
                    } else {
                        UpiLogger.log("Class Name: " + UpiIntentPaymentHandler.class.getCanonicalName() + "Status Failure PaymentHandler upisdk ");
                        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                            logAnalyticsEvent("trxn_status_upi_sdk", "failure_transaction _Result_is_Empty", paymentUtils.getValueFromPostData(payuPostData, "key"), paymentUtils.getValueFromPostData(payuPostData, "txnId"));
                        }
                        PayUUPICallback callback = UpiSdkState.SINGLETON.callback;
                        if (callback != null) {
                            callback.onPaymentFailure(null, null);
                        }
                    }
                    // Once the outcome is known the timeout is cancelled, so no late
                    // failure/timeout post follows this reply.
                    if (timer != null) {
                        timer.cancel();
                        timer.purge();
                    }
                    // A fragment host is notified through its listener; otherwise the hosting
                    // activity is finished if it is still alive.
                    if (fragmentListener != null) {
                        fragmentListener.onPaymentFinished();
                    } else if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                        activity.finish();
                    }
                    break;
                }
                case "_initiate":
                    UpiLogger.log("Class Name: " + UpiIntentPaymentHandler.class.getCanonicalName() + "cbAsynTaskResponse: " + result);

                    try {
                        JSONObject json = new JSONObject(result);

                        // optString returns "" for missing keys, so absent fields become empty
                        // strings rather than null. An empty intentURIData therefore falls through
                        // to the built URI in the launch methods.
                        merchantName = json.optString("merchantName");
                        intentUriData = json.optString("intentURIData");
                        returnUrl = json.optString("returnUrl");
                        // Kept in UpiSdkState as well, so sendTransactionStatus on a handler whose
                        // own returnUrl is null can still find it.
                        UpiSdkState.SINGLETON.returnUrl = returnUrl;
                        merchantVpa = json.optString("merchantVpa");
                        referenceId = json.optString("referenceId");
                        amount = json.optString("amount");
                        String txnId = json.optString("txnId");
                        token = json.optString("token");
                        String upiPushDisabledString = json.optString("upiPushDisabled");
                        String pushServiceUrlString = json.optString("pushServiceUrl");
                        String upiServicePollInterval = json.optString("upiServicePollInterval");
                        String sdkUpiPushExpiry = json.optString("sdkUpiPushExpiry");
                        String sdkUpiVerificationInterval = json.optString("sdkUpiVerificationInterval");
                        String rDisableIntentSeamlessFailure = json.optString("disableIntentSeamlessFailure");
                        String combineVerifyAndPay = json.optString("intentSdkCombineVerifyAndPayButton");
                        JSONArray appArr = json.optJSONArray("apps");
                        ArrayList<UpiApp> apps = null;
                        // The apps list stays null when the array is missing or empty; an entry
                        // that is not a JSON object is skipped after its stack trace is printed.
                        if (appArr != null && appArr.length() > 0) {
                            apps = new ArrayList<>();
                            for (int i = 0; i < appArr.length(); i++) {
                                try {
                                    JSONObject appJson = appArr.getJSONObject(i);
                                    String name = appJson.optString("name");
                                    String pkg = appJson.optString("package");
                                    apps.add(new UpiApp(name, pkg));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        String vpaRegexString = json.optString("vpaRegex");

                        String result_s = json.optString("result");
                        String message = json.optString("message");
                        // Reads the lower-cased key "status"; optInt gives 0 when that key is
                        // missing or not numeric.
                        int status = json.optInt("Status".toLowerCase());
                        // Joins the reply fields into one pipe-separated string for a single
                        // analytics event; result_s appears in it twice.
                        String data = merchantName + " | " + intentUriData + " | " + returnUrl +
                                " | " + merchantVpa + " | " + referenceId + " |  | "
                                + amount + " | " + token + " |  | " + txnId + " | "
                                +
                                upiPushDisabledString + " | " + pushServiceUrlString + " |" +
                                "  | " +
                                upiServicePollInterval + " | " + sdkUpiPushExpiry + " | " +
                                sdkUpiVerificationInterval + " | " + rDisableIntentSeamlessFailure + " | " + combineVerifyAndPay + " | " + result_s + " | " +
                                result_s + " | " + message + " | " + status;
                        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                            logAnalyticsEvent("initiate_payment_response_payu_be", data,
                                    com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("key"), txnId);
                        }

                        UpiPaymentResponse paymentResponse = new UpiPaymentResponse();
                        paymentResponse.merchantName = merchantName;
                        paymentResponse.merchantVpa = merchantVpa;
                        paymentResponse.referenceId = referenceId;
                        paymentResponse.amount = amount;
                        paymentResponse.token = token;
                        paymentResponse.returnUrl = returnUrl;
                        // combineVerifyAndPay is copied only when it is non-empty and not the
                        // literal text "null"; otherwise the response field keeps its default.
                        if(!TextUtils.isEmpty(combineVerifyAndPay) && !combineVerifyAndPay.equalsIgnoreCase("null")){
                            paymentResponse.combineVerifyAndPay = combineVerifyAndPay;
                        }
                        paymentResponse.disableIntentSeamlessFailure = rDisableIntentSeamlessFailure;
                        paymentResponse.txnId = txnId;
                        paymentResponse.apps = apps;
                        paymentResponse.vpaRegex = vpaRegexString;

                        SocketPaymentResponse restponse = new SocketPaymentResponse();
                        restponse.setUpiPushDisabled(upiPushDisabledString);
                        restponse.setPushServiceUrl(pushServiceUrlString);
                        restponse.setUpiServicePollInterval(upiServicePollInterval);
                        restponse.setSdkUpiPushExpiry(sdkUpiPushExpiry);
                        restponse.setSdkUpiVerificationInterval(sdkUpiVerificationInterval);
                        paymentResponse.sdkResponse = restponse;
                        paymentResponse.result = result_s;
                        paymentResponse.message = message;
                        paymentResponse.status = status;
                        // The listener receives the response on every successful parse, even when
                        // result, message or status describe an error, so it must inspect those
                        // fields itself.
                        responseListener.onResponse(paymentResponse);
                    } catch (JSONException e) {
                        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                            logAnalyticsEvent("payment_response_fields", "payment_response_null",
                                    com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("key"),
                                    com.payu.upisdk.util.UpiUtils.parsePostData(payuPostData).get("txnid")
                            );
                        }
                        responseListener.onResponse(null);
                        UpiLogger.log("Class Name: " + UpiIntentPaymentHandler.class.getCanonicalName() + "onPayuNetworkAsyncTaskResponse: " + e.getMessage());
                    }
                    break;
            }
        }
    }
}
