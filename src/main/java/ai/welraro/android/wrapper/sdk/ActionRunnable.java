/*
 * Wraps one of five deferred actions as a Runnable, chosen by kind, so one class can be posted for
 * several unrelated targets. The constructor only stores the target and the kind. run casts the
 * target to the type that kind expects, so a mismatched pair fails with ClassCastException when
 * run, not when built.
 */
package ai.welraro.android.wrapper.sdk;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.checkoutAddress.fragment.AddNewAddressFragment;
import com.app.pepperfry.checkoutNew.fragment.CheckoutPaymentFragment;
import com.payu.custombrowser.Bank;

public final class ActionRunnable implements Runnable {
    // Object the selected action works on
    public final Object target;
    // Selects which action runs
    public final int kind;

    public ActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                WelraroWebView welraroWebView = (WelraroWebView) this.target;
                int i = WelraroWebView.REQUEST_CODE;
                b.m(welraroWebView, "this$0");
                // Kind 0 runs the activity's own back handling on the WelraroWebView target.
                welraroWebView.onBackPressed();
                return;
            case 1:
                AddNewAddressFragment addNewAddressFragment = (AddNewAddressFragment) this.target;
                b.m(addNewAddressFragment, "this$0");
                addNewAddressFragment.getAddressViewModel().hideProgress();
                return;
            case 2:
                CheckoutPaymentFragment checkoutPaymentFragment = (CheckoutPaymentFragment) this.target;
                b.m(checkoutPaymentFragment, "this$0");
                // Paying is skipped when the fragment is no longer visible, so a task that runs
                // after the user has left the screen does nothing. proceedToPay gets a null
                // argument here.
                if (checkoutPaymentFragment.isVisible()) {
                    checkoutPaymentFragment.proceedToPay(null);
                    return;
                }
                return;
            case 3:
                // The SDK's posted settings-failure callback.
                com.facebook.internal.FetchedAppSettingsManager.FetchedAppSettingsCallback bVar =
                        (com.facebook.internal.FetchedAppSettingsManager.FetchedAppSettingsCallback) this.target;
                bVar.onError();
                return;
            default:
                // Every kind other than 0 to 3, negative values included, lands here and treats
                // the target as a Bank.
                Bank bank = (Bank) this.target;
                String str = Bank.Version;
                bank.dismissPayULoader();
                return;
        }
    }
}
