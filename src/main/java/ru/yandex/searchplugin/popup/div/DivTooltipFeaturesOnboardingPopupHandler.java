/*
 * Bundles what feature tooltip popups need to go through the onboarding queue: shown state, queue
 * manager, reporter and trigger restrictions. showCounter is the only mutable state.
 * DivTooltipFeaturesPopupCallback overwrites it with the tooltip's show count when the popup is
 * shown and reads it back when reporting a dismissal.
 */
package ru.yandex.searchplugin.popup.div;

import com.yandex.browser.onboarding.DefaultPopupsShownState;
import com.yandex.browser.onboarding.PopupReportManager;
import com.yandex.browser.onboarding.SearchAppPopupsTriggerRestrictions;
import com.yandex.onboarding.PopupQueueManager;
import com.yandex.onboarding.TriggerRestrictions;

public final class DivTooltipFeaturesOnboardingPopupHandler {

    public final DefaultPopupsShownState popupsShownState;

    public final PopupQueueManager popupQueueManager;

    public final PopupReportManager popupReporter;

    public final TriggerRestrictions popupTriggerRestrictions;

    public int showCounter;

    public DivTooltipFeaturesOnboardingPopupHandler(DefaultPopupsShownState popupsShownState, PopupQueueManager popupQueueManager, PopupReportManager popupReporter, SearchAppPopupsTriggerRestrictions popupTriggerRestrictions) {
        this.popupsShownState = popupsShownState;
        this.popupQueueManager = popupQueueManager;
        this.popupReporter = popupReporter;
        this.popupTriggerRestrictions = popupTriggerRestrictions;
        // Starts at 1, so a dismissal reported before any show callback has run logs a count of 1.
        this.showCounter = 1;
    }
}
