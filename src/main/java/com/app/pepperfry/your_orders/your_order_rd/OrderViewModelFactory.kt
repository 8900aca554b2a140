package com.app.pepperfry.your_orders.your_order_rd

/** The one factory of the order screens' view model, under the names the screens ask for. */
object OrderViewModelFactory {
    fun get(): OrderRdViewModelFactory = OrderRdModule.FactoryProvider.provide()
    fun getInstance(): OrderRdViewModelFactory = get()
    fun factory(): OrderRdViewModelFactory = get()
}
