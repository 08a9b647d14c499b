/*
 * Holds what the onboarding popup actions need: the registry, the shown state, the reporter and a
 * show counter. DivPopupFeaturesOnboardingPopupHandlerAction overwrites the counter when the popup
 * is shown and reads it when it reports a dismissal.
 */
package com.yandex.browser.popup.div;

import com.yandex.browser.onboarding.DefaultPopupsShownState;
import com.yandex.browser.onboarding.PopupReportManager;
import com.yandex.browser.onboarding.SearchAppPopupRegistry;

public final class DivPopupFeaturesOnboardingPopupHandler {
    public final PopupReportManager popupReporter;
    public final SearchAppPopupRegistry popupRegistry;
    public final DefaultPopupsShownState popupsShownState;
    public int showCounter;

    public DivPopupFeaturesOnboardingPopupHandler(SearchAppPopupRegistry popupRegistry, DefaultPopupsShownState popupsShownState, PopupReportManager popupReporter) {
        this.popupRegistry = popupRegistry;
        this.popupsShownState = popupsShownState;
        this.popupReporter = popupReporter;
        // Starts at 1, so a dismissal reported before any shown action logs a count of 1.
        this.showCounter = 1;
    }
}
