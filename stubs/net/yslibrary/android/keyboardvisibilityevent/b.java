package net.yslibrary.android.keyboardvisibilityevent;

/** Minified name of KeyboardVisibilityEventListener: e = onVisibilityChanged. */
public interface b extends KeyboardVisibilityEventListener {
    void e(boolean isOpen);

    @Override default void onVisibilityChanged(boolean isOpen) { e(isOpen); }
}
