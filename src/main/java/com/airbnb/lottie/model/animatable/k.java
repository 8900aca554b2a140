package com.airbnb.lottie.model.animatable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.viewbinding.ViewBinding;
import com.app.pepperfry.R;

/**
 * View bindings R8 merged under this name: the WhatsApp opt-in block (a = root, b = its check
 * box, c = root) and the fixed static-content row (b(inflater, parent)).
 */
public final class k implements ViewBinding {
    public final View a;
    public final View b;
    public final View c;

    private k(View root, View checkBox) {
        this.a = root;
        this.b = checkBox;
        this.c = root;
    }

    /** Binds an included WhatsApp opt-in block. */
    public static k a(View view) {
        CheckBox checkBox = view.findViewById(R.id.cbWhatsUpPromotion);
        if (checkBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cbWhatsUpPromotion)));
        }
        return new k(view, checkBox);
    }

    /** Inflates the static-content row into parent (not attached). */
    public static k b(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_static_content, parent, false);
        return new k(root, null);
    }

    @Override public View getRoot() { return a; }
}
