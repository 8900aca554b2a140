/*
 * A layout no mapper knows yields null or 0 at once, while the runtime's merged mapper first loads
 * feature-module mappers by class name and retries.
 */
package androidx.databinding;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the mapper the data binding compiler generates under this name: it merges the app's
 * mapper (com.app.pepperfry.DataBinderMapperImpl) and the mappers that one depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    public DataBinderMapperImpl() { add(new com.app.pepperfry.DataBinderMapperImpl()); }

    private void add(DataBinderMapper mapper) {
        for (DataBinderMapper m : mappers) if (m.getClass() == mapper.getClass()) return;
        mappers.add(mapper);
        for (DataBinderMapper dep : mapper.collectDependencies()) add(dep);
    }

    @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper m : mappers) {
            ViewDataBinding b = m.getDataBinder(component, view, layoutId);
            if (b != null) return b;
        }
        return null;
    }

    @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper m : mappers) {
            ViewDataBinding b = m.getDataBinder(component, views, layoutId);
            if (b != null) return b;
        }
        return null;
    }

    @Override public int getLayoutId(String tag) {
        for (DataBinderMapper m : mappers) {
            int id = m.getLayoutId(tag);
            if (id != 0) return id;
        }
        return 0;
    }
}
