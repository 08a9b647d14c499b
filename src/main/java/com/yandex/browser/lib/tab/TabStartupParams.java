/*
 * Inputs for starting a tab: load parameters, persistent arguments, group, folder, sync id and
 * saved state are required. Parent tab, preload parameters, user agent override and existing web
 * contents default to null, and tabs start hidden unless an implementation overrides
 * getInitiallyHidden.
 */
package com.yandex.browser.lib.tab;

import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.state.BaseWebTabState;
import com.yandex.browser.session.api.TabArguments;

import java.util.UUID;

import org.chromium.content_public.browser.UserAgentOverrideParams;
import org.chromium.content_public.browser.WebContents;

public interface TabStartupParams {
    LoadUriParams getLoadParams();

    default TabComponent getParentTab() {
        return null;
    }

    TabArguments getPersistentTabInfo();

    default PreloadParams getPreloadParams() {
        return null;
    }

    TabGroupId getGroupId();

    UUID getFolderId();

    UUID getSyncTabId();

    BaseWebTabState getTabState();

    default UserAgentOverrideParams getUserAgentOverride() {
        return null;
    }

    default WebContents getWebContents() {
        return null;
    }

    default boolean getInitiallyHidden() {
        return true;
    }
}
