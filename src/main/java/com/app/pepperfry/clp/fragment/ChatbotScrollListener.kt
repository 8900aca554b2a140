/*
 * Hides the chatbot layout of a ClpFragment when the list scroll listener calls onHide and shows
 * it again on onShow, through ChatbotManager.animateLayout with true or false. The recycler must
 * use a LinearLayoutManager, or the constructor cast throws.
 */
package com.app.pepperfry.clp.fragment

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.chatbot.ChatbotManager
import com.app.pepperfry.kbase.view.EndlessScrollListener

class ChatbotScrollListener(
    val fragment: ClpFragment,
    layoutManager: RecyclerView.LayoutManager?
) : EndlessScrollListener(layoutManager as LinearLayoutManager) {
    override fun onLoadMore() {
    }

    override fun onHide() {
        ChatbotManager.animateLayout(fragment.binding.viewChatbot.botLayout as ConstraintLayout, true)
    }

    override fun onShow() {
        ChatbotManager.animateLayout(fragment.binding.viewChatbot.botLayout as ConstraintLayout, false)
    }
}
