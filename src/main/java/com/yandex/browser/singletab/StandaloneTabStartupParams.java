/*
 * Holds the startup arguments for a tab that belongs to no folder and sits in the shared
 * standalone group, and hands them out through the TabStartupParams getters. The constructor fills
 * every field once, so the object does not change afterwards. getFolderId always returns null,
 * getGroupId always returns StandaloneTabGroupId.INSTANCE, and the other getters return the stored
 * fields.
 */
package com.yandex.browser.singletab;

import com.yandex.browser.lib.tab.TabStartupParams;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.StandaloneTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.state.BaseWebTabState;
import com.yandex.browser.session.api.TabArguments;
import com.yandex.browser.tabs.singletab.StandaloneTabState;

import java.util.UUID;

import org.chromium.content_public.browser.WebContents;

public final class StandaloneTabStartupParams implements TabStartupParams {
    public final UUID syncTabId;
    public final LoadUriParams loadParams;
    public final WebContents webContents;
    public final StandaloneTabState tabState;
    public final TabArguments persistentTabInfo;

    // Bits of defaultsMask mark the arguments that are replaced by null.
    public StandaloneTabStartupParams(LoadUriParams loadUriParams, WebContents webContents, StandaloneTabState standaloneTabState, TabArguments tabArguments, int defaultsMask) {
        // Example: defaultsMask 5 (bits 1 and 4) nulls loadParams and tabState but keeps
        // webContents; persistentTabInfo has no bit and is never replaced.
        this.loadParams = (defaultsMask & 1) != 0 ? null : loadUriParams;
        this.webContents = (defaultsMask & 2) != 0 ? null : webContents;
        this.tabState = (defaultsMask & 4) != 0 ? null : standaloneTabState;
        this.persistentTabInfo = tabArguments;
        // The sync id is read from tabArguments, so tabArguments must be non-null whatever the
        // mask is, or this line throws NullPointerException.
        this.syncTabId = tabArguments.id;
    }

    @Override
    public UUID getFolderId() {
        return null;
    }

    @Override
    public TabGroupId getGroupId() {
        return StandaloneTabGroupId.INSTANCE;
    }

    @Override
    public LoadUriParams getLoadParams() {
        return loadParams;
    }

    @Override
    public TabArguments getPersistentTabInfo() {
        return persistentTabInfo;
    }

    @Override
    public UUID getSyncTabId() {
        return syncTabId;
    }

    @Override
    public BaseWebTabState getTabState() {
        return tabState;
    }

    @Override
    public WebContents getWebContents() {
        return webContents;
    }
}
