/*
 * Registers a tab observer with the tab navigation events when the activity is created. The
 * observer is built around this instance, so it can reach the navigation events and the web search
 * source provider stored in these public fields.
 */
package com.yandex.browser.search;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;

public final class WebSearchSourceNullifier implements ActivityCreate {

    public final TabNavigationEvents tabNavigationEvents;
    public final WebSearchSourceNullifier$TabObserver tabModelObserver;
    public final WebSearchSourceProvider webSearchSourceProvider;


    public WebSearchSourceNullifier(
            TabNavigationEvents tabNavigationEvents,
            WebSearchSourceProvider webSearchSourceProvider
    ) {
        this.tabNavigationEvents = tabNavigationEvents;
        this.webSearchSourceProvider = webSearchSourceProvider;
        // The observer is created once, here, and is registered only later in onActivityCreate.
        tabModelObserver = new WebSearchSourceNullifier$TabObserver(this);
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        tabNavigationEvents.addObserver(tabModelObserver, true);
    }
}
