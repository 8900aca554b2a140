/*
 * Handles the outcome of a GST number entry on the cart screen. When the result does not come from
 * a GST click, it first tracks a GST_APPLIED analytics event carrying the number, a fixed platform
 * tag and the stored session id. In every case it then fills the GST section with the number and
 * company name, marks the section as applied, and hides the apply button and the error text.
 * Finally it resubmits the cart items to the adapter and shows a success toast. The fragment's
 * binding is read again before each view update, so this callback works only while the fragment
 * still has its view.
 */
package com.app.pepperfry.cart.fragment.cart_fragments;

import androidx.fragment.app.Fragment;

import ch.qos.logback.core.pattern.util.b;
import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.adpaters.cart_adapters.CartItemAdapter;
import com.app.pepperfry.cart.fragment.gst.GstResultListener;
import com.app.pepperfry.common.analytics.segment.SegmentEvent;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.databinding.CartFragmentBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class GstAppliedCallback implements GstResultListener {
    /**
     * Fragment whose binding, adapter and cart summary the result is applied to.
     */
    public final CartFragment cartFragment;

    public GstAppliedCallback(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public final void onResult(String gstNumber, String gstOwnerName, boolean isGstClick) {
        // Analytics are sent only when isGstClick is false; the view updates below run in both
        // cases.
        if (!isGstClick) {
            SegmentEvent event = SegmentEvent.GST_APPLIED;
            b.m(event, "event");
            // Properties hold the GST number, the constant platform value and the session id
            // stored under the fet-id preference key.
            com.segment.analytics.f0 trackingProperties = new com.segment.analytics.f0();
            ((Map) trackingProperties).put("gst_no", gstNumber);
            ((Map) trackingProperties).put("platform", "app_android");
            ((Map) trackingProperties).put("pf_session_id", PreferenceUtils.getString("fet-id"));
            com.segment.analytics.c.i(PfApplication.instance.getApplicationContext()).h(event.getEventName(), trackingProperties);
        }
        // Each of the following updates reads the binding again and fails the same way if it is
        // null.
        CartFragmentBinding detailsBinding = this.cartFragment.binding;
        List cartItems = null;
        if (detailsBinding == null) {
            b.w("binding");
            throw null;
        }
        // Shows the details block, which the following steps fill with the number and the company
        // name.
        ViewExtensionsKt.show(detailsBinding.gstLayout.layoutGstDetails);
        CartFragmentBinding numberBinding = this.cartFragment.binding;
        if (numberBinding == null) {
            b.w("binding");
            throw null;
        }
        numberBinding.gstLayout.tvGstNumber.setText(gstNumber);
        CartFragmentBinding nameBinding = this.cartFragment.binding;
        if (nameBinding == null) {
            b.w("binding");
            throw null;
        }
        nameBinding.gstLayout.tvCompanyName.setText(gstOwnerName);
        CartFragment fragment = this.cartFragment;
        CartFragmentBinding statusBinding = fragment.binding;
        if (statusBinding == null) {
            b.w("binding");
            throw null;
        }
        statusBinding.gstLayout.tvGstTitle.setText(fragment.getResources().getString(R.string.gstn_applied));
        CartFragmentBinding applyBinding = this.cartFragment.binding;
        if (applyBinding == null) {
            b.w("binding");
            throw null;
        }
        // The apply button and any earlier error text are hidden once a number has been applied.
        ViewExtensionsKt.hide(applyBinding.gstLayout.btnApplyGst);
        CartFragmentBinding errorBinding = this.cartFragment.binding;
        if (errorBinding == null) {
            b.w("binding");
            throw null;
        }
        ViewExtensionsKt.hide(errorBinding.gstLayout.tvGstError);
        CartItemAdapter adapter = this.cartFragment.getAdapter();
        CartMainModel cartSummary = this.cartFragment.cartSummary;
        if (cartSummary != null) {
            // The adapter receives the values of the summary's item map as a mutable list, in the
            // map's iteration order; a missing summary or map sends null instead.
            Map<String, CartItemModel> itemMap = cartSummary.getCartItems();
            if (itemMap != null) {
                Collection<CartItemModel> items = itemMap.values();
                if (items != null) {
                    cartItems = kotlin.collections.CollectionsKt.toMutableList(items);
                }
            }
        }
        // The items are resubmitted with true as the second argument, so the list is rebuilt after
        // the GST change.
        adapter.submitItems(cartItems, true);
        Fragment hostFragment = this.cartFragment;
        String message = hostFragment.getString(R.string.gstn_applied_successfully);
        b.l(message, "getString(R.string.gstn_applied_successfully)");
        // The toast text comes from the fragment's own resources.
        ViewExtensionsKt.showFragmentToast(hostFragment, message);
    }
}
