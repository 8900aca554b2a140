/*
 * Pairs the chat bubble view with its close button so that a dismissal can tear both down
 * together.
 */
package com.app.pepperfry.chatbot;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ChatbotBubble implements ChatbotCallback {
    public final SimpleDraweeView chatbotView;
    public final AppCompatImageView closeButton;

    public ChatbotBubble(SimpleDraweeView chatbotView, AppCompatImageView closeButton) {
        this.chatbotView = chatbotView;
        this.closeButton = closeButton;
    }

    @Override
    public void onDismiss() {
        // Clearing the click listener first stops a tap from opening the chat during the 4100 ms
        // before toggleBubble hides the bubble.
        chatbotView.setOnClickListener(null);
        ViewExtensionsKt.hide(this.closeButton);
        ChatbotManager.toggleBubble(this.chatbotView, this.closeButton, false);
    }
}
