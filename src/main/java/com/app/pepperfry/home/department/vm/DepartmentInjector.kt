package com.app.pepperfry.home.department.vm

import androidx.lifecycle.ViewModelProvider
import ch.qos.logback.core.net.d
import com.app.pepperfry.home.department.repo.DepartmentRepository

/** Built once on first use; the department screens share this factory and its repository. */
object DepartmentInjector {
    val viewModelFactory: ViewModelProvider.Factory by lazy {
        DepartmentViewModelFactory(d.d.create(DepartmentRepository::class.java), d.f_3)
    }
}
