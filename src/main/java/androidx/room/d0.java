/*
 * Static helpers that build a one-entry Bundle, inflate a layout through a view's context, and
 * report an exception message to Bank analytics.
 */
package androidx.room;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.payu.custombrowser.Bank;

public final class d0 {
    public static Bundle a(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Only the view's context is used; root and attachToRoot control where the inflated layout
     * goes.
     */
    public static View b(ViewGroup view, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(view.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * Appends to the caller's builder in place, so its earlier text prefixes the message; a null
     * message appends "null".
     */
    public static void c(Exception exception, StringBuilder addedExceptionAlreadyBuilder, Bank bank, String key) {
        addedExceptionAlreadyBuilder.append(exception.getMessage());
        bank.addEventAnalytics(key, addedExceptionAlreadyBuilder.toString());
    }
}
