/*
 * Click handler for chat-related taps, with behavior chosen by its kind code.
 */
package com.app.pepperfry.chatbot;

import android.view.View;

import com.app.pepperfry.common.base.ui.BaseFragment;
import com.app.pepperfry.common.navigation.Navigator2;
import com.app.pepperfry.wishlist.fragment.WishlistFragment;

public final class ChatbotClickAction implements View.OnClickListener {
    /**
     * Shared instances: kind 0 starts a chat conversation, and any other kind replaces the current
     * screen with the wishlist via Navigator2, so OPEN_WISHLIST and a new ChatbotClickAction(5)
     * behave the same.
     */
    public static final ChatbotClickAction OPEN_CHAT = new ChatbotClickAction(0);
    public static final ChatbotClickAction OPEN_WISHLIST = new ChatbotClickAction(1);
    public final int kind;

    public ChatbotClickAction(int i) {
        this.kind = i;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                ChatbotManager.startConversation();
                return;
            default:
                int noId = BaseFragment.NO_ID;
                Navigator2.instance.replaceFragment(new WishlistFragment(), true);
                return;
        }
    }
}
