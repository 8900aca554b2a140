package com.app.pepperfry.cart.adpaters.coupon;

import android.view.View;

import com.app.pepperfry.chatbot.ChatbotManager;
import com.app.pepperfry.home.hamburger.HamburgerAction;
import com.app.pepperfry.home.hamburger.redesign.HamburgerFragment;

/**
 * Click listener shared by several screens; kind selects the branch: 2 is the hamburger's logout
 * row (the drawer closes, then logs out), 5 the chat icon (opens the chatbot).
 */
public final class ChatImageClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ChatImageClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            ((HamburgerFragment) target).closeDrawerWithAction(HamburgerAction.ACTION_LOGOUT);
        } else {
            ChatbotManager.openChatbot();
        }
    }
}
