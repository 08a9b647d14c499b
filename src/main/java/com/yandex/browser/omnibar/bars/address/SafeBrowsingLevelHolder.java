/*
 * Follows the safe-browsing state of whichever web contents is active and turns it into a level of
 * 0, 1 or 2. updateStateHelper moves mObserver from the previous tab's SafeBrowsingStateTabHelper
 * to the current one and applies that helper's threat type. updateState maps the type to a level.
 * Only when the level changes does it tell each registered SafeBrowsingStateListener to acquire or
 * release its OfflineStatusMonitor. Destroying the activity detaches mObserver from the helper.
 */
package com.yandex.browser.omnibar.bars.address;

import J.N;

import com.yandex.browser.SafeBrowsingStateTabHelper;
import com.yandex.browser.protect.status.monitors.OfflineStatusMonitor;
import com.yandex.browser.protect.status.monitors.SafeBrowsingStateListener;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.content_public.browser.WebContents;

public final class SafeBrowsingLevelHolder implements ActivityDestroy {
    public final ActiveWebContents mActiveWebContents;
    /**
     * Starts at 0 and keeps its last value while no helper is attached.
     */
    public int mLevel = 0;
    public final SafeBrowsingLevelHolder$SafeBrowsingObserver mObserver = new SafeBrowsingLevelHolder$SafeBrowsingObserver(this);
    public final ObserverList mListeners = new ObserverList();
    public SafeBrowsingStateTabHelper mStateTabHelper;

    public SafeBrowsingLevelHolder(ActiveWebContents activeWebContents, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mActiveWebContents = activeWebContents;
        this.mActiveWebContents.addObserver(new SafeBrowsingActiveContentsObserver(this));
        updateStateHelper();
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        if (this.mStateTabHelper != null) {
            this.mStateTabHelper.mObservers.removeObserver(this.mObserver);
            this.mStateTabHelper = null;
        }
    }

    public final void updateState(int level) {
        int result;
        // Threat type 1 becomes level 2 and type 2 becomes level 1; every other type, including 0,
        // is level 0.
        switch (level) {
            case 1:
                result = 2;
                break;
            case 2:
                result = 1;
                break;
            default:
                result = 0;
                break;
        }

        // Listeners hear only about changes of the mapped level, so repeated reports that map to
        // the same level do nothing.
        if (result != this.mLevel) {
            this.mLevel = result;

            Iterator it = this.mListeners.iterator();
            while (true) {
                ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
                if (observerListIterator.hasNext()) {
                    SafeBrowsingStateListener listener =
                            (SafeBrowsingStateListener) observerListIterator.next();
                    int currentLevel = this.mLevel;
                    OfflineStatusMonitor monitor = listener.mMonitor;
                    // A kind-0 listener holds its monitor only at level 1, and any other kind only
                    // at level 2. notifyMonitorStatusChanged runs only when mMonitorAcquired
                    // actually flips. Example: threat type 2 maps to level 1, so kind-0 monitors
                    // are acquired and the others are released.
                    switch (listener.mKind) {
                        case 0:
                            if (currentLevel != 1) {
                                if (monitor.mMonitorAcquired) {
                                    monitor.mMonitorAcquired = false;
                                    monitor.notifyMonitorStatusChanged();
                                }
                                break;
                            } else if (!monitor.mMonitorAcquired) {
                                monitor.mMonitorAcquired = true;
                                monitor.notifyMonitorStatusChanged();
                                break;
                            }
                            break;
                        default:
                            if (currentLevel != 2) {
                                if (monitor.mMonitorAcquired) {
                                    monitor.mMonitorAcquired = false;
                                    monitor.notifyMonitorStatusChanged();
                                }
                                break;
                            } else if (!monitor.mMonitorAcquired) {
                                monitor.mMonitorAcquired = true;
                                monitor.notifyMonitorStatusChanged();
                                break;
                            }
                            break;
                    }
                } else {
                    return;
                }
            }
        }
    }

    public final void updateStateHelper() {
        // Detaching first keeps the observer from being registered on two helpers at once.
        if (this.mStateTabHelper != null) {
            this.mStateTabHelper.mObservers.removeObserver(this.mObserver);
            this.mStateTabHelper = null;
        }
        WebContents activeWebContents = this.mActiveWebContents.getActiveWebContents();
        if (activeWebContents != null) {
            // The helper is looked up natively for the active contents and may be null, in which
            // case no observer is attached and mLevel is left unchanged.
            this.mStateTabHelper = (SafeBrowsingStateTabHelper) N.Meg$Imkb(activeWebContents);
            if (this.mStateTabHelper != null) {
                this.mStateTabHelper.mObservers.addObserver(this.mObserver);
                // Applies the helper's current threat type at once rather than waiting for its
                // next change.
                updateState(this.mStateTabHelper.mThreatType);
            }
        }
    }
}
