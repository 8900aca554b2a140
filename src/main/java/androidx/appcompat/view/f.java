package androidx.appcompat.view;

import android.os.Bundle;
import com.app.pepperfry.common.navigation.Navigator2;

/** R8-merged statics parked under this name: the app's navigate-to-url call with no bundle. */
public final class f {
    private f() {}

    public static void c(Navigator2 navigator, String url, Bundle bundle) { navigator.navigateTo(url, bundle); }
}
