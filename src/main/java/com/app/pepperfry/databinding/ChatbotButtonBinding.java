/*
 * Finds and holds the views of a chatbot button layout. bind looks up three children of a given
 * root by resource ID. It stops at the first one missing and throws an exception naming its ID;
 * otherwise it builds the binding. The constructor keeps the close and chat views twice, once
 * under a general View type and once cast to its concrete widget type.
 */
package com.app.pepperfry.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.pepperfry.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ChatbotButtonBinding {
    public final ViewGroup botLayout;
    public final View chatIcon;
    public final ViewGroup root;
    public final View closeButton;
    public final SimpleDraweeView icChatbot;
    public final AppCompatImageView closeChatbot;

    /**
     * The closeButton and chatIcon arguments must be an AppCompatImageView and a SimpleDraweeView,
     * or the casts below throw ClassCastException; root and botLayout get no null or type check.
     */
    public ChatbotButtonBinding(ViewGroup root, ViewGroup botLayout, View closeButton, View chatIcon) {
        this.root = root;
        this.botLayout = botLayout;
        this.closeButton = closeButton;
        this.chatIcon = chatIcon;
        this.icChatbot = (SimpleDraweeView) chatIcon;
        this.closeChatbot = (AppCompatImageView) closeButton;
    }

    public static ChatbotButtonBinding bind(View rootView) {
        // id always names the lookup being tried, so the exception reports the view that was not
        // found: if bot and closeChatbot are found but icChatbot is not, id is R.id.icChatbot when
        // the throw is reached.
        int id = R.id.bot;
        ConstraintLayout root = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bot);
        if (root != null) {
            id = R.id.closeChatbot;
            AppCompatImageView closeButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.closeChatbot);
            if (closeButton != null) {
                id = R.id.icChatbot;
                SimpleDraweeView chatIcon = (SimpleDraweeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.icChatbot);
                if (chatIcon != null) {
                    // rootView itself must be a ConstraintLayout, or this cast throws
                    // ClassCastException even though all three children were found.
                    return new ChatbotButtonBinding((ConstraintLayout) rootView, root, closeButton, chatIcon);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
