/*
 * A Function0 callback whose kind picks what it does for popupId. Kind 0 marks the popup as shown,
 * stores the stored show count in the handler and logs a welcome-shown event with source "queue".
 * Any other kind logs a welcome-dismissed event with the handler's current counter. Both branches
 * return Unit.
 */
package com.yandex.browser.popup.div;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.browser.onboarding.DefaultPopupsShownState;
import com.yandex.browser.onboarding.PopupReportManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DivPopupFeaturesOnboardingPopupHandlerAction implements Function0 {
    public final int kind;
    public final DivPopupFeaturesOnboardingPopupHandler handler;
    public final String popupId;

    public DivPopupFeaturesOnboardingPopupHandlerAction(DivPopupFeaturesOnboardingPopupHandler handler, String popupId, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.popupId = popupId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DivPopupFeaturesOnboardingPopupHandler shownHandler = this.handler;
                String str = this.popupId;
                // Marks the popup as shown before reading the count, so the count is read after
                // this show is recorded.
                DefaultPopupsShownState.setPopupShown(str);
                int countOfShows = DefaultPopupsShownState.countOfShows(str);
                // Kept on the handler so that a later dismiss action reports the same count that
                // was just logged as shown.
                shownHandler.showCounter = countOfShows;
                shownHandler.popupReporter.logWelcomeShown(countOfShows, str, "queue");
                return Unit.INSTANCE;
            default:
                DivPopupFeaturesOnboardingPopupHandler dismissedHandler = this.handler;
                // Uses the counter left by the last shown action, or 1 if none has run yet.
                PopupReportManager.logWelcomeDismissed(dismissedHandler.showCounter, this.popupId, LeftSheetDelegateApp.getPopupActionFromDismissSource(4), "queue");
                return Unit.INSTANCE;
        }
    }
}
