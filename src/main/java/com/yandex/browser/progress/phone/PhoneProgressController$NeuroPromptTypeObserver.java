/*
 * Forbids phone progress visibility under key 64 while the early tab type has ordinal 9 or 10, and
 * allows it for every other type.
 */
package com.yandex.browser.progress.phone;

import com.yandex.browser.tabs.controls.EarlyTabTypeEvents;

public final class PhoneProgressController$NeuroPromptTypeObserver implements EarlyTabTypeEvents.Observer {

    public final EarlyTabTypeEvents mEarlyTabTypeEvents;

    public final PhoneProgressController progressController;

    public PhoneProgressController$NeuroPromptTypeObserver(PhoneProgressController progressController, EarlyTabTypeEvents earlyTabTypeEvents) {
        this.progressController = progressController;
        this.mEarlyTabTypeEvents = earlyTabTypeEvents;
    }

    @Override
    public final void onChanged() {
        // Reads the type from the events object given at construction, which is the same object
        // the controller registers this observer on, so each notification sees the latest value.
        int ordinal = this.mEarlyTabTypeEvents.tabType.ordinal();
        PhoneProgressController phoneProgressController = this.progressController;
        if (ordinal != 9 && ordinal != 10) {
            phoneProgressController.allowVisibilityFor(64);
            return;
        }
        phoneProgressController.forbidVisibilityFor(64);
    }
}
