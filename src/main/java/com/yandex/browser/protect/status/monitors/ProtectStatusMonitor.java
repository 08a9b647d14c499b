/*
 * Picks one protection status from a set of monitors and pushes changes to observers. A monitor's
 * listener leads to the shared ProtectStatusPriorityHandler, whose queue is scanned for the first
 * acquired monitor. That monitor's status is compared with the handler's last known status and, if
 * it differs, delivered to every observer of the handler's ProtectStatusObservable. Both stored
 * statuses are updated only after all observers have run.
 */
package com.yandex.browser.protect.status.monitors;

import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0;
import com.yandex.browser.lib.slidepanel.protect.ProtectMainBottomSheetController;
import com.yandex.browser.menu.items.protect.ProtectMenuItem;
import com.yandex.browser.omnibar.bars.address.view.protectedtitle.chain.ProtectStatusInterceptor;
import com.yandex.browser.omnibar.menu.items.ProtectMenuItemController;
import com.yandex.browser.protect.icons.SimpleProtectIcon;
import com.yandex.browser.protect.icons.SimpleProtectIcon$$ExternalSyntheticLambda1;
import com.yandex.browser.protect.status.ProtectStatus;
import com.yandex.browser.protect.status.ProtectStatusObservable;
import com.yandex.omnibarmenu.sliding.MenuTriggerPointController;

import java.util.Iterator;

public abstract class ProtectStatusMonitor {

    /**
     * Assigned by ProtectStatusPriorityHandler when the monitor is queued; while it is null,
     * notifyMonitorStatusChanged does nothing.
     */
    public ProtectStatusPriorityHandler$MonitorListener mMonitorListener;

    public abstract ProtectStatus getProtectStatus();

    public abstract boolean isMonitorAcquired();

    /**
     * Whichever monitor calls this, the status delivered comes from the first acquired monitor the
     * queue iterator yields, not necessarily from the caller.
     */
    public final void notifyMonitorStatusChanged() {
        if (mMonitorListener != null) {
            ProtectStatusPriorityHandler protectStatusPriorityHandler = (ProtectStatusPriorityHandler) mMonitorListener.f$0;
            Iterator iterator = protectStatusPriorityHandler.mMonitorQueue.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    return;
                }
                ProtectStatusMonitor monitor = (ProtectStatusMonitor) iterator.next();
                // Monitors that are not acquired are skipped; if none is acquired, the loop ends
                // with no notification and the stored statuses stay unchanged.
                if (monitor.isMonitorAcquired()) {
                    ProtectStatus protectStatus = monitor.getProtectStatus();
                    // An unchanged status ends the method here, so repeated calls with the same
                    // winning status notify no one.
                    if (protectStatusPriorityHandler.mLastKnownProtectStatus == protectStatus) {
                        return;
                    }
                    ProtectStatusObservable protectStatusObservable = protectStatusPriorityHandler.mObservable;
                    Iterator iterator2 = protectStatusObservable.mObservers.iterator();
                    while (iterator2.hasNext()) {
                        Object observer = iterator2.next();
                        if (observer instanceof ProtectStatusObservable.Observer) {
                            ((ProtectStatusObservable.Observer) observer).onProtectStatusChanged(protectStatus);
                            continue;
                        }
                        // Observers that do not implement Observer must be of this type or the
                        // cast throws ClassCastException; $r8$classId selects how f$0 is treated.
                        SimpleProtectIcon$$ExternalSyntheticLambda1 item = (SimpleProtectIcon$$ExternalSyntheticLambda1) observer;
                        // Still the previous status, because mLastProtectStatus is overwritten
                        // only after this loop; case 0 and the default case rely on that to
                        // compare old and new.
                        ProtectStatus lastProtectStatus = protectStatusObservable.mLastProtectStatus;
                        switch (item.$r8$classId) {
                            case 0:
                                ((SimpleProtectIcon) item.f$0).onProtectStatusChanged(lastProtectStatus, protectStatus);
                                break;
                            case 1:
                                ((ProtectMainBottomSheetController) item.f$0).protectVariablesUpdater.prepareVariables(((ProtectMainBottomSheetController) item.f$0).getProtectState());
                                break;
                            case 2:
                                ((ProtectMenuItem) item.f$0).mProtectStatus = protectStatus;
                                ((ProtectMenuItem) item.f$0).updateItem();
                                break;
                            case 3:
                                ((ProtectStatusInterceptor) item.f$0).onProtectStatusChanged(protectStatus);
                                break;
                            case 4:
                                ((ProtectMenuItemController) item.f$0).mProtectStatus = protectStatus;
                                ((ProtectMenuItemController) item.f$0).updateMenuItem();
                                break;
                            default:
                                CacheRequestsQueue queue = (CacheRequestsQueue) item.f$0;
                                // True when old and new agree on being SECURITY_HTTP_CONNECTION,
                                // so the callback fires only on crossing into or out of it: old
                                // SECURITY_HTTP_CONNECTION and new LOWER_PRIORITY gives true ==
                                // false, which is false, and the callback runs.
                                boolean menuStatusWasChanged = (lastProtectStatus == ProtectStatus.SECURITY_HTTP_CONNECTION) == (protectStatus == ProtectStatus.SECURITY_HTTP_CONNECTION);
                                if (queue.mCallback != null && !menuStatusWasChanged) {
                                    ((GdprPopupFactoryLambda0) queue.mCallback).invoke(((MenuTriggerPointController) queue.mCurrentRequest).triggerPoint == 0 && ((ProtectStatusObservable) queue.mRequests).mLastProtectStatus == ProtectStatus.SECURITY_HTTP_CONNECTION);
                                }
                        }
                    }
                    protectStatusObservable.mLastProtectStatus = protectStatus;
                    protectStatusPriorityHandler.mLastKnownProtectStatus = protectStatus;
                    // Leaves the outer loop, so each call runs at most one notification round, for
                    // the first acquired monitor.
                    break;
                }
            }
        }
    }
}
