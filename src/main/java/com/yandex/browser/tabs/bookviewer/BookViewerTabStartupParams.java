/*
 * Carries the startup data for a book viewer tab: the load parameters, the viewer state, the
 * persistent tab arguments, and a flag for books opened from downloads. It answers
 * TabStartupParams queries from these fields and puts every viewer tab in the default group with
 * no folder.
 */
package com.yandex.browser.tabs.bookviewer;

import com.yandex.browser.lib.tab.TabStartupParams;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.state.BaseWebTabState;
import com.yandex.browser.session.api.TabArguments;
import com.yandex.browser.session.tabstates.api.BookViewerTabState;

import java.util.UUID;

public final class BookViewerTabStartupParams implements TabStartupParams {
    public final boolean fromDownloads;
    public final LoadUriParams loadParams;
    public final BookViewerTabState tabState;
    public final TabArguments persistentTabInfo;
    public final UUID syncTabId;

    public BookViewerTabStartupParams(LoadUriParams loadUriParams, TabArguments persistentTabInfo, BookViewerTabState bookViewerTabState) {
        this.loadParams = loadUriParams;
        this.tabState = bookViewerTabState;
        this.persistentTabInfo = persistentTabInfo;
        // The sync id is taken from the tab arguments at construction, so a null persistentTabInfo
        // throws NullPointerException.
        this.syncTabId = persistentTabInfo.id;
        // The flag is true only when load params exist and their source equals "downloads"
        // exactly. Null load params, a null source, or "Downloads" with a capital letter all give
        // false.
        this.fromDownloads = loadUriParams == null ? false : "downloads".equals(loadUriParams.mSource);
    }

    @Override
    public final LoadUriParams getLoadParams() {
        // Unlike the books tab, a viewer tab passes on the load params it was created with, and
        // these may be null.
        return this.loadParams;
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
