/*
 * Drives the checkout payment list: each PaymentOption2 row is drawn by whichever registered
 * delegate accepts it. Every delegate that takes the CheckoutInteraction reports user actions
 * (card, bank, EMI, UPI and coupon choices) back through that one callback object. Rows that no
 * delegate accepts go to SpaceDelegate.
 */
package com.app.pepperfry.checkoutNew.adapter;

import com.app.pepperfry.checkoutNew.delegate.CardOptionDelegate;
import com.app.pepperfry.checkoutNew.delegate.EmiOptionDelegate;
import com.app.pepperfry.checkoutNew.delegate.SpaceDelegate;
import com.app.pepperfry.checkoutNew.delegate.GiftCardDelegate;
import com.app.pepperfry.checkoutNew.delegate.NetBankingDelegate;
import com.app.pepperfry.checkoutNew.delegate.PaymentOptionRadioDelegate;
import com.app.pepperfry.checkoutNew.delegate.SectionTitleDelegate;
import com.app.pepperfry.checkoutNew.delegate.UpiDelegate;
import com.app.pepperfry.checkoutNew.model.PaymentOption2;
import com.app.pepperfry.checkoutNew.model.PaymentSubOption;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;

import net.calnero.paytm.nativesdk.instruments.upicollect.models.UpiOptionsModel;

public final class CheckoutDelegateAdapter extends ListDelegationAdapter<List<? extends PaymentOption2>> {

    /**
     * Callbacks supplied by the host; the same instance is handed to every interactive delegate,
     * so one implementation receives the actions from all payment rows.
     */
    public interface CheckoutInteraction {
	void onBankToggled(PaymentSubOption paymentSubOption, boolean z);

	void onCardSelected(PaymentSubOption paymentSubOption);

	void onCouponApplied(String str);

	void onCouponRemoved(String str);

	void onEmiSelected(String str, String str2);

	void onItemEdited(PaymentSubOption paymentSubOption);

	void onItemRemoved(PaymentSubOption paymentSubOption);

	void onModelSelected(PaymentOption2 paymentOption2);

	void onOfferCodeApplied(String str);

	void onShowOffers();

	void onTabChanged(int i);

	void onUpiOptionSelected(UpiOptionsModel upiOptionsModel);

	/** The UPI row's Verify: the typed VPA is checked before it is paid with. */
	void onVerifyVpa(String vpa);
    }

    public CheckoutDelegateAdapter(CheckoutInteraction checkoutInteraction) {
	super();
	ch.qos.logback.core.pattern.util.b.m(checkoutInteraction, "interaction");
	AdapterDelegatesManager delegatesManager = this.delegatesManager;
	// delegatesManager is the field set up by ListDelegationAdapter's constructor; delegates are
	// registered here so they exist before any row is bound.
	if (delegatesManager != null) {
	    // In AdapterDelegates the first delegate whose isForViewType accepts an item wins, and
	    // view types are numbered in registration order, so reordering these lines can change
	    // which delegate draws a row.
	    delegatesManager.addDelegate(new CardOptionDelegate(checkoutInteraction));
	    delegatesManager.addDelegate(new PaymentOptionRadioDelegate(checkoutInteraction));
	    delegatesManager.addDelegate(new NetBankingDelegate(checkoutInteraction));
	    delegatesManager.addDelegate(new GiftCardDelegate(checkoutInteraction));
	    delegatesManager.addDelegate(new EmiOptionDelegate(checkoutInteraction));
	    delegatesManager.addDelegate(new UpiDelegate(checkoutInteraction));
	    delegatesManager.addDelegate(new SectionTitleDelegate());
	    // Takes any item that none of the delegates above accepts, so the library does not throw
	    // for it.
	    delegatesManager.setFallbackDelegate(new SpaceDelegate());
	}
    }

    /** The option rows; an empty list until the payment options arrive. */
    @Override
    @androidx.annotation.NonNull
    public List<? extends PaymentOption2> getItems() {
	List<? extends PaymentOption2> items = super.getItems();
	// Collections.emptyList is immutable, so callers may read and iterate the result but cannot
	// add to it.
	return items != null ? items : java.util.Collections.<PaymentOption2>emptyList();
    }
}
