/*
 * View contract for the kitchen list screen, declaring the same showDetail method as the detail
 * view on top of the base view.
 */
package com.app.pepperfry.modular_kitchen.view;

import com.app.pepperfry.modular_kitchen.models.KitchenDetailModel;

public interface ModularKitchenListView<T> extends ModularKitchenBaseView<T> {
    void showDetail(KitchenDetailModel detail);
}
