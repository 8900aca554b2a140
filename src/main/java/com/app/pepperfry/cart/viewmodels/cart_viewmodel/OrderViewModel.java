/*
 * Merges a pincode serviceability response into the cart held by a CartViewModel. apply posts the
 * raw response to updateResult, then edits the cached CartMainModel in place. Items under
 * addressError become non deliverable, items under serviceabilityDetails take delivery, assembly,
 * COD and price data, and items under inventoryError have their quantity capped to stock. It then
 * copies cart-level totals and flags, calls updateCartState and returns the same model, or null
 * when no cart is loaded. accept posts "success" and a given model to cartData.
 */
package com.app.pepperfry.cart.viewmodels.cart_viewmodel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.app.pepperfry.cart.models.cart_models.AddressErrorModel;
import com.app.pepperfry.cart.models.cart_models.PincodeResponseModel;
import com.app.pepperfry.checkout.models.DeliveryIssue;
import com.app.pepperfry.data.observables.CartItemModel;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.kbase.extensions.FormatExtensionsKt;

public final class OrderViewModel implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    /**
     * The only state; both interface methods act on this view model.
     */
    public final CartViewModel viewModel;

    public OrderViewModel(CartViewModel cartViewModel) {
        this.viewModel = cartViewModel;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Works on the object returned by cartData.getValue() directly, not on a copy.
        CartViewModel cartViewModel = this.viewModel;
        PincodeResponseModel pincodeResponseModel = (PincodeResponseModel) obj;
        ch.qos.logback.core.pattern.util.b.m(cartViewModel, "this$0");
        ch.qos.logback.core.pattern.util.b.m(pincodeResponseModel, "it");
        // The raw response is posted first, even when no cart is loaded and the merge is skipped.
        cartViewModel.updateResult.postValue(pincodeResponseModel);
        CartMainModel cartMainModel = cartViewModel.cartData.getValue();
        // With no cart loaded nothing is merged and apply returns null.
        if (cartMainModel != null) {
            if (pincodeResponseModel.getAddressError() != null) {
                // Response items are matched to cart items by item id in itemMap; an id missing
                // from the map, or a null map, is skipped.
                List<CartItemModel> products = pincodeResponseModel.getAddressError().getProducts();
                if (FormatExtensionsKt.isNotEmptyList(products)) {
                    Iterator<CartItemModel> iterator = products.iterator();
                    while (iterator.hasNext()) {
                        CartItemModel product = iterator.next();
                        Map<String, CartItemModel> itemMap = cartMainModel.getItemMap();
                        CartItemModel cartItemModel = itemMap == null ? null : itemMap.get(product.getItemId());
                        if (cartItemModel != null) {
                            // Marks the item non deliverable with a fixed ship date text and takes
                            // its price summary and pincode from the response item.
                            cartItemModel.setShipDate("Non Deliverable");
                        }
                        if (cartItemModel != null) {
                            cartItemModel.setDeliverable(false);
                        }
                        if (cartItemModel != null) {
                            cartItemModel.setPriceSummary(product.getPriceSummary());
                        }
                        if (cartItemModel != null) {
                            cartItemModel.setPincode(product.getPincode());
                        }
                    }
                }
            }
            // This block runs after the addressError one, so an item listed in both ends up
            // deliverable with the serviceability data.
            if (pincodeResponseModel.getServiceabilityDetails() != null) {
                List<CartItemModel> products = pincodeResponseModel.getServiceabilityDetails().getProducts();
                if (FormatExtensionsKt.isNotEmptyList(products)) {
                    Iterator<CartItemModel> iterator = products.iterator();
                    while (iterator.hasNext()) {
                        CartItemModel product = iterator.next();
                        Map<String, CartItemModel> itemMap = cartMainModel.getItemMap();
                        CartItemModel cartItemModel = itemMap == null ? null : itemMap.get(product.getItemId());
                        if (cartItemModel != null) {
                            cartItemModel.setShipDate(product.getShipDate());
                        }
                        if (cartItemModel != null) {
                            cartItemModel.setDeliverable(true);
                        }
                        if (cartItemModel != null) {
                            cartItemModel.setAssembly(product.getAssembly());
                        }
                        if (cartItemModel != null) {
                            cartItemModel.setAssemblyNote(product.getAssemblyNote());
                        }
                        if (cartItemModel != null) {
                            cartItemModel.setCodText(product.getCodText());
                        }
                        if (cartItemModel != null) {
                            cartItemModel.setCodFlag(product.getCodFlag());
                        }
                        if (cartItemModel != null) {
                            cartItemModel.setDeliveryChargesTitle(product.getDeliveryChargesTitle());
                        }
                        if (cartItemModel != null) {
                            cartItemModel.setAssemblyChargesTitle(product.getAssemblyChargesTitle());
                        }
                        // Available quantity is copied only when positive, so a 0 in the response
                        // keeps the cart's old value.
                        if (product.getAvailableQuantity() > 0 && cartItemModel != null) {
                            cartItemModel.setAvailableQuantity(product.getAvailableQuantity());
                        }
                        if (cartItemModel != null) {
                            // Clears any earlier inventory message; the inventoryError block below
                            // may set it again.
                            cartItemModel.setInventoryChangeMessage(null);
                        }
                        if (cartItemModel != null) {
                            cartItemModel.setServiceabilityInfo(product.getServiceabilityInfo());
                        }
                        // A price of exactly 0.0 counts as absent. An offerPrice of 0.0 keeps the
                        // cart's current offer price, while 499.0 replaces it. A null discount and
                        // a 0.0 itemPrice are likewise ignored.
                        if (!(product.getOfferPrice() == 0.0f)) {
                            if (cartItemModel != null) {
                                cartItemModel.setOfferPrice(product.getOfferPrice());
                            }
                        }
                        String discount = product.getDiscount();
                        if (discount != null) {
                            if (cartItemModel != null) {
                                cartItemModel.setDiscount(discount);
                            }
                        }
                        if (!(product.getItemPrice() == 0.0f)) {
                            if (cartItemModel != null) {
                                cartItemModel.setItemPrice(product.getItemPrice());
                            }
                        }
                        // Writes the updated item back under its item id in the map returned by
                        // getItemMap.
                        Map<String, CartItemModel> updatedItemMap = cartMainModel.getItemMap();
                        if (updatedItemMap != null && cartItemModel != null) {
                            updatedItemMap.put(product.getItemId(), cartItemModel);
                        }
                        if (cartItemModel != null) {
                            cartItemModel.setPriceSummary(product.getPriceSummary());
                        }
                        if (cartItemModel != null) {
                            cartItemModel.setPincode(product.getPincode());
                        }
                    }
                }
                // The COD note is set here and again unconditionally below. The inventory error is
                // cleared here and restored below only when the response carries one.
                cartMainModel.setCodNote(pincodeResponseModel.getCodNote());
                cartMainModel.setInventoryError(null);
            }
            if (pincodeResponseModel.getInventoryError() != null) {
                List<CartItemModel> products = pincodeResponseModel.getInventoryError().getProducts();
                if (FormatExtensionsKt.isNotEmptyList(products)) {
                    Iterator<CartItemModel> iterator = products.iterator();
                    while (iterator.hasNext()) {
                        CartItemModel product = iterator.next();
                        Map<String, CartItemModel> itemMap = cartMainModel.getItemMap();
                        CartItemModel cartItemModel = itemMap == null ? null : itemMap.get(product.getItemId());
                        // Quantity is lowered to available stock only when it exceeds it. With 5
                        // in the cart and 3 available it becomes 3; with 2 in the cart it stays 2.
                        // Items not found in the map are skipped.
                        if ((cartItemModel == null ? null : Integer.valueOf(cartItemModel.getItemQuantity())) != null && cartItemModel.getItemQuantity() > product.getAvailableQuantity()) {
                            cartItemModel.setItemQuantity(product.getAvailableQuantity());
                        }
                        if (cartItemModel != null) {
                            // Unlike the serviceability block, available quantity is copied here
                            // even when it is 0.
                            cartItemModel.setAvailableQuantity(product.getAvailableQuantity());
                        }
                        if (cartItemModel != null) {
                            cartItemModel.setInventoryChangeMessage(product.getInventoryChangeMessage());
                        }
                        if (!(product.getOfferPrice() == 0.0f)) {
                            if (cartItemModel != null) {
                                cartItemModel.setOfferPrice(product.getOfferPrice());
                            }
                        }
                        String discount = product.getDiscount();
                        if (discount != null) {
                            if (cartItemModel != null) {
                                cartItemModel.setDiscount(discount);
                            }
                        }
                        if (!(product.getItemPrice() == 0.0f)) {
                            if (cartItemModel != null) {
                                cartItemModel.setItemPrice(product.getItemPrice());
                            }
                        }
                        if (cartItemModel != null) {
                            cartItemModel.setDeliveryChargesTitle(product.getDeliveryChargesTitle());
                        }
                        if (cartItemModel != null) {
                            cartItemModel.setAssemblyChargesTitle(product.getAssemblyChargesTitle());
                        }
                        Map<String, CartItemModel> updatedItemMap = cartMainModel.getItemMap();
                        if (updatedItemMap != null && cartItemModel != null) {
                            updatedItemMap.put(product.getItemId(), cartItemModel);
                        }
                    }
                }
                // The response's inventoryError object is stored on the cart as it is.
                cartMainModel.setInventoryError(pincodeResponseModel.getInventoryError());
            }
            // Price summaries are replaced only by a non-empty list, and the coupon only by a
            // non-null one. skipAddress, assemblyError, COD note, amounts and pincode below are
            // overwritten every time, null included.
            if (FormatExtensionsKt.isNotEmptyList(pincodeResponseModel.getPriceSummaries())) {
                cartMainModel.setPriceSummaries(pincodeResponseModel.getPriceSummaries());
            }
            if (pincodeResponseModel.getCoupon() != null) {
                cartMainModel.setCoupon(pincodeResponseModel.getCoupon());
            }
            cartMainModel.setSkipAddress(pincodeResponseModel.isSkipAddress());
            cartMainModel.setAssemblyError(pincodeResponseModel.getAssemblyError());
            // Creates a DeliveryIssue on demand so the alert can be set; the alert becomes null
            // when the response has no addressError.
            if (cartMainModel.getDeliveryIssue() == null) {
                cartMainModel.setDeliveryIssue(new DeliveryIssue());
            }
            DeliveryIssue deliveryIssue = cartMainModel.getDeliveryIssue();
            AddressErrorModel addressError = pincodeResponseModel.getAddressError();
            deliveryIssue.setServiceabilityAlert(addressError != null ? addressError.getServiceabilityAlert() : null);
            cartMainModel.setCodNote(pincodeResponseModel.getCodNote());
            cartMainModel.setAmountPayable(pincodeResponseModel.getAmountPayable());
            cartMainModel.pincode = pincodeResponseModel.getPincode();
            cartMainModel.setAmountPayableWithoutWallet(pincodeResponseModel.getAmountPayableWithoutWallet());
            // Hands the merged cart to updateCartState, the same call CartResultConsumer makes for
            // a freshly loaded cart.
            cartViewModel.updateCartState(cartMainModel);
        }
        return cartMainModel;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        CartViewModel cartViewModel = this.viewModel;
        CartMainModel cartMainModel = (CartMainModel) obj;
        // Posts "success" before the cart; postValue allows this to be called from a background
        // thread.
        ch.qos.logback.core.pattern.util.b.m(cartViewModel, "this$0");
        cartViewModel.message.postValue("success");
        cartViewModel.cartData.postValue(cartMainModel);
    }
}
