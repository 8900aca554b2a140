/*
 * Holds the data for one tracked event. Source, event and position are fixed at construction,
 * while the other public fields start as null or false for callers to fill in. The twelve-argument
 * constructor takes a bit mask in which each set bit swaps one argument for null or false. The two
 * short constructors end in it with a zero mask. equals, hashCode and toString each cover all
 * thirty-one fields in declaration order, so a new field has to be added to all three.
 */
package com.app.pepperfry.common.analytics.segment;

import ch.qos.logback.core.pattern.util.b;

import com.app.pepperfry.common.analytics.generic.model.ProductDataModel;
import com.app.pepperfry.data.observables.CartMainModel;
import com.app.pepperfry.data.observables.CartResponse;

public final class SegmentData {
    /**
     * source, event and position are final and can be set only by a constructor. Every other field
     * is public and can be reassigned at any time.
     */
    public final String source;
    public final SegmentEvent event;
    public final Integer position;
    /**
     * This field, like every other field that has no constructor argument, starts as null and is
     * assigned directly by callers.
     */
    public ProductDataModel productDataModel;
    public String cartId;
    public String paymentMethod;
    public String city;
    public String pincode;
    public String step;
    public String coupon;
    public String failureReason;
    public CartResponse partialCartMainResponseModel;
    public CartMainModel cartMainModel;
    /**
     * success is a Boolean, so null means not set and is distinct from false.
     */
    public Boolean success;
    public String anchorProductId;
    public String anchorSkuId;
    public String platform;
    public String orderId;
    public String gstNumber;
    public Integer itemsInCart;
    public Integer deliverableItems;
    public Integer nonDeliverableItems;
    public Integer outOfStockItems;
    public Integer qty;
    public String pincodeApplyMethod;
    public String qtyIncreasedOrDecreased;
    public String loginMethod;
    public String loginType;
    public String pageType;
    public String section;
    /**
     * medium is a primitive, so it starts false and can never be null, unlike success.
     */
    public boolean medium;

    /**
     * source and event are passed to b.m with their names before any field is stored.
     */
    public SegmentData(String source, SegmentEvent event, Integer position, String cartId, String paymentMethod, String step, CartMainModel cartMainModel, Integer qty, String qtyIncreasedOrDecreased, String section, boolean medium, int defaults) {
        b.m(source, "source");
        b.m(event, "event");
        // Each set bit in defaults replaces the matching argument with its default value
        Integer positionValue = (defaults & 4) != 0 ? null : position;
        String cartIdValue = (defaults & 0x10) != 0 ? null : cartId;
        String paymentMethodValue = (defaults & 0x20) != 0 ? null : paymentMethod;
        String stepValue = (defaults & 0x100) != 0 ? null : step;
        CartMainModel cartMainModelValue = (defaults & 0x1000) != 0 ? null : cartMainModel;
        Integer qtyValue = (0x800000 & defaults) != 0 ? null : qty;
        String qtyIncreasedOrDecreasedValue = (0x2000000 & defaults) != 0 ? null : qtyIncreasedOrDecreased;
        String sectionValue = (0x20000000 & defaults) != 0 ? null : section;
        // Bit 0x40000000 resets medium to false rather than null, since the field is primitive.
        boolean mediumValue = (defaults & 0x40000000) != 0 ? false : medium;
        this.source = source;
        this.event = event;
        this.position = positionValue;
        // Fields with no constructor argument are set to null here, and callers assign them after
        // construction.
        this.productDataModel = null;
        this.cartId = cartIdValue;
        this.paymentMethod = paymentMethodValue;
        this.city = null;
        this.pincode = null;
        this.step = stepValue;
        this.coupon = null;
        this.failureReason = null;
        this.partialCartMainResponseModel = null;
        this.cartMainModel = cartMainModelValue;
        this.success = null;
        this.anchorProductId = null;
        this.anchorSkuId = null;
        this.platform = null;
        this.orderId = null;
        this.gstNumber = null;
        this.itemsInCart = null;
        this.deliverableItems = null;
        this.nonDeliverableItems = null;
        this.outOfStockItems = null;
        this.qty = qtyValue;
        this.pincodeApplyMethod = null;
        this.qtyIncreasedOrDecreased = qtyIncreasedOrDecreasedValue;
        this.loginMethod = null;
        this.loginType = null;
        this.pageType = null;
        this.section = sectionValue;
        this.medium = mediumValue;
    }

    /** Source and event only; every other field keeps its default. */
    public SegmentData(String source, SegmentEvent event) {
        this(source, event, null);
    }

    /** Source, event and list position; every other field keeps its default. */
    public SegmentData(String source, SegmentEvent event, Integer position) {
        // Passes a zero mask, so no argument is replaced. The remaining arguments are already null
        // or false, the same values any mask would produce.
        this(source, event, position, null, null, null, null, null, null, null, false, 0);
    }

    @Override
    public final String toString() {
        // productDataModel is printed through its own toString, which itself lists every product
        // field.
        StringBuilder sb = new StringBuilder("SegmentData(source=");
        sb.append(this.source);
        sb.append(", event=");
        sb.append(this.event);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", productDataModel=");
        sb.append(this.productDataModel);
        sb.append(", cartId=");
        sb.append(this.cartId);
        sb.append(", paymentMethod=");
        sb.append(this.paymentMethod);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", pincode=");
        sb.append(this.pincode);
        sb.append(", step=");
        sb.append(this.step);
        sb.append(", coupon=");
        sb.append(this.coupon);
        sb.append(", failureReason=");
        sb.append(this.failureReason);
        sb.append(", partialCartMainResponseModel=");
        sb.append(this.partialCartMainResponseModel);
        sb.append(", cartMainModel=");
        sb.append(this.cartMainModel);
        sb.append(", success=");
        sb.append(this.success);
        sb.append(", anchorProductId=");
        sb.append(this.anchorProductId);
        sb.append(", anchorSkuId=");
        sb.append(this.anchorSkuId);
        sb.append(", platform=");
        sb.append(this.platform);
        sb.append(", orderId=");
        sb.append(this.orderId);
        sb.append(", gstNumber=");
        sb.append(this.gstNumber);
        sb.append(", itemsInCart=");
        sb.append(this.itemsInCart);
        sb.append(", deliverableItems=");
        sb.append(this.deliverableItems);
        sb.append(", nonDeliverableItems=");
        sb.append(this.nonDeliverableItems);
        sb.append(", outOfStockItems=");
        sb.append(this.outOfStockItems);
        sb.append(", qty=");
        sb.append(this.qty);
        sb.append(", pincodeApplyMethod=");
        sb.append(this.pincodeApplyMethod);
        sb.append(", qtyIncreasedOrDecreased=");
        sb.append(this.qtyIncreasedOrDecreased);
        sb.append(", loginMethod=");
        sb.append(this.loginMethod);
        sb.append(", loginType=");
        sb.append(this.loginType);
        sb.append(", pageType=");
        sb.append(this.pageType);
        sb.append(", section=");
        sb.append(this.section);
        sb.append(", medium=");
        return sb.append(this.medium).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SegmentData)) {
            return false;
        }
        SegmentData segmentData = (SegmentData) obj;
        if (!b.f(this.source, segmentData.source)) {
            return false;
        }
        // event is an enum, so comparing references with != is enough to tell constants apart.
        if (this.event != segmentData.event) {
            return false;
        }
        if (!b.f(this.position, segmentData.position)) {
            return false;
        }
        if (!b.f(this.productDataModel, segmentData.productDataModel)) {
            return false;
        }
        if (!b.f(this.cartId, segmentData.cartId)) {
            return false;
        }
        if (!b.f(this.paymentMethod, segmentData.paymentMethod)) {
            return false;
        }
        if (!b.f(this.city, segmentData.city)) {
            return false;
        }
        if (!b.f(this.pincode, segmentData.pincode)) {
            return false;
        }
        if (!b.f(this.step, segmentData.step)) {
            return false;
        }
        if (!b.f(this.coupon, segmentData.coupon)) {
            return false;
        }
        if (!b.f(this.failureReason, segmentData.failureReason)) {
            return false;
        }
        if (!b.f(this.partialCartMainResponseModel, segmentData.partialCartMainResponseModel)) {
            return false;
        }
        if (!b.f(this.cartMainModel, segmentData.cartMainModel)) {
            return false;
        }
        if (!b.f(this.success, segmentData.success)) {
            return false;
        }
        if (!b.f(this.anchorProductId, segmentData.anchorProductId)) {
            return false;
        }
        if (!b.f(this.anchorSkuId, segmentData.anchorSkuId)) {
            return false;
        }
        if (!b.f(this.platform, segmentData.platform)) {
            return false;
        }
        if (!b.f(this.orderId, segmentData.orderId)) {
            return false;
        }
        if (!b.f(this.gstNumber, segmentData.gstNumber)) {
            return false;
        }
        if (!b.f(this.itemsInCart, segmentData.itemsInCart)) {
            return false;
        }
        if (!b.f(this.deliverableItems, segmentData.deliverableItems)) {
            return false;
        }
        if (!b.f(this.nonDeliverableItems, segmentData.nonDeliverableItems)) {
            return false;
        }
        if (!b.f(this.outOfStockItems, segmentData.outOfStockItems)) {
            return false;
        }
        if (!b.f(this.qty, segmentData.qty)) {
            return false;
        }
        if (!b.f(this.pincodeApplyMethod, segmentData.pincodeApplyMethod)) {
            return false;
        }
        if (!b.f(this.qtyIncreasedOrDecreased, segmentData.qtyIncreasedOrDecreased)) {
            return false;
        }
        if (!b.f(this.loginMethod, segmentData.loginMethod)) {
            return false;
        }
        if (!b.f(this.loginType, segmentData.loginType)) {
            return false;
        }
        if (!b.f(this.pageType, segmentData.pageType)) {
            return false;
        }
        if (!b.f(this.section, segmentData.section)) {
            return false;
        }
        // medium is a primitive and is compared with ==. As the last check, it alone decides the
        // result once all earlier pairs have passed.
        if (this.medium == segmentData.medium) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts the chain with source and event. For example, a source hash of 2 and an event
        // hash of 5 give (5 + 2 * 31) * 31 = 2077. event.hashCode() is the enum's identity hash,
        // so the result is not stable across process runs. A null source throws
        // NullPointerException here.
        int withEvent = (this.event.hashCode() + (this.source.hashCode() * 31)) * 31;
        int sectionHash = 0;
        // Each later field is folded as (running + hash) * 31, with null counting as 0. Continuing
        // the example, a null position gives 2077 * 31 = 64387.
        int withPosition = (withEvent + (this.position == null ? 0 : this.position.hashCode())) * 31;
        ProductDataModel productDataModel = this.productDataModel;
        int withProductDataModel = (withPosition + (productDataModel == null ? 0 : productDataModel.hashCode())) * 31;
        String cartId = this.cartId;
        int withCartId = (withProductDataModel + (cartId == null ? 0 : cartId.hashCode())) * 31;
        String paymentMethod = this.paymentMethod;
        int withPaymentMethod = (withCartId + (paymentMethod == null ? 0 : paymentMethod.hashCode())) * 31;
        String city = this.city;
        int withCity = (withPaymentMethod + (city == null ? 0 : city.hashCode())) * 31;
        String pincode = this.pincode;
        int withPincode = (withCity + (pincode == null ? 0 : pincode.hashCode())) * 31;
        String step = this.step;
        int withStep = (withPincode + (step == null ? 0 : step.hashCode())) * 31;
        String coupon = this.coupon;
        int withCoupon = (withStep + (coupon == null ? 0 : coupon.hashCode())) * 31;
        String failureReason = this.failureReason;
        int withFailureReason = (withCoupon + (failureReason == null ? 0 : failureReason.hashCode())) * 31;
        CartResponse partialCartMainResponseModel = this.partialCartMainResponseModel;
        int withPartialCart = (withFailureReason + (partialCartMainResponseModel == null ? 0 : partialCartMainResponseModel.hashCode())) * 31;
        CartMainModel cartMainModel = this.cartMainModel;
        int withCartMainModel = (withPartialCart + (cartMainModel == null ? 0 : cartMainModel.hashCode())) * 31;
        Boolean success = this.success;
        int withSuccess = (withCartMainModel + (success == null ? 0 : success.hashCode())) * 31;
        String anchorProductId = this.anchorProductId;
        int withAnchorProductId = (withSuccess + (anchorProductId == null ? 0 : anchorProductId.hashCode())) * 31;
        String anchorSkuId = this.anchorSkuId;
        int withAnchorSkuId = (withAnchorProductId + (anchorSkuId == null ? 0 : anchorSkuId.hashCode())) * 31;
        String platform = this.platform;
        int withPlatform = (withAnchorSkuId + (platform == null ? 0 : platform.hashCode())) * 31;
        String orderId = this.orderId;
        int withOrderId = (withPlatform + (orderId == null ? 0 : orderId.hashCode())) * 31;
        String gstNumber = this.gstNumber;
        int withGstNumber = (withOrderId + (gstNumber == null ? 0 : gstNumber.hashCode())) * 31;
        Integer itemsInCart = this.itemsInCart;
        int withItemsInCart = (withGstNumber + (itemsInCart == null ? 0 : itemsInCart.hashCode())) * 31;
        Integer deliverableItems = this.deliverableItems;
        int withDeliverableItems = (withItemsInCart + (deliverableItems == null ? 0 : deliverableItems.hashCode())) * 31;
        Integer nonDeliverableItems = this.nonDeliverableItems;
        int withNonDeliverableItems = (withDeliverableItems + (nonDeliverableItems == null ? 0 : nonDeliverableItems.hashCode())) * 31;
        Integer outOfStockItems = this.outOfStockItems;
        int withOutOfStockItems = (withNonDeliverableItems + (outOfStockItems == null ? 0 : outOfStockItems.hashCode())) * 31;
        Integer qty = this.qty;
        int withQty = (withOutOfStockItems + (qty == null ? 0 : qty.hashCode())) * 31;
        String pincodeApplyMethod = this.pincodeApplyMethod;
        int withPincodeApplyMethod = (withQty + (pincodeApplyMethod == null ? 0 : pincodeApplyMethod.hashCode())) * 31;
        String qtyIncreasedOrDecreased = this.qtyIncreasedOrDecreased;
        int withQtyChange = (withPincodeApplyMethod + (qtyIncreasedOrDecreased == null ? 0 : qtyIncreasedOrDecreased.hashCode())) * 31;
        String loginMethod = this.loginMethod;
        int withLoginMethod = (withQtyChange + (loginMethod == null ? 0 : loginMethod.hashCode())) * 31;
        String loginType = this.loginType;
        int withLoginType = (withLoginMethod + (loginType == null ? 0 : loginType.hashCode())) * 31;
        String pageType = this.pageType;
        int withPageType = (withLoginType + (pageType == null ? 0 : pageType.hashCode())) * 31;
        String section = this.section;
        if (section != null) {
            sectionHash = section.hashCode();
        }
        // section is folded like the others, using sectionHash, which stays 0 when section is
        // null.
        int withSection = (withPageType + sectionHash) * 31;
        boolean medium = this.medium;
        if (medium) {
            medium = true;
        }
        // medium is added last with no further multiply: 1 when true, 0 when false.
        return withSection + (medium ? 1 : 0);
    }
}
