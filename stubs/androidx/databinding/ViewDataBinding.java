/*
 * Bindings run without the runtime's bookkeeping: M calls L even when O reports nothing pending,
 * and U posts a rebind whatever state the lifecycle owner is in, where the runtime waits until it
 * is started.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no registry
 * here serves. Minified member names as the bindings use them: L = executeBindings, O =
 * hasPendingBindings, P = invalidateAll, X = setVariable, M = executePendingBindings, U =
 * requestRebind, V = setLifecycleOwner, S/T = mapBindings, c = IncludedLayouts, q = containing binding.
 */
public abstract class ViewDataBinding extends BaseObservable implements androidx.viewbinding.ViewBinding {
    /** The binding that includes this one, or null. */
    public ViewDataBinding q;
    private final View root;
    private LifecycleOwner lifecycleOwner;
    private boolean rebindPending;

    /**
     * bindingComponent and localFieldCount are ignored; the runtime sizes its per-field observers
     * by localFieldCount.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    @Override public View getRoot() { return root; }

    public abstract void L();
    public abstract boolean O();
    public abstract void P();
    public abstract boolean X(int variableId, Object value);

    public void M() {
        if (q != null) { q.M(); return; }
        rebindPending = false;
        L();
    }

    public void U() {
        if (q != null) { q.U(); return; }
        if (rebindPending) return;
        rebindPending = true;
        root.post(this::M);
    }

    public void V(LifecycleOwner owner) { lifecycleOwner = owner; }

    public void setLifecycleOwner(LifecycleOwner owner) {
        V(owner);
    }

    public LifecycleOwner getLifecycleOwner() { return lifecycleOwner; }

    /** IncludedLayouts: per including-layout index, the names, indexes and layout ids of its includes. */
    public static class c {
        public final String[][] a;
        public final int[][] b;
        public final int[][] c;
        public c(int bindingCount) { a = new String[bindingCount][]; b = new int[bindingCount][]; c = new int[bindingCount][]; }
        public void a(String[] layouts, int[] indexes, int[] layoutIds) {
            for (int i = 0; i < a.length; i++) {
                if (a[i] == null) { a[i] = layouts; b[i] = indexes; c[i] = layoutIds; return; }
            }
        }
    }

    /** mapBindings over one root: index 0 the root, views with an id in viewsWithIds, "binding_N" tags and includes. */
    public static Object[] S(Object component, View root, int numBindings, c includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        map(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** mapBindings over several roots (a merge layout). */
    public static Object[] T(Object component, View[] roots, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View r : roots) map(component, r, bindings, null, viewsWithIds, true);
        return bindings;
    }

    private static void map(Object component, View view, Object[] bindings, c includes, SparseIntArray ids, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = parse(((String) tag).substring(8));
        } else if (isRoot && bindings.length > 0 && bindings[0] == null) {
            index = 0;
        } else if (ids != null && view.getId() != View.NO_ID) {
            index = ids.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Only a one-view include (tag ending _0) is bound; the runtime also gathers a merge
            // include's _1, _2 siblings and binds them together.
            if (includes != null && child.getTag() instanceof String && bindInclude(component, child, bindings, includes)) continue;
            map(component, child, bindings, includes, ids, false);
        }
    }

    private static boolean bindInclude(Object component, View child, Object[] bindings, c includes) {
        String tag = (String) child.getTag();
        for (int i = 0; i < includes.a.length; i++) {
            if (includes.a[i] == null) continue;
            for (int j = 0; j < includes.a[i].length; j++) {
                if (tag.equals("layout/" + includes.a[i][j] + "_0") && bindings[includes.b[i][j]] == null) {
                    bindings[includes.b[i][j]] = DataBindingUtil.bind(child, includes.c[i][j]);
                    return true;
                }
            }
        }
        return false;
    }

    private static int parse(String s) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return -1; }
    }
}
