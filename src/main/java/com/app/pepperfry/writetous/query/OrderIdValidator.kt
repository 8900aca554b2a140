/*
 * On each call, marks the form submittable, then asks the view model to verify the ID only when it
 * is exactly 9 characters; 8- or 10-character input is not verified.
 */
package com.app.pepperfry.writetous.query

internal class OrderIdValidator(
    private val owner: WriteToUsQueryFragment
) : Function1<String, Unit> {

    override fun invoke(orderID: String) {
        val viewModel = owner.getViewModel<WriteToUsQueryViewModel>()
        viewModel.canSubmit = true
        // Only a complete, 9 character order ID gets verified.
        if (orderID.length == 9) {
            viewModel.verifyOrderId(orderID)
        }
    }
}
