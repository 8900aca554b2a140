/*
 * Three states a Resource can carry; @Keep stops shrinking from removing them.
 */
package com.app.pepperfry.kbase.networking

import androidx.annotation.Keep

@Keep
enum class ResponseStatus {
    SUCCESS, ERROR, LOADING
}
