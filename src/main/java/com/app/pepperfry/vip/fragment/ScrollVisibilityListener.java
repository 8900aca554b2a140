/*
 * On every scroll of the product page's NestedScrollView, works out whether two checkout sections
 * are on screen, publishes that pair through the fragment's resultSubject, and animates the
 * chatbot layout by scroll direction. The scroll bounds rect and point are passed in once and
 * reused across calls as scratch objects. Work happens only while the fragment is added, and any
 * exception thrown during it is recorded to Firebase Crashlytics instead of leaving the scroll
 * callback.
 */
package com.app.pepperfry.vip.fragment;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.app.pepperfry.chatbot.ChatbotManager;
import com.app.pepperfry.databinding.ProductDetailBinding;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Pair;

/**
 * Listener that publishes the visibility of two views on scroll and animates the chatbot layout
 * @see VipProductFragment
 */
public final class ScrollVisibilityListener implements NestedScrollView.OnScrollChangeListener {
    public final VipProductFragment fragment;
    public final NestedScrollView scrollView;
    public final Rect scrollBounds;
    public final Point point;

    public ScrollVisibilityListener(VipProductFragment fragment, NestedScrollView scrollView, Rect scrollBounds, Point point) {
        this.fragment = fragment;
        this.scrollView = scrollView;
        this.scrollBounds = scrollBounds;
        this.point = point;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        VipProductFragment fragment = this.fragment;
        NestedScrollView scrollView = this.scrollView;
        Rect scrollBounds = this.scrollBounds;
        Point point = this.point;
        int DEFAULT_VALUE = VipProductFragment.DEFAULT_VALUE;
        ch.qos.logback.core.pattern.util.b.m(fragment, "this$0");
        ch.qos.logback.core.pattern.util.b.m(scrollView, "$this_apply");
        ch.qos.logback.core.pattern.util.b.m(scrollBounds, "$scrollBounds");
        ch.qos.logback.core.pattern.util.b.m(point, "$point");
        try {
            boolean agreedToTnCTill = false;
            if (fragment.isAdded()) {
                // Sets scrollBounds to the scroll view's current hit rect; each check below starts
                // from it and uses point as a scratch object.
                scrollView.getHitRect(scrollBounds);
                ProductDetailBinding productDetailBinding = fragment.binding;
                if (productDetailBinding == null) {
                    ch.qos.logback.core.pattern.util.b.w("binding");
                    throw null;
                }
                // The first flag is true only when part of clCheckoutMore lies inside the scroll
                // view and the fragment's isPinCodeVisible is false; a section on screen with
                // isPinCodeVisible true gives false.
                boolean firstVisible = scrollView.getChildVisibleRect(productDetailBinding.clCheckoutMore, scrollBounds, point)
                        && !fragment.isPinCodeVisible;
                productDetailBinding = fragment.binding;
                if (productDetailBinding == null) {
                    ch.qos.logback.core.pattern.util.b.w("binding");
                    throw null;
                }
                scrollView.getHitRect(scrollBounds); // the first check left its own result in it
                // The second flag uses the same visibility test for clCheckoutMore1 and is forced
                // false whenever the fragment's isEmailValid is true.
                boolean secondVisible = scrollView.getChildVisibleRect(productDetailBinding.clCheckoutMore1,
                        scrollBounds, point) && !fragment.isEmailValid;
                // Both flags are emitted on every scroll event, even when unchanged, as the pair
                // (first, second).
                fragment.resultSubject.onNext(new Pair<>(firstVisible, secondVisible));
                ProductDetailBinding productDetailBinding1 = fragment.binding;
                if (productDetailBinding1 == null) {
                    ch.qos.logback.core.pattern.util.b.w("binding");
                    throw null;
                }
                ConstraintLayout root = (ConstraintLayout) productDetailBinding1.chatbot.root;
                // Scrolling down, say scrollY 500 after 420, passes true to animateLayout;
                // scrolling up or an unchanged Y passes false.
                if (scrollY > oldScrollY) agreedToTnCTill = true;
                ChatbotManager.animateLayout(root, agreedToTnCTill);
            }
        } catch (Exception e) {
            // Exceptions thrown in the block are recorded and not rethrown, so a failed check does
            // not escape the scroll view's callback.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
