package androidx.lifecycle;

/** Minified name of androidx.lifecycle.MutableLiveData: j = postValue, m = setValue, d = getValue. */
public class s<T> extends MutableLiveData<T> {
    public s() { super(); }
    public s(T value) { super(value); }
    public void j(T value) { postValue(value); }
    public void m(T value) { setValue(value); }
    public T d() { return getValue(); }
}
