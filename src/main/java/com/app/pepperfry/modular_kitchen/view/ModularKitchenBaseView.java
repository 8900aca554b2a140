/*
 * View contract shared by the modular kitchen screens, adding a message display and a tag list
 * display to MvpView.
 */
package com.app.pepperfry.modular_kitchen.view;

import com.app.pepperfry.common.mvp.MvpView;

import java.util.List;

public interface ModularKitchenBaseView<T> extends MvpView<T> {
    void showMessage(String str);

    void showTags(List<String> list);
}
