package com.app.pepperfry.vip.fragment;

/**
 * Callback for the result of an answer submission
 */
public interface OnAnswerSubmitListener {
    /**
     * Reports whether submitting an answer to questionId succeeded, along with the resulting
     * answerId.
     */
    void onAnswerSubmitted(String questionId, boolean status, String answerId);
}
