/*
 * Wraps one client callback in a Runnable so it can be run later. The constructor fixes the client
 * wrapper and a selector, and run dispatches on that selector.
 */
package com.yandex.browser.ytp.ui;

public final class DomainsListPopup$QueuedClient$ClientRunnable implements Runnable {
    public final DomainsListPopup$Client client;
    public final int switching_field;

    public DomainsListPopup$QueuedClient$ClientRunnable(YtpPopups$DisabledProtectionConfirmationClientWrapper wrapper, int i) {
        this.switching_field = i;
        this.client = wrapper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 enables protection, 1 finishes and 2 disables protection. Any other value,
        // negative ones included, shows help.
        switch (this.switching_field) {
            case 0:
                this.client.enableProtection();
                return;
            case 1:
                this.client.finish();
                return;
            case 2:
                this.client.disableProtection();
                return;
            default:
                this.client.showHelp();
                return;
        }
    }
}
