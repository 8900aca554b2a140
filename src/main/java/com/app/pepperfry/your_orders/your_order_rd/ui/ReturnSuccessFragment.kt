package com.app.pepperfry.your_orders.your_order_rd.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.pepperfry.R
import com.app.pepperfry.common.navigation.Navigator2
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.your_orders.models.OrderWrapper

/** Confirms a submitted return with the server's message ("return_success_msg"). */
class ReturnSuccessFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_return_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val result = arguments?.getParcelable<OrderWrapper>("return_success_msg")
        view.findViewById<PfTextView>(R.id.tvReturnMessage).text = result?.message
        // this screen took the form's place with no back-stack entry of its own: it leaves, then the form's entry is undone
        view.findViewById<View>(R.id.btnContinue).setOnClickListener {
            parentFragmentManager.beginTransaction().remove(this).commitNow()
            Navigator2.getInstance().popBackStack()
        }
    }
}
