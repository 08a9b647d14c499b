/*
 * Contract for one tab's controller: navigation history, identity and sync ids, content view,
 * lifecycle callbacks and state saving. Its default methods derive sync eligibility and a sync
 * snapshot from the required methods, so implementations get them without extra code.
 */
package com.yandex.browser.lib.tab;

import android.view.ViewGroup;

import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.lib.tab.state.WebTabStateSupportsLazy;
import com.yandex.browser.session.tabstates.api.params.TabSearchContext;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.RestoreErrorTabController;
import com.yandex.browser.tabs.pagetranslator.TranslatorController;

import java.util.UUID;

import org.chromium.content_public.browser.WebContents;

public interface TabController {
    boolean canGoBack();

    boolean canGoForward();

    TabComponent getComponent();

    ViewGroup getContentView();

    UUID getFolderId();

    TabGroupId getGroupId();

    TabController getParentTab();

    default TabSearchContext getSearchContext() {
        return null;
    }

    long getSyncVersion();

    UUID getTabId();

    UUID getTabSyncId();

    UUID getThumbnailId();

    ITitle getTitle();

    TranslatorController getTranslatorController();

    String getUrl();

    WebContents getWebContents();

    boolean isDashboardAndBookmarksStorable();

    boolean isDestroyed();

    /**
     * Every controller counts as syncable except RestoreErrorTabController instances.
     */
    default boolean isSyncable() {
        return !(this instanceof RestoreErrorTabController);
    }

    boolean onBackKeyPressed();

    void onDeactivated();

    void onPause();

    void onResume();

    TabState saveState();

    /**
     * Calls saveState on each invocation, so any cost of saving is paid again here. Any state that
     * is not a WebTabStateSupportsLazy yields null.
     */
    default WebTabStateSupportsLazy saveStateForSync() {
        TabState tabState = saveState();
        if (tabState instanceof WebTabStateSupportsLazy) {
            return (WebTabStateSupportsLazy) tabState;
        }
        return null;
    }

    default boolean shouldBlockExternalAppNavigation() {
        return false;
    }

    boolean tryGoBack();

    boolean tryGoForward();
}
