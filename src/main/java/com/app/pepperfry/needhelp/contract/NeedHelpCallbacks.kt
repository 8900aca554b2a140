package com.app.pepperfry.needhelp.contract

import com.app.pepperfry.needhelp.model.HelpOption

/** Taps on the help options and on links inside them. */
interface NeedHelpCallbacks {
    fun onHelpOptionSelected(optionItem: HelpOption)
    fun openDeepLink2(url: String)
}
