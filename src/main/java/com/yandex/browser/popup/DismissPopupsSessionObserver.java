/*
 * When a session event fires, this takes the popups currently showing in the lazily obtained
 * tracker. It filters them, maps them, filters them again, collects the remaining items into a
 * list, and then applies a helper action to each item.
 */
package com.yandex.browser.popup;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.sessionness.SessionnessObserver;

import java.util.List;
import java.util.stream.Collectors;

import org.chromium.base.FileUtils$$ExternalSyntheticLambda0;
import org.chromium.base.PowerMonitor$$ExternalSyntheticLambda6;

public final class DismissPopupsSessionObserver implements SessionnessObserver {
    public final Lazy popupWindowTracker;

    public DismissPopupsSessionObserver(Lazy popupWindowTracker) {
        this.popupWindowTracker = popupWindowTracker;
    }

    /**
     * The results are collected into a list before forEach, so the action runs only after the
     * traversal of mCurrentShowingPopups has finished.
     */
    @Override // com.yandex.browser.sessionness.SessionnessObserver
    public final void onSessionness() {
        ((List) ((PopupWindowsTracker) this.popupWindowTracker.get()).mCurrentShowingPopups.stream().filter(new PopupWindowsTracker$$ExternalSyntheticLambda0(0)).map(new FileUtils$$ExternalSyntheticLambda0(15)).filter(new PopupWindowsTracker$$ExternalSyntheticLambda0(10)).collect(Collectors.toList())).forEach(new PowerMonitor$$ExternalSyntheticLambda6(2));
    }
}
