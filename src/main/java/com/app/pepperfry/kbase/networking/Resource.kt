package com.app.pepperfry.kbase.networking

class Resource<out T>(
    val status: ResponseStatus, val data: T?,
    val message: String?
) {

    fun isLoading(): Boolean {
        return status == ResponseStatus.LOADING
    }

    /**
     * A SUCCESS carrying null data still returns false here.
     */
    fun isSuccessWithData(): Boolean {
        return status == ResponseStatus.SUCCESS && data != null
    }
}
