package androidx.databinding;

import android.view.View;
import java.util.Collections;
import java.util.List;

/** Stand-in for the data binding runtime's DataBinderMapper (no registry here serves the runtime). */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);
    public abstract int getLayoutId(String tag);
    public List<DataBinderMapper> collectDependencies() { return Collections.emptyList(); }
}
