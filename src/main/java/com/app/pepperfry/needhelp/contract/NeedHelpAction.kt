package com.app.pepperfry.needhelp.contract

/** What a help option does; the server names it by action(). */
enum class NeedHelpAction(private val key: String) {
    CHAT("chat"), MISSED_CALL("missed_call"), CALL("call"), EMAIL("email");

    fun action(): String = key
}
