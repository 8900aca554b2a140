/*
 * Routes clicks from several screens through one listener class, where the type code chooses what
 * target is cast to and which action runs on it. Each branch casts target only when the view is
 * clicked, so a target that does not match its code throws ClassCastException at click time and
 * not when the listener is built. Type codes 0 to 7 each have their own branch, and every other
 * code uses the last one.
 */
package com.app.pepperfry.cart.fragment.cart_fragments

import android.view.View
import com.app.pepperfry.common.view.UnauthorizedFragment
import com.app.pepperfry.databinding.BannerPagerBinding
import com.app.pepperfry.emi.EmiTenureDialogFragment
import com.app.pepperfry.home.bottom_bar.BottomTab
import com.app.pepperfry.home.hamburger.viewholder.CategoryItemViewHolder
import com.app.pepperfry.main.MainActivity
import com.app.pepperfry.nps.fragment.NpsFragment
import com.app.pepperfry.omnichannel.forms.eventrsvp.EventRsvpFragment
import com.app.pepperfry.user.account.adapter.MyAccountAdapter
import com.app.pepperfry.user.account.ui.EditAccountFragment
import com.app.pepperfry.user.login.vm.LoginViewModel
import com.app.pepperfry.util.PfStore

class ViewClickDispatcher(val target: Any, val type: Int) : View.OnClickListener {



    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val fragment = target as CartFragment
                // Products are cached only in the buy-now flow, and this happens before switching
                // to the home tab.
                if (fragment.buyNow) {
                    PfStore.instance().cacheProducts(fragment.cachedProducts)
                }
                fragment.navigateToTab(BottomTab.HOME)
            }
            1 -> {
                val fragment = target as UnauthorizedFragment
                val viewModel = fragment.viewModel
                (viewModel as LoginViewModel).clearSessionData(false)
            }
            2 -> {
                val fragment = target as EmiTenureDialogFragment
                fragment.dismiss()
            }
            3 -> {
                val holder = target as CategoryItemViewHolder
                val categoryEntity = holder.item
                // Both the item and its click listener must be set, otherwise the click is
                // ignored, and the position passed on is always 0.
                if (categoryEntity != null) {
                    val homeVisualsClickListener = holder.clickListener
                    if (homeVisualsClickListener != null) {
                        holder.bindingAdapterPosition
                        homeVisualsClickListener.onItemClick(categoryEntity, 0)
                    }
                }
            }
            4 -> {
                val binding = target as BannerPagerBinding
                val viewPager = binding.viewPager
                // Moves the pager forward one page from where it is, so page 2 becomes page 3.
                viewPager.currentItem += 1
            }
            5 -> {
                val fragment = target as NpsFragment
                // A detached fragment has a null activity and nothing happens, while an attached
                // one must be hosted by MainActivity.
                if (fragment.activity != null) {
                    val activity = fragment.activity
                    (activity as MainActivity).showHomeScreen()
                }
            }
            6 -> {
                val fragment = target as EventRsvpFragment
                fragment.navigateBack()
            }
            7 -> {
                val adapter = target as MyAccountAdapter
                adapter.listener.logout()
            }
            else -> {
                val fragment = target as EditAccountFragment
                fragment.showImageOptions(false)
            }
        }
    }
}
