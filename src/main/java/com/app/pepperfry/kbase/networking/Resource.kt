/*
 * Pairs a response status with optional data, message and error.
 */
package com.app.pepperfry.kbase.networking

class Resource<out T> @JvmOverloads constructor(
    val status: ResponseStatus, val data: T?,
    val message: String?, val error: Throwable? = null
) {

    fun isLoading(): Boolean {
        return status == ResponseStatus.LOADING
    }

    // The same, read as a property.
    @get:JvmName("isLoadingValue")
    val isLoading: Boolean get() = isLoading()

    fun isSuccessWithData(): Boolean {
        return status == ResponseStatus.SUCCESS && data != null
    }

    /**
     * The JvmName keeps this getter from clashing on the JVM with the isSuccessWithData()
     * function, which needs SUCCESS and non-null data.
     */
    @get:JvmName("isSuccessWithDataValue")
    val isSuccessWithData: Boolean get() = isSuccessWithData()
}
