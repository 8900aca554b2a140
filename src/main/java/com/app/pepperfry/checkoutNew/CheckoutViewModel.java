package com.app.pepperfry.checkoutNew;

import com.app.pepperfry.checkoutNew.model.CheckoutResponse;
import com.app.pepperfry.kbase.KBaseViewModel;

/** The checkout step's view model: checkoutResponse carries the checkout the server returned. */
public final class CheckoutViewModel extends KBaseViewModel {
    public final androidx.lifecycle.MutableLiveData<CheckoutResponse> checkoutResponse = new androidx.lifecycle.MutableLiveData<>();
}
