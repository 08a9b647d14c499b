/*
 * Works out whether system navigation is fully gestural by reading the system gesture insets from
 * the root window insets of the activity's content view. It keeps the result in a field. The
 * constructor registers a layout-change listener on that view and adds an activity callback for
 * it. mChangeListeners holds the observers. If the activity has no content view, nothing is
 * registered and the value stays false.
 */
package com.yandex.browser.utils;

import android.app.Activity;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import com.yandex.browser.NativeUITasksController$$ExternalSyntheticLambda0;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.ioc.ActivityCallbackDispatcher;

public final class FullyGesturalSystemNavigationMonitor {
    /** Told, through mChangeListeners, when fully gestural navigation turns on or off. */
    public interface Observer {
        void onFullyGesturalSystemNavigationChanged(boolean enabled);
    }

    /**
     * False unless the content view exists and its insets show gesture areas on both sides.
     */
    public boolean mFullyGesturalSystemNavigationValue;
    public final SingleIteratorObserverList mChangeListeners;
    public final FullyGesturalSystemNavigationMonitor$LayoutChangeListener mLayoutChangeListener;
    public WindowInsets mWindowInsets;

    public FullyGesturalSystemNavigationMonitor(Activity activity, ActivityCallbackDispatcher acd) {
        super();
        this.mChangeListeners = new SingleIteratorObserverList();
        this.mWindowInsets = null;
        this.mLayoutChangeListener = new FullyGesturalSystemNavigationMonitor$LayoutChangeListener(this);
        View findViewById = activity.findViewById(android.R.id.content);
        if (findViewById != null) {
            // The root insets can be null, for example before the view is attached to a window,
            // which leaves the value false.
            this.mWindowInsets = findViewById.getRootWindowInsets();
            findViewById.addOnLayoutChangeListener(this.mLayoutChangeListener);
            acd.addListener(new NativeUITasksController$$ExternalSyntheticLambda0(16, this, findViewById));
            WindowInsets windowInsets = this.mWindowInsets;
            boolean fullyGestural = false;
            if (windowInsets != null) {
                Insets insets = windowInsets.getSystemGestureInsets();
                // Gesture navigation reserves both side edges for the back gesture.
                if (insets.left != 0 && insets.right != 0) {
                    fullyGestural = true;
                }
            }
            this.mFullyGesturalSystemNavigationValue = fullyGestural;
        }
    }
}
