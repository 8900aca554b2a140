/*
 * Links home-list scrolling to the chatbot button: the EndlessScrollListener base calls onHide and
 * onShow, which animate the fragment's chatbot layout hidden (true) or shown (false); onLoadMore
 * does nothing.
 */
package com.app.pepperfry.homeRd.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.chatbot.ChatbotManager
import com.app.pepperfry.kbase.view.EndlessScrollListener

/**
 * The layout manager must be a LinearLayoutManager; a null or other one makes the cast throw on
 * construction.
 */
class RecyclerScrollListener(
    val homeRdFragment: HomeRdFragment,
    layoutManager: RecyclerView.LayoutManager?
) : EndlessScrollListener(layoutManager as LinearLayoutManager) {

    override fun onHide() {
        ChatbotManager.animateLayout(homeRdFragment.binding.viewChatbot.botLayout as ConstraintLayout, true)
    }

    override fun onLoadMore() {}

    override fun onShow() {
        ChatbotManager.animateLayout(
            homeRdFragment.binding.viewChatbot.botLayout as ConstraintLayout,
            false
        )
    }
}
