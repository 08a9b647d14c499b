/*
 * Keeps an active-tab provider and two slots for the current and previous active tab; the slots
 * start null and nothing here assigns them.
 */
package com.yandex.chatlist.domain.integration.screenactivation.impl;

import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;

public final class ChatListActiveTabStorageImpl {
    public final ActiveTabProvider activeTabProvider;
    public TabController currentActiveTab;
    public TabController previousActiveTab;

    public ChatListActiveTabStorageImpl( ActiveTabHolder activeTabProvider ) {
        this.activeTabProvider = activeTabProvider;
    }
}
