/*
 * Holds the static state behind the chat feature: whether the chat SDK has been set up, and
 * whether the bottom layout is hidden or mid-animation. startConversation sets the SDK up on first
 * use. It then opens either a guest chat or one signed in with the stored user's details.
 * toggleBubble shows or hides the floating chat bubble using delayed steps on the main thread, and
 * animateLayout slides a layout off screen and back.
 */
package com.app.pepperfry.chatbot;

import ai.welraro.android.wrapper.sdk.WelraroSDK;
import ai.welraro.android.wrapper.sdk.model.InitData;
import ai.welraro.android.wrapper.sdk.model.SignupData;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.pepperfry.R;
import com.app.pepperfry.application.PfApplication;
import com.app.pepperfry.cart.adpaters.coupon.ActionClickListener;
import com.app.pepperfry.common.util.DrawableUtil;
import com.app.pepperfry.common.util.PreferenceUtils;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.user.login.UserModel;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;

public final class ChatbotManager {
    /**
     * Set only after the SDK init call returns and never reset, so initSdk does its work once per
     * process.
     */
    public static boolean sdkInitialized;
    /**
     * True between animation start and end; animateLayout ignores calls while it is set.
     */
    public static boolean animating;
    /**
     * Holds the show argument of the last animation that actually started.
     */
    public static boolean layoutHidden;
    /**
     * Only delayed hide tasks are posted here, so removeCallbacksAndMessages(null) cancels a
     * pending hide without touching the close-button task, which goes on a separate Handler.
     */
    private static final Handler bubbleHideHandler = new Handler(Looper.getMainLooper());

    public static void initSdk() {
        if (!sdkInitialized) {
            InitData initData = new InitData();
            initData.setEnableTypingSuggestions(true);
            initData.setInitializeLanguage(Locale.ENGLISH.getLanguage());
            WelraroSDK.INSTANCE.init(PfApplication.instance, initData);
            sdkInitialized = true;
        }
    }

    public static void startConversation() {
        PfApplication sInstance = PfApplication.instance;
        initSdk();
        UserModel user = PreferenceUtils.getUser();
        // Any missing piece (no login, no chatbot auth data on the application, or no stored user)
        // falls back to a guest conversation.
        if (!sInstance.isLoggedIn() || sInstance.chatbot == null || user == null) {
            WelraroSDK.INSTANCE.loadGuestConversation();
            return;
        }
        SignupData signupData = new SignupData();
        // Each null value becomes an empty string, so the signup data never carries null.
        signupData.setAuthCode(sInstance.chatbot.getAuthCode() == null ? "" : sInstance.chatbot.getAuthCode());
        signupData.setAuthId(sInstance.chatbot.getAuthId() == null ? "" : sInstance.chatbot.getAuthId());
        signupData.setUserName(user.getGivenName() == null ? "" : user.getGivenName());
        signupData.setEmail(user.getUserEmail() == null ? "" : user.getUserEmail());
        signupData.setMobileNo(user.getUserMobile() == null ? "" : user.getUserMobile());
        signupData.setSignupType("third_party");
        WelraroSDK.INSTANCE.loadConversation(signupData);
    }

    // The name some screens use for opening the chat.
    public static void openChatbot() {
        startConversation();
    }

    /**
     * Another alias that only calls startConversation.
     */
    public static void openChat() {
        startConversation();
    }

    public static void launch() {
        startConversation();
    }

    /**
     * Does nothing when the bubble view is null. Showing cancels any pending hide, shows the
     * bubble wired to OPEN_CHAT and shows the close button after 4100 ms; hiding schedules
     * DeferredTask kind 0 to hide the bubble after 4100 ms. Either way, the chatin or chatout
     * drawable is loaded at once.
     */
    public static void toggleBubble(SimpleDraweeView simpleDraweeView, AppCompatImageView appCompatImageView, boolean show) {
        if (simpleDraweeView != null) {
            int i = 2;
            if (show) {
                bubbleHideHandler.removeCallbacksAndMessages(null);
                ViewExtensionsKt.show2(simpleDraweeView);
                simpleDraweeView.setOnClickListener(ChatbotClickAction.OPEN_CHAT);
                if (appCompatImageView != null) {
                    appCompatImageView.setOnClickListener(new ActionClickListener(simpleDraweeView, appCompatImageView, i));
                }
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask((Object) appCompatImageView, 0), 4100L);
            } else {
                bubbleHideHandler.postDelayed(new DeferredTask((Object) simpleDraweeView, 0), 4100L);
            }
            DrawableUtil.loadDrawable(show ? R.drawable.chatin : R.drawable.chatout, simpleDraweeView);
        }
    }

    /**
     * Skips the call while an animation runs, when layoutHidden already equals show, when the
     * layout or its animator is null, or when the layout is not VISIBLE. With show true, the
     * layout moves down by its height plus 100 px (a height of 200 gives +300) and layoutHidden
     * becomes true; show false moves it up by the same amount.
     */
    public static void animateLayout(final ConstraintLayout constraintLayout, final boolean show) {
        ViewPropertyAnimator animate;
        if (!animating && layoutHidden != show && constraintLayout != null && (animate = constraintLayout.animate()) != null) {
            if (!(constraintLayout.getVisibility() == 0)) {
                return;
            }
            if (show) {
                animate.translationYBy((float) constraintLayout.getHeight() + 100);
            } else {
                animate.translationYBy(-((float) constraintLayout.getHeight()) + -100.0f);
            }
            animate.setDuration(250);
            // Accelerates on the way down and decelerates on the way back, both over 250 ms.
            animate.setInterpolator(show ? new AccelerateInterpolator() : new DecelerateInterpolator());
            animate.setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                // The flags change only when the animation actually starts, not when it is
                // requested.
                @Override
                public void onAnimationStart(Animator animator) {
                    ChatbotManager.animating = true;
                    ChatbotManager.layoutHidden = show;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    ChatbotManager.animating = false;
                }
            });
            animate.start();
        }
    }
}
