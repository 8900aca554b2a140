package androidx.coordinatorlayout.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.app.pepperfry.R;

/** The view binding of item_home_card (R8 parked it under this name): a = root, b = image, c = subtitle, d = title. */
public final class a_2 implements ViewBinding {
    public final View a;
    public final View b;
    public final View c;
    public final View d;

    private a_2(View root) {
        this.a = root;
        this.b = root.findViewById(R.id.ivImage);
        this.c = root.findViewById(R.id.tvSubTitle);
        this.d = root.findViewById(R.id.tvTitle);
    }

    public static a_2 b(LayoutInflater inflater, ViewGroup parent) {
        return new a_2(inflater.inflate(R.layout.item_home_card, parent, false));
    }

    @Override public View getRoot() { return a; }
}
