/*
 * Inflates the subclass layout through data binding and ties the binding to the view lifecycle, so
 * LiveData bound in the layout stops updating once the view is destroyed.
 */
package com.app.pepperfry.kbase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingFragment<VB : ViewDataBinding> : BaseFragment() {

    private lateinit var bindingValue: VB

    /**
     * Backed by a lateinit field, so reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    val binding: VB
        get() = bindingValue

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingValue = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
