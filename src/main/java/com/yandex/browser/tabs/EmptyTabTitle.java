/*
 * Supplies stateless tab delegates whose every query returns a fixed value (empty strings, false
 * flags, no navigation or reload override) and whose event callbacks do nothing. Three shared
 * instances differ only by classId, and only two methods branch on it in a way that changes the
 * result: isTabDestroyed and onShowContextMenu. Instances 0 and 2 fall to the default branches
 * everywhere and so behave identically. Because no callback stores anything, no call order matters
 * and every getter returns the same answer throughout the instance's life.
 */
package com.yandex.browser.tabs;

import J.N;

import android.net.Uri;

import com.yandex.browser.navigation.NavigationData;
import com.yandex.browser.tabs.components.WebTabStartupParams;
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent;
import com.yandex.browser.tabs.navigation.OverrideResult;

import org.chromium.chrome.browser.contextmenu.ContextMenuActions;
import org.chromium.components.embedder_support.contextmenu.ContextMenuParams;
import org.chromium.content_public.browser.LoadUrlParams;

public class EmptyTabTitle implements ChromiumTabDelegate, ITitle, VideoViewStateObservable$VideoViewStateObserver {
    /**
     * The only instance that reports itself as destroyed and that forwards context menu requests
     * to native code.
     */
    public static final EmptyTabTitle INSTANCE_1 = new EmptyTabTitle(1);
    public static final EmptyTabTitle INSTANCE = new EmptyTabTitle(0);
    /**
     * Behaves exactly like INSTANCE, since classId 2 matches no explicit case in any switch.
     */
    public static final EmptyTabTitle INSTANCE_2 = new EmptyTabTitle(2);
    // Selects which of the merged no-op delegates this instance stands for.
    public final int classId;

    /**
     * Any int is accepted; every value other than 1 takes the default branches, so only 1 and
     * anything else are distinguishable.
     */
    public EmptyTabTitle(int classId) {
        this.classId = classId;
    }

    @Override
    public boolean shouldDisableViewportMeta() {
        // Both branches return true, so viewport meta is disabled for every instance.
        switch (classId) {
            case 1:
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean isTabHidden() {
        switch (classId) {
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean shouldIgnoreNavigation(NavigationData navigationData) {
        switch (classId) {
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public OverrideResult tryOverrideNavigation(NavigationData navigationData) {
        switch (classId) {
            case 1:
                return OverrideResult.NO_OVERRIDE;
            default:
                return OverrideResult.NO_OVERRIDE;
        }
    }

    @Override
    public boolean isEmptyTab() {
        // The books tab title subclasses this class but is not an empty tab: it overrides this.
        return true;
    }

    /**
     * Returns an empty string, never null, for every classId, including the explicit case 0.
     */
    @Override
    public String getUrl() {
        switch (classId) {
            case 0:
                return "";
            case 1:
                return "";
            default:
                return "";
        }
    }

    /**
     * Both search flags are true even though getUrl and getText are empty, so an instance counts
     * as a search tab with no query or address.
     */
    @Override
    public boolean isYandexSearch() {
        return true;
    }

    @Override
    public boolean isSearch() {
        return true;
    }

    @Override
    public String getText() {
        return "";
    }

    @Override
    public String getTopTabText() {
        return "";
    }

    /**
     * A constant shared by all instances; it never changes because onUpdateSecurityLevel ignores
     * its argument.
     */
    @Override
    public int getSecurityLevel() {
        return 2;
    }

    @Override
    public boolean isIncognito() {
        return false;
    }

    @Override
    public boolean isSyncable() {
        switch (classId) {
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean isTurboApp() {
        return false;
    }

    @Override
    public boolean isReloadable() {
        return false;
    }

    @Override
    public boolean isCustomTab() {
        return false;
    }

    @Override
    public int getBlockedAdCount() {
        return 0;
    }

    /**
     * Unlike the other string getters, which return an empty string, the host is null, so callers
     * reading it need a null check.
     */
    @Override
    public String getTabHost() {
        return null;
    }

    @Override
    public String getShareUrl() {
        return "";
    }

    @Override
    public String getEditableText() {
        return "";
    }

    @Override
    public void overrideEditableText(String str) {
        switch (classId) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public boolean shouldAddNewTab(String str) {
        switch (classId) {
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public long getEnterTime() {
        return 0L;
    }

    /**
     * Uri.EMPTY is returned instead of null, keeping this consistent with the empty getUrl.
     */
    @Override
    public Uri getUriWithDecodedIdn() {
        return Uri.EMPTY;
    }

    /**
     * Returns null for every classId, so no tab component is ever built through this delegate.
     */
    @Override
    public BaseTabComponent onAddNewTab(LoadUrlParams loadUrlParams, WebTabStartupParams webTabStartupParams) {
        switch (classId) {
            case 1:
                return null;
            default:
                return null;
        }
    }

    @Override
    public boolean isFullscreenForTabOrPending() {
        switch (classId) {
            case 1:
                return false;
            default:
                return false;
        }
    }

    /**
     * This and the other event callbacks below ignore their arguments, which is why the getters
     * above never change value.
     */
    @Override
    public void onLoadProgressChanged(ChromiumTab chromiumTab) {
    }

    @Override
    public void onTabClosed(boolean z) {
    }

    @Override
    public void onUpdateSecurityLevel(int i) {
    }

    @Override
    public void onUpdateBlockedAdCount(int i) {
    }

    @Override
    public void onLoadStarted(ChromiumTab chromiumTab) {
    }

    @Override
    public void onLoadStopped(ChromiumTab chromiumTab) {
    }

    @Override
    public void onHandlePopupNavigation() {
    }

    @Override
    public void onNavigated() {
    }

    @Override
    public void onUpdateUrl(String str) {
    }

    @Override
    public void onUpdateTitle(ChromiumTab chromiumTab, String str) {
    }

    @Override
    public void onShowContextMenu(ContextMenuActions contextMenuActions, ContextMenuParams contextMenuParams) {
        // Only classId 1 does anything; every other instance returns without touching the
        // arguments.
        switch (classId) {
            case 1:
                {
                    // Calls into the native context menu helper only while it still exists.
                    long mNativeContextMenuHelper = contextMenuActions.mOwner.mNativeContextMenuHelper;
                    // The pointer is read from the owner on each call rather than cached, so a
                    // helper cleared to 0 since an earlier menu is skipped.
                    if (mNativeContextMenuHelper != 0L) {
                        N.McrcWTzG(mNativeContextMenuHelper);
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public boolean isTabDestroyed() {
        // Instance 1 reports true and instances 0 and 2 report false; this is the one getter whose
        // answer depends on classId.
        switch (classId) {
            case 1:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void saveState(boolean z) {
    }

    @Override
    public void onChildWindowOpened(int i, boolean z) {
    }

    @Override
    public boolean tryOverrideReload() {
        // Returns false for every classId, so no instance ever claims to handle a reload itself.
        switch (classId) {
            case 1:
                return false;
            default:
                return false;
        }
    }
}
