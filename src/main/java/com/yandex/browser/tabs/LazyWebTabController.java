/*
 * Stands in for a restored web tab before it is first activated: it holds the saved state, a title
 * built from that state and the tab component that owns the real controller. Queries that need
 * only state, title, ids, folder or sync data are answered directly, and the page operations
 * throw. replaceBeforeActivated hands over the component's real controller and drops the
 * component; after that getChromiumTab returns null and getGroupId falls back to the cached id.
 * The constructor passes the native tab to the model's native bridge and attaches a one-shot id-0
 * observer.
 */
package com.yandex.browser.tabs;

import J.N;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarController;
import com.yandex.browser.lib.tab.TabComponent;
import com.yandex.browser.lib.tab.content.TabHostTitleOverrider;
import com.yandex.browser.lib.tab.impl.folder.TabWithFolder;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.folder.tabscoped.TabScopedFolder;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.lib.tab.state.WebTabStateSupportsLazy;
import com.yandex.browser.neuroeditor.tab.NeuroEditorTabHostTitleOverrider;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.session.api.TabArguments;
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent;
import com.yandex.browser.tabs.content.SafeIdnTabUrlFactory;
import com.yandex.browser.tabs.content.WebTabTitle;
import com.yandex.browser.tabs.content.WebTabTitleFactory;
import com.yandex.browser.tabs.content.WebTitleWrapper;
import com.yandex.browser.tabs.pagetranslator.TranslatorController;
import com.yandex.browser.tabs.readability.ReadabilityController;
import com.yandex.chatlist.UtilsKt;

import java.util.Arrays;
import java.util.UUID;

import melvirix.render.Measures;

public final class LazyWebTabController extends BaseTabController implements TabWithFolder {
    /**
     * saveState returns this object as it is, and the URL, sync version and thumbnail id are read
     * from it.
     */
    public final WebTabStateSupportsLazy mState;
    /**
     * Non-null until replaceBeforeActivated or destroyTab sets it to null; null then means the tab
     * was handed over or destroyed.
     */
    public BaseTabComponent mTabComponent;
    public final TabActivationModelObserver mTabActivationModelObserver;
    public final TabScopedFolder mFolder;
    /**
     * Cached so the group can still be answered after the component is gone; it is refreshed from
     * the real controller at handover.
     */
    public TabGroupId mGroupId;
    public final SyncTabHelper mSyncTabHelper;
    /**
     * Holds the three title overriders built in the constructor; both getOverride methods delegate
     * to it.
     */
    public final TabRedirectHandler mWebTabHostTitleOverridesProvider;
    public final WebTitleWrapper mTitle;
    public final UUID mSyncTabId;

    @Override
    public final boolean canActiveTabBeShared() {
        // Like every method here that throws, this needs a live page; callers must switch to the
        // controller returned by replaceBeforeActivated first.
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    @Override
    public final boolean canGoBack() {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    @Override
    public final boolean canGoForward() {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    @Override
    public final void destroyTab() {
        // The destroy event is dispatched only while the component is still held, and the field is
        // then cleared, so a second call does not dispatch twice; the destroyed flag is set either
        // way.
        TabComponent tabComponent = this.mTabComponent;
        if (tabComponent != null) {
            tabComponent.getLifecycle().dispatchDestroy();
            this.mTabComponent = null;
        }
        mIsDestroyed = true;
    }

    @Override
    public final ViewGroup getContentView() {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    @Override
    public final WebTabFindInPage getFindInPage() {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    @Override
    public final ITitle getTitle() {
        return this.mTitle;
    }

    @Override
    public final ShortcutInfoBarController getUserCalledShortcutInfoBarController() {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    @Override
    public final boolean isIncognito() {
        // Fixed answers that need no live page, so they work before activation.
        return false;
    }

    @Override
    public final boolean isShowingErrorPage() {
        return false;
    }

    @Override
    public final boolean isShowingWebPage() {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    /**
     * Load parameters pass through unchanged.
     */
    @Override
    public final void modifyLoadParamsBeforeOpen(LoadUriParams loadUriParams) {
    }

    @Override
    public final void onActivated(SearchTabArgs searchTabArgs) {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    @Override
    public final boolean onBackKeyPressed() {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    @Override
    public final void onDeactivated() {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    @Override
    public final void reload() {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    @Override
    public final TabState saveState() {
        // Returns the restored state object itself; nothing is captured from the tab.
        return this.mState;
    }

    @Override
    public final void share() {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    @Override
    public final boolean tryGoBack() {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    @Override
    public final boolean tryGoForward() {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    @Override
    public final boolean tryLoadUri(LoadUriParams loadUriParams) {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    public LazyWebTabController(
            Context context,
            BrowserTabModel browserTabModel,
            BaseTabComponent baseTabComponent,
            WebTabStateSupportsLazy webTabStateSupportsLazy,
            WebTabTitleFactory webTabTitleFactory,
            TabActivationModelObserver tabActivationModelObserver,
            TabArguments tabArguments,
            UUID uuid) {
        super(tabArguments);
        this.mState = webTabStateSupportsLazy;
        this.mTabComponent = baseTabComponent;
        this.mTabActivationModelObserver = tabActivationModelObserver;
        // Group id is read now, while the component is certain to be present.
        this.mGroupId = baseTabComponent.getGroup().getId();
        WebTabTitle webTabTitle =
                new WebTabTitle(
                        ((SearchEnginesManagerWrapper) webTabTitleFactory.mSearchEnginesManager.get()).get(),
                        (SafeIdnTabUrlFactory) webTabTitleFactory.mTabUrlFactory.get());
        WebTitleWrapper webTitleWrapper = new WebTitleWrapper();
        webTitleWrapper.mWebTabTitle = webTabTitle;
        this.mTitle = webTitleWrapper;
        // The title is seeded from the saved URL, title and enter time, and is marked to use the
        // restored title.
        webTabTitle.updateUrl(webTabStateSupportsLazy.getUrl());
        webTabTitle.updateTitle(webTabStateSupportsLazy.getTitle());
        webTabTitle.mEnterTime = webTabStateSupportsLazy.getEnterTime();
        webTabTitle.mUseRestoredTitle = true;
        ChromiumTab nativeTab = this.mTabComponent.getNativeTab();
        // Tab arguments are attached to the native tab as its persistent info.
        nativeTab.mPersistentTabInfo = tabArguments;
        this.mSyncTabHelper = new SyncTabHelper(nativeTab);
        // Three overriders of the same type, built with arguments 0, 1 and 2.
        this.mWebTabHostTitleOverridesProvider =
                new TabRedirectHandler(
                        Arrays.asList(
                                new TabHostTitleOverrider[] {
                                        new NeuroEditorTabHostTitleOverrider(context, 0),
                                        new NeuroEditorTabHostTitleOverrider(context, 1),
                                        new NeuroEditorTabHostTitleOverrider(context, 2)}));
        this.mFolder = this.mTabComponent.getFolder();
        this.mSyncTabId = uuid;
        BrowserTabModelBridge browserTabModelBridge = browserTabModel.mBrowserTabModelBridge;
        // The native tab is passed to the tab model's native bridge together with the bridge
        // itself.
        N.M_HYDBaT(browserTabModelBridge.mNativeBrowserTabModelBridge, browserTabModelBridge, nativeTab);
        String url = this.mTitle.getUrl();
        // The override is looked up for the title's URL first. When it is empty (TextUtils.isEmpty
        // covers both null and ""), the lookup is retried with the raw URL held in the title's
        // TabUrl; if only that raw URL has an override, that one is used.
        String overrideHostForUrl = this.mWebTabHostTitleOverridesProvider.getOverrideHostForUrl(url);
        if (TextUtils.isEmpty(overrideHostForUrl)) {
            overrideHostForUrl =
                    this.mWebTabHostTitleOverridesProvider.getOverrideHostForUrl(
                            webTabTitle.mTabUrl.mUrl);
        }
        // Editable text is resolved the same way: the title's URL first, then the raw TabUrl URL.
        String overrideEditableTextForUrl =
                this.mWebTabHostTitleOverridesProvider.getOverrideEditableTextForUrl(url);
        if (TextUtils.isEmpty(overrideEditableTextForUrl)) {
            overrideEditableTextForUrl =
                    this.mWebTabHostTitleOverridesProvider.getOverrideEditableTextForUrl(
                            webTabTitle.mTabUrl.mUrl);
        }
        this.mTitle.overrideHostAndEditableText(url, overrideHostForUrl, overrideEditableTextForUrl);
        // Notifies the activation model once the tab's content becomes available.
        nativeTab.addObserver(new LazyWebTabController$1(this, 0, nativeTab, false));
    }

    @Override
    public final ChromiumTab getChromiumTab() {
        TabComponent tabComponent = this.mTabComponent;
        // Returns null after handover or destroy, because the component has been dropped.
        return tabComponent == null ? null : tabComponent.getNativeTab();
    }

    @Override
    public final TabScopedFolder getFolder() {
        return this.mFolder;
    }

    @Override
    public final UUID getFolderId() {
        return this.mFolder.getFolderId();
    }

    @Override
    public final TabGroupId getGroupId() {
        TabComponent tabComponent = getComponent();
        // Falls back to the cached id when no component is returned.
        return tabComponent == null ? this.mGroupId : tabComponent.getGroup().getId();
    }

    @Override
    public final int getIdForOfflinePage() {
        ChromiumTab chromiumTab = getChromiumTab();
        if (chromiumTab != null) {
            // The tab's invariant id is returned when a native tab exists, and -1 otherwise.
            return chromiumTab.mInvariantInfo.id;
        }
        return -1;
    }

    @Override
    public final Measures getLoadingProgress() {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    @Override
    public final String getOverrideHostForUrl(String str) {
        return this.mWebTabHostTitleOverridesProvider.getOverrideHostForUrl(str);
    }

    @Override
    public final String getOverrideTitleForUrl(String str) {
        // The title override comes from the overriders' editable-text lookup.
        return this.mWebTabHostTitleOverridesProvider.getOverrideEditableTextForUrl(str);
    }

    @Override
    public final ReadabilityController getReadabilityController() {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    @Override
    public final int getSupportedNotificationTypes() {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    @Override
    public final SyncTabHelper getSyncTabHelper() {
        return this.mSyncTabHelper;
    }

    @Override
    public final long getSyncVersion() {
        return this.mState.getSyncVersion();
    }

    @Override
    public final UUID getTabSyncId() {
        return this.mSyncTabId;
    }

    @Override
    public final UUID getThumbnailId() {
        return this.mState.getThumbnailId();
    }

    @Override
    public final TranslatorController getTranslatorController() {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    @Override
    public final String getUrl() {
        return this.mState.getUrl();
    }

    @Override
    public final boolean isDashboardAndBookmarksStorable() {
        return true;
    }

    @Override
    public final boolean isDesktopVersion() {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    @Override
    public final boolean isDesktopVersionAvailable() {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    @Override
    public final boolean isHistoryTabGroupActive() {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    @Override
    public final void onPause() {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    @Override
    public final void onResume() {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }

    @Override
    public final BaseTabController replaceBeforeActivated() {
        // A second call fails this check because the first call cleared the component.
        UtilsKt.assertNotNull(this.mTabComponent, "Multiple activations aren't supported");
        BaseTabController baseTabController = this.mTabComponent.getController();
        this.mTabComponent = null;
        // The cast requires the component's controller to be a BaseChromiumTabController.
        BaseChromiumTabController activeTabController = (BaseChromiumTabController) baseTabController;
        // The group id is cached from the real controller so that getGroupId still answers once
        // the component is null.
        this.mGroupId = activeTabController.getGroupId();
        return activeTabController;
    }

    @Override
    public final void switchDesktopVersion() {
        throw new RuntimeException("LazyWebTabController must be replaced with the real one before usage.");
    }
}
