package com.app.pepperfry.checkoutAddress;

import com.app.pepperfry.checkoutAddress.model.CoAddressModel;
import com.app.pepperfry.checkoutAddress.model.PincodeRequestBody;
import com.app.pepperfry.checkoutAddress.model.PincodeResponseBody;
import com.app.pepperfry.checkoutAddress.model.SelectAddressRequestBody;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.lms.models.ImpressionEvent;
import com.app.pepperfry.user.account.model.AddressRequestModel;

import io.reactivex.k;

import java.util.ArrayList;

import okhttp3.g0;

import retrofit2.z;

public interface AddressRepository {
    k<RemoteResponse<ArrayList<ImpressionEvent>>> fetchAddressList(boolean showCODButton);
    k<RemoteResponse<CartMainModel>> saveAddress(SelectAddressRequestBody selectAddressRequestBody);
    /**
     * Calls typed z<g0> return a raw response, so the caller parses the body; the RemoteResponse
     * calls arrive already wrapped.
     */
    k<z<g0>> updateAddress(String addressId, String addressTagRequestBody);
    k<RemoteResponse<PincodeResponseBody>> fetchAddressDetails(PincodeRequestBody body);
    k<z<g0>> removeAddress(AddressRequestModel addressRequestModel);
    k<RemoteResponse<CartMainModel>> fetchDefaultAddress(AddressRequestModel addressRequestModel);
    k<RemoteResponse<CoAddressModel>> fetchAddressTypes(boolean hideTimeDelayPopup);
    k<z<g0>> setDefaultAddress(String addressId);
    /**
     * Returns k with no type argument, so a caller must cast whatever it emits.
     */
    k fetchAddressFlow(String flow);
    k<z<g0>> addAddress(String addNewAddress, AddressRequestModel addressRequestModel);
}
