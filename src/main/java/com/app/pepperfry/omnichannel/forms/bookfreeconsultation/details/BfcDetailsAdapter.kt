/*
 * Shows a list of form questions in one row layout, each row displaying either a text field (free
 * text or date) or radio buttons or checkboxes built at bind time. DiffUtil matches questions by
 * id and redraws a row when the two models are not equal. Answers leave through the optional
 * BfcSelectionListener: typed text goes through EditTextChangeListener, and choice changes go
 * through the view holder, which listens to every button it owns. Each button carries a
 * SelectionModel tag with its row position, question id, label and index. The row's red error box
 * comes from the item's showError and stepMandatory flags, and the holder clears it when the user
 * picks an option.
 */
package com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details

import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.app.pepperfry.R
import com.app.pepperfry.ViewIds
import com.app.pepperfry.cart.adpaters.cart_adapters.ClickDispatcher
import com.app.pepperfry.common.util.TypefaceUtils
import com.app.pepperfry.common.view.widgets.PfEditText
import com.app.pepperfry.common.view.widgets.PfTextView
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.inflateView
import com.app.pepperfry.kbase.extensions.isNotEmptyString
import com.app.pepperfry.kbase.extensions.setTextIfNotEmpty
import com.app.pepperfry.kbase.extensions.show
import com.app.pepperfry.kbase.extensions.watchTextChange
import com.app.pepperfry.omnichannel.forms.bookfreeconsultation.details.models.QuestionModel
import com.google.android.material.textfield.TextInputLayout

class BfcDetailsAdapter(private val listener:BfcSelectionListener? = null) :
    ListAdapter<QuestionModel, BfcDetailsAdapter.BfcDetailsViewHolder>(ItemDiffCallback()) {

    interface BfcSelectionListener {
        fun onTextAnswered(id: String?, text: String?)
        fun onRadioSelected(selection: QuestionModel.SelectionModel?)
        fun onItemTextChanged(pos: Int, text: String?)
        fun onCheckboxChecked(selection: QuestionModel.SelectionModel?)
        fun onCheckboxUnchecked(selection: QuestionModel.SelectionModel?)
    }


    private val tag = "BFCDetailsAdapter"

    /**
     * Holders are recycled, so every binding resets the parts its type uses: visibility, hint,
     * text, listeners and generated buttons.
     */
    override fun onBindViewHolder(holder: BfcDetailsViewHolder, position: Int) {
        val item = getItem(position)
        val view = holder.itemView
        view.findViewById<PfTextView>(ViewIds.tvTitle).setTextIfNotEmpty(item.title)
        view.findViewById<PfTextView>(ViewIds.tvDetails).setTextIfNotEmpty(item.details)
        view.findViewById<PfTextView>(ViewIds.tvFooter).setTextIfNotEmpty(item.footer)
        // The field's watcher from an earlier binding answers for that question, so it goes first.
        holder.textWatcher?.let { view.findViewById<PfEditText>(ViewIds.edtInput).removeTextChangedListener(it) }


        // A type not matched here leaves both containers and the field's listeners as the previous
        // binding left them.
        when (item.type) {
            "free_text" -> {
                view.findViewById<TextInputLayout>(ViewIds.tiInput).show()
                view.findViewById<LinearLayout>(ViewIds.llChoicesHolder).hide()
                view.findViewById<PfEditText>(ViewIds.edtInput).hint =
                    view.context.getString(R.string.comments)
                // A date question bound here before opened its picker from the field; a comment is typed.
                view.findViewById<PfEditText>(ViewIds.edtInput).setOnClickListener(null)
                view.findViewById<PfEditText>(ViewIds.edtInput).onFocusChangeListener = null

                // The saved answer is restored before the watcher is attached below, so putting
                // the text back is not reported as a new answer. Setting the text to empty wipes
                // text left by the question this holder showed before.
                if (item.enteredText.isNotEmptyString()) {
                    view.findViewById<PfEditText>(ViewIds.edtInput).setText(item.enteredText)
                    holder.clearError()
                } else {
                    view.findViewById<PfEditText>(ViewIds.edtInput).setText("")
                }
                // The returned watcher is kept on the holder so the next binding can detach it. It
                // is built with this item, so each change reports this question's id.
                holder.textWatcher = view.findViewById<PfEditText>(ViewIds.edtInput).watchTextChange(
                    EditTextChangeListener(
                        holder,
                        item
                    )
                )
            }

            "radio" -> {
                view.findViewById<TextInputLayout>(ViewIds.tiInput).hide()
                view.findViewById<LinearLayout>(ViewIds.llChoicesHolder).show()
                // Clearing first stops a rebound row from stacking the option groups of earlier
                // bindings.
                view.findViewById<LinearLayout>(ViewIds.llChoicesHolder).removeAllViews()
                val itemId = item.id
                // The buttons are direct children of one RadioGroup, so checking one unchecks the
                // rest. Their ids are their indexes, for example options A, B and C get ids 0, 1
                // and 2.
                val rgView = RadioGroup(view.context).apply {
                    orientation = RadioGroup.VERTICAL
                    item.options?.forEachIndexed { index, selectionModel ->
                        val radio = RadioButton(view.context).apply {
                            typeface = TypefaceUtils.getTypeface(context, 10)
                            text = selectionModel.label
                            id = index
                            // The tag records the position at bind time, together with the
                            // question id, the label and the option index, for onCheckedChanged to
                            // pass on.
                            tag = QuestionModel.SelectionModel(
                                holder.bindingAdapterPosition,
                                itemId,
                                selectionModel.label,
                                index
                            )
                            // The initial state is set before the listener is attached, so
                            // restoring a saved choice fires no callback.
                            isChecked = selectionModel.checked == true
                            setOnCheckedChangeListener(holder)
                        }
                        addView(radio)
                    }
                }
                view.findViewById<LinearLayout>(ViewIds.llChoicesHolder).addView(rgView)
            }

            "datepicker" -> {
                view.findViewById<LinearLayout>(ViewIds.llChoicesHolder).hide()
                view.findViewById<TextInputLayout>(ViewIds.tiInput).show()
                view.findViewById<PfEditText>(ViewIds.edtInput).hint =
                    view.context.getString(R.string.select_date)
                if (item.enteredText.isNotEmptyString()) {
                    view.findViewById<PfEditText>(ViewIds.edtInput).setText(item.enteredText)
                } else {
                    view.findViewById<PfEditText>(ViewIds.edtInput).setText("")
                }
                // No text watcher is attached for dates, since the one removed above is not
                // replaced. The field's text is reported only through these click and focus
                // handlers.
                view.findViewById<PfEditText>(ViewIds.edtInput)
                    .setOnClickListener(ClickDispatcher(holder, item, 5))
                view.findViewById<PfEditText>(ViewIds.edtInput)
                    .onFocusChangeListener =
                    OptionFocusListener(holder, item)
            }


            "checkbox" -> {
                view.findViewById<TextInputLayout>(ViewIds.tiInput).hide()
                view.findViewById<LinearLayout>(ViewIds.llChoicesHolder).show()
                view.findViewById<LinearLayout>(ViewIds.llChoicesHolder).removeAllViews()
                val itemId = item.id
                // The checkboxes go straight into the container with no group, so any number can
                // be checked. Each toggle reports either checked or unchecked.
                item.options?.forEachIndexed { index, selectionModel ->
                    val checkbox = CheckBox(view.context).apply {
                        typeface = TypefaceUtils.getTypeface(context, 10)
                        text = selectionModel.label
                        id = index
                        tag = QuestionModel.SelectionModel(
                            holder.bindingAdapterPosition,
                            itemId,
                            selectionModel.label,
                            index
                        )
                        isChecked = selectionModel.checked == true
                        setOnCheckedChangeListener(holder)
                    }
                    view.findViewById<LinearLayout>(ViewIds.llChoicesHolder).addView(checkbox)
                }
            }
        }


        // When showError is set, the red box is drawn and the error text is shown. Otherwise
        // clearError restores the white background and hides the text.
        if (item.showError) {
            val s2 = item.errorText
            view.findViewById<LinearLayout>(ViewIds.llParent).background = holder.errorBackground
            view.findViewById<PfTextView>(ViewIds.tvError).show()
            view.findViewById<PfTextView>(ViewIds.tvError).text = s2
        } else {
            holder.clearError()
        }

        // This runs after the error branch, so a mandatory step keeps the red border even when
        // clearError just set white. The error text stays hidden.
        if (item.stepMandatory) {
            view.findViewById<LinearLayout>(ViewIds.llParent).background = holder.errorBackground
        }

    }


    class ItemDiffCallback : DiffUtil.ItemCallback<QuestionModel>() {
        /**
         * The id decides whether two models are the same question, so a changed answer counts as a
         * content change, not a new row.
         */
        override fun areItemsTheSame(oldItem: QuestionModel, newItem: QuestionModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: QuestionModel, newItem: QuestionModel): Boolean {
            return oldItem == newItem
        }

    }


    /**
     * Every question type inflates the same layout, and viewType is not used.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BfcDetailsViewHolder {

        return BfcDetailsViewHolder(
            parent.inflateView(
                R.layout.item_bfc_detail,
                false
            ),listener
        )
    }


    /**
     * The holder is the checked-change listener for every radio button and checkbox it builds.
     */
    class BfcDetailsViewHolder(view: View, @JvmField val listener: BfcSelectionListener? = null) :
        RecyclerView.ViewHolder(view),
        CompoundButton.OnCheckedChangeListener {

        companion object {
            const val ITEM_TYPE = 0
        }

        val whiteBackground = view.context.getDrawable(R.drawable.white_bg)
        val errorBackground = view.context.getDrawable(R.drawable.border_red_error_box_fill)
        /** The free-text field's watcher of the question last bound here. */
        var textWatcher: TextWatcher? = null


        /**
         * Any change clears the red box first. The tag cast relies on onBindViewHolder having
         * tagged every button. For a radio button only the newly checked one is reported, because
         * the group also fires an unchecked event for the option it deselects.
         */
        override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
            if (button == null) return
            clearError()
            val selection = button.tag as QuestionModel.SelectionModel
            if (button is CheckBox) {
                if (isChecked)
                    listener?.onCheckboxChecked(selection)
                else
                    listener?.onCheckboxUnchecked(selection)
            } else if (button is RadioButton && isChecked)
                listener?.onRadioSelected(selection)
        }


        /**
         * Sets the white background and hides the error text without touching the item, so the
         * next binding redraws the error if the item's flags are still set.
         */
        fun clearError() {
            itemView.findViewById<LinearLayout>(ViewIds.llParent).background = whiteBackground
            itemView.findViewById<PfTextView>(ViewIds.tvError).hide()
        }


    }

}
