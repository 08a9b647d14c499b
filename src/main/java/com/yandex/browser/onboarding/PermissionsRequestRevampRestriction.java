/*
 * A show restriction that stays active until the permissions tracker reports status 3, and passes
 * permission-request events on to its own observers.
 */
package com.yandex.browser.onboarding;

import com.yandex.onboarding.ShowRestriction;

import ru.yandex.searchplugin.morda.InitialPermissionsRequestObservable;
import ru.yandex.searchplugin.morda.InitialPermissionsStatusTrackerImpl;

public final class PermissionsRequestRevampRestriction extends ShowRestriction {
    public final InitialPermissionsStatusTrackerImpl tracker;

    public PermissionsRequestRevampRestriction(InitialPermissionsStatusTrackerImpl initialPermissionsStatusTrackerImpl, InitialPermissionsRequestObservable initialPermissionsRequestObservable) {
        super("PermissionsRequestRevampRestriction");
        this.tracker = initialPermissionsStatusTrackerImpl;
        // Subscribing is decided once, at construction: if the status is already 3 here, request
        // events are never passed on.
        if (isActive()) {
            initialPermissionsRequestObservable.addObserver(this::notifyObservers);
        }
    }

    @Override // com.yandex.onboarding.ShowRestriction
    public final boolean isActive() {
        return this.tracker.getCurrentStatus() != 3;
    }
}
