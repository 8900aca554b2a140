package androidx.lifecycle;

/** Minified name of androidx.lifecycle.ViewModelProvider; b = its Factory (create over a0 view models). */
public class b0 extends ViewModelProvider {
    public interface b {
        <T extends a0> T create(Class<T> modelClass);
    }
    public b0(ViewModelStoreOwner owner, b factory) { super(owner, f(factory)); }
    public b0(ViewModelStore store, b factory) { super(store, f(factory)); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ViewModelProvider.Factory f(final b factory) {
        return new ViewModelProvider.Factory() {
            @Override public <T extends ViewModel> T create(Class<T> modelClass) { return (T) factory.create((Class) modelClass); }
        };
    }
}
