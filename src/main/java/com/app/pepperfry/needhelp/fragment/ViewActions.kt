package com.app.pepperfry.needhelp.fragment

import android.os.Bundle
import android.view.View
import com.app.pepperfry.common.navigation.NavigationArgs
import com.app.pepperfry.common.navigation.Navigator2

/** Clicks of the help screen that need nothing from the fragment. */
object ViewActions {
    /** "View order details" opens the user's orders. */
    @JvmField
    val viewOrderClickListener = View.OnClickListener {
        Navigator2.instance.replaceFragment(NavigationArgs.createWithFragment("my_orders", Bundle()), true)
    }
}
