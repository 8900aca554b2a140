/*
 * Adds no methods to ModularKitchenBaseView; it only gives the plain kitchen screen its own view
 * type.
 */
package com.app.pepperfry.modular_kitchen.view;

public interface ModularKitchenView<T> extends ModularKitchenBaseView<T> {
}
