/*
 * Keeps a reference to the deferred popup manager; updateShownPopups registers this object with
 * the delay controller while an external delay is active.
 */
package com.yandex.browser.popup;

public final class DeferredShowPopupManagerFinishDelayListener {
    public final DeferredShowPopupManager manager;

    public DeferredShowPopupManagerFinishDelayListener(DeferredShowPopupManager deferredShowPopupManager) {
        this.manager = deferredShowPopupManager;
    }
}
