/*
 * Implements AddressRepository by forwarding each call to one CheckoutAddressApi method and
 * returning that Single as is, with no mapping, caching or error handling of its own. Several
 * methods reach a service call with a different name, so the pairings noted below matter when
 * tracing a request.
 */
package com.app.pepperfry.checkoutAddress;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.checkoutAddress.model.PincodeRequestBody;
import com.app.pepperfry.checkoutAddress.model.PincodeResponseBody;
import com.app.pepperfry.checkoutAddress.model.SelectAddressRequestBody;
import com.app.pepperfry.checkoutAddress.model.CoAddressModel;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.kbase.networking.RemoteResponse;
import com.app.pepperfry.lms.models.ImpressionEvent;
import com.app.pepperfry.user.account.model.AddressRequestModel;

import io.reactivex.Single;

import java.util.ArrayList;

import okhttp3.g0;

import retrofit2.z;

public final class AddressRepositoryImpl implements AddressRepository {
    /**
     * The only collaborator, assigned once in the constructor; every method below delegates to it.
     */
    public final CheckoutAddressApi services;

    public AddressRepositoryImpl(CheckoutAddressApi services) {
        b.m(services, "services");
        this.services = services;
    }

    @Override
    public final Single<RemoteResponse<ArrayList<ImpressionEvent>>> fetchAddressList(boolean showCODButton) {
        // showCODButton is passed straight to services.fetchLmsProducts.
        return services.fetchLmsProducts(showCODButton);
    }

    @Override
    public final Single<RemoteResponse<CartMainModel>> saveAddress(SelectAddressRequestBody selectAddressRequestBody) {
        return services.selectAddress(selectAddressRequestBody);
    }

    @Override
    public final Single<z<g0>> updateAddress(String addressId, String addressTagRequestBody) {
        b.m(addressId, "addressId");
        // Goes to services.removeAddress, with addressId first and the tag string second.
        return services.removeAddress(addressId, addressTagRequestBody);
    }

    @Override
    public final Single<RemoteResponse<PincodeResponseBody>> fetchAddressDetails(PincodeRequestBody body) {
        return services.checkPincode(body);
    }

    @Override
    public final Single<z<g0>> removeAddress(AddressRequestModel addressRequestModel) {
        // Goes to services.addAddress with the same AddressRequestModel.
        return services.addAddress(addressRequestModel);
    }

    @Override
    public final Single<RemoteResponse<CartMainModel>> fetchDefaultAddress(AddressRequestModel addressRequestModel) {
        return services.selectAddressFromAccount(addressRequestModel);
    }

    @Override
    public final Single<RemoteResponse<CoAddressModel>> fetchAddressTypes(boolean hideTimeDelayPopup) {
        return services.fetchAddressPage(hideTimeDelayPopup);
    }

    @Override
    public final Single<z<g0>> setDefaultAddress(String addressId) {
        return services.setDefaultAddress(addressId);
    }

    @Override
    public final Single fetchAddressFlow(String flow) {
        b.m(flow, "flow");
        // services.fetchAddresses receives the fixed string "2" ahead of flow, and its untyped
        // Single is returned unchanged.
        return services.fetchAddresses("2", flow);
    }

    @Override
    public final Single<z<g0>> addAddress(String entityId, AddressRequestModel addressRequestModel) {
        // Goes to services.updateAddress, with entityId first.
        return services.updateAddress(entityId, addressRequestModel);
    }
}
