/*
 * Holds process-wide singletons for the categories screen. An API built from MainApi and a shared
 * scheduler are combined lazily into one CategoriesViewModelFactory.
 */
package com.app.pepperfry.categories

import com.app.pepperfry.main.MainApi

/** Simple manual DI container. */
object CategoriesServices {

    private val headerApi = ch.qos.logback.core.net.d.d.create(MainApi::class.java)
    private val scheduler = ch.qos.logback.core.net.d.f_3

    val viewModelFactoryLazy = lazy {
        CategoriesViewModelFactory(com.google.android.play.core.appupdate.f(headerApi), scheduler)
    }

    private val categoriesApiLazy = lazy {
        viewModelFactoryLazy.value.create(CategoriesViewModel::class.java)
    }


}
