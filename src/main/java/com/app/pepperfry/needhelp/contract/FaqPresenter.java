package com.app.pepperfry.needhelp.contract;

/**
 * Expand/collapse callbacks of the FAQ lists. Question and FAQ toggles are item toggles; an item
 * toggle refreshes that row unless the list handles it itself.
 */
public interface FaqPresenter {
    default void onQuestionToggled(int position) {
        onItemToggled(position);
    }

    default void onFaqToggled(int position) {
        onItemToggled(position);
    }

    default void onItemToggled(int position) {
        refreshItem(position);
    }

    default void refreshItem(int position) {
    }
}
