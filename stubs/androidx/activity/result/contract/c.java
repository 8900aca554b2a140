package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;
import java.util.Map;

/** Minified name of ActivityResultContracts.RequestMultiplePermissions (final there); hands on. */
public final class c extends ActivityResultContract<String[], Map<String, Boolean>> {
    private final ActivityResultContracts.RequestMultiplePermissions d = new ActivityResultContracts.RequestMultiplePermissions();
    @Override public Intent createIntent(Context context, String[] input) { return d.createIntent(context, input); }
    @Override public Map<String, Boolean> parseResult(int resultCode, Intent intent) { return d.parseResult(resultCode, intent); }
    @Override public SynchronousResult<Map<String, Boolean>> getSynchronousResult(Context context, String[] input) { return d.getSynchronousResult(context, input); }
}
