/*
 * Holds the collaborators for the welcome tab popup: shown-state, reporting, delay handling and
 * the popup queue. Tab navigation events are obtained lazily.
 */
package com.yandex.browser.navigation.intenthandler.welcome;

import com.yandex.browser.onboarding.DefaultPopupsShownState;
import com.yandex.browser.onboarding.PopupReportManager;
import com.yandex.yatagan.Lazy;
import com.yandex.onboarding.PopupDelaysHandler;
import com.yandex.onboarding.PopupQueueManager;

public final class WelcomeTabPopup {
    public final DefaultPopupsShownState popupsShownState;
    public final PopupReportManager popupReporter;
    public final PopupDelaysHandler delaysHandler;
    public final PopupQueueManager popupQueueManager;

    /**
     * Lazy, so the navigation events object is obtained only on the first get.
     */
    public final Lazy tabNavigationEvents;

    /**
     * Starts at 1; nothing in this class changes it.
     */
    public int showCounter = 1;

    public WelcomeTabPopup(Lazy tabNavigationEvents, DefaultPopupsShownState popupsShownState, PopupReportManager popupReporter, PopupDelaysHandler delaysHandler, PopupQueueManager popupQueueManager) {
        this.tabNavigationEvents = tabNavigationEvents;
        this.popupsShownState = popupsShownState;
        this.popupReporter = popupReporter;
        this.delaysHandler = delaysHandler;
        this.popupQueueManager = popupQueueManager;
    }
}
