/*
 * Bundles what a turbo app tab needs to start: load parameters, saved state, existing WebContents,
 * persistent tab arguments, group and sync ids, target URI, app id and folder. The constructor
 * replaces omitted arguments according to defaultsMask, and the getters expose the values through
 * TabStartupParams. The sync tab id and the group id are computed at call time from fallbacks, not
 * stored. TurboAppWrapperFactory reads targetUri and turboAppId straight from the public fields.
 */
package com.yandex.browser.tabs.components;

import android.net.Uri;

import com.yandex.browser.lib.tab.TabComponent;
import com.yandex.browser.lib.tab.TabStartupParams;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.state.BaseWebTabState;
import com.yandex.browser.session.api.TabArguments;
import com.yandex.browser.session.tabstates.api.TurboAppTabState;

import java.util.UUID;

import org.chromium.content_public.browser.WebContents;

public final class TurboAppTabStartupParams
implements com.yandex.browser.lib.tab.TabStartupParams {
    public final com.yandex.browser.lib.tab.params.LoadUriParams loadParams;
    public final TurboAppTabState tabState;
    public final WebContents webContents;
    public final com.yandex.browser.session.api.TabArguments persistentTabInfo;
    public final TabGroupId restoredGroupId;
    public final UUID restoredSyncTabId;
    public final TabGroupId activeTabGroupId;
    public final Uri targetUri;
    public final String originalTargetUrl;
    public final String turboAppId;
    public final UUID folderId;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public TurboAppTabStartupParams(com.yandex.browser.lib.tab.params.LoadUriParams loadParams,
            TurboAppTabState tabState, WebContents webContents,
            com.yandex.browser.session.api.TabArguments persistentTabInfo, TabGroupId restoredGroupId,
            UUID restoredSyncTabId, TabGroupId activeTabGroupId, Uri targetUri, String originalTargetUrl,
            String turboAppId, UUID folderId, int defaultsMask) {
        // Bits 0x1 loadParams, 0x2 tabState, 0x4 webContents, 0x20 restoredGroupId and 0x40
        // restoredSyncTabId become null, and 0x80 sets the active group to
        // DefaultTabGroupId.INSTANCE. The remaining arguments have no default. For example, mask
        // 0x81 clears loadParams and selects the default group.
        if ((defaultsMask & 1) != 0) {
            loadParams = null;
        }
        if ((defaultsMask & 2) != 0) {
            tabState = null;
        }
        if ((defaultsMask & 4) != 0) {
            webContents = null;
        }
        if ((defaultsMask & 0x20) != 0) {
            restoredGroupId = null;
        }
        if ((defaultsMask & 0x40) != 0) {
            restoredSyncTabId = null;
        }
        if ((defaultsMask & 0x80) != 0) {
            activeTabGroupId = DefaultTabGroupId.INSTANCE;
        }
        this.loadParams = loadParams;
        this.tabState = tabState;
        this.webContents = webContents;
        this.persistentTabInfo = persistentTabInfo;
        this.restoredGroupId = restoredGroupId;
        this.restoredSyncTabId = restoredSyncTabId;
        this.activeTabGroupId = activeTabGroupId;
        this.targetUri = targetUri;
        this.originalTargetUrl = originalTargetUrl;
        this.turboAppId = turboAppId;
        this.folderId = folderId;
    }

    @Override
    public final com.yandex.browser.session.api.TabArguments getPersistentTabInfo() {
        return persistentTabInfo;
    }

    @Override
    public final UUID getFolderId() {
        return this.folderId;
    }

    @Override
    public final com.yandex.browser.lib.tab.TabComponent getParentTab() {
        // A turbo app tab reports no parent, so getGroupId below has no parent step.
        return null;
    }

    @Override
    public final UUID getSyncTabId() {
        // Prefers the restored sync id and otherwise reads persistentTabInfo.id. That argument has
        // no default bit, so it must be non-null whenever restoredSyncTabId is null.
        UUID restoredSyncTabId = this.restoredSyncTabId;
        return restoredSyncTabId != null ? restoredSyncTabId : this.persistentTabInfo.id;
    }

    @Override
    public final com.yandex.browser.lib.tab.params.LoadUriParams getLoadParams() {
        return this.loadParams;
    }

    @Override
    public final com.yandex.browser.lib.tab.state.BaseWebTabState getTabState() {
        return this.tabState;
    }

    @Override
    public final WebContents getWebContents() {
        return this.webContents;
    }

    @Override
    public final TabGroupId getGroupId() {
        // Order: incognito WebContents forces the incognito group, then the load params' group,
        // then the restored group, then the active group. Example: non-incognito contents, no
        // load-param group and a null restoredGroupId yield activeTabGroupId, which is null if
        // null was passed without bit 0x80.
        WebContents inner = this.webContents;
        if (inner != null && inner.isIncognito()) {
            return IncognitoTabGroupId.INSTANCE;
        }
        com.yandex.browser.lib.tab.params.LoadUriParams loadParams = this.loadParams;
        if (loadParams != null) {
            final TabGroupId tabGroupId = loadParams.mTabGroupId;
            if (tabGroupId != null) return tabGroupId;
        }
        final TabGroupId restoredGroupId = this.restoredGroupId;
        final TabGroupId activeTabGroupId = this.activeTabGroupId;
        return restoredGroupId == null ? activeTabGroupId : restoredGroupId;
    }
}
