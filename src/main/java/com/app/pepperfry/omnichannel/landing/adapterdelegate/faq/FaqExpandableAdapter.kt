/*
 * Builds the two-level FAQ list shown inside the FAQ card. Sections are inflated from
 * item_faq_parent and questions from item_faq_child. Tapping a section row flips the holder's own
 * isExpanded flag and swaps the title typeface and arrow icon. Tapping a question shows or hides
 * its answer. A question's open state is stored on its OcFaqQuestionModel rather than on the
 * holder, so onBindChildViewHolder restores it when a recycled holder is rebound. Every tap path
 * goes through toggle, which keeps the view and the model in step.
 */
package com.app.pepperfry.omnichannel.landing.adapterdelegate.faq

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.pepperfry.R
import com.app.pepperfry.common.util.TypefaceUtils
import com.app.pepperfry.common.view.expandable.Adapter.ExpandableAdapter
import com.app.pepperfry.common.view.expandable.Model.ParentListItem
import com.app.pepperfry.common.view.expandable.ViewHolder.ExpandableChildViewHolder
import com.app.pepperfry.common.view.expandable.ViewHolder.ExpandableGroupViewHolder
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.isNotEmptyList
import com.app.pepperfry.kbase.extensions.setHtmlTextTrimmed
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.omnichannel.landing.models.OcFaqMainModel
import com.app.pepperfry.omnichannel.landing.models.OcFaqQuestionModel

/**
 * Two-level list: each group is an OcFaqMainModel section and each child is an OcFaqQuestionModel
 * whose expanded flag is kept on the model.
 */
class FaqExpandableAdapter(context: Context?, list: List<ParentListItem>) :
    ExpandableAdapter(list) {

    private var inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun onCreateGroupViewHolder(group: ViewGroup?): ExpandableGroupViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val view = inflater.inflate(R.layout.item_faq_parent, group, false)
        return FaqParentViewHolder(view)
    }

    override fun onCreateChildViewHolder(group: ViewGroup?): ExpandableChildViewHolder {
        val view = inflater.inflate(R.layout.item_faq_child, group, false)
        return FaqChildViewHolder(view)
    }

    override fun onBindGroupViewHolder(holder: ExpandableGroupViewHolder, item: ParentListItem) {

        // The holder cast matches onCreateGroupViewHolder. The item cast assumes every group is an
        // OcFaqMainModel.
        val viewHolder: FaqParentViewHolder? = holder as FaqParentViewHolder?
        val faqMainModel: OcFaqMainModel = item as OcFaqMainModel
        viewHolder?.run {
            model = faqMainModel
            title.text = faqMainModel.faqSection
            // Arrow visibility is decided here from hasSublist; setToggleState checks the sublist
            // again when the state changes.
            if (faqMainModel.hasSublist()) {
                arrow.show()
            } else {
                arrow.hide()
            }
        }
    }

    override fun onBindChildViewHolder(holder: ExpandableChildViewHolder, item: Any) {

        val viewHolder: FaqChildViewHolder? = holder as FaqChildViewHolder?
        val faq: OcFaqQuestionModel = item as OcFaqQuestionModel
        viewHolder?.run {
            // Storing the question lets the row-wide click listener set in the holder's init
            // toggle whichever question is currently bound.
            this.item = faq
            // The open state comes from the model, so a holder reused for another question shows
            // that question's state, not the previous one's.
            if (faq.isExpanded) {
                answer.show()
                arrow.setImageResource(R.drawable.ic_minus_in_circle)
            } else {
                answer.hide()
                arrow.setImageResource(R.drawable.ic_plus_in_circle)
            }

            question.text = faq.question
            // The answer text is set even while hidden, so a later toggle only changes visibility
            // and needs no rebind.
            answer.setHtmlTextTrimmed(faq.answer)
            // The listeners are replaced on each bind so they capture this bind's faq. Question,
            // arrow and row all lead to the same toggle.
            question.setOnClickListener {
                toggle(faq)
            }
            arrow.setOnClickListener {
                toggle(faq)
            }
        }

    }


    class FaqParentViewHolder(itemView: View) : ExpandableGroupViewHolder(itemView) {

        val title: TextView = itemView.findViewById(R.id.tvTitle)
        val arrow: ImageView = itemView.findViewById(R.id.ivArrow)
        /**
         * Set on each group bind; setToggleState reads its sublist to decide whether the arrow is
         * shown.
         */
        @JvmField var model: OcFaqMainModel? = null
        @JvmField val toggleListener: ParentToggleListener<OcFaqMainModel>? = null

        init {
            // A tap inverts the holder's flag. For example, a collapsed row calls
            // setExpanded(true), which applies expand() and the up arrow.
            itemView.setOnClickListener { setExpanded(!isExpanded) }
        }

        override fun setExpanded(expanded: Boolean) {
            isExpanded = expanded
            if (expanded) {
                expand()

            } else {
                collapse()
            }
        }

        /**
         * The passed flag picks the look: true applies collapse() and false applies expand().
         * Sections with an empty sublist return early with the arrow hidden.
         */
        override fun setToggleState(isExpanded: Boolean) {
            if (model != null) {
                toggleListener?.onToggle()
            }
            // Sections without questions show no arrow
            if (!model?.sublist.isNotEmptyList()) {
                arrow.hide()
                return
            }
            arrow.show()
            if (isExpanded)
                collapse()
            else
                expand()
        }

        /**
         * Changes only the title typeface and the arrow icon; isExpanded is left to setExpanded.
         */
        fun collapse() {
            title.typeface = TypefaceUtils.getTypeface(title.context, 10)
            arrow.setImageResource(R.drawable.ic_arrow_down_black)

        }

        fun expand() {
            title.typeface = TypefaceUtils.getTypeface(title.context, 9)
            arrow.setImageResource(R.drawable.ic_arrow_up_black)
        }

        companion object {
            const val VIEW_TYPE_PARENT = 0
        }

        interface ParentToggleListener<T> {
            fun onToggle()
        }
    }


    class FaqChildViewHolder(itemView: View) : ExpandableChildViewHolder(itemView) {

        val question: TextView = itemView.findViewById(R.id.tvQuestion)
        val answer: TextView = itemView.findViewById(R.id.tvAnswer)
        val arrow: ImageView = itemView.findViewById(R.id.ivArrow)

        companion object {
            const val VIEW_TYPE_CHILD = 0
            const val DEFAULT_POSITION = 0
        }

        @JvmField var item: OcFaqQuestionModel? = null
        @JvmField val toggleListener: ChildToggleListener<OcFaqQuestionModel>? = null
        @JvmField var clickListener: ItemClickListener<OcFaqQuestionModel>? = null

        init {
            // item is null until the first bind, so a tap before then does nothing.
            itemView.setOnClickListener { item?.let { toggle(it) } }
        }


        /**
         * Reads the flag before flipping it. A closed question (false) becomes true, shows the
         * answer and takes the minus icon; these are the same icons the bind uses for each state.
         */
        fun toggle(faq: OcFaqQuestionModel) {
            if (faq.isExpanded) {
                answer.hide()
                arrow.setImageResource(R.drawable.ic_plus_in_circle)

                faq.isExpanded = false
            } else {

                faq.isExpanded = true
                answer.show()
                arrow.setImageResource(R.drawable.ic_minus_in_circle)
            }
        }

        /** A tap on the question row, as the shared click dispatcher reports it. */
        fun onQuestionClicked(question: OcFaqQuestionModel) = toggle(question)

        interface ChildToggleListener<T> {
            fun onExpand()
            fun onCollapse()
        }

        interface ItemClickListener<T> {
            fun onItemClick()
        }

    }

}
