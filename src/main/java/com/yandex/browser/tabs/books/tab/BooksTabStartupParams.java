/*
 * Carries the startup data for a books tab: its saved state and the persistent tab arguments. It
 * answers TabStartupParams queries from these fields and gives fixed answers for load parameters,
 * group and folder.
 */
package com.yandex.browser.tabs.books.tab;

import com.yandex.browser.lib.tab.TabStartupParams;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.state.BaseWebTabState;
import com.yandex.browser.session.api.TabArguments;
import com.yandex.browser.session.tabstates.api.BooksTabState;

import java.util.UUID;

public final class BooksTabStartupParams implements TabStartupParams {
    public final BooksTabState tabState;
    public final TabArguments persistentTabInfo;
    public final UUID syncTabId;

    public BooksTabStartupParams(BooksTabState tabState, TabArguments persistentTabInfo) {
        this.tabState = tabState;
        this.persistentTabInfo = persistentTabInfo;
        // The sync id is copied once at construction, so a null persistentTabInfo throws
        // NullPointerException here.
        this.syncTabId = persistentTabInfo.id;
    }

    @Override
    public final LoadUriParams getLoadParams() {
        // A books tab starts from its state alone; no load parameters are offered.
        return null;
    }

    @Override
    public final TabArguments getPersistentTabInfo() {
        return this.persistentTabInfo;
    }

    @Override
    public final UUID getSyncTabId() {
        return this.syncTabId;
    }

    @Override
    public final TabGroupId getGroupId() {
        // Every books tab goes into the default group, and getFolderId places it in no folder.
        return DefaultTabGroupId.INSTANCE;
    }

    @Override
    public final UUID getFolderId() {
        return null;
    }

    @Override
    public final BaseWebTabState getTabState() {
        return this.tabState;
    }
}
