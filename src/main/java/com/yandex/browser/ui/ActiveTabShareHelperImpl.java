/*
 * Keeps the provider passed to the constructor in activeTab; nothing else in the class uses it.
 */
package com.yandex.browser.ui;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

public final class ActiveTabShareHelperImpl {
    public final Yatagan$PilotServiceComponent$ProviderImpl activeTab;

    public ActiveTabShareHelperImpl(Yatagan$PilotServiceComponent$ProviderImpl activeTab) {
        this.activeTab = activeTab;
    }
}
