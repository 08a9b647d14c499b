/*
 * Forwards the content root's window-attach event to the monitor's throttled tree walk, so views
 * present at attach time get proxies. Detach triggers nothing.
 */
package com.yandex.browser.accessibility;

import android.view.ViewTreeObserver;

public final class AccessibilityTreeViewMonitorWindowAttachListener implements ViewTreeObserver.OnWindowAttachListener {

    public final AccessibilityTreeViewMonitor monitor;

    public AccessibilityTreeViewMonitorWindowAttachListener(AccessibilityTreeViewMonitor monitor) {
        this.monitor = monitor;
    }

    @Override // android.view.ViewTreeObserver.OnWindowAttachListener
    public final void onWindowAttached() {
        this.monitor.setUpdateIfNeeded();
    }

    @Override // android.view.ViewTreeObserver.OnWindowAttachListener
    public final void onWindowDetached() {
    }
}
