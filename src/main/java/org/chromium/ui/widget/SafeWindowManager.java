/*
 * Wraps another WindowManager and forwards each of its methods to it, with one change: addView
 * drops a BadTokenException instead of passing it to the caller. The type value chosen at
 * construction picks a switch branch in most methods, but both branches of every switch make the
 * same call. The delegate is set once, so the wrapper can stand in wherever the delegate would be
 * used.
 */
package org.chromium.ui.widget;

import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class SafeWindowManager implements WindowManager {

    /**
     * Selects the branch in each switch; any value other than 0 takes the default branch.
     */
    public final int type;
    /**
     * Receives every forwarded call; assigned only in the constructor and never replaced.
     */
    public final WindowManager mDelegate;

    public SafeWindowManager(WindowManager manager, int i) {
        this.type = i;
        this.mDelegate = manager;
    }

    @Override
    public final void addView(View view, ViewGroup.LayoutParams params) {
        // A BadTokenException from the delegate is swallowed.
        switch (this.type) {
            case 0:
                // If the delegate throws BadTokenException, addView still returns normally, so the
                // caller cannot tell that the view was never attached.
                try {
                    this.mDelegate.addView(view, params);
                    return;
                } catch (WindowManager.BadTokenException e) {
                    return;
                }
            default:
                try {
                    this.mDelegate.addView(view, params);
                    return;
                } catch (WindowManager.BadTokenException e2) {
                    return;
                }
        }
    }

    @Override
    public final Display getDefaultDisplay() {
        switch (this.type) {
            case 0:
                return this.mDelegate.getDefaultDisplay();
            default:
                return this.mDelegate.getDefaultDisplay();
        }
    }

    @Override
    public final void removeView(View view) {
        switch (this.type) {
            case 0:
                // Unlike addView, removeView has no catch, so any exception from the delegate
                // reaches the caller.
                this.mDelegate.removeView(view);
                return;
            default:
                this.mDelegate.removeView(view);
                return;
        }
    }

    @Override
    public final void removeViewImmediate(View view) {
        switch (this.type) {
            case 0:
                this.mDelegate.removeViewImmediate(view);
                return;
            default:
                this.mDelegate.removeViewImmediate(view);
                return;
        }
    }

    @Override
    public final void updateViewLayout(View view, ViewGroup.LayoutParams params) {
        switch (this.type) {
            case 0:
                this.mDelegate.updateViewLayout(view, params);
                return;
            default:
                this.mDelegate.updateViewLayout(view, params);
                return;
        }
    }

    // Android's own build of WindowManager declares these two abstract; the SDK does not show them.
    @Override
    public void requestAppKeyboardShortcuts(WindowManager.KeyboardShortcutsReceiver receiver, int deviceId) {
        mDelegate.requestAppKeyboardShortcuts(receiver, deviceId);
    }

    @Override
    public android.graphics.Region getCurrentImeTouchRegion() {
        return mDelegate.getCurrentImeTouchRegion();
    }
}
