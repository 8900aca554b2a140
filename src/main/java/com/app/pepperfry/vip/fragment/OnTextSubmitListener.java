package com.app.pepperfry.vip.fragment;

/**
 * Callback receiving a selected text
 */
public interface OnTextSubmitListener {
    /**
     * Receives the text that was selected.
     */
    void onSelect(String text);
}
