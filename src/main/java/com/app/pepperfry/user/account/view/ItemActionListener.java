package com.app.pepperfry.user.account.view;

import android.view.View;

import java.io.File;

/**
 * Callback interface for list item actions, typically click events.
 *
 * @param <T> Type of the item that can be handled.
 */
public interface ItemActionListener<T> {

    void onItemClick(T item, View view, int position);
    /**
     * Takes a File rather than T, so it does not depend on the item type.
     */
    void onFileSelected(File file);
}
