/*
 * Callback that receives the next LoginStep together with a Bundle of login-flow details for that
 * step.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.callbacks;

import android.os.Bundle;

import com.app.pepperfry.user.login_v2.presentation.ui.fragments.enums.LoginStep;

public interface LoginFlowListener {

    void onStepChanged(
            LoginStep step,
            Bundle loginFlowInfo);
}
