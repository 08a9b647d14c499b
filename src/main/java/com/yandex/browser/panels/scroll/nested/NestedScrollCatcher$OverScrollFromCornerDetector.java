/*
 * Nested-scroll handler with two variants chosen by classId. With classId 0 it updates a
 * CloseTabParams. With any other value it forwards each call to every detector in an Iterable. In
 * the CloseTabParams variant, onStartNestedScroll and onStopNestedScroll clear the params. Between
 * them, consumeNestedScroll sets mKeepBrowserOpen on horizontal movement and records the first
 * vertical direction in mSource. It never consumes distance and claims every fling.
 */
package com.yandex.browser.panels.scroll.nested;

import com.yandex.browser.tabs.CloseTabParams;

import java.util.Iterator;

public final class NestedScrollCatcher$OverScrollFromCornerDetector {
    // 0: target is a CloseTabParams; otherwise target is an Iterable of detectors to delegate to.
    public final int classId;
    /**
     * The runtime type of target must match classId, or the casts below throw ClassCastException.
     */
    public final Object target;

    public NestedScrollCatcher$OverScrollFromCornerDetector(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    public final int consumeNestedScroll(int dxUnconsumed, int dyUnconsumed) {
        switch (classId) {
            case 0:
                CloseTabParams ptp = (CloseTabParams) target;

                // Once mKeepBrowserOpen is set, nothing changes until the next start or stop.
                // Within one call, a vertical delta is still recorded after dx sets the flag.
                // Example: dx 5, dy -3 with mSource 0 gives mKeepBrowserOpen true and mSource -1.
                if (!ptp.mKeepBrowserOpen) {
                    int source = 1;
                    if (dxUnconsumed != 0) {
                        ptp.mKeepBrowserOpen = true;
                    }
                    if (dyUnconsumed != 0) {
                        int currentSource = ptp.mSource;
                        // Only the first vertical direction is recorded: positive dy stores 1,
                        // negative stores -1, and later calls leave a nonzero mSource alone.
                        if (currentSource == 0) {
                            if (dyUnconsumed <= 0) {
                                source = -1;
                            }
                            ptp.mSource = source;
                        }
                    }
                }
                return 0;
            default:
                // Each child gets the dy left by the previous children, and each child's consumed
                // amount is added to the dx passed on. The return value is the total dy consumed.
                // Example: dy 10, children consume 3 and then 4, so 3 remains and 7 is returned.
                Iterator it = ((Iterable) target).iterator();
                int dyRemaining = dyUnconsumed;
                while (it.hasNext()) {
                    NestedScrollCatcher$OverScrollFromCornerDetector o = (NestedScrollCatcher$OverScrollFromCornerDetector) it.next();
                    int consumed = o.consumeNestedScroll(dxUnconsumed, dyRemaining);
                    dxUnconsumed += consumed;
                    dyRemaining -= consumed;
                }
                return dyUnconsumed - dyRemaining;
        }
    }

    public final boolean consumeFling(float velocity) {
        switch (classId) {
            case 0:
                return true;
            default:
                // Uses non-short-circuit OR, so every child sees the fling; an empty Iterable
                // yields false.
                boolean result = false;
                for (NestedScrollCatcher$OverScrollFromCornerDetector o : (Iterable<NestedScrollCatcher$OverScrollFromCornerDetector>) target) {
                    result |= o.consumeFling(velocity);
                }
                return result;
        }
    }

    public final void onStartNestedScroll() {
        switch (classId) {
            case 0:
                CloseTabParams ptp = (CloseTabParams) target;
                ptp.mSource = 0;
                ptp.mKeepBrowserOpen = false;
                break;
            default:
                for (NestedScrollCatcher$OverScrollFromCornerDetector o : (Iterable<NestedScrollCatcher$OverScrollFromCornerDetector>) target) {
                    o.onStartNestedScroll();
                }
        }
    }

    public final void onStopNestedScroll() {
        switch (classId) {
            case 0:
                CloseTabParams ptp = (CloseTabParams) target;
                ptp.mSource = 0;
                ptp.mKeepBrowserOpen = false;
                break;
            default:
                for (NestedScrollCatcher$OverScrollFromCornerDetector o : (Iterable<NestedScrollCatcher$OverScrollFromCornerDetector>) target) {
                    o.onStopNestedScroll();
                }
        }
    }
}
