/*
 * Declares checkout address operations as RxJava Singles, each taking a flag, an id or flow
 * string, a pincode body or an address request. Results come as RemoteResponse around a model, as
 * z<g0> for updateAddress, removeAddress, setDefaultAddress and addAddress, or untyped for
 * fetchAddressFlow. AddressRepositoryImpl backs each method with exactly one CheckoutAddressApi
 * call.
 */
package com.app.pepperfry.checkoutAddress;

import com.app.pepperfry.checkoutAddress.model.CoAddressModel;
import com.app.pepperfry.checkoutAddress.model.PincodeRequestBody;
import com.app.pepperfry.checkoutAddress.model.PincodeResponseBody;
import com.app.pepperfry.checkoutAddress.model.SelectAddressRequestBody;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.lms.models.ImpressionEvent;
import com.app.pepperfry.user.account.model.AddressRequestModel;

import io.reactivex.Single;

import java.util.ArrayList;

import okhttp3.g0;

import retrofit2.z;

public interface AddressRepository {
    Single<RemoteResponse<ArrayList<ImpressionEvent>>> fetchAddressList(boolean showCODButton);
    Single<RemoteResponse<CartMainModel>> saveAddress(SelectAddressRequestBody selectAddressRequestBody);
    /**
     * Both the id and the tag are plain strings, and the implementation passes them on in this
     * order.
     */
    Single<z<g0>> updateAddress(String addressId, String addressTagRequestBody);
    Single<RemoteResponse<PincodeResponseBody>> fetchAddressDetails(PincodeRequestBody body);
    Single<z<g0>> removeAddress(AddressRequestModel addressRequestModel);
    Single<RemoteResponse<CartMainModel>> fetchDefaultAddress(AddressRequestModel addressRequestModel);
    Single<RemoteResponse<CoAddressModel>> fetchAddressTypes(boolean hideTimeDelayPopup);
    Single<z<g0>> setDefaultAddress(String addressId);
    /**
     * Returns Single with no type argument, so a caller must cast whatever it emits.
     */
    Single fetchAddressFlow(String flow);
    Single<z<g0>> addAddress(String addNewAddress, AddressRequestModel addressRequestModel);
}
