/*
 * Runs a background loop that times how long a freshly created object with no other references
 * survives before the garbage collector clears it. Each time the current weak reference is
 * enqueued, the gap since its creation goes to ObjectLifeDurationMonitor. A new probe object is
 * then created, so the measurements chain from one collection to the next.
 */
package com.yandex.browser.lib.histograms;

import android.os.SystemClock;

import java.lang.ref.ReferenceQueue;

public final class ObjectLifeDurationMonitor$MonitorThread extends Thread {
    public final ObjectLifeDurationMonitor monitor;

    public final ReferenceQueue mObjectReferenceQueue = new ReferenceQueue();
    /**
     * The reference itself must stay strongly reachable through this field, or it would not be
     * enqueued when its referent is cleared; the field is replaced after each measurement.
     */
    public ObjectLifeDurationMonitor$TempObjectRef mTempObjectRef = new ObjectLifeDurationMonitor$TempObjectRef(mObjectReferenceQueue);
    
    public ObjectLifeDurationMonitor$MonitorThread(ObjectLifeDurationMonitor monitor) {
        this.monitor = monitor;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        ReferenceQueue referenceQueue = mObjectReferenceQueue;
        while (true) {
            try {
                // Blocks until the temporary object has been garbage collected.
                referenceQueue.remove();
                long creationTime = mTempObjectRef.mCreationTime;
                // Both times come from SystemClock.uptimeMillis, which excludes deep sleep.
                // Example: a probe created at 20,000 and dequeued at 23,500 reports 3500.
                ObjectLifeDurationMonitor._$$Nest$mrecordObjectsLifeDuration(monitor, SystemClock.uptimeMillis() - creationTime);
                mTempObjectRef = new ObjectLifeDurationMonitor$TempObjectRef(referenceQueue);
            } catch (InterruptedException e) {
                // Restoring the interrupt flag and returning is the only way the loop ends.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
