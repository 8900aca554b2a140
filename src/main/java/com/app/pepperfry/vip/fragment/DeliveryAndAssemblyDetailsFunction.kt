/*
 * Applies a pin code serviceability response to the product page. When the response is serviceable
 * and a pin code was entered, it saves the pin code, shows the pin with its city, the delivery
 * date and charge and the assembly text, and locks the pin field. It also sets the quantity total
 * and lowest EMI to product cost plus delivery and assembly charges, all times fragment.quantity.
 * Otherwise it shows an error, hides the delivery rows and resets the total to offer price times
 * quantity. Afterwards, whenever serviceable is 1, a PRODUCT_DELIVERY_CHECKED Segment event is
 * tracked.
 */
package com.app.pepperfry.vip.fragment

import android.view.View
import com.app.pepperfry.R
import com.app.pepperfry.cart.adpaters.cart_adapters.ItemClickListener
import com.app.pepperfry.common.analytics.segment.SegmentAnalytics
import com.app.pepperfry.common.analytics.segment.SegmentEvent
import com.app.pepperfry.common.util.PreferenceUtils
import com.app.pepperfry.common.util.StringUtils
import com.app.pepperfry.kbase.extensions.formatPriceString
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.isPositive
import com.app.pepperfry.kbase.extensions.setMaxLength
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.vip.models.pin_code.PinCodeMainModel
import com.segment.analytics.f0
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class DeliveryAndAssemblyDetailsFunction(private val fragment: VipProductFragment) :
    Function1<PinCodeMainModel, Unit> {
    override fun invoke(resp: PinCodeMainModel) {

        when {
            // Both checks are needed: serviceable 1 with an empty pin code falls to the else
            // branch and shows an error, yet the analytics block below still runs for it.
            resp.serviceable == 1 && fragment.viewModel.pinCode.isNotEmptyString() -> {
                PreferenceUtils.saveString("pincode", fragment.viewModel.pinCode)

                fragment.pinCodeLayoutBinding.run {
                    tvStatusPinCode.hide()

                    // Without a city the delivery and assembly rows are left as they were, but the
                    // block after this still locks the field and shows llDelivery.
                    if (resp.city.isNotEmptyString()) {
                        val pinCity = "${fragment.viewModel.pinCode}, ${resp.city}"

                        // The length limit is set to the combined text's length so it fits, e.g.
                        // "123456, City" allows 12 characters.
                        etEnteredPinCode.setMaxLength(pinCity.length)
                        etEnteredPinCode.setText(pinCity)

                        if (resp.deliveryInfo?.date.isNotEmptyString()) {
                            val deliveryDate = resp.deliveryInfo?.date
                            // the delivery date is given in epoch milliseconds
                            val dateConvertToDDMMYY = if (!StringUtils.isNumeric(deliveryDate)) {
                                ""
                            } else {
                                // A non-numeric date becomes an empty string that is still put
                                // into the delivery text; a numeric one is formatted in the device
                                // locale and time zone.
                                val format = SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault())
                                val calendar = Calendar.getInstance()
                                calendar.timeInMillis = deliveryDate!!.toLong()
                                format.format(calendar.time)
                            }
                            // A positive shipping charge is multiplied by quantity for the
                            // message, e.g. 199 × 2 = 398; otherwise the free-delivery text shows
                            // only the date.
                            if (resp.shippingCharges.isPositive()) {
                                tvPinDelivery.setTextIfNotEmpty(
                                    fragment.getString(
                                        R.string.vip_delivery_charge,
                                        resp.shippingCharges?.times(fragment.quantity),
                                        dateConvertToDDMMYY
                                    )
                                )
                            } else {
                                tvPinDelivery.setTextIfNotEmpty(
                                    fragment.getString(
                                        R.string.vip_delivery_charge_free,
                                        dateConvertToDDMMYY
                                    )
                                )
                            }
                        } else {
                            tvPinDelivery.hide()
                        }

                        // The assembly charge is also scaled by quantity, e.g. 500 × 3 = 1500, and
                        // shown with the assembly text.
                        resp.assemblyCharges?.let {
                            tvAssemblyCharges.setTextIfNotEmpty(
                                fragment.getString(
                                    R.string.vip_assembly_charge_by_brand,
                                    (it * fragment.quantity),
                                    resp.assembly
                                )
                            )

                        }

                        // This and the block above cannot both apply: one needs a null charge, the
                        // other a non-null one.
                        if (resp.assemblyCharges == null && resp.assembly.isNotEmptyString()) {
                            tvAssemblyCharges.setTextIfNotEmpty(
                                fragment.getString(
                                    R.string.vip_assembly_message,
                                    resp.assembly
                                )
                            )

                        }

                        // The info icon appears only with tooltip text and a visible assembly row;
                        // its click goes to ItemClickListener with the response and fragment.
                        if (resp.tooltipAssembly.isNotEmptyString() && tvAssemblyCharges.visibility == View.VISIBLE) {
                            imgInfo.show()
                            imgInfo.setOnClickListener(
                                ItemClickListener(
                                    resp,
                                    fragment,
                                    4
                                )
                            )
                        }
                    }

                }

                // This runs in the serviceable branch whether or not a city came back, so the pin
                // field is always disabled here.
                fragment.pinCodeLayoutBinding.run {
                    etEnteredPinCode.clearFocus()
                    etEnteredPinCode.isEnabled = false
                    llDelivery.show()
                }

                // Delivery total is (shipping + assembly) × quantity with missing charges as 0,
                // e.g. (199 + 500) × 2 = 1398.
                val totalDeliveryCharges =
                    (((resp.shippingCharges ?: 0) + (resp.assemblyCharges ?: 0)) * fragment.quantity)
                // E.g. an offer price of 12999 at quantity 2 gives 25998, plus 1398 makes 27396
                // for both the amount text and loadLowestEmi.
                val totalProductCost =
                    fragment.productDetails?.offerPrice?.toInt()?.times(fragment.quantity)
                fragment.binding.layoutQuantity.tvAmount.setTextIfNotEmpty(
                    (totalProductCost?.plus(totalDeliveryCharges)).toString().formatPriceString()
                )
                fragment.loadLowestEmi((totalProductCost?.plus(totalDeliveryCharges)).toString())
            }
            else -> {
                // The invalid pin message is used only when messages, city and state are all
                // empty; otherwise the pin is reported as not deliverable.
                if (!isNotEmptyList(resp.messages) && !resp.city.isNotEmptyString() && !resp.state.isNotEmptyString()) {
                    fragment.pinCodeLayoutBinding.tvStatusPinCode.setTextIfNotEmpty(fragment.getString(R.string.please_enter_valid_pincode))
                } else {
                    fragment.pinCodeLayoutBinding.tvStatusPinCode.setTextIfNotEmpty(
                        fragment.getString(
                            R.string.vip_item_cannot_deliver,
                            fragment.viewModel.pinCode
                        )
                    )
                }



                // The total falls back to offer price times quantity with no charges; with a null
                // offer price the amount and EMI stay unchanged.
                fragment.productDetails?.offerPrice?.let {
                    fragment.binding.layoutQuantity.tvAmount.setTextIfNotEmpty(
                        ((fragment.quantity * it.toInt()).toString()).formatPriceString()
                    )
                    fragment.loadLowestEmi((fragment.quantity * it.toInt()).toString())
                }
                fragment.pinCodeLayoutBinding.run {
                    tvPinDelivery.hide()
                    tvAssemblyCharges.hide()
                    imgInfo.hide()
                }
            }
        }
        // Inside this block serviceable is always 1, so response below is always "Success" and
        // delivery_required true.
        if (resp.serviceable == 1) {
            val segmentAnalytics = SegmentAnalytics
            val productDetails = fragment.productDetails
            val pinCode = fragment.viewModel.pinCode
            productDetails?.run {
                val eventProperties = f0()
                categories?.let { segmentAnalytics.addCategoryProperties(it, eventProperties) }
                eventProperties.put("brand", brand)
                eventProperties.put("dimensions", dimensions)
                eventProperties.put("discount_vip", discountVip)
                eventProperties.put("mrp", mrp ?: 0f)
                eventProperties.put("offer_price", offerPrice ?: 0f)
                eventProperties.put("special_price", specialPrice ?: 0f)
                eventProperties.put("name", name)
                eventProperties.put("pid", pid)
                eventProperties.put("primary_material", primaryMaterial)
                eventProperties.put("rating", rating)
                eventProperties.put("sku_id", skuId)
                eventProperties.put("tag", tag)
                eventProperties.put("url", "https://www.furniture-shop.example" + productDetails.urlPath)
                eventProperties.put("pincode", pinCode)
                eventProperties.put("response", if (resp.serviceable == 1) "Success" else "Failed")
                eventProperties.put("assembly_charges", resp.assemblyCharges ?: 0f)
                eventProperties.put("city", resp.city ?: "")
                eventProperties.put("delivery_charges", resp.shippingCharges ?: 0f)
                eventProperties.put("delivery_required", resp.serviceable == 1)
                try {
                    // Here the date is parsed with the yyyy-MM-dd pattern; any exception is caught
                    // and ignored, so ttd is simply left out.
                    if (resp.deliveryInfo?.date != null) {
                        val dateStart = SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.getDefault()
                        ).parse(resp.deliveryInfo?.date)
                        dateStart?.let {
                            //milliseconds
                            val different = it.time - System.currentTimeMillis()

                            // convert truncates toward zero: a date at local midnight tomorrow
                            // when it is 10:00 now is 14 hours away and gives 0 days.
                            val diffDays = TimeUnit.DAYS.convert(different, TimeUnit.MILLISECONDS)

                            if (resp.serviceable == 1) eventProperties.put("ttd", diffDays)
                        }
                    }

                } catch (e: Exception) {
                }

                // Null when unknown, otherwise true only for the value 1.
                eventProperties.put("assembly_required", assemblyRequired?.let { it == 1 })
                eventProperties.put("rating_count", ratingCount)
                eventProperties.put("shipping_time", shippingTime)
                // The event is sent only when productDetails is non-null.
                segmentAnalytics.trackEvent(
                    SegmentEvent.PRODUCT_DELIVERY_CHECKED,
                    eventProperties
                )
            }
        }
    }
}
