/*
 * Deferred task that acts by tag. Tag 2 hides the price layout of a VIP product screen. Tag 1
 * reloads the cart for a buy-now flag. Tag 0 calls a() on the object held by an i0. Any other tag
 * completes a gatekeeper fetch callback. The target is stored untyped and cast in run(), so each
 * tag must be paired with a target of the matching type.
 */
package androidx.room;

import com.app.pepperfry.cart.fragment.cart_fragments.CartFragment;
import com.app.pepperfry.databinding.PriceLayoutBinding;
import com.app.pepperfry.databinding.ProductDetailBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.vip.fragment.VipProductFragment;

public final class g0 implements Runnable {
    public final int a;
    public final Object b_3;
    public g0(Object target, int i) {
        this.a = i;
        this.b_3 = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 2:
                final VipProductFragment vipProductFragment = (VipProductFragment)this.b_3;
                final ProductDetailBinding binding = vipProductFragment.binding;
                if (binding != null) {
                    ViewExtensionsKt.hide(((PriceLayoutBinding)binding.price.priceLayout).root);
                    return;
                }
                ch.qos.logback.core.pattern.util.b.w("binding");
                throw null;
            case 1:
                final CartFragment cartFragment = (CartFragment)this.b_3;
                final Boolean eventSource = cartFragment.buyNow;
                // Skips the reload if buyNow is unset or the fragment is no longer visible when
                // the task finally runs.
                if (eventSource != null && cartFragment.isVisible()) {
                    cartFragment.getViewModel().loadCart(eventSource);
                    return;
                }
                break;
            case 0:
                ((i0)this.b_3).a.a();
                break;
            // Any tag other than 0, 1 or 2 expects a gatekeeper callback as its target.
            default:
                final com.facebook.internal.FetchedAppGateKeepersManager.Callback callback = (com.facebook.internal.FetchedAppGateKeepersManager.Callback)this.b_3;
                callback.onCompleted();
                break;
        }
    }
}
