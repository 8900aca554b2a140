package com.app.pepperfry.checkoutNew.fragment

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.app.pepperfry.checkoutNew.model.ToastData
import java.util.WeakHashMap

private val toastGenerations = WeakHashMap<TextView, Int>()

/** Shows the payment page's banner with the toast's text and colours, and hides it after its duration. */
fun TextView.showToast(data: ToastData) {
    text = data.message
    setTextColor(ContextCompat.getColor(context, data.textColor))
    setBackgroundColor(ContextCompat.getColor(context, data.backgroundColor))
    visibility = View.VISIBLE
    val generation = (toastGenerations[this] ?: 0) + 1
    toastGenerations[this] = generation
    postDelayed({ if (toastGenerations[this] == generation) visibility = View.GONE }, data.duration.toLong())
}

/** Shows a dialog fragment, or adds any other fragment under [tag], on [manager]. */
fun Fragment.showDialog(manager: FragmentManager, tag: String?) {
    if (this is DialogFragment) show(manager, tag)
    else manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
}
