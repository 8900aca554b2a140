package androidx.transition;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The home "most wanted" tile binding (item_home_explore_most_wanted), parked under this name:
 * a = root, b = image, c = subtitle, d = title.
 */
public final class q implements ViewBinding {
    public final View a;
    public final View b;
    public final View c;
    public final View d;

    public q(LinearLayout root, View image, View subTitle, View title) {
        this.a = root;
        this.b = image;
        this.c = subTitle;
        this.d = title;
    }

    @Override
    public View getRoot() {
        return a;
    }
}
