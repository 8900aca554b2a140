/*
 * Screen callbacks: receive a saved-address CartMainModel result and handle back presses.
 */
package com.app.pepperfry.checkoutAddress;

import com.app.pepperfry.data.observables.CartMainModel;

public interface AddressView {

    void showAddressResult(CartMainModel savedAddressModel);
    void onBackButtonClicked();

}
