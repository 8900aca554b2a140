/*
 * Contract for a host that takes a toolbar to attach.
 */
package com.app.pepperfry.home.contracts;

import androidx.appcompat.widget.Toolbar;

public interface ToolbarHost {

    void attachToolbar(Toolbar toolbar);
}
