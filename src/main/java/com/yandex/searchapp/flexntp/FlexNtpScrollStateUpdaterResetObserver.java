/*
 * Reset-scroll observer that the scroll-state updater adds to, and removes from, the reset
 * handler's observer list.
 */
package com.yandex.searchapp.flexntp;

public final class FlexNtpScrollStateUpdaterResetObserver {
    public final FlexNtpScrollStateUpdater updater;

    public FlexNtpScrollStateUpdaterResetObserver(FlexNtpScrollStateUpdater updater) {
        this.updater = updater;
    }
}
