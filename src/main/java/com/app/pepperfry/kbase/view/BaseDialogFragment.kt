/*
 * Base for dialogs whose layout and view model class come from subclasses. The final onCreateView
 * inflates getLayoutResId(). The view model is built lazily from the subclass factory and class.
 * The final onStart stretches the window to full width.
 */
package com.app.pepperfry.kbase.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.app.pepperfry.kbase.KBaseViewModel

abstract class BaseDialogFragment : DialogFragment()  {

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(getLayoutResId(), container, false)
        return view
    }

    // Given either as these properties or by overriding the functions (see kbase.BaseFragment).
    open val layoutRes: Any? get() = null
    open val viewModelClass: Any? get() = null

    /**
     * layoutRes must hold an Int unless this is overridden; with the default null the cast throws.
     */
    open fun getLayoutResId(): Int = layoutRes as Int

    override fun onDestroyView() {
        super.onDestroyView()
    }


    private val viewModelFactoryLazy = lazy { createViewModelFactory() }

    /**
     * Built on the first read of viewModel and reused after that, scoped to this fragment's
     * viewModelStore.
     */
    private val viewModelLazy =
        lazy {
            @Suppress("UNCHECKED_CAST")
            ViewModelProvider(viewModelStore, viewModelFactoryLazy.value)[getViewModelClass() as Class<out KBaseViewModel>]
        }

    val viewModel: KBaseViewModel
        get() = viewModelLazy.value


    open fun getViewModelClass(): java.lang.reflect.Type? = viewModelClass as java.lang.reflect.Type?
    abstract fun createViewModelFactory(): ViewModelProvider.Factory

    final override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog window exists; a null dialog skips the resize.
        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

}
