/*
 * Weak reference to a new Object held nowhere else, so the next collection can clear it and
 * enqueue the reference; it also stores its creation time in uptime milliseconds.
 */
package com.yandex.browser.lib.histograms;

import android.os.SystemClock;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ObjectLifeDurationMonitor$TempObjectRef extends WeakReference {
    public final long mCreationTime = SystemClock.uptimeMillis();

    public ObjectLifeDurationMonitor$TempObjectRef(ReferenceQueue referenceQueue) {
        super(new Object(), referenceQueue);
    }
}
