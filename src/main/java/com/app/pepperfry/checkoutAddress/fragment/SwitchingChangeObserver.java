/*
 * Hands one LiveData value to one of three fragment handlers, picked by the variant fixed at
 * construction. Variant 0 fills the city and state fields of AddressFragment from a pincode lookup
 * and shows any address error. Variant 1 shows whether a gift card can be delivered to the entered
 * pincode and records the result on GiftCardFormFragment. Any other variant rebinds
 * VipProductFragment when the value is true. Both the stored fragment and the emitted value are
 * cast to the types the variant expects, so a mismatched variant, fragment or payload fails with a
 * ClassCastException.
 */
package com.app.pepperfry.checkoutAddress.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.R;
import com.app.pepperfry.checkoutAddress.model.PincodeResponseBody;
import com.app.pepperfry.common.view.widgets.PfEditText;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.giftcard.fragment.GiftCardFormFragment;
import com.app.pepperfry.kbase.BaseFragment;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.vip.fragment.VipProductFragment;
import com.app.pepperfry.vip.models.pin_code.PinCodeResponse;

// Observer shared by several fragments; variant selects which fragment's handler runs.
public final class SwitchingChangeObserver implements Observer {
    /**
     * Variant 0 expects an AddressFragment and PincodeResponseBody, 1 a GiftCardFormFragment and
     * PinCodeResponse, and any other value a VipProductFragment and Boolean.
     */
    public final int variant;
    public final BaseFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0:
                AddressFragment addressFragment = (AddressFragment) this.fragment;
                PincodeResponseBody it = (PincodeResponseBody) obj;
                int i = AddressFragment.REQUEST_CODE;
                b.m(addressFragment, "this$0");
                PfEditText cityView = (PfEditText) addressFragment.findViewByIdCached(R.id.etCity);
                // The ^ true inverts the b.f result, so the response city is used only when that
                // check of the current pin code text against "" is false; otherwise the city field
                // is cleared.
                String city = b.f(String.valueOf(((PfEditText) addressFragment.findViewByIdCached(R.id.etPinCode)).getText()), "") ^ true ? it.getCity() : "";
                cityView.setText(city);
                ((PfEditText) addressFragment.findViewByIdCached(R.id.etState)).setText(b.f(String.valueOf(((PfEditText) addressFragment.findViewByIdCached(R.id.etPinCode)).getText()), "") ^ true ? it.getState() : "");
                // City and state error labels are hidden on every response, before the address
                // error is looked at.
                PfTextView pfTextView = (PfTextView) addressFragment.findViewByIdCached(R.id.tvCityError);
                ViewExtensionsKt.hide(pfTextView);
                PfTextView stateErrorView = (PfTextView) addressFragment.findViewByIdCached(R.id.tvStateError);
                ViewExtensionsKt.hide(stateErrorView);
                // Both the error label and the view-details link take their visibility from the
                // negated b.f check of type against "1".
                if (it.getAddressError() != null) {
                    PfTextView pincodeErrorView = (PfTextView) addressFragment.findViewByIdCached(R.id.tvPincodeError);
                    ViewExtensionsKt.setVisibleOrGone(pincodeErrorView, !b.f(addressFragment.type, "1"));
                    AppCompatTextView appCompatTextView = (AppCompatTextView) addressFragment.findViewByIdCached(R.id.tvViewDetails);
                    ViewExtensionsKt.setVisibleOrGone(appCompatTextView, !b.f(addressFragment.type, "1"));
                    PfTextView pincodeMessageView = (PfTextView) addressFragment.findViewByIdCached(R.id.tvPincodeError);
                    // The message text is set even when the label was just made gone.
                    pincodeMessageView.setText(it.getAddressError().getMessage());
                    return;
                }
                // Without an address error the pincode error label keeps whatever visibility and
                // text it had.
                return;
            case 1:
                GiftCardFormFragment giftCardFragment = (GiftCardFormFragment) this.fragment;
                PinCodeResponse data = (PinCodeResponse) obj;
                int i2 = GiftCardFormFragment.DEFAULT_INDEX;
                b.m(giftCardFragment, "this$0");
                b.l(data, "data");
                // The delivery info container is shown in both outcomes, so only its icon, colour
                // and text tell them apart.
                ViewExtensionsKt.show2((LinearLayout) giftCardFragment.findViewCached(R.id.viewDeliveryInfo));
                if (b.f("1", data.getStatus())) {
                    // isServiceable is overwritten on every response, so it always reflects the
                    // latest lookup.
                    giftCardFragment.isServiceable = true;
                    PfTextView deliveryInfoView = (PfTextView) giftCardFragment.findViewCached(R.id.tvDeliveryInfo);
                    b.l(deliveryInfoView, "tvDeliveryInfo");
                    ViewExtensionsKt.setTextColorRes(deliveryInfoView, R.color.track_item_status_color);
                    PfTextView deliveryMessageView = (PfTextView) giftCardFragment.findViewCached(R.id.tvDeliveryInfo);
                    b.l(deliveryMessageView, "tvDeliveryInfo");
                    ViewExtensionsKt.setHtmlText(deliveryMessageView, data.getMessage());
                    ((ImageView) giftCardFragment.findViewCached(R.id.ivDeliveryInfo)).setImageDrawable(giftCardFragment.requireContext().getDrawable(R.drawable.correct_green_icon));
                    ((PfEditText) giftCardFragment.findViewCached(R.id.etFirstName)).requestFocus();
                } else {
                    // The failure message formats the trimmed pincode text into the
                    // gift_card_no_delivery string.
                    giftCardFragment.isServiceable = false;
                    ((PfTextView) giftCardFragment.findViewCached(R.id.tvDeliveryInfo)).setTextColor(ContextCompat.getColor(giftCardFragment.requireContext(), R.color.colorPrimary));
                    PfTextView noDeliveryView = (PfTextView) giftCardFragment.findViewCached(R.id.tvDeliveryInfo);
                    PfEditText pincodeView = (PfEditText) giftCardFragment.findViewCached(R.id.etPincode);
                    b.l(pincodeView, "etPincode");
                    noDeliveryView.setText(giftCardFragment.getString(R.string.gift_card_no_delivery, ViewExtensionsKt.getTrimmedText(pincodeView)));
                    ((ImageView) giftCardFragment.findViewCached(R.id.ivDeliveryInfo)).setImageDrawable(giftCardFragment.requireContext().getDrawable(R.drawable.ic_invalid_pincode));
                }
                return;
            default:
                VipProductFragment vipFragment = (VipProductFragment) this.fragment;
                Boolean shouldRefresh = (Boolean) obj;
                int i3 = VipProductFragment.DEFAULT_VALUE;
                b.m(vipFragment, "this$0");
                b.l(shouldRefresh, "it");
                // Only true triggers a rebind with a null argument; false is ignored.
                if (shouldRefresh.booleanValue()) {
                    vipFragment.bindProductDetails(null);
                    return;
                }
                return;
        }
    }

    /**
     * The variant must match the fragment passed here.
     */
    public SwitchingChangeObserver(BaseFragment baseFragment, int i) {
        this.variant = i;
        this.fragment = baseFragment;
    }
}
