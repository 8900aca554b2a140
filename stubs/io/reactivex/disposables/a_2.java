package io.reactivex.disposables;

/** Minified name of io.reactivex.disposables.CompositeDisposable (final there): b(d) = add; hands on. */
public final class a_2 implements Disposable {
    private final CompositeDisposable d = new CompositeDisposable();
    public boolean b(Disposable disposable) { return d.add(disposable); }
    public boolean add(Disposable disposable) { return d.add(disposable); }
    public void c() { d.clear(); }
    @Override public void dispose() { d.dispose(); }
    @Override public boolean isDisposed() { return d.isDisposed(); }
}
