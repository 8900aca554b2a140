/*
 * No-argument callback that returns, typed as Any, the result of the owning DealBlockAdapter's
 * SpacingDecoration() call.
 */
package com.app.pepperfry.clip.adapter

import kotlin.jvm.functions.Function0

class SpacingDecorationFactory(private val owner: DealBlockAdapter) : Function0<Any> {

    override fun invoke(): Any {
        return owner.SpacingDecoration()
    }
}
