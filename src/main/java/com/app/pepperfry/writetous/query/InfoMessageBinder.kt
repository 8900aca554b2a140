/*
 * Takes a pair of an optional message and a flag, and toggles two areas of the owning fragment. A
 * non-empty message shows the info box with the text rendered as HTML, while null or empty hides
 * it. The flag alone shows or hides the submit section.
 */
package com.app.pepperfry.writetous.query

import android.view.View
import com.app.pepperfry.ViewIds
import com.app.pepperfry.kbase.extensions.hide
import com.app.pepperfry.kbase.extensions.show2

internal class InfoMessageBinder(
    private val owner: WriteToUsQueryFragment
) : Function1<Pair<String?, Boolean>, Unit> {

    override fun invoke(pair: Pair<String?, Boolean>) {
        val message = pair.first
        if (message?.isNotEmpty() == true) {
            owner.requireView()
                    .findViewById<View>(ViewIds.flInfoMsg)
                    .show2()
            owner.setHtmlText(
                owner.requireView()
                        .findViewById(ViewIds.tvMsg),
                message!!
            )
        } else {
            owner.requireView()
                    .findViewById<View>(ViewIds.flInfoMsg)
                    .hide()
        }

        // This is independent of the message, so the submit section can show with no info box.
        if (pair.second) {
            owner.requireView()
                    .findViewById<View>(ViewIds.llSubmitSection)
                    .show2()
        } else {
            owner.requireView()
                    .findViewById<View>(ViewIds.llSubmitSection)
                    .hide()
        }
    }
}
