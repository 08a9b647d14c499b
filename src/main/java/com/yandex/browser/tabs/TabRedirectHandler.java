/*
 * Relays Chromium tab callbacks and context-menu requests to one owner object, which each method
 * casts to the type it needs: a list of TabHostTitleOverrider, a WebTabController, a
 * TabStripModelBase or a SyncTabHelper. Most callbacks update the web tab controller's loading
 * flag, title fields, URL or sync version, then notify its delegate. New tabs and intercepted
 * navigations first try an optional turbo-app path. That path builds LoadUriParams for
 * non-incognito tabs and keeps them only if the turbo-app URI modifier marks them for a turbo app.
 * Otherwise a new tab becomes an ordinary web tab, and a navigation goes to a chain of navigation
 * overriders.
 */
package com.yandex.browser.tabs;

import J.N;

import android.net.Uri;
import android.view.inputmethod.InputMethodManager;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl;
import com.yandex.browser.config.Config;
import com.yandex.browser.infobars.shortcuts.ShortcutAutoInfoBarController;
import com.yandex.browser.lib.tab.content.TabHostTitleOverrider;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.folder.FolderParams;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.navigation.NavigationData;
import com.yandex.browser.report.TabOpenReportManager;
import com.yandex.browser.session.api.TabArguments;
import com.yandex.browser.tabs.components.TurboAppTabStartupParams;
import com.yandex.browser.tabs.components.WebTabStartupParams;
import com.yandex.browser.tabs.components.tab.TurboAppCreationFailure;
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent;
import com.yandex.browser.tabs.content.WebTitleWrapper;
import com.yandex.browser.tabs.interceptors.NewTabInterceptor;
import com.yandex.browser.tabs.interceptors.WebTabNewTabInterceptor;
import com.yandex.browser.tabs.navigation.OverrideResult;
import com.yandex.browser.tabs.navigation.TabNavigationOverrider;
import com.yandex.browser.tabs.turboapps.TurboAppTabControllerFactory;
import com.yandex.browser.tabs.turboapps.TurboAppTabNavigationOverrider;
import com.yandex.browser.tabs.turboapps.TurboAppUriModifier;
import com.yandex.browser.utils.Uris;
import com.yandex.xplat.common.YSDate;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.chromium.base.Log;
import org.chromium.chrome.browser.contextmenu.ContextMenuActions;
import org.chromium.chrome.browser.contextmenu.ContextMenuPopulator;
import org.chromium.components.embedder_support.contextmenu.ContextMenuParams;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.common.Referrer;
import org.chromium.content_public.browser.UserAgentOverrideInfo;
import org.chromium.content_public.browser.WebContents;


public final class TabRedirectHandler implements ContextMenuPopulator, ChromiumTabDelegate {
    /**
     * Set once by the constructor and cast on every call, so it must hold an object of the type
     * each called method expects, or the cast throws ClassCastException; when it is null (the
     * no-arg constructor), the methods that read from it throw NullPointerException.
     */
    public Object mNavigationChainState;

    public TabRedirectHandler(Object owner) {
        this.mNavigationChainState = owner;
    }

    /**
     * Asks each overrider in list order and returns the first non-null title, so earlier entries
     * take precedence; an empty list or all-null answers gives null.
     */
    public String getOverrideEditableTextForUrl(String str) {
        Iterator it = ((List) mNavigationChainState).iterator();
        while (it.hasNext()) {
            TabHostTitleOverrider tabHostTitleOverrider = (TabHostTitleOverrider) it.next();
            String overrideTitle = tabHostTitleOverrider.overrideTitle(str);
            if (overrideTitle != null) {
                return overrideTitle;
            }
        }
        return null;
    }

    /**
     * Same first-non-null search as the editable-text lookup, but over overrideHost, so list order
     * again decides which overrider wins.
     */
    public String getOverrideHostForUrl(String str) {
        Iterator it = ((List) mNavigationChainState).iterator();
        while (it.hasNext()) {
            TabHostTitleOverrider tabHostTitleOverrider = (TabHostTitleOverrider) it.next();
            String overrideHost = tabHostTitleOverrider.overrideHost(str);
            if (overrideHost != null) {
                return overrideHost;
            }
        }
        return null;
    }

    @Override
    public String getUrl() {
        return ((WebTabController) mNavigationChainState).getUrl();
    }

    @Override
    public boolean isFullscreenForTabOrPending() {
        // Reads the state through the controller's fullscreen controller; it throws
        // NullPointerException if either field is unset.
        return ((WebTabController) mNavigationChainState).mFullscreenController.mFullscreenState.isFullscreen();
    }

    @Override
    public boolean isSyncable() {
        // Always returns true, whatever the owner's state.
        return !false;
    }

    @Override
    public boolean isTabDestroyed() {
        WebTabController webTabController = (WebTabController) mNavigationChainState;
        // A tab counts as destroyed both after destruction and while it is about to be destroyed,
        // so callers treat a closing tab as already gone.
        return webTabController.mIsDestroyed || webTabController.isAboutToDestroy();
    }

    @Override
    public boolean isTabHidden() {
        return ((WebTabController) mNavigationChainState).mChromiumTab.mIsHidden;
    }

    @Override
    public BaseTabComponent onAddNewTab(LoadUrlParams loadUrlParams, WebTabStartupParams webTabStartupParams) {
        // The turbo-app attempt runs only when both the optional navigation overrider and the
        // controller factory are present; in every other case, and when that attempt yields no
        // component, an ordinary web tab is created. Either way the delegate hears onOpenNewTab
        // with the original LoadUrlParams and the created component is returned.
        WebTabController webTabController = (WebTabController) mNavigationChainState;
        Optional turboAppTabControllerFactoryOptional = webTabController.mTurboAppTabControllerFactory;
        Optional turboAppTabNavigationOverriderOptional = webTabController.mTurboAppTabNavigationOverrider;
        if (turboAppTabNavigationOverriderOptional.isPresent() && turboAppTabControllerFactoryOptional.isPresent()) {
            TurboAppTabNavigationOverrider turboAppTabNavigationOverrider = (TurboAppTabNavigationOverrider) turboAppTabNavigationOverriderOptional.get();
            String str = loadUrlParams.mUrl;
            boolean incognito = webTabController.isIncognito();
            Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl turboAppTabComponent = null;
            LoadUriParams tryCreateForNewTab;
            // Incognito tabs never open turbo apps: the params stay null and control falls through
            // to the web-tab path.
            if (!incognito) {
                // Params start from the requested URL with the "link" marker;
                // tryModifyLoadUriParams may rewrite them, and isForTurboApp afterwards decides
                // whether they are kept.
                tryCreateForNewTab = new LoadUriParams(0, Uri.parse(str), "link");
                ((TurboAppUriModifier) turboAppTabNavigationOverrider.turboAppUriModifier.get()).tryModifyLoadUriParams(tryCreateForNewTab);
                if (tryCreateForNewTab.isForTurboApp()) {
                    // A turbo-app new tab is flagged to open as a child tab of this one.
                    tryCreateForNewTab.setOpenChildTab(true);
                } else {
                    tryCreateForNewTab = null;
                }
            } else {
                tryCreateForNewTab = null;
            }
            if (tryCreateForNewTab != null) {
                Referrer referrer = (Referrer) loadUrlParams.mReferrer;
                // The referrer URL and policy are copied only when the load carries a referrer;
                // otherwise those fields are left as they are.
                if (referrer != null) {
                    tryCreateForNewTab.mReferrer = referrer.getUrl();
                    tryCreateForNewTab.mReferrerPolicy = referrer.getPolicy();
                }
                // The new tab is placed in the folder named by the startup params, wrapped as a
                // forced creation.
                tryCreateForNewTab.mFolderParams = new FolderParams.ForceCreate(webTabStartupParams.folderId);
                TurboAppTabControllerFactory turboAppTabControllerFactory = (TurboAppTabControllerFactory) ((Lazy) turboAppTabControllerFactoryOptional.get()).get();
                WebContents webContents = webTabStartupParams.webContents;
                TabArguments tabArguments = webTabStartupParams.persistentTabInfo;
                if (tryCreateForNewTab.isForTurboApp()) {
                    // Any TurboAppCreationFailure below leaves the component null; for example, a
                    // null turboAppId makes the method fall back to an ordinary web tab instead of
                    // failing.
                    try {
                        // The active tab group is read at creation time, so the new turbo-app tab
                        // joins whatever group is active now.
                        TabGroupId activeTabGroupId = turboAppTabControllerFactory.mActiveTabGroupId.getValue();
                        FolderParams folderParams = tryCreateForNewTab.mFolderParams;
                        // The folder id is null only when the params carry no folder params at
                        // all.
                        UUID folderId = folderParams != null ? folderParams.getFolderId() : null;
                        if (!tryCreateForNewTab.isForTurboApp()) {
                            throw new TurboAppCreationFailure("params are not for turboApp");
                        }
                        Uri target = tryCreateForNewTab.mTarget;
                        String originalTarget = tryCreateForNewTab.mOriginalTarget.toString();
                        String turboAppId = tryCreateForNewTab.mTurboAppId;
                        if (turboAppId == null) {
                            throw new TurboAppCreationFailure("turboAppId is null");
                        }
                        // Arguments are positional; target, original target and id all come from
                        // the rewritten params, while web contents and persisted tab arguments
                        // come from the startup params.
                        turboAppTabComponent = turboAppTabControllerFactory.createComponent(new TurboAppTabStartupParams(tryCreateForNewTab, null, webContents,
                                tabArguments, null, null, activeTabGroupId, target, originalTarget, turboAppId, folderId, 106));
                    } catch (TurboAppCreationFailure unused) {
                    }
                }
                // Only a successfully created turbo-app component is announced to the delegate and
                // returned; a null one drops to the web-tab path.
                if (turboAppTabComponent != null) {
                    webTabController.mDelegate.onOpenNewTab(turboAppTabComponent.getTabController(), loadUrlParams);
                    return turboAppTabComponent;
                }
            }
        }
        // Fallback path: a plain web tab for the same URL and startup params, used when turbo apps
        // are unavailable, the tab is incognito, the URL is not a turbo app, or creation failed.
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl webTabComponent = webTabController.mWebTabControllerFactory.createForUrl(loadUrlParams.mUrl,
                webTabStartupParams);
        WebTabController newWebTabController = webTabComponent.cacheWebTabController();
        // The delegate is given the controller taken from the new component together with the
        // original load params.
        webTabController.mDelegate.onOpenNewTab(newWebTabController, loadUrlParams);
        return webTabComponent;
    }

    @Override
    public void onChildWindowOpened(int pageTransitionCore, boolean lastTouchWasUserGesture) {
        // Records how the child window was opened; with a user gesture and transition core 5 both
        // calls run, "url" first and then "popup".
        TabOpenReportManager tabOpenReportManager = ((WebTabController) mNavigationChainState).mTabOpenReportManager;
        if (lastTouchWasUserGesture) {
            tabOpenReportManager.setTabOpenMethod("url");
        }
        if (pageTransitionCore == 5) {
            tabOpenReportManager.setTabOpenMethod("popup");
        }
    }

    @Override
    public void onHandlePopupNavigation() {
        ((WebTabController) mNavigationChainState).mTabOpenReportManager.setTabOpenMethod("popup");
    }

    @Override
    public void onHidden() {
        // Clears the stored touch; onShowContextMenu passes mLastTouchEvent on, so a menu shown
        // after hiding receives null instead of a touch from before.
        WebTabController webTabController = (WebTabController) mNavigationChainState;
        webTabController.mLastTouchEvent = null;
        webTabController.mLastTouchEventTime = 0L;
    }

    @Override
    public void onLoadProgressChanged(ChromiumTab chromiumTab) {
        // Progress is forwarded only between load start and stop, guarded by mIsTabLoading, which
        // onLoadStarted sets and onLoadStopped clears.
        WebTabController webTabController = (WebTabController) mNavigationChainState;
        if (webTabController.mIsTabLoading) {
            webTabController.mLoadingProgressListener.onLoadingProgressUpdate(chromiumTab.mLoadingProgressState);
        }
    }

    @Override
    public void onLoadStarted(ChromiumTab loadingProgressState) {
        WebTabController webTabController = (WebTabController) mNavigationChainState;
        webTabController.validateNotDestroyed();
        // The explicit flag check returns early on a destroyed tab regardless of how
        // validateNotDestroyed behaves.
        if (webTabController.mIsDestroyed) {
            return;
        }
        // The flag is set before notifying, which lets later progress updates through.
        webTabController.mIsTabLoading = true;
        webTabController.mLoadingProgressListener.onLoadingProgressStart(loadingProgressState.mLoadingProgressState);
    }

    @Override
    public void onLoadStopped(ChromiumTab chromiumTab) {
        WebTabController webTabController = (WebTabController) mNavigationChainState;
        // The finish is handled once per load: the flag is cleared first, so a repeated stop
        // without a new start does nothing.
        if (webTabController.mIsTabLoading) {
            webTabController.mIsTabLoading = false;
            webTabController.mLoadingProgressListener.onLoadingProgressFinish(chromiumTab.mLoadingProgressState);
            chromiumTab.getUrl().getSpec();
            // The title is refreshed from the tab, and the restored title stops being used once a
            // real load has finished.
            webTabController.updateTabTitle(chromiumTab.getTitle());
            webTabController.mTitle.mWebTabTitle.mUseRestoredTitle = false;
        }
    }

    @Override
    public void onNavigated() {
        WebTabController webTabController = (WebTabController) mNavigationChainState;
        webTabController.validateNotDestroyed();
        // Returns before touching find-in-page when the tab is destroyed.
        if (webTabController.mIsDestroyed) {
            return;
        }
        // Each navigation on a live tab closes find-in-page.
        webTabController.mFindInPageController.close(4);
    }

    @Override
    public void onShowContextMenu(ContextMenuActions contextMenuActions, ContextMenuParams contextMenuParams) {
        WebTabController webTabController = (WebTabController) mNavigationChainState;
        // Passes the current web contents, the last touch event (null after onHidden) and the
        // current page title along with the menu actions and params.
        webTabController.mWebPageContextMenuController.onShowContextMenu(webTabController.mChromiumTab.getWebContents(),
                contextMenuActions, contextMenuParams, webTabController.mLastTouchEvent,
                webTabController.mTitle.mWebTabTitle.mTitle);
    }

    @Override
    public void onTabClosed(boolean ignorePinned) {
        WebTabController webTabController = (WebTabController) mNavigationChainState;
        webTabController.validateNotDestroyed();
        // A destroyed tab is not closed again.
        if (webTabController.mIsDestroyed) {
            return;
        }
        // ignorePinned selects the three-argument CloseTabParams with true as its last argument;
        // both branches pass 2 as the first argument.
        if (ignorePinned) {
            webTabController.closeTab(new CloseTabParams(2, null, true));
        } else {
            webTabController.closeTab(new CloseTabParams(2));
        }
    }

    public void onTabClosingAt(int index, WebContents webContents) {
        // Requires the owner to be a TabStripModelBase; with no bridge, nothing is done.
        YSDate tabStripModelBridge = ((TabStripModelBase) mNavigationChainState).mTabStripModelBridge;
        if (tabStripModelBridge != null) {
            long nativePointer = tabStripModelBridge.value;
            // Only forward to native once the bridge has been initialized.
            if (nativePointer != 0L) {
                N.M4FDF99E(nativePointer, tabStripModelBridge, webContents, index);
            }
        }
    }

    public void onTabReplacedAt(WebContents oldWebContents, WebContents newWebContents, int index) {
        // Needs the same owner type as onTabClosingAt; a null bridge is skipped, but the bridge
        // value is passed through Log.assertNotEquals instead of being guarded by an if.
        YSDate tabStripModelBridge = ((TabStripModelBase) mNavigationChainState).mTabStripModelBridge;
        if (tabStripModelBridge != null) {
            Log.assertNotEquals(tabStripModelBridge.value, "Native is not initialized");
            N.MFpW5o_P(tabStripModelBridge.value, tabStripModelBridge, oldWebContents, newWebContents, index);
        }
    }

    @Override
    public void onUpdateBlockedAdCount(int count) {
        WebTabController webTabController = (WebTabController) mNavigationChainState;
        WebTitleWrapper webTitleWrapper = webTabController.mTitle;
        // Each title field update notifies with its own change code: 4 here, 2 for the security
        // level and 1 for the URL.
        webTitleWrapper.mWebTabTitle.mBlockedAdCount = count;
        webTabController.mDelegate.onTitleChanged(webTitleWrapper, 4);
    }

    @Override
    public void onUpdateSecurityLevel(int securityLevel) {
        WebTabController webTabController = (WebTabController) mNavigationChainState;
        WebTitleWrapper webTitleWrapper = webTabController.mTitle;
        webTitleWrapper.mWebTabTitle.mSecurityLevel = securityLevel;
        webTabController.mDelegate.onTitleChanged(webTitleWrapper, 2);
    }

    @Override
    public void onUpdateTitle(ChromiumTab currentState, String name) {
        WebTabController webTabController = (WebTabController) mNavigationChainState;
        currentState.getUrl().getSpec();
        webTabController.updateTabTitle(name);
    }

    @Override
    public void onUpdateUrl(String url) {
        WebTabController webTabController = (WebTabController) mNavigationChainState;
        // The controller stores the URL first, so the delegate and the title listeners see the new
        // value; the user-called shortcut infobar is then updated with false as its second
        // argument.
        webTabController.updateUrl(url);
        webTabController.mDelegate.onUpdateUrl(url);
        webTabController.mDelegate.onTitleChanged(webTabController.mTitle, 1);
        webTabController.mUserCalledShortcutInfoBarController.onOwnerUrlUpdated(url, false);
    }

    @Override
    public void saveState(boolean isUserInteraction) {
        WebTabController webTabController = (WebTabController) mNavigationChainState;
        // Only live tabs are saved; a user interaction increments the sync version before the save
        // request, so a version of 3 becomes 4 and the delegate is asked to save with that value.
        if (!webTabController.mIsDestroyed && !webTabController.isAboutToDestroy()) {
            if (isUserInteraction) {
                webTabController.mSyncVersion++;
            }
            webTabController.mDelegate.onShouldSaveTab(webTabController, isUserInteraction);
        }
    }

    @Override
    public boolean shouldAddNewTab(String url) {
        WebTabController webTabController = (WebTabController) mNavigationChainState;
        WebTabNewTabInterceptor webTabNewTabInterceptor = webTabController.mNewTabInterceptor;
        IBrowserTabDelegate delegate = webTabController.mDelegate;
        // Any interceptor returning true vetoes the new tab with false; an empty collection skips
        // the loop, and only then does the delegate decide.
        Iterable iterable = (Iterable) webTabNewTabInterceptor.newTabInterceptors.get();
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (((NewTabInterceptor) it.next()).isNewTabIntercepted(url, delegate, webTabController)) {
                    return false;
                }
            }
        }
        return webTabController.mDelegate.shouldOpenNewTab();
    }

    @Override
    public boolean shouldDisableViewportMeta() {
        UserAgentOverrideInfo userAgentOverrideInfo = (UserAgentOverrideInfo) ((WebTabController) mNavigationChainState).mChromiumTab.mUserAgentOverrideManager.userAgentOverrideInfo;
        // Viewport meta is disabled when there is no user-agent override, or when its params have
        // base type 1.
        return userAgentOverrideInfo == null || userAgentOverrideInfo.params.baseType == 1;
    }

    @Override
    public boolean shouldIgnoreNavigation(NavigationData navigation) {
        // Only a destroyed tab ignores navigations; a live tab always gets false, after the
        // shortcut infobar state is updated.
        WebTabController webTabController = (WebTabController) mNavigationChainState;
        webTabController.validateNotDestroyed();
        if (webTabController.mIsDestroyed) {
            return true;
        }
        String spec = navigation.getEscapedUrl().getSpec();
        ShortcutAutoInfoBarController shortcutAutoInfoBarController = webTabController.mAutoCalledShortcutInfoBarController;
        boolean isRedirect = navigation.isRedirect();
        // The infobar icon is reset on every navigation, but the original URL is recorded only for
        // non-redirects, so after a redirect chain it keeps the chain's first URL.
        shortcutAutoInfoBarController.mIcon = null;
        if (!isRedirect) {
            shortcutAutoInfoBarController.mOriginalUrl = spec;
        }
        int i = navigation.getPageTransition();
        // Back/forward navigations and reloads are not inspected.
        if ((16777216 & i) == 0 && i != 8) {
            Uri parse = Uri.parse(spec);
            if (Uris.isServiceUri(parse) && "bookmarks".equals(parse.getHost())) {
                Config.isBrowser();
            }
            if (Uris.isServiceUri(parse) && "history".equals(parse.getHost())) {
                Config.isBrowser();
            }
            if (Uris.isServiceUri(parse) && "foreign_sessions".equals(parse.getHost())) {
                Config.isBrowser();
            }
        }
        return false;
    }

    @Override
    public void showContextMenu(ContextMenuActions _contextMenuCoordinator, ContextMenuParams contextMenuParams) {
        ((SyncTabHelper) mNavigationChainState).mChromiumTab.mTabDelegate.onShowContextMenu(_contextMenuCoordinator, contextMenuParams);
    }

    @Override
    public OverrideResult tryOverrideNavigation(NavigationData navigation) {
        LoadUriParams tryCreateForNavigation;
        // A destroyed tab gets NO_OVERRIDE; otherwise the turbo-app rewrite is tried first, and
        // then each registered overrider in order.
        WebTabController webTabController = (WebTabController) mNavigationChainState;
        Optional turboAppTabNavigationOverriderOptional = webTabController.mTurboAppTabNavigationOverrider;
        webTabController.validateNotDestroyed();
        if (!webTabController.mIsDestroyed) {
            if (turboAppTabNavigationOverriderOptional.isPresent()) {
                TurboAppTabNavigationOverrider turboAppTabNavigationOverrider = (TurboAppTabNavigationOverrider) turboAppTabNavigationOverriderOptional.get();
                if (webTabController.isIncognito()) {
                    tryCreateForNavigation = null;
                } else {
                    // Params are built from the escaped URL, the referrer's valid spec or an empty
                    // string, the referrer policy, this tab's group, and a forced folder scoped to
                    // this tab.
                    LoadUriParams loadUriParams = new LoadUriParams(Uri.parse(navigation.getEscapedUrl().getSpec()));
                    loadUriParams.mReferrer = navigation.getRefererUrl().getValidSpecOrEmpty();
                    loadUriParams.mReferrerPolicy = navigation.getRefererPolicy();
                    loadUriParams.mTabGroupId = webTabController.getGroupId();
                    loadUriParams.mFolderParams = new FolderParams.ForceCreate(webTabController.mTabScopedFolder.getFolderId());
                    ((TurboAppUriModifier) turboAppTabNavigationOverrider.turboAppUriModifier.get()).tryModifyLoadUriParams(loadUriParams);
                    if (loadUriParams.isForTurboApp()) {
                        // Turbo-app params from a navigation are flagged to replace the content of
                        // this tab.
                        loadUriParams.mReplaceContent = true;
                        tryCreateForNavigation = loadUriParams;
                    } else {
                        tryCreateForNavigation = null;
                    }
                }
                if (tryCreateForNavigation != null) {
                    // Looks up the service named "input_method", and flag 2 (HIDE_NOT_ALWAYS)
                    // hides the soft keyboard unless it was shown explicitly.
                    InputMethodManager inputMethodManager = (InputMethodManager) webTabController.mActivity.getSystemService("input_method");
                    inputMethodManager.hideSoftInputFromWindow(webTabController.mContentView.getWindowToken(), 2);
                    webTabController.processLoadParamsForInterceptedNavigation(tryCreateForNavigation);
                    // Read after the controller has processed the params, so the result reflects
                    // that processing.
                    boolean openInActiveTab = tryCreateForNavigation.openInActiveTab();
                    // The load is posted at the front of the handler queue, so it runs after this
                    // callback returns but before other pending messages.
                    webTabController.mHandler.postAtFrontOfQueue(new ChromiumTabActionRunnable(27, this, tryCreateForNavigation));
                    return new OverrideResult(null, true, true, false, openInActiveTab);
                }
            }
            Iterable iterable = (Iterable) webTabController.mTabNavigationOverrider.navigationOverriders.get();
            // The first overrider that accepts the navigation ends the search with a default
            // OverrideResult; if none does, NO_OVERRIDE is returned.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    if (((TabNavigationOverrider) it.next()).tryOverrideNavigation(navigation, webTabController)) {
                        return new OverrideResult();
                    }
                }
            }
        }
        return OverrideResult.NO_OVERRIDE;
    }

    @Override
    public boolean tryOverrideReload() {
        WebTabController webTabController = (WebTabController) mNavigationChainState;
        // A stored reload override URL replaces the reload with a fresh load using transition 5;
        // without one, false leaves the reload to the caller.
        String str = webTabController.mTitle.mWebTabTitle.mReloadOverrideUrl;
        if (str == null) {
            return false;
        }
        LoadUrlParams loadUrlParams = new LoadUrlParams(str, 5);
        webTabController.mChromiumTab.loadUrl(loadUrlParams);
        return true;
    }

    /**
     * Leaves the owner null, so every method that uses the owner throws until a value is assigned
     * to mNavigationChainState.
     */
    public TabRedirectHandler() {
    }
}
