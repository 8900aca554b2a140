/*
 * Modal loading indicator. It is an AlertDialog built once in the constructor from the
 * waiting_dialog layout, whose lavLoader Lottie view gets the loader animation, and show() and
 * dismiss() reuse it.
 */
package com.app.pepperfry.user.login_v2.presentation.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.app.pepperfry.R;
import com.app.pepperfry.common.util.LottieUtils;

public final class WaitingDialog implements LoaderDialog {

    public final Context context;
    public final AlertDialog dialog;

    public WaitingDialog(Context context) {
        this.context = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.waiting_dialog, null);
        ch.qos.logback.core.pattern.util.b.l(view, "from(context).inflate(R.…out.waiting_dialog, null)");
        com.airbnb.lottie.LottieAnimationView lottieAnimationView =
                (LottieAnimationView) view.findViewById(R.id.lavLoader);
        LottieUtils.setLoaderAnimation(lottieAnimationView);
        builder.setView(view);
        AlertDialog i = builder.create();
        dialog = i;
        // Taps outside do not close it; cancelling with Back keeps the dialog's default.
        i.setCanceledOnTouchOutside(false);
        i.requestWindowFeature(1);
    }

    @Override
    public void show() {
        // Dismissing first makes a repeated show() restart the dialog instead of leaving the old
        // one on screen.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        // The size is set after show(), once the window exists in its shown form. The result is a
        // square whose side is the dp_100 dimension in whole pixels.
        Window window = dialog.getWindow();
        if (window != null) {
            int dp_100 = context.getResources().getDimensionPixelSize(R.dimen.dp_100);
            window.setLayout(dp_100, dp_100);
        }
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
