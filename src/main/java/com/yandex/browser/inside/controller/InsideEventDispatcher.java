/*
 * Routes events to a given tab or to the active tab. Only InsideAction events can be delayed, and
 * delayed events are cancelled by class.
 */
package com.yandex.browser.inside.controller;

import com.yandex.browser.tabs.ChromiumTab;

public interface InsideEventDispatcher {
    void handleEvent(ChromiumTab sender, InsideEvent event);

    void handleEventForActiveTab(InsideEvent event);

    void handleEventDelayedForActiveTab(InsideAction event, int delayMs);

    boolean cancelDelayedEventsIfNeeded(Class instance);
}
