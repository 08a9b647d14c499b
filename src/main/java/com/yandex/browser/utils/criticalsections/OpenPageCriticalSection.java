/*
 * Adds nothing to OpenPageByIntentCriticalSection. It passes every constructor argument straight
 * through, so it behaves identically and differs only in its type and in the section name supplied
 * by whoever constructs it.
 */
package com.yandex.browser.utils.criticalsections;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.criticalsections.CriticalSectionsManager;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;

public final class OpenPageCriticalSection extends OpenPageByIntentCriticalSection {

    public OpenPageCriticalSection(TabNavigationEvents tabNavigationEvents,
                            CriticalSectionsManager criticalSectionsManager,
                            Activator activator,
                            ActivityHandlerImpl handler,
                            ActiveTabHolder activeTab,
                            ActivityCallbackDispatcher callbackDispatcher,
                            String sectionName) {
        // The section id is registered in the superclass constructor from sectionName.
        super(tabNavigationEvents, criticalSectionsManager, activator, handler, activeTab,
                callbackDispatcher, sectionName);
    }
}
