/*
 * Wraps an Android Window.Callback so touch input can be observed. Each dispatched touch is
 * classified by its masked action, reported through recordTouch to java.util.Observable observers
 * as a TouchEventData, and then passed unchanged to the wrapped callback. Every other callback
 * method only delegates. Touch notifications are sent only while the matching value f.e or f.f is
 * below 50. A null notification follows whenever ObservationState.sendImmediately is set.
 */
package com.akamai.botman;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.Observable;

public final class ObservableWindowCallback extends Observable implements Window.Callback {

    /**
     * Every method forwards to this callback and returns its result, so the window behaves as it
     * did before it was wrapped.
     */
    public final Window.Callback wrapped;

    public ObservableWindowCallback(Window.Callback wrapped) {
        this.wrapped = wrapped;
    }

    // mode: 1 = move, 2 = down, 3 = up
    public final void recordTouch(MotionEvent event, int mode) {
        // For every recorded touch, f.i is incremented and both ObservationState flags are set to
        // 1, even when no event is sent. Any exception is passed to c.f so that touch dispatch is
        // not interrupted.
        try {
            ++ch.qos.logback.core.joran.conditional.f.i;
            ObservationState.touchFlag = 1;
            ObservationState.activityFlag = 1;
            // Move events (mode 1) are gated on f.e, and down and up events on f.f. The
            // TouchEventData gets 1 in its mode field for moves and 0 otherwise, and the 1-3 code
            // goes in its action field; for example, a finger lift becomes mode 0, action 3.
            if (mode == 1 && ch.qos.logback.core.joran.conditional.f.e < 50 || mode != 1 && ch.qos.logback.core.joran.conditional.f.f < 50) {
                // setChanged must come before notifyObservers, or java.util.Observable drops the
                // notification.
                setChanged();
                notifyObservers(new TouchEventData(event, mode == 1 ? 1 : 0, mode));
            }
            if (ObservationState.sendImmediately) {
                this.setChanged();
                // The null argument lets observers tell this extra signal apart from a
                // TouchEventData.
                this.notifyObservers((Object) null);
            }
        } catch (Exception e) {
            com.payu.gpay.utils.c.f(e);
        }

    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Masking with 255 strips the pointer-index bits. A second finger going down (0x0105)
        // therefore reads as 5, ACTION_POINTER_DOWN, and is recorded like a first-finger down.
        switch (event.getAction() & 255) {
            case 0:
                event.toString();
                SystemClock.uptimeMillis();
                this.recordTouch(event, 2);
                break;
            case 1:
                event.toString();
                SystemClock.uptimeMillis();
                this.recordTouch(event, 3);
                break;
            case 2:
                event.toString();
                this.recordTouch(event, 1);
                break;
            // Cancel (3), outside (4) and any other action are not recorded, but they are still
            // forwarded below.
            case 3:
            case 4:
            default:
                break;
            case 5:
                event.toString();
                this.recordTouch(event, 2);
                break;
            case 6:
                event.toString();
                this.recordTouch(event, 3);
        }

        // Forwarding happens whatever the action, so the app still receives every touch.
        return this.wrapped.dispatchTouchEvent(event);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        return this.wrapped.dispatchKeyEvent(event);
    }

    @Override
    @SuppressLint({"NewApi"})
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return this.wrapped.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent event) {
        return this.wrapped.dispatchTrackballEvent(event);
    }

    @Override
    @SuppressLint({"NewApi"})
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        return this.wrapped.dispatchGenericMotionEvent(event);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return this.wrapped.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public final View onCreatePanelView(int featureId) {
        return this.wrapped.onCreatePanelView(featureId);
    }

    @Override
    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        return this.wrapped.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        return this.wrapped.onPreparePanel(featureId, view, menu);
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        return this.wrapped.onMenuOpened(featureId, menu);
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        return this.wrapped.onMenuItemSelected(featureId, item);
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        this.wrapped.onWindowAttributesChanged(attrs);
    }

    @Override
    public final void onContentChanged() {
        this.wrapped.onContentChanged();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        this.wrapped.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final void onAttachedToWindow() {
        this.wrapped.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        this.wrapped.onDetachedFromWindow();
    }

    @Override
    public final void onPanelClosed(int featureId, Menu menu) {
        this.wrapped.onPanelClosed(featureId, menu);
    }

    @Override
    public final boolean onSearchRequested() {
        return this.wrapped.onSearchRequested();
    }

    @Override
    @SuppressLint({"NewApi"})
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        return this.wrapped.onSearchRequested(searchEvent);
    }

    @Override
    @SuppressLint({"NewApi"})
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.wrapped.onWindowStartingActionMode(callback);
    }

    @Override
    @SuppressLint({"NewApi"})
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return this.wrapped.onWindowStartingActionMode(callback, type);
    }

    @Override
    @SuppressLint({"NewApi"})
    public final void onActionModeStarted(ActionMode mode) {
        this.wrapped.onActionModeStarted(mode);
    }

    @Override
    @SuppressLint({"NewApi"})
    public final void onActionModeFinished(ActionMode mode) {
        this.wrapped.onActionModeFinished(mode);
    }
}
