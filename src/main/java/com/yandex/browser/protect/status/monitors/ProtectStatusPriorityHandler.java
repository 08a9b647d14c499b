/*
 * Holds the shared state that ProtectStatusMonitor.notifyMonitorStatusChanged reads: the
 * observable to notify, a priority queue of four monitors and the last status sent. The
 * constructor links each monitor back to this handler through a listener and queues it;
 * onTabDependenciesCreate does nothing.
 */
package com.yandex.browser.protect.status.monitors;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.protect.status.ProtectStatus;
import com.yandex.browser.protect.status.ProtectStatusObservable;
import com.yandex.camera.util.SizeHelper$$ExternalSyntheticLambda0;

import java.util.PriorityQueue;

public final class ProtectStatusPriorityHandler implements TabDependenciesCreate {

    public final ProtectStatusObservable mObservable;
    public final PriorityQueue mMonitorQueue;
    public ProtectStatus mLastKnownProtectStatus;

    public ProtectStatusPriorityHandler(ProtectStatusObservable protectStatusObservable,
                                        OfflineStatusMonitor offlineStatusMonitor,
                                        OfflineStatusMonitor safeBrowsingStatusMonitor,
                                        OfflineStatusMonitor mobileSubscriptionsStatusMonitor,
                                        SecurityStatusMonitor securityStatusMonitor) {
        // The comparator fixes the queue's ordering; 10 is only the initial capacity.
        SizeHelper$$ExternalSyntheticLambda0 comparator = new SizeHelper$$ExternalSyntheticLambda0(25);
        mMonitorQueue = new PriorityQueue(10, comparator);
        // Starting value, so the first acquired monitor reporting any status other than
        // LOWER_PRIORITY triggers a notification, while one reporting LOWER_PRIORITY does not.
        mLastKnownProtectStatus = ProtectStatus.LOWER_PRIORITY;

        mObservable = protectStatusObservable;
        // Each listener must be set for that monitor's notifications to reach this handler;
        // without it, notifyMonitorStatusChanged returns at once.
        offlineStatusMonitor.mMonitorListener = new ProtectStatusPriorityHandler$MonitorListener(this);
        mMonitorQueue.add(offlineStatusMonitor);
        safeBrowsingStatusMonitor.mMonitorListener = new ProtectStatusPriorityHandler$MonitorListener(this);
        mMonitorQueue.add(safeBrowsingStatusMonitor);
        mobileSubscriptionsStatusMonitor.mMonitorListener = new ProtectStatusPriorityHandler$MonitorListener(this);
        mMonitorQueue.add(mobileSubscriptionsStatusMonitor);
        securityStatusMonitor.mMonitorListener = new ProtectStatusPriorityHandler$MonitorListener(this);
        mMonitorQueue.add(securityStatusMonitor);
    }

    @Override
    public final void onTabDependenciesCreate() { }
}
