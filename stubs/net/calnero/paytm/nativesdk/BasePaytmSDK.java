package net.calnero.paytm.nativesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import java.util.ArrayList;
import java.util.List;
import net.calnero.paytm.nativesdk.Utils.Server;
import net.calnero.paytm.nativesdk.app.PaytmSDKCallbackListener;
import net.calnero.paytm.nativesdk.dataSource.models.PaymentRequestModel;
import net.calnero.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel;

/**
 * Stand-in for the Paytm-like native SDK (not served by any registry). No gateway can be
 * reached, so every transaction ends unpaid: the merchant callback gets a generic error.
 */
public class BasePaytmSDK {
    private static Server server = Server.STAGING;
    private static BasePaytmSDK current;
    protected final PaytmSDKCallbackListener callback;

    protected BasePaytmSDK(PaytmSDKCallbackListener callback) {
        this.callback = callback;
        current = this;
    }

    public static void setServer(Server s) { server = s; }

    public static Server getServer() { return server; }

    public static void clearPaytmSDKData() { current = null; }

    public static PaymentsHelper getPaymentsHelper() { return new PaymentsHelper(); }

    /** Starts a payment: the gateway is not reachable, so the payment fails (unpaid). */
    public void startTransaction(Activity activity, PaymentRequestModel request) {
        if (callback != null) callback.onGenericError(0, "payment gateway not available");
    }

    public void openPaytmAppForAddMoneyToWallet(Activity activity) {
        if (callback != null) callback.onGenericError(0, "payment gateway not available");
    }

    /** Lists the installed apps that handle upi:// links. */
    public static final class PaymentsHelper {
        public List<UpiOptionsModel> getUpiAppsInstalled(Context context) {
            PackageManager pm = context.getPackageManager();
            List<UpiOptionsModel> apps = new ArrayList<>();
            for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), 0)) {
                apps.add(new UpiOptionsModel(info.loadIcon(pm), String.valueOf(info.loadLabel(pm)), info));
            }
            return apps;
        }
    }
}
