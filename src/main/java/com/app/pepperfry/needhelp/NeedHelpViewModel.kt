package com.app.pepperfry.needhelp

import com.app.pepperfry.kbase.KBaseViewModel
import com.app.pepperfry.kbase.networking.Resource
import com.app.pepperfry.kbase.scheduler.SchedulerProvider
import com.app.pepperfry.needhelp.contract.NeedHelpService
import com.app.pepperfry.needhelp.model.HelpResponse
import com.app.pepperfry.your_orders.models.ItemCancelModel

/**
 * repo is typed as NeedHelpService, so any implementation of that contract can be passed in.
 */
class NeedHelpViewModel(private val repo: NeedHelpService,
                        private val scheduler: SchedulerProvider) : KBaseViewModel() {

    private val _formLiveData = androidx.lifecycle.s<Resource<HelpResponse>>()
    /**
     * Both public properties return the very objects held in the private fields, so writes through
     * either name are shared.
     */
    val formLiveData : androidx.lifecycle.s<Resource<HelpResponse>> by lazy { _formLiveData }
    private val _ordersLiveData = androidx.lifecycle.s<ItemCancelModel>()
    val ordersLiveData : androidx.lifecycle.s<ItemCancelModel> by lazy { _ordersLiveData }
}
