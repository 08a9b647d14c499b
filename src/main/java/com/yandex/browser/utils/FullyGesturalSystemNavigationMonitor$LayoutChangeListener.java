package com.yandex.browser.utils;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import java.util.Iterator;

import org.chromium.base.ObserverList$ObserverListIterator;

/** The monitor's layout listener (was PreviewView$$ExternalSyntheticLambda0 kind 22). */
public final class FullyGesturalSystemNavigationMonitor$LayoutChangeListener implements View.OnLayoutChangeListener {
    public final FullyGesturalSystemNavigationMonitor f$0;

    public FullyGesturalSystemNavigationMonitor$LayoutChangeListener(FullyGesturalSystemNavigationMonitor target) {
        this.f$0 = target;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        FullyGesturalSystemNavigationMonitor gesturalMonitor = this.f$0;
        boolean wasFullyGestural = gesturalMonitor.mFullyGesturalSystemNavigationValue;
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        // The insets are stored even when null. Null insets count as not fully gestural.
        gesturalMonitor.mWindowInsets = rootWindowInsets;
        boolean fullyGestural = false;
        if (rootWindowInsets != null) {
            Insets systemGestureInsets = rootWindowInsets.getSystemGestureInsets();
            // Gesture insets must be non-zero on both the left and the right. One side
            // alone does not count.
            if (systemGestureInsets.left != 0 && systemGestureInsets.right != 0) {
                fullyGestural = true;
            }
        }
        gesturalMonitor.mFullyGesturalSystemNavigationValue = fullyGestural;
        // Listeners are notified only when the value flips, not on every layout change.
        if (wasFullyGestural != fullyGestural) {
            Iterator changeListeners = gesturalMonitor.mChangeListeners.iterator();
            while (true) {
                ObserverList$ObserverListIterator observerIterator = (ObserverList$ObserverListIterator) changeListeners;
                if (!observerIterator.hasNext()) {
                    return;
                }
                ((FullyGesturalSystemNavigationMonitor.Observer) observerIterator.next()).onFullyGesturalSystemNavigationChanged(fullyGestural);
            }
        }
    }
}
