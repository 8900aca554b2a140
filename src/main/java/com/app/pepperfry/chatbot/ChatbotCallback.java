/*
 * Notified when the chat bubble is dismissed; DialogClickListener calls it after recording the
 * close time.
 */
package com.app.pepperfry.chatbot;

public interface ChatbotCallback {
    void onDismiss();
}
