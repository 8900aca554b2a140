/*
 * Callback that takes a Boolean result and discards it, used wherever a send result is ignored.
 */
package com.app.pepperfry.omnichannel.forms.mobileverification

object BooleanIgnoreFunction : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }

}
