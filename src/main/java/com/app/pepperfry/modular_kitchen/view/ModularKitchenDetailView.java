/*
 * View contract for a kitchen detail screen: the base view plus a method that receives one
 * KitchenDetailModel to show.
 */
package com.app.pepperfry.modular_kitchen.view;

import com.app.pepperfry.modular_kitchen.models.KitchenDetailModel;

public interface ModularKitchenDetailView<T> extends ModularKitchenBaseView<T> {
    void showDetail(KitchenDetailModel detail);
}
