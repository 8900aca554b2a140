/*
 * Deferred task with two paths. Tag 0 calls a() on the object held by an i0. Any other tag opens
 * the order-status screen for the checkout's current order id.
 */
package androidx.room;

import com.app.pepperfry.checkoutNew.fragment.CheckoutBaseFragment;

public final class h0 implements Runnable {
    public final int a;
    public final Object b_3;
    public h0(Object target, int i) {
        this.a = i;
        this.b_3 = target;
    }

    @Override
    public final void run() {
        final int tag = this.a;
        switch (tag) {
            default:
                final CheckoutBaseFragment checkoutBaseFragment = (CheckoutBaseFragment)this.b_3;
                final String orderId = checkoutBaseFragment.getCheckoutViewModel().getOrderId();
                // Without an order id the task does nothing.
                if (orderId != null) {
                    checkoutBaseFragment.openOrderStatus(orderId, true, false, null);
                    return;
                }
                break;
            case 0:
                ((i0)this.b_3).a.a();
                break;
        }
    }
}
