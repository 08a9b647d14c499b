/*
 * Tracker list with protection settings, as posted by YtpControllerBridge; isBlocked decides per
 * tracker from its status and the mode.
 */
package com.yandex.browser.ytp;

import java.util.ArrayList;

public final class YtpController$TrackersState {
    public int expirationPeriodDays;
    public boolean isProtectionEnabled = true;
    public int mode = 2;

    public ArrayList trackers = new ArrayList();

    /**
     * Status 0 is blocked in modes 2 and 3, status 1 only in mode 3, status 3 always, and any
     * other status never; for example status 1 with the default mode 2 is not blocked.
     */
    public final boolean isBlocked(YtpController$Tracker tracker) {
        int status = tracker.status;
        if (status != 0) {
            if (status != 1) {
                return status == 3;
            }
            return this.mode == 3;
        }
        int mode = this.mode;
        return mode == 3 || mode == 2;
    }
}
