/*
 * Reports whether one on/off protection condition holds, as a ProtectStatusMonitor with a fixed
 * status. One constructor follows the offline mode holder and reports OFFLINE. Another follows the
 * safe browsing level holder and reports SAFE_BROWSING or MOBILE_SUBSCRIPTIONS depending on kind.
 * Both register a listener on their holder and then set the starting state from the holder's
 * current value.
 */
package com.yandex.browser.protect.status.monitors;

import com.yandex.browser.offline.OfflineModeHolder;
import com.yandex.browser.offline.OfflinePageStatusReporter$1;
import com.yandex.browser.omnibar.bars.address.SafeBrowsingLevelHolder;
import com.yandex.browser.protect.status.ProtectStatus;

import org.chromium.base.ObserverList;

public final class OfflineStatusMonitor extends ProtectStatusMonitor {

    public final ProtectStatus mProtectStatus;
    public boolean mMonitorAcquired;

    public OfflineStatusMonitor(ProtectStatus offline) {
        mProtectStatus = offline;
    }

    /**
     * Registers the listener, then immediately calls its onOfflineModeChange with
     * mIsCurrentPageOffline instead of waiting for the holder's next change.
     */
    public OfflineStatusMonitor(OfflineModeHolder offlineMode) {
        this(ProtectStatus.OFFLINE);

        OfflinePageStatusReporter$1 item = new OfflinePageStatusReporter$1(this, 2);
        ObserverList listeners = offlineMode.mListeners;
        listeners.hasObserver(item);
        listeners.addObserver(item);
        item.onOfflineModeChange(offlineMode.mIsCurrentPageOffline);
    }

    // Kind 2 tracks the safe browsing level, any other kind tracks mobile subscriptions.
    public OfflineStatusMonitor(SafeBrowsingLevelHolder safeBrowsingLevelHolder, int kind) {
        this(kind == 2 ? ProtectStatus.SAFE_BROWSING : ProtectStatus.MOBILE_SUBSCRIPTIONS);

        // Worked case: kind 2 with holder level 1 sets mMonitorAcquired to true, while any other
        // kind acquires only at level 2. During construction mMonitorListener is still null,
        // because the priority handler assigns it afterwards. So notifyMonitorStatusChanged here
        // changes no published status.
        switch (kind) {
            case 2: {
                SafeBrowsingStateListener item = new SafeBrowsingStateListener(this, 0);
                ObserverList listeners = safeBrowsingLevelHolder.mListeners;
                listeners.hasObserver(item);
                listeners.addObserver(item);
                int level = safeBrowsingLevelHolder.mLevel;
                if (level == 1) {
                    if (!mMonitorAcquired) {
                        mMonitorAcquired = true;
                        notifyMonitorStatusChanged();
                    }
                } else {
                    // mMonitorAcquired starts false, so during construction this branch never
                    // flips it.
                    if (mMonitorAcquired) {
                        mMonitorAcquired = false;
                        notifyMonitorStatusChanged();
                    }
                }
                return;
            }
            default: {
                SafeBrowsingStateListener item = new SafeBrowsingStateListener(this, 1);
                ObserverList listeners = safeBrowsingLevelHolder.mListeners;
                listeners.hasObserver(item);
                listeners.addObserver(item);
                int level = safeBrowsingLevelHolder.mLevel;
                if (level == 2) {
                    if (!mMonitorAcquired) {
                        mMonitorAcquired = true;
                        notifyMonitorStatusChanged();
                    }
                } else {
                    if (mMonitorAcquired) {
                        mMonitorAcquired = false;
                        notifyMonitorStatusChanged();
                    }
                }
            }
        }
    }

    @Override
    public final ProtectStatus getProtectStatus() {
        return mProtectStatus;
    }

    @Override
    public final boolean isMonitorAcquired() {
        return mMonitorAcquired;
    }
}
