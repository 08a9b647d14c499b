/*
 * Keeps the security level of the active tab title and pushes each change to registered status
 * listeners. The constructor seeds the level from the holder's current title. It then registers a
 * change listener built around this instance with the title holder's security-level observer list.
 * updateSecurityLevel stores a new level and walks mListeners. Based on each listener's kind, it
 * updates either a status monitor or a protect bottom sheet controller.
 */
package com.yandex.browser.omnibar.bars.address;

import com.yandex.browser.lib.slidepanel.protect.ProtectMainBottomSheetController;
import com.yandex.browser.protect.status.ProtectStatus;
import com.yandex.browser.protect.status.monitors.SecurityStatusMonitor;
import com.yandex.browser.protect.status.monitors.SecurityStatusListener;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.TitleHolder;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class SecurityLevelHolder {
    /**
     * Starts at 2, so a first title that also reports level 2 produces no notification.
     */
    public int mSecurityLevel = 2;
    public final ObserverList mListeners = new ObserverList();

    public SecurityLevelHolder(TitleHolder titleHolder) {
        // Seeding runs while mListeners is still empty, so here only the stored level can change
        // and nobody is notified.
        updateSecurityLevel(titleHolder.mActiveTitle);
        SecurityLevelHolder$SecurityLevelChangeListener listener = new SecurityLevelHolder$SecurityLevelChangeListener(this);
        ObserverList securityLevelChangeListeners = titleHolder.mSecurityLevelChangeListeners;
        securityLevelChangeListeners.hasObserver(listener);
        securityLevelChangeListeners.addObserver(listener);
    }

    public final void updateSecurityLevel(ITitle title) {
        int securityLevel;
        // A null title or an unchanged level returns at once, so only a real change is broadcast.
        if (title != null && (securityLevel = title.getSecurityLevel()) != this.mSecurityLevel) {
            this.mSecurityLevel = securityLevel;
            Iterator it = this.mListeners.iterator();
            while (true) {
                ObserverList$ObserverListIterator listIter = (ObserverList$ObserverListIterator) it;
                if (listIter.hasNext()) {
                    SecurityStatusListener listener = (SecurityStatusListener) listIter.next();
                    int level = this.mSecurityLevel;
                    // Listeners share one lambda class; the class id selects the receiver type.
                    switch (listener.mKind) {
                        case 0:
                            SecurityStatusMonitor monitor = (SecurityStatusMonitor) listener.mTarget;
                            // The monitor keeps its own copy of the level and reports only when
                            // the derived ProtectStatus also changes, so two levels that map to
                            // the same status cause no monitor notification.
                            if (monitor.mLastKnownSecurityLevel != level) {
                                monitor.mLastKnownSecurityLevel = level;
                                ProtectStatus status = SecurityStatusMonitor.convertToProtectStatus(level);
                                if (monitor.mProtectStatus != status) {
                                    monitor.mProtectStatus = status;
                                    monitor.notifyMonitorStatusChanged();
                                }
                            }
                            break;
                        default:
                            ProtectMainBottomSheetController controller = (ProtectMainBottomSheetController) listener.mTarget;
                            // Every kind other than 0 is treated as the bottom sheet controller,
                            // which rebuilds its variables from its own protect state rather than
                            // from the level passed in.
                            controller.protectVariablesUpdater.prepareVariables(controller.getProtectState());
                            break;
                    }
                } else {
                    return;
                }
            }
        }
    }
}
