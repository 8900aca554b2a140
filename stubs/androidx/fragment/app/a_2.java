package androidx.fragment.app;

/** Minified name of BackStackRecord (a fragment transaction): s = remove, g = replace, d = commit. */
public final class a_2 {
    private final FragmentTransaction t;

    public a_2(FragmentManager manager) { this.t = manager.beginTransaction(); }

    public a_2 s(Fragment fragment) { t.remove(fragment); return this; }

    public a_2 g(int containerId, Fragment fragment, String tag) { t.replace(containerId, fragment, tag); return this; }

    public int d() { return t.commit(); }
}
