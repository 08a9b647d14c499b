package com.yandex.browser.popup;

/**
 * Attached to each pending popup at deferred start: every status a popup obtains makes the
 * manager scan the pending statuses again (updateShownPopups). Stood under the merged
 * SafePdfLoader name, which holds no such role.
 */
public final class DeferredShowPopupManager$StatusCallback implements DeferredShowPopup$StatusCallback {
    public final DeferredShowPopupManager manager;

    public DeferredShowPopupManager$StatusCallback(DeferredShowPopupManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDeferredStatusObtained(int i) {
        manager.updateShownPopups();
    }
}
