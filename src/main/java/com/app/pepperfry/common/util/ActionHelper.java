package com.app.pepperfry.common.util;

import android.view.View;

import com.app.pepperfry.user.account.view.ItemActionListener;

import java.io.File;

/**
 * Actions on the image list of a form.
 */
public final class ActionHelper {

    private ActionHelper() {
    }

    /** A screen with a list of attached images; a click in the list removes an image. */
    public interface ActionListener extends ItemActionListener<File> {
        void onRemoveImageClick(File data, View view, int position);

        @Override
        default void onItemClick(File item, View view, int position) {
            onRemoveImageClick(item, view, position);
        }
    }
}
