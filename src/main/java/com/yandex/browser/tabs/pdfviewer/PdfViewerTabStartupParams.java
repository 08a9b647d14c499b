/*
 * Startup parameters for a PDF viewer tab: it wraps the saved PDF tab state, the persistent tab
 * arguments and the URI load parameters, and returns them through TabStartupParams. The sync id is
 * copied from the arguments' id, the tab has no folder and it always belongs to the default group.
 */
package com.yandex.browser.tabs.pdfviewer;

import com.yandex.browser.lib.tab.TabStartupParams;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.state.BaseWebTabState;
import com.yandex.browser.session.api.TabArguments;

import java.util.UUID;

public final class PdfViewerTabStartupParams implements TabStartupParams {
    public final LoadUriParams loadParams;
    public final com.yandex.browser.session.api.TabArguments persistentTabInfo;
    public final com.yandex.browser.session.tabstates.api.PdfViewerTabState tabState;
    public final UUID syncTabId;

    public PdfViewerTabStartupParams(com.yandex.browser.session.tabstates.api.PdfViewerTabState tabState, TabArguments tabArguments, LoadUriParams loadUriParams) {
        this.tabState = tabState;
        this.persistentTabInfo = tabArguments;
        this.loadParams = loadUriParams;
        // The id is read once here, so tabArguments must not be null, and a later reassignment of
        // its id field is not picked up.
        this.syncTabId = tabArguments.id;
    }

    @Override
    public final TabArguments getPersistentTabInfo() {
        return this.persistentTabInfo;
    }

    @Override
    public final UUID getFolderId() {
        // Null means the tab is not placed in any folder.
        return null;
    }

    @Override
    public final TabGroupId getGroupId() {
        return DefaultTabGroupId.INSTANCE;
    }

    @Override
    public final UUID getSyncTabId() {
        return this.syncTabId;
    }

    @Override
    public final LoadUriParams getLoadParams() {
        return this.loadParams;
    }

    @Override
    public final BaseWebTabState getTabState() {
        return this.tabState;
    }
}
