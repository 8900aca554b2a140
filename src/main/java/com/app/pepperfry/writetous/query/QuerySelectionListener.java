/*
 * Forwards a list item click to the given Kotlin function with the clicked position, boxed as an
 * Integer; the parent, view and row id are ignored.
 */
package com.app.pepperfry.writetous.query;

import android.view.View;
import android.widget.AdapterView;

import ch.qos.logback.core.pattern.util.b;

public final class QuerySelectionListener implements AdapterView.OnItemClickListener {

    public final kotlin.jvm.functions.Function1 onSelection;

    public QuerySelectionListener(kotlin.jvm.functions.Function1 onSelection) {
        this.onSelection = onSelection;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long rowId) {
        b.m(onSelection, "$onSelection");

        onSelection.invoke(position);
    }
}
