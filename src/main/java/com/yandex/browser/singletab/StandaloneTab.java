/*
 * Wraps one ChromiumTab as the only tab of a standalone activity and exposes it through the
 * TabController interface. The constructor reads an intent flag and consumes startup params from
 * the tab info factory. It then initializes the web contents, mounts the tab's view in the frame
 * layout, fills the title, and wires the context menu, shortcut and add-to-homescreen controllers.
 * Navigation queries look up the web contents' NavigationController on every call, so a tab
 * without web contents simply reports that it cannot navigate. onPause/onResume flip running
 * flags, and destroyTab tears down helpers before dispatching lifecycle destroy, after which
 * isDestroyed reports true.
 */
package com.yandex.browser.singletab;

import J.N;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.Features;
import com.yandex.browser.customtab.CustomTabActivityTitleManager$TabListener;
import com.yandex.browser.customtab.CustomTabWebPageContextMenuController;
import com.yandex.browser.fullscreen.FullscreenController;
import com.yandex.browser.infobars.shortcuts.AddToHomescreenController;
import com.yandex.browser.infobars.shortcuts.AddToHomescreenControllerFactory;
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarControllerFactory;
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarControllerDelegate$WebContentsProvider;
import com.yandex.browser.infobars.shortcuts.TabShortcutInfoBarControllerDelegate;
import com.yandex.browser.infobars.shortcuts.ShortcutUserInfoBarController;
import com.yandex.browser.lib.tab.TabComponent;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.TabInvariantInfo;
import com.yandex.browser.lib.tab.impl.PersistentTabInfoFactory;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.StandaloneTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.lib.tab.webcontents.ContentViewParent;
import com.yandex.browser.pip.PipVideoView;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.realtime.internal.RTMLibRTReporter$$ExternalSyntheticLambda2;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.sharing.DefaultAndroidShareDelegate;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.DesktopModeByDefaultHelper;
import com.yandex.browser.tabs.EmptyTabTitle;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.RenderProcessWebContentsObserver;
import com.yandex.browser.tabs.RestoringTabLoadParams;
import com.yandex.browser.tabs.TabInterceptNavigationDelegate;
import com.yandex.browser.tabs.components.tab.di.FullDaggerStandaloneTabComponent;
import com.yandex.browser.tabs.content.SafeIdnTabUrlFactory;
import com.yandex.browser.tabs.content.WebTabTitle;
import com.yandex.browser.tabs.content.WebTabTitleFactory;
import com.yandex.browser.tabs.moderntranslator.ModernTranslateTabController;
import com.yandex.browser.tabs.pagetranslator.TranslatorController;
import com.yandex.browser.tabs.pagetranslator.TranslatorDefaultController;
import com.yandex.browser.tabs.translate.TranslateTabDelegate;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.Objects;
import java.util.UUID;

import org.chromium.chrome.browser.ServiceTabLauncher;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.browser.NavigationController;
import org.chromium.content_public.browser.WebContents;

import melvirix.render.Measures;

public final class StandaloneTab implements TabController {

    public final Activity mActivity;
    /**
     * Root view returned by getContentView; updateContentView keeps the tab's web content view as
     * its child at index 0.
     */
    public final PipVideoView mTabFrameLayout;
    public final WebTabTitle mTitle;
    public final ShortcutUserInfoBarController mUserCalledShortcutInfoBarController;
    public final Optional mAddToHomescreenController;
    public final Optional mPageTranslatorController;
    public final DesktopModeByDefaultHelper mDesktopModeByDefaultHelper;
    public final FullDaggerStandaloneTabComponent mTabComponent;
    /**
     * Read once in the constructor from an intent extra; stays false when the activity has no
     * intent or the extra cannot be read.
     */
    public final boolean mKeepAllNavigationsInside;
    public final Lazy mFindInPage;
    public final boolean mWasRestored;
    public final DefaultAndroidShareDelegate mShareDelegate;
    public final ChromiumTab mTab;
    /**
     * Random per instance and returned as both tab id and sync id, so neither identifier survives
     * a new StandaloneTab being built.
     */
    public final UUID mStubUuid;
    public CustomTabActivityTitleManager$TabListener mListener;
    public ContentViewParent mContentView;
    public final RTMLibRTReporter$$ExternalSyntheticLambda2 mContextMenuListener;
    public final RenderProcessWebContentsObserver mRenderProcessWebContentsObserver;
    public final CustomTabWebPageContextMenuController mContextMenuController;
    public final Optional mFullscreenController;
    /**
     * Set by destroyTab before lifecycle destroy is dispatched and reported by isDestroyed.
     */
    public boolean mDestroyCalled;
    /**
     * When true, destroyTab extracts the active web contents before the lifecycle destroy is
     * dispatched.
     */
    public boolean mUnownedWebContents;

    public StandaloneTab(Activity activity, ChromiumTab tab, FullDaggerStandaloneTabComponent tabComponent, Lazy findInPage, PersistentTabInfoFactory tabInfoFactory, Optional fullscreenControllerOptional, WebTabTitleFactory titleFactory, DesktopModeByDefaultHelper desktopModeByDefaultHelper, CustomTabWebPageContextMenuController contextMenuController, ShortcutInfoBarControllerFactory shortcutInfoBarControllerFactory, Optional addToHomescreenControllerFactoryOpt, DefaultAndroidShareDelegate shareDelegate) {
        Measures loadingProgressState = tab.mLoadingProgressState;
        TabInvariantInfo invariantInfo = tab.mInvariantInfo;
        this.mContextMenuListener = new RTMLibRTReporter$$ExternalSyntheticLambda2(this, 9);
        this.mStubUuid = UUID.randomUUID();
        this.mActivity = activity;
        this.mTabComponent = tabComponent;
        boolean keepAllNavigationsInside = false;
        Intent intent = activity.getIntent();
        if (intent != null) {
            // getBooleanExtra can throw a RuntimeException when the extras bundle cannot be
            // unparcelled; the catch leaves the flag at false instead of failing construction.
            try {
                keepAllNavigationsInside = intent.getBooleanExtra("com.yandex.browser.EXTRA_KEEP_ALL_NAVIGATIONS_INSIDE", false);
            } catch (RuntimeException e) {
            }
        }
        this.mKeepAllNavigationsInside = keepAllNavigationsInside;
        this.mFindInPage = findInPage;
        // Created before web contents are initialized, so updateContentView below already has a
        // parent to attach the view to.
        this.mTabFrameLayout = new PipVideoView(this, this.mActivity, 1);
        // The cast requires the factory to hold StandaloneTabStartupParams; any other params type
        // throws ClassCastException here.
        StandaloneTabStartupParams params = (StandaloneTabStartupParams) tabInfoFactory.consumeParams();
        this.mTab = tab;
        tab.mPersistentTabInfo = params.persistentTabInfo;
        // The tab's sync id is overwritten with the stub UUID so it matches getTabSyncId and
        // getTabId.
        this.mTab.mSyncTabId = this.mStubUuid;
        // A fresh thumbnail id is drawn on every construction; getThumbnailId reads it back from
        // the tab.
        this.mTab.mThumbnailId = UUID.randomUUID();
        this.mTab.addObserver(new StandaloneTab$TabObserver(this));
        this.mRenderProcessWebContentsObserver = new RenderProcessWebContentsObserver(this.mTab);
        // Starts as running; onPause and onResume toggle this flag afterwards.
        this.mRenderProcessWebContentsObserver.mActivityRunning = true;
        this.mTitle = new WebTabTitle(((SearchEnginesManagerWrapper) titleFactory.mSearchEnginesManager.get()).get(), (SafeIdnTabUrlFactory) titleFactory.mTabUrlFactory.get());
        this.mFullscreenController = fullscreenControllerOptional;
        this.mTab.setDelegate(new TranslateTabDelegate(this, 1));
        // The return value is whether the tab was restored; it is stored in mWasRestored once the
        // content view is in place.
        boolean wasTabRestored = this.mTab.initWebContentsIfNotReady(params);
        // The view is attached only if none was attached yet; updateContentView itself also
        // removes any earlier view before adding the new one.
        if (this.mContentView == null) {
            updateContentView();
        }
        if (Features.TURBO_APPS.isEnabled()) {
            WebContents turboWebContents = this.mTab.getWebContents();
            // With the feature on, a missing web contents throws NullPointerException here rather
            // than reaching the native call.
            Objects.requireNonNull(turboWebContents);
            N.MddPC81F(turboWebContents, false);
        }
        this.mWasRestored = wasTabRestored;
        String title = this.mTab.getTitle();
        this.mTitle.updateUrl(this.mTab.getUrl().getSpec());
        this.mTitle.updateTitle(title);
        this.mTitle.mSecurityLevel = this.mTab.mTabProtectController.getProtectConnectionType();
        this.mTitle.mIncognito = invariantInfo.isIncognito;
        // Marked as a custom tab whenever the hosting activity is anything other than
        // YandexBrowserMainActivity.
        this.mTitle.mIsCustomTab = this.mTab.mActivity instanceof YandexBrowserMainActivity ? false : true;
        WebContents webContents = this.mTab.getWebContents();
        this.mShareDelegate = shareDelegate;
        String urlForBehaviour = this.mTitle.mTabUrl.mPossiblyDecodedIdnUrl;
        // Loading progress is replayed to the listener only if the tab is already loading and a
        // listener has been set.
        if (this.mTab.mIsLoading && this.mListener != null) {
            this.mListener.onLoadingProgressStart(loadingProgressState);
            this.mListener.onLoadingProgressUpdate(loadingProgressState);
        }
        this.mContextMenuController = contextMenuController;
        this.mTab.addObserver(this.mContextMenuController.tabObserver);
        this.mDesktopModeByDefaultHelper = desktopModeByDefaultHelper;

        boolean isIncognito = invariantInfo.isIncognito;
        // A method reference, so the delegate reads the tab's current web contents at each call
        // rather than a snapshot taken now.
        ShortcutInfoBarControllerDelegate$WebContentsProvider lambda = this.mTab::getWebContents;
        TabShortcutInfoBarControllerDelegate div2Content = new TabShortcutInfoBarControllerDelegate(this.mTitle, isIncognito, lambda);
        this.mUserCalledShortcutInfoBarController = shortcutInfoBarControllerFactory.createShortcutUserInfoBarController(div2Content);
        Optional emptyOptional = Optional.Empty;
        Optional addToHomescreenControllerFactory;
        // The add-to-homescreen controller is built only when its factory is present and web
        // contents exist; otherwise the field holds the empty Optional and destroyTab skips it.
        if (!addToHomescreenControllerFactoryOpt.isPresent() || webContents == null) {
            addToHomescreenControllerFactory = emptyOptional;
        } else {
            AddToHomescreenControllerFactory addToHomescreenControllerFactory2 = (AddToHomescreenControllerFactory) addToHomescreenControllerFactoryOpt.get();
            ShortcutInfoBarControllerFactory infoBarControllerFactory = (ShortcutInfoBarControllerFactory) addToHomescreenControllerFactory2.infoBarControllerFactory.get();
            AddToHomescreenController addToHomescreenController = new AddToHomescreenController(div2Content, infoBarControllerFactory);
            addToHomescreenController.attachToWebContents(webContents);
            addToHomescreenControllerFactory = new Optional(addToHomescreenController);
        }
        this.mAddToHomescreenController = addToHomescreenControllerFactory;
        // Always empty, so getTranslatorController always takes the web-contents lookup path.
        this.mPageTranslatorController = emptyOptional;
    }

    @Override
    public final boolean canGoBack() {
        NavigationController pluginNavigationController;
        WebContents webContents = this.mTab.getWebContents();
        boolean goBack;
        if (webContents == null) {
            pluginNavigationController = null;
        } else {
            pluginNavigationController = webContents.getNavigationController();
        }
        if (pluginNavigationController == null) {
            goBack = false;
        } else {
            goBack = pluginNavigationController.canGoBack();
        }
        return goBack;
    }

    @Override
    public final boolean canGoForward() {
        NavigationController pluginNavigationController;
        WebContents webContents = this.mTab.getWebContents();
        boolean forward;
        if (webContents == null) {
            pluginNavigationController = null;
        } else {
            pluginNavigationController = webContents.getNavigationController();
        }
        if (pluginNavigationController == null) {
            forward = false;
        } else {
            forward = pluginNavigationController.canGoForward();
        }
        return forward;
    }

    /**
     * Helpers are told first, then the delegate is detached, then the destroyed flag is set before
     * dispatchDestroy, so destroy observers already see isDestroyed return true.
     */
    public final void destroyTab() {
        this.mUserCalledShortcutInfoBarController.onOwnerAboutToBeDestroyed();
        if (this.mAddToHomescreenController.value != null) {
            ((AddToHomescreenController) this.mAddToHomescreenController.value).onOwnerAboutToBeDestroyed();
        }
        // Replaces the TranslateTabDelegate that references this object with
        // EmptyTabTitle.INSTANCE_1.
        this.mTab.setDelegate(EmptyTabTitle.INSTANCE_1);
        TabComponent component = this.mTab.mTabComponent;
        this.mDestroyCalled = true;
        // Unowned web contents are extracted from the component before the lifecycle destroy runs.
        if (this.mUnownedWebContents) {
            component.getActiveWebContents().extractWebContents();
        }
        component.getLifecycle().dispatchDestroy();
    }

    @Override
    public final TabComponent getComponent() {
        return this.mTabComponent;
    }

    @Override
    public final ViewGroup getContentView() {
        return this.mTabFrameLayout;
    }

    @Override
    public final UUID getFolderId() {
        return null;
    }

    /**
     * A standalone tab has no folder and no parent and always reports the fixed standalone group.
     */
    @Override
    public final TabGroupId getGroupId() {
        return StandaloneTabGroupId.INSTANCE;
    }

    @Override
    public final TabController getParentTab() {
        return null;
    }

    @Override
    public final UUID getTabSyncId() {
        return this.mStubUuid;
    }

    @Override
    public final long getSyncVersion() {
        // Version 0 together with isSyncable returning false keeps this tab out of sync.
        return 0;
    }

    @Override
    public final UUID getTabId() {
        return this.mStubUuid;
    }

    @Override
    public final UUID getThumbnailId() {
        return this.mTab.mThumbnailId;
    }

    @Override
    public final ITitle getTitle() {
        return this.mTitle;
    }

    @Override
    public final TranslatorController getTranslatorController() {
        WebContents webContents = this.mTab.getWebContents();
        TranslatorController pageTranslatorController = null;
        boolean present = this.mPageTranslatorController.isPresent();
        if (present) {
            pageTranslatorController = (TranslatorController) this.mPageTranslatorController.get();
        } else {
            if (webContents != null) {
                pageTranslatorController = ModernTranslateTabController.fromWebContents(webContents);
            }
        }
        if (pageTranslatorController != null) {
            return pageTranslatorController;
        }
        return TranslatorDefaultController.INSTANCE;
    }

    @Override
    public final String getUrl() {
        return this.mTab.getUrl().getSpec();
    }

    @Override
    public final WebContents getWebContents() {
        return this.mTab.getWebContents();
    }

    @Override
    public final boolean isDashboardAndBookmarksStorable() {
        return false;
    }

    @Override
    public final boolean isDestroyed() {
        return this.mDestroyCalled;
    }

    @Override
    public final boolean isSyncable() {
        return false;
    }

    @Override
    public final boolean onBackKeyPressed() {
        throw null;
    }

    /**
     * The standalone activity's only tab is never switched away from, so it has nothing to stop;
     * no file gives this method a body.
     */
    @Override
    public final void onDeactivated() {
    }

    @Override
    public final void onPause() {
        // Both the render-process observer and the tab are told the activity stopped; onResume
        // reverses both flags.
        this.mRenderProcessWebContentsObserver.mActivityRunning = false;
        this.mTab.mActivityPaused = true;
    }

    @Override
    public final void onResume() {
        this.mRenderProcessWebContentsObserver.mActivityRunning = true;
        this.mTab.mActivityPaused = false;
    }

    @Override
    public final TabState saveState() {
        // No state is produced for this tab, so nothing is persisted across recreation.
        return null;
    }

    @Override
    public final boolean tryGoBack() {
        boolean fromKey;
        boolean handled = true;
        ChromiumTab mTab = this.mTab;
        boolean isClear = mTab.tryClearSelectionAndPopup();
        if (!isClear) {
            boolean present = this.mFullscreenController.isPresent();
            // An absent fullscreen controller counts the same as one that did not consume the
            // press.
            if (!present || !((FullscreenController) this.mFullscreenController.get()).onBackPressed()) {
                fromKey = canGoBack();
                if (fromKey) {
                    NavigationController pluginNavigationController;
                    WebContents webContents = this.mTab.getWebContents();
                    // The web contents is looked up again after canGoBack, and a missing
                    // controller at this point yields false instead of navigating.
                    if (webContents == null) {
                        pluginNavigationController = null;
                    } else {
                        pluginNavigationController = webContents.getNavigationController();
                    }
                    if (pluginNavigationController == null) {
                        fromKey = false;
                    } else {
                        pluginNavigationController.goBack();
                    }
                } else {
                    fromKey = false;
                }
            } else {
                fromKey = handled;
            }
        } else {
            fromKey = handled;
        }
        return fromKey;
    }

    @Override
    public final boolean tryGoForward() {
        throw null;
    }

    /**
     * Returns true when a load was started or the params are restoring ones, and false when the
     * params cannot be converted or the tab reports load status 0.
     */
    public final boolean tryLoadUri(LoadUriParams params) {
        String str = params.mTarget.toString();
        // The target string is pushed into the title as the URL; the title text is also set to the
        // same raw string below.
        boolean updateUrl = this.mTitle.updateUrl(str);
        if (updateUrl) {
            this.mTab.getWebContents();
            String urlForBehaviour = this.mTitle.mTabUrl.mPossiblyDecodedIdnUrl;
        }
        this.mTitle.updateTitle(str);
        // Desktop mode is applied before the restoring check, so restoring params get it too.
        this.mDesktopModeByDefaultHelper.applyDesktopModeIfNeeded(params);
        boolean restoring = params instanceof RestoringTabLoadParams;
        // Restoring params count as success without calling loadUrl.
        if (restoring) {
            return true;
        }
        boolean shouldIgnoreAppPicker = params.mShouldIgnoreAppPicker;
        TabInterceptNavigationDelegate interceptNavigationDelegate = this.mTab.mInterceptNavigationDelegate;
        // The app-picker preference from the params is handed to the intercept delegate before the
        // load, and the previous-value flag is reset to false.
        interceptNavigationDelegate.mShouldIgnoreAppPicker = shouldIgnoreAppPicker;
        interceptNavigationDelegate.mPrevIgnoreAppPicker = false;
        LoadUrlParams loadUrlParams = DaggerKt.transform(params);
        // Either a null conversion or a load status of 0 ends with false, and no launch
        // notification or logging happens.
        if (loadUrlParams == null || this.mTab.loadUrl(loadUrlParams).tabLoadStatus == 0) {
            return false;
        }
        int id = params.mLaunchRequestId;
        // -1 means no service launch request; any other id receives the tab's web contents once
        // loading has started.
        if (id != -0x1) {
            ServiceTabLauncher.onWebContentsForRequestAvailable(id, this.mTab.getWebContents());
        }
        YandexBrowserReportManager.logLoadUriParams(params);
        return true;
    }

    public final void updateContentView() {
        // The old view is removed first so repeated calls never leave two content views in the
        // frame.
        if (this.mContentView != null) {
            this.mTabFrameLayout.removeView(this.mContentView);
        }
        this.mContentView = (ContentViewParent) this.mTab.getView();
        // When the tab has no view, the frame is left empty and mContentView stays null.
        if (this.mContentView == null) {
            return;
        }
        // Index 0 places the content below any other children of the frame; -1 by -1 is
        // MATCH_PARENT in both directions.
        this.mTabFrameLayout.addView(this.mContentView, 0, new FrameLayout.LayoutParams(-1, -1));
    }
}
