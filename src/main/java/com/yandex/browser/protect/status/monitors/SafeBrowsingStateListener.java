/*
 * Pairs a monitor with a kind number, both held in final fields; OfflineStatusMonitor creates it
 * with kind 0 or 1.
 */
package com.yandex.browser.protect.status.monitors;

public final class SafeBrowsingStateListener {

    public final int mKind;
    public final OfflineStatusMonitor mMonitor;

    public SafeBrowsingStateListener(OfflineStatusMonitor monitor, int kind) {
        mKind = kind;
        mMonitor = monitor;
    }
}
