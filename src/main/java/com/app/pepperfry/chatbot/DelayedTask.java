/*
 * Runnable for delayed view changes, chosen by kind: kind 0 shows the chat close button, and any
 * other kind applies setBackgroundOrDefault to a SelectSizeFragment's transparent overlay view.
 */
package com.app.pepperfry.chatbot;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.pepperfry.databinding.FragmentSelectSizeBinding;
import com.app.pepperfry.kbase.extensions.ViewExtensionsKt;
import com.app.pepperfry.vip.fragment.SelectSizeFragment;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // ChatbotManager.toggleBubble posts this 4100 ms after showing the bubble, on a
                // Handler a later hide request does not clear.
                ViewExtensionsKt.show2((AppCompatImageView) this.target);
                return;
            default:
                SelectSizeFragment fragment = (SelectSizeFragment) this.target;
                ch.qos.logback.core.pattern.util.b.m(fragment, "this$0");
                FragmentSelectSizeBinding binding = fragment.binding;
                // A missing binding ends in an exception rather than a silent skip.
                if (binding == null) {
                    ch.qos.logback.core.pattern.util.b.w("binding");
                    throw null;
                }
                ConstraintLayout clTransparentView = (ConstraintLayout) binding.clTransparent.clTransparentView;
                ch.qos.logback.core.pattern.util.b.l(clTransparentView, "binding.clTransparent.clTransparentView");
                ViewExtensionsKt.setBackgroundOrDefault(clTransparentView, 0, 3);
                return;
        }
    }
}
