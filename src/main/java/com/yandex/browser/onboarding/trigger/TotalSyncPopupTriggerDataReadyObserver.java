/*
 * TotalSyncPopupTrigger registers an instance on its data's dataReadyObservers, and the class
 * itself only keeps a reference back to that trigger.
 */
package com.yandex.browser.onboarding.trigger;

public final class TotalSyncPopupTriggerDataReadyObserver {
    public final TotalSyncPopupTrigger trigger;

    public TotalSyncPopupTriggerDataReadyObserver(TotalSyncPopupTrigger totalSyncPopupTrigger) {
        this.trigger = totalSyncPopupTrigger;
    }
}
