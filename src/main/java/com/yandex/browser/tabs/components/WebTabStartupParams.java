/*
 * Carries the inputs for starting an ordinary web tab: user agent override, preload data, parent
 * tab, persistent arguments, skin parameters, and group, sync and folder ids. The constructor
 * resolves each omitted argument from defaultsMask before storing it. withPreloadResult builds an
 * instance from a preload task, reusing its WebContents and deriving a preload state. getSyncTabId
 * and getGroupId compute fallbacks across several fields each time they are called.
 */
package com.yandex.browser.tabs.components;

import kotlin.collections.MapsKt;
import android.net.Uri;

import com.yandex.browser.jetweb.PreloadResult;
import com.yandex.browser.jetweb.PreloadTaskInfo;
import com.yandex.browser.lib.tab.PreloadParams;
import com.yandex.browser.lib.tab.TabComponent;
import com.yandex.browser.lib.tab.TabStartupParams;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.folder.FolderParams;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.state.BaseWebTabState;
import com.yandex.browser.session.api.TabArguments;
import com.yandex.browser.session.tabstates.api.VersionedWebTabState;

import java.util.Map;
import java.util.UUID;


import org.chromium.content_public.browser.UserAgentOverrideInfo;
import org.chromium.content_public.browser.UserAgentOverrideParams;
import org.chromium.content_public.browser.WebContents;

public final class WebTabStartupParams
implements com.yandex.browser.lib.tab.TabStartupParams {
    @Override
    public final com.yandex.browser.lib.tab.params.LoadUriParams getLoadParams() {
        return this.loadParams;
    }

    @Override
    public final BaseWebTabState getTabState() {
        return this.tabState;
    }

    @Override
    public final org.chromium.content_public.browser.UserAgentOverrideParams getUserAgentOverride() {
        return this.userAgentOverride;
    }

    @Override
    public final WebContents getWebContents() {
        return this.webContents;
    }

    public final LoadUriParams loadParams;
    public final VersionedWebTabState tabState;
    public final UserAgentOverrideParams userAgentOverride;
    public final WebContents webContents;
    public final boolean initiallyHidden;
    public final PreloadParams preloadParams;
    public final com.yandex.browser.lib.tab.TabComponent parentTab;
    public final TabArguments persistentTabInfo;
    public final Map yellowSkinParams;
    public final TabGroupId activeTabGroupId;
    public final TabGroupId restoredGroupId;
    public final UUID restoredSyncTabId;
    public final UUID folderId;

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public WebTabStartupParams(LoadUriParams loadParams, VersionedWebTabState tabState,
            UserAgentOverrideParams userAgentOverride, WebContents webContents, boolean initiallyHidden,
            PreloadParams preloadParams, TabComponent parentTab, TabArguments persistentTabInfo,
            Map yellowSkinParams, TabGroupId activeTabGroupId, TabGroupId restoredGroupId,
            UUID restoredSyncTabId, UUID folderId, int defaultsMask) {
        // These bits become null: 0x1 loadParams, 0x2 tabState, 0x4 userAgentOverride, 0x8
        // webContents, 0x40 preloadParams, 0x80 parentTab, 0x800 restoredGroupId, 0x1000
        // restoredSyncTabId and 0x2000 folderId. Bit 0x20 forces initiallyHidden true. Bit 0x100
        // substitutes TabArguments.newTab(0), 0x200 an empty map and 0x400
        // DefaultTabGroupId.INSTANCE.
        if ((defaultsMask & 1) != 0) {
            loadParams = null;
        }
        TabArguments tabArguments = (defaultsMask & 0x100) != 0 ? TabArguments.newTab(0) : persistentTabInfo;
        Map skinParams = (defaultsMask & 0x200) != 0 ? MapsKt.emptyMap() : yellowSkinParams;
        TabGroupId activeGroupId;
        if ((defaultsMask & 0x400) != 0) {
            activeGroupId = DefaultTabGroupId.INSTANCE;
        } else {
            activeGroupId = activeTabGroupId;
        }
        VersionedWebTabState state = (defaultsMask & 2) != 0 ? null : tabState;
        UserAgentOverrideParams overrideParams = (defaultsMask & 4) != 0 ? null : userAgentOverride;
        WebContents contents = (defaultsMask & 8) != 0 ? null : webContents;
        // The default here is true, so setting bit 0x20 yields a hidden tab even when false is
        // passed.
        boolean hidden = (defaultsMask & 0x20) != 0 ? true : initiallyHidden;
        PreloadParams preload = (defaultsMask & 0x40) != 0 ? null : preloadParams;
        TabComponent parent = (defaultsMask & 0x80) != 0 ? null : parentTab;
        TabGroupId restoredGroup = (defaultsMask & 0x800) != 0 ? null : restoredGroupId;
        UUID syncTabId = (defaultsMask & 0x1000) != 0 ? null : restoredSyncTabId;
        UUID folder = (defaultsMask & 0x2000) == 0 ? folderId : null;
        this.loadParams = loadParams;
        this.tabState = state;
        this.userAgentOverride = overrideParams;
        this.webContents = contents;
        this.initiallyHidden = hidden;
        this.preloadParams = preload;
        this.parentTab = parent;
        this.persistentTabInfo = tabArguments;
        this.yellowSkinParams = skinParams;
        this.activeTabGroupId = activeGroupId;
        this.restoredGroupId = restoredGroup;
        this.restoredSyncTabId = syncTabId;
        this.folderId = folder;
    }

    /**
     * Builds params for a tab that adopts a preloaded page. It reuses the preload's WebContents
     * and user agent override, takes the caller's load params, arguments and group as given, and
     * takes the folder id from the load params' folder params.
     */
    public static final WebTabStartupParams withPreloadResult(PreloadResult result, LoadUriParams params,
            TabArguments arguments, TabGroupId groupId) {
        PreloadTaskInfo taskInfo = result.mTaskInfo;
        com.yandex.browser.jetweb.PreloadParams taskParams = taskInfo.mParams;
        boolean isTransient = taskParams.isTransient;
        // A transient preload records no target URI in the resulting PreloadParams.
        Uri uri = isTransient ? null : params.mTarget;
        WebContents preloadedContents = result.mWebContents;
        UserAgentOverrideInfo userAgentOverrideInfo = taskParams.userAgentOverrideInfo;
        UserAgentOverrideParams overrideParams = userAgentOverrideInfo != null ? userAgentOverrideInfo.params : null;
        int status = taskInfo.mStatus;
        int preloadState = 1;
        // For status 0 to 4, a predrawn or fully preloaded page gives 2, status 2 without either
        // flag keeps the initial 1, and the rest give 0. Any other status gives 0. Example: status
        // 3 with neither flag gives 0, status 2 with neither flag gives 1.
        if (status == 4 || status == 0 || status == 1 || status == 2 || status == 3) {
            if (taskInfo.mIsPagePredrawn || taskInfo.mIsPagePreloadFinished) {
                preloadState = 2;
            } else if (status != 2) {
                preloadState = 0;
            }
        } else {
            preloadState = 0;
        }
        PreloadParams preloadParams = new PreloadParams(preloadState, uri, isTransient);
        FolderParams folderParams = params.mFolderParams;
        UUID folderId = folderParams != null ? folderParams.getFolderId() : null;
        // 6818 is 0x1AA2, with bits 0x2, 0x20, 0x80, 0x200, 0x800 and 0x1000 set. So tabState,
        // parentTab, restored group and sync id become null, skin params become an empty map, and
        // initiallyHidden becomes true despite the false argument. groupId is kept as the active
        // group.
        return new WebTabStartupParams(params, null, overrideParams, preloadedContents, false, preloadParams, null,
                arguments, null, groupId, null, null, folderId, 6818);
    }

    @Override
    public final TabArguments getPersistentTabInfo() {
        return persistentTabInfo;
    }

    @Override
    public final UUID getFolderId() {
        return this.folderId;
    }

    @Override
    public final com.yandex.browser.lib.tab.TabComponent getParentTab() {
        return this.parentTab;
    }

    @Override
    public final boolean getInitiallyHidden() {
        return this.initiallyHidden;
    }

    @Override
    public final PreloadParams getPreloadParams() {
        return this.preloadParams;
    }

    @Override
    public final UUID getSyncTabId() {
        UUID restoredSyncTabId = this.restoredSyncTabId;
        // Prefers the restored sync id and otherwise uses persistentTabInfo.id; bit 0x100 supplies
        // new tab arguments when that argument is omitted.
        return restoredSyncTabId != null ? restoredSyncTabId : this.persistentTabInfo.id;
    }

    @Override
    public final TabGroupId getGroupId() {
        // Same order as the turbo app variant, with one extra step: after the restored group, the
        // parent tab's group id is tried before activeTabGroupId. Example: no incognito, no
        // load-param group, null restored group and a parent in group G returns G's id.
        WebContents inner = this.webContents;
        if (inner != null && inner.isIncognito()) {
            return IncognitoTabGroupId.INSTANCE;
        }
        com.yandex.browser.lib.tab.params.LoadUriParams uriParams = this.loadParams;
        if (uriParams != null) {
            final TabGroupId tabGroupId = uriParams.mTabGroupId;
            if (tabGroupId != null) return tabGroupId;
        }
        TabGroupId tabGroupId = this.restoredGroupId;
        if (tabGroupId == null) {
            com.yandex.browser.lib.tab.TabComponent tabComponent = this.parentTab;
            // The parent's group is read on each call, so the result follows the parent's current
            // group rather than its group at construction.
            tabGroupId = tabComponent != null ? tabComponent.getGroup().getId() : null;
            if (tabGroupId == null) return this.activeTabGroupId;
        }
        return tabGroupId;
    }
}
