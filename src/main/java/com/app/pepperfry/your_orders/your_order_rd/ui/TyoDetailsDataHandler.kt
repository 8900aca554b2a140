/*
 * Draws guest order details into GuestTyoDetailsFragment each time tyoDetails emits a
 * MyOrderMainModel. When the ongoing order list is null or empty, it hides the ongoing section and
 * scroll view, sets up the toolbar and inflates a no-orders empty state with a start-shopping
 * button. Otherwise it shows the section, attaches the fragment's ordersAdapter and submits the
 * list in compact, past-orders mode. In that case the view-all link also follows the view model's
 * showViewAll.
 */
package com.app.pepperfry.your_orders.your_order_rd.ui

import android.view.ViewStub
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.common.base.ui.BaseUiClickListener
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.setVisibleOrGone
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.your_orders.models.MyOrderMainModel

internal class TyoDetailsDataHandler(
        private val target: GuestTyoDetailsFragment
    ) : (MyOrderMainModel) -> Unit {

        override fun invoke(model: MyOrderMainModel) {

            val ongoing = model.ongoingOrders
            val orderItemsList = ongoing?.orderData
            // A null ongoingOrders gives a null list here, so it takes the empty branch just like
            // an empty list.
            if (orderItemsList.isNullOrEmpty()) {
                target.view?.findViewById<ConstraintLayout>(
                    R.id.clOngoingOrder
                )?.hide()

                // The empty-state work is skipped when the fragment is detached or has no view;
                // the hide above guards only with a safe call on view.
                if (target.isAdded && target.view != null) {
                    target.requireView().findViewById<PfTextView>(R.id.tvChat)?.hide()
                    target.requireView().findViewById<AppCompatImageView>(R.id.ivChat)?.hide()

                    target.requireView().findViewById<Toolbar>(R.id.toolbar)?.run {
                        // The toolbar is titled "Track Your Order" and handed R.id.cart in the int
                        // array.
                        target.setupToolbar(this, "Track Your Order", intArrayOf(R.id.cart))
                    }

                    target.requireView().findViewById<NestedScrollView>(
                        R.id.nestedSvMyorders
                    )?.hide()

                    // ViewStub.inflate works once and replaces the stub in the hierarchy, so on a
                    // later empty emission this lookup finds nothing and the empty state is not
                    // rebuilt.
                    target.requireView().findViewById<ViewStub>(R.id.vsNoOrder)?.run {
                        inflate()
                        target.requireView().findViewById<PfTextView>(R.id.tvEmptyTitle)?.run {
                            text = target.resources.getString(R.string.empty_my_orders_title)
                        }
                        target.requireView().findViewById<PfTextView>(R.id.tvEmptyMessage)?.run {
                            text = target.resources.getString(R.string.empty_my_orders_subtitle)
                        }
                        target.requireView().findViewById<ImageView>(R.id.ivEmptyLogo)?.run {
                            setImageResource(R.drawable.ic_no_orders) //set the respective icon
                        }
                        target.requireView().findViewById<PfTextView>(R.id.tvEmptyButton)?.run {
                            text = target.resources.getString(R.string.start_shopping)
                            setOnClickListener(BaseUiClickListener(target, 4))
                        }
                    }
                }
            } else {
                target.run {
                    requireView().findViewById<ConstraintLayout>(R.id.clOngoingOrder)
                        ?.show()

                    // The adapter is reattached and the list resubmitted on every non-empty
                    // emission; toList hands the adapter a new list instance each time.
                    requireView().findViewById<RecyclerView>(R.id.rvOngoingOrderList)?.adapter = ordersAdapter

                    ordersAdapter.apply {
                        val ongoingOrders = ongoing?.orderData
                        submitList(ongoingOrders?.toList())
                        isCompactMode = true
                        isPastOrdersTab = true
                    }

                    // Shown or gone by the view model's showViewAll on each non-empty emission,
                    // while the empty branch leaves the link as it was.
                    requireView().findViewById<PfTextView>(R.id.tvViewAllOngoing)
                        ?.setVisibleOrGone(viewModel.showViewAll)
                }

            }
        }
    }
