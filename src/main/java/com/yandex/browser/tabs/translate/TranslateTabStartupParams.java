/*
 * Holds the values a translate tab starts from: load parameters, saved translate state, persistent
 * tab arguments, the translate URI, whether saved state exists and a fallback tab group. All
 * fields are final and set in the constructor. The sync id is copied from the persistent tab
 * arguments, so those must not be null. Getters return fields as given, except that getGroupId
 * resolves which group applies and getFolderId always yields null.
 */
package com.yandex.browser.tabs.translate;

import android.net.Uri;

import com.yandex.browser.lib.tab.TabStartupParams;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.state.BaseWebTabState;
import com.yandex.browser.session.api.TabArguments;

import java.util.UUID;

public final class TranslateTabStartupParams implements TabStartupParams {
    public final boolean isSavedStatePresent;
    public final LoadUriParams loadParams;
    public final TabArguments persistentTabInfo;
    public final com.yandex.browser.session.tabstates.api.TranslateTabState tabState;
    public final UUID syncTabId;
    public final TabGroupId startupGroupId;
    public final Uri translateUri;

    public TranslateTabStartupParams(LoadUriParams loadParams,
            com.yandex.browser.session.tabstates.api.TranslateTabState tabState, TabArguments persistentTabInfo,
            Uri translateUri, boolean isSavedStatePresent, TabGroupId startupGroupId) {
        this.loadParams = loadParams;
        this.tabState = tabState;
        this.persistentTabInfo = persistentTabInfo;
        this.translateUri = translateUri;
        this.isSavedStatePresent = isSavedStatePresent;
        this.startupGroupId = startupGroupId;
        // syncTabId is taken from persistentTabInfo.id once, at construction.
        this.syncTabId = persistentTabInfo.id;
    }

    @Override
    public final UUID getFolderId() {
        // Translate tabs never report a folder.
        return null;
    }

    // Group from the load params takes precedence over the startup group
    @Override
    public final TabGroupId getGroupId() {
        LoadUriParams loadParams = this.loadParams;
        // If loadParams is null or has no group, startupGroupId is returned, and it may itself be
        // null.
        if (loadParams != null) {
            TabGroupId tabGroupId = loadParams.mTabGroupId;
            if (tabGroupId != null) {
                return tabGroupId;
            }
        }
        return this.startupGroupId;
    }

    @Override
    public final LoadUriParams getLoadParams() {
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
    public final BaseWebTabState getTabState() {
        // The translate-specific state is returned as its BaseWebTabState type.
        return this.tabState;
    }
}
