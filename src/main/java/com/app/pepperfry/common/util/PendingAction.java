package com.app.pepperfry.common.util;

/**
 * Work a screen keeps until a precondition is met (for example a pincode is chosen), then runs.
 */
public interface PendingAction {
    void execute();
}
