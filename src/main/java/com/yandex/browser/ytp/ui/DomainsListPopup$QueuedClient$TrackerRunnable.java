/*
 * Defers one tracker-domain call as a Runnable. The queued client's url field must hold a
 * YtpPopups$DisabledProtectionConfirmationClientWrapper; run casts it and passes the stored domain
 * to one of three wrapper methods.
 */
package com.yandex.browser.ytp.ui;


public final class DomainsListPopup$QueuedClient$TrackerRunnable implements Runnable {
    public final DomainsListPopup$QueuedClient action;
    public final int switching_field;
    public final String trackerDomain;

    public DomainsListPopup$QueuedClient$TrackerRunnable(int i, DomainsListPopup$QueuedClient divAction, String str) {
        this.switching_field = i;
        this.action = divAction;
        this.trackerDomain = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 blocks the domain, 1 blacklists it, and any other value whitelists it. The
        // cast throws ClassCastException if url holds any other type.
        switch (this.switching_field) {
            case 0:
                ((YtpPopups$DisabledProtectionConfirmationClientWrapper) this.action.url).blockTracker(this.trackerDomain);
                return;
            case 1:
                ((YtpPopups$DisabledProtectionConfirmationClientWrapper) this.action.url).blacklistTracker(this.trackerDomain);
                return;
            default:
                ((YtpPopups$DisabledProtectionConfirmationClientWrapper) this.action.url).whitelistTracker(this.trackerDomain);
                return;
        }
    }
}
