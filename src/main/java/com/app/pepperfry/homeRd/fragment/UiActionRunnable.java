/*
 * Defers one of five fixed actions until run() is called, after which nothing is kept. The
 * constructor stores a target and a kind, and run() casts the target to the type that kind's
 * branch expects before acting. A kind paired with the wrong target type fails with a
 * ClassCastException only at run time. Kinds 0 to 3 touch fragments and views, so they belong on
 * the UI thread.
 */
package com.app.pepperfry.homeRd.fragment;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.fragment.app.FragmentManager;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.common.view.widgets.PfTextView;
import com.app.pepperfry.databinding.PriceLayoutBinding;
import com.app.pepperfry.databinding.ProductDetailBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.rating.fragment.RatingFragment;
import com.app.pepperfry.user.login.ui.RegistrationDialogFragment;
import com.app.pepperfry.vip.fragment.VipProductFragment;

/*
 * A Runnable that performs one of several actions on its target; the kind selects the action.
 */
public final class UiActionRunnable implements Runnable {
	
	/**
	 * Branch selector for run(): 0 shows the registration dialog, 1 fades and hides a text view, 2
	 * reveals the rating comment field, 3 hides the VIP price container, and any other value
	 * flushes app events.
	 */
	public final int kind;
	/**
	 * Held as Object and cast inside run() to HomeRdFragment, PfTextView, RatingFragment,
	 * VipProductFragment or FlushReason, depending on kind.
	 */
	public final Object target;
	
	/**
	 * @param target - the target object of the action
	 * @param kind - the kind of action to be performed
	 */
	public UiActionRunnable(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void run() {
		switch(kind) {
			case 0: {
				HomeRdFragment fragment = (HomeRdFragment) target;
				b.m(fragment, "this$0");
				// Both the app-wide flag and an attached fragment are required, since a detached
				// fragment has no activity to host the dialog.
				if (PfApplication.appState.showRegistration && fragment.isAdded()) {
					Activity activity = fragment.getActivity();
					boolean canShow = false;
					// A null or finishing activity leaves canShow false, so no dialog is shown
					// over an activity that is going away.
					if (activity != null && !activity.isFinishing()) {
						canShow = true;
					}
					if (canShow) {
						RegistrationDialogFragment registrationDialogFragment = new RegistrationDialogFragment();
						// Despite the variable name, this is the activity's support fragment
						// manager and not the fragment's child manager, so the dialog is attached
						// at activity level.
						FragmentManager childFragmentManager = fragment.requireActivity().getSupportFragmentManager();
						b.l(childFragmentManager, "requireActivity().supportFragmentManager");
						registrationDialogFragment.show(childFragmentManager, "RegistrationDialog");
					}
				}
				return;
			}
			case 1: {
				PfTextView textView = (PfTextView) target;
				b.m(textView, "$this_showTextWithDelay");
				// Fades from fully opaque to fully transparent over 400 ms.
				AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
				anim.setDuration(400L);
				textView.startAnimation(anim);
				// Runs right after the fade starts rather than when it ends, because no animation
				// listener waits for completion.
				ViewExtensionsKt.hide(textView);
				return;
			}
			case 2: {
				((RatingFragment) target).commentEdtTxt.setVisibility(View.VISIBLE);
				return;
			}
			case 3: {
				VipProductFragment fragment2 = (VipProductFragment) target;
				int i2 = VipProductFragment.DEFAULT_VALUE;
				b.m(fragment2, "this$0");
				ProductDetailBinding binding = fragment2.binding;
				// When binding is null the else branch calls b.w with the field name and then
				// throws, so run() does not return normally there.
				if (binding != null) {
					// The price layout is cast to PriceLayoutBinding to reach its container view,
					// which is then hidden.
					ViewExtensionsKt.hide(((PriceLayoutBinding) binding.price.priceLayout).container);
					return;
				} else {
					b.w("binding");
					throw null;
				}
			}
			// Catches every kind outside 0 to 3, so an unexpected kind is treated as a flush
			// request and must carry a FlushReason target.
			default: {
				// The SDK's queued flush: runs the flush for the given reason.
				com.facebook.appevents.FlushReason reason = (com.facebook.appevents.FlushReason) target;
				b.m(reason, "$reason");
				com.facebook.appevents.AppEventQueue.flushAndWait(reason);
				return;
			}
		}
	}
}
