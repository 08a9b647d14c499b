/*
 * Controls one web page tab. It connects the underlying Chromium tab to title and URL tracking,
 * shortcut info bars, readability, translation, the context menu, the omnibox helper bridge and
 * sharing, and it saves that tab's state. The constructor reads the startup params. When a saved
 * state is present it restores the thumbnail id, sync version, search context and title from that
 * state; otherwise it takes live values from the Chromium tab, and then it builds the helpers in a
 * fixed order. Loads go through tryLoadUri, which updates the title wrapper and the per-URL
 * yellow-skin map before it hands converted params to the Chromium tab. updateUrl and
 * updateTabTitle keep the title, host overrides and share icon in step, and several entry points
 * first call validateNotDestroyed, which only logs after destroyTab.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.report.MainReporter;

import J.N;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView$1$$ExternalSyntheticLambda2;

import com.google.mlkit.common.internal.zzfApp;
import com.yandex.android.utils.UriUtils;
import com.yandex.browser.SearchAppWebTabComponentImpl$OmniboxHelperBridgeHolder;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.ViewGroupType;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.branding.AppBrandPackageBridge;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.NeuroSummarizerTabUrlHelper;
import com.yandex.browser.config.NeuroTranslatorTabUrlHelper;
import com.yandex.browser.dashboard.DashboardElementsManagerOld;
import com.yandex.browser.dashboard.dashboardservice.DashboardServiceOld;
import com.yandex.browser.fullscreen.FullscreenController;
import com.yandex.browser.helpers.UrlIconHelperFactory;
import com.yandex.browser.histogram.AbroHistograms;
import com.yandex.browser.infobars.shortcuts.AddToHomescreenController;
import com.yandex.browser.infobars.shortcuts.AddToHomescreenControllerFactory;
import com.yandex.browser.infobars.shortcuts.ShortcutAutoInfoBarController;
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarController;
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarControllerFactory;
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarPreferences;
import com.yandex.browser.infobars.shortcuts.ShortcutUserInfoBarController;
import com.yandex.browser.infobars.shortcuts.TabShortcutInfoBarControllerDelegate;
import com.yandex.browser.inside.view.InfoBarContainerProvider;
import com.yandex.browser.lib.app.commons.bridges.AppBridges;
import com.yandex.browser.lib.tab.PreloadParams;
import com.yandex.browser.lib.tab.content.OmniboxHelperBridgeFactory;
import com.yandex.browser.lib.tab.content.TabHostTitleOverrider;
import com.yandex.browser.lib.tab.impl.PersistentTabInfoFactory;
import com.yandex.browser.lib.tab.impl.folder.TabWithFolder;
import com.yandex.browser.lib.tab.impl.group.tabscoped.TabScopedGroupImpl;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.RestoringWebContentsLoadParams;
import com.yandex.browser.lib.tab.params.folder.FolderParams;
import com.yandex.browser.lib.tab.params.folder.tabscoped.TabScopedFolder;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.lib.tab.state.WebTabStateSupportsLazy;
import com.yandex.browser.lib.tab.webcontents.ContentViewParent;
import com.yandex.browser.neuro.NeuroPageControllersHolder;
import com.yandex.browser.neuroeditor.bottomsheet.NeuroEditorBottomSheetViewOwnerImpl;
import com.yandex.browser.omnibar.bars.address.view.HintFromMetaTagObservable;
import com.yandex.browser.omnibar.bars.findinpage.CustoFindInPageController;
import com.yandex.browser.omnibar.bars.findinpage.FindInPageController;
import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.report.GalleryReportManager;
import com.yandex.browser.report.TabOpenReportManager;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.reporter.FullVersionReporter;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.session.api.TabArguments;
import com.yandex.browser.session.tabstates.api.VersionedWebTabState;
import com.yandex.browser.session.tabstates.api.params.ContextAliceState;
import com.yandex.browser.session.tabstates.api.params.NativeState;
import com.yandex.browser.session.tabstates.api.params.TabSearchContext;
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory;
import com.yandex.browser.sharing.DefaultAndroidShareDelegate;
import com.yandex.browser.shortcuts.ShortcutControllerModern;
import com.yandex.browser.shortcuts.TopVisitedSitesProvider;
import com.yandex.browser.shortcuts.drawers.ShortcutIconDrawer;
import com.yandex.browser.tabs.alice.ContextAliceStateHolderImpl;
import com.yandex.browser.tabs.books.BooksLibBridge$SpecifiedBooksDelegates$$ExternalSyntheticLambda1;
import com.yandex.browser.tabs.components.WebTabStartupParams;
import com.yandex.browser.tabs.content.OmniboxHelperBridge;
import com.yandex.browser.tabs.content.SafeIdnTabUrlFactory;
import com.yandex.browser.tabs.content.WebTabTitle;
import com.yandex.browser.tabs.content.WebTabTitleFactory;
import com.yandex.browser.tabs.content.WebTitleWrapper;
import com.yandex.browser.tabs.interceptors.WebTabNewTabInterceptor;
import com.yandex.browser.tabs.moderntranslator.ModernTranslateTabController;
import com.yandex.browser.tabs.navigation.WebTabLoadUriParamsModifier;
import com.yandex.browser.tabs.navigation.WebTabNavigationOverrider;
import com.yandex.browser.tabs.pagetranslator.TranslatorController;
import com.yandex.browser.tabs.pagetranslator.TranslatorDefaultController;
import com.yandex.browser.tabs.readability.ReadabilityController;
import com.yandex.browser.tabs.readability.ReadabilityStateDispatcher;
import com.yandex.browser.tabs.readability.ReadabilityTabUtils;
import com.yandex.browser.tabs.readability.TabReadabilityController$Factory;
import com.yandex.browser.tabs.readability.TabReadabilityController$TabState;
import com.yandex.browser.tabs.turboapps.events.TurboAppEventsMonitorImpl;
import com.yandex.browser.tabs.turboapps.events.TurboAppEventsMonitorsFactory;
import com.yandex.browser.turboapps.NativeTurboAppHelper;
import com.yandex.browser.turboapps.TurboAppClientInfo;
import com.yandex.browser.ui.popup.menu.base.AbstractContextMenu;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.browser.utils.Uris;
import com.yandex.browser.webverticals.WebVerticalUrlChangeObserver;
import com.yandex.browser.yazeka.YazekaChatRequestMetadataProvider;
import com.yandex.browser.yazeka.YazekaUriUtils;
import com.yandex.browser.yellowskin.VersionedYellowSkinParams;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.YazekaTabLoadUriParamsModifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Provider;


import org.chromium.base.Log;
import org.chromium.base.UserData;
import org.chromium.base.UserDataHost;
import org.chromium.chrome.browser.SearchEnginesManager;
import org.chromium.chrome.browser.ServiceTabLauncher;
import org.chromium.chrome.browser.share.YandexShareHelper;
import org.chromium.components.browser_ui.share.ShareParams;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.browser.NavigationController;
import org.chromium.content_public.browser.UserAgentOverrideInfo;
import org.chromium.content_public.browser.UserAgentOverrideParams;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.common.Referrer;
import org.chromium.ui.base.WindowAndroid;
import org.chromium.url.GURL;

import ru.rustore.sdk.appupdate.NotificationBarController;
import ru.yandex.mt.fonts.MtUiFontHelper;

import melvirix.render.Measures;

public final class WebTabController
extends BaseChromiumTabController
implements WebPageContextMenuListener, TabWithFolder {
    /**
     * Root view returned by getContentView. updateContentView inserts the Chromium content view
     * into it at index 0, and its touch dispatch writes the last touch event back into this
     * controller.
     */
    public final WebTabController$TabFrameLayout mTabFrameLayout;
    public final Activity mActivity;
    public final WebTabControllerFactory mWebTabControllerFactory;
    public final Optional mTurboAppTabControllerFactory;
    public final AbroHistograms mAbroHistograms;
    /**
     * Always the empty Optional here; mPageTranslatorController, mNeuroQuestionController and, in
     * some cases, mAddToHomescreenController are assigned this same instance.
     */
    public final Optional mTabletAbroHistograms;
    public final WebTabNewTabInterceptor mNewTabInterceptor;
    public final WebTabNavigationOverrider mTabNavigationOverrider;
    public final WebTabLoadUriParamsModifier mWebTabLoadUriParamsModifier;
    public final Optional mTurboAppTabNavigationOverrider;
    public final FullVersionReporter mFullVersionReporter;
    public final TabOpenReportManager mTabOpenReportManager;
    public final TabScopedFolder mTabScopedFolder;
    public final Optional mPageTranslatorController;
    public final Optional mNeuroQuestionController;
    public final ShortcutAutoInfoBarController mAutoCalledShortcutInfoBarController;
    public final ShortcutUserInfoBarController mUserCalledShortcutInfoBarController;
    public final Optional mAddToHomescreenController;
    public final FindInPageController mFindInPageController;
    public final Lazy mFindInPage;
    public final FullscreenController mFullscreenController;
    public final ContextAliceStateHolderImpl mContextAliceStateHolder;
    public final ReadabilityController mReadabilityController;
    public final TabStatesFactory mTabStatesFactory;
    /**
     * Main-looper handler; destroyTab removes all of its callbacks and messages, so nothing posted
     * through it runs after destruction.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final WebPageContextMenuController mWebPageContextMenuController;
    /**
     * Holds the live OmniboxHelperBridge in its logger field; createOmniboxHelper and destroyTab
     * destroy the old bridge before clearing or replacing it.
     */
    public final SearchAppWebTabComponentImpl$OmniboxHelperBridgeHolder mOmniboxHelperBridgeHolder;
    /**
     * Answers host and editable-text overrides per URL; its mNavigationChainState list holds the
     * overriders that receive a host title override from the load params in the constructor.
     */
    public final TabRedirectHandler mWebTabHostTitleOverridesProvider;
    public final DefaultAndroidShareDelegate mShareDelegate;
    /**
     * Wraps the WebTabTitle that carries URL, title, hint, security level, incognito flag and
     * enter time; it is also stored as user data under WebTitleWrapper.class.
     */
    public final WebTitleWrapper mTitle;
    public final Optional mNeuroEditorBottomSheetViewOwner;
    /**
     * URI shown by preloading. tryLoadUri clears it on every call, so only the first load after
     * construction can match it and skip navigation.
     */
    public Uri mPreloadedUri;
    /**
     * Skin params of the latest load. updateUrl copies them onto each new URL it accepts, so later
     * URL changes of the same page keep the skin.
     */
    public VersionedYellowSkinParams mLastAttachedYellowSkinParams;
    /**
     * Written together with mLastTouchEvent by the frame layout on every touch it dispatches.
     */
    public long mLastTouchEventTime;
    public MotionEvent mLastTouchEvent;
    /**
     * View currently hosted in mTabFrameLayout; updateContentView compares it by identity so the
     * same view is never added twice.
     */
    public ContentViewParent mContentView;
    public final DesktopModeByDefaultHelper mDesktopModeByDefaultHelper;
    public final SyncTabHelper mSyncTabHelper;
    /**
     * Taken from the saved state when restoring, otherwise a fresh random UUID; it is copied into
     * the Chromium tab, which getThumbnailId reads back.
     */
    public final UUID mThumbnailId;
    public final UUID mSyncTabId;
    /**
     * Per-URL skin params, seeded from a copy of the startup map; tryLoadUri and updateUrl add
     * entries, and saveStateImpl saves the whole map.
     */
    public final HashMap mYellowSkinParams;
    /**
     * Taken from the load params when they carry one, else from the saved state, else left at 0.
     */
    public long mSyncVersion;
    /**
     * Set from a load that carries a search query, or restored from saved state; tryGoBack clears
     * it, and saveStateImpl writes it out.
     */
    public TabSearchContext mSearchContext;
    /**
     * From preload params; the next tryLoadUri consumes it by resetting it to false and, if it was
     * true, makes that navigation replace the current history entry.
     */
    public boolean mReplaceEntryForNextNavigation;
    /**
     * True only for a tab with no saved state whose web contents are missing or have no committed
     * entry yet.
     */
    public boolean mShouldSaveTabOnNavigationCommit;
    /**
     * Loading state read from the web contents at construction; false when there are none.
     */
    public boolean mIsTabLoading;

    /**
     * Builds the tab in a fixed order: the title wrapper exists before user data and the shortcut
     * delegate need it, the Chromium tab delegate is set before web contents are initialised, and
     * the content view is attached only after that initialisation.
     */
    public WebTabController(YandexBrowserMainActivity yandexBrowserMainActivity, PersistentTabInfoFactory persistentTabInfoFactory, Lazy providerImpl, WebTabControllerFactory webTabControllerFactory, Optional turboAppTabControllerFactory, AbroHistograms abroHistograms, WebTabNewTabInterceptor webTabNewTabInterceptor, WebTabNavigationOverrider webTabNavigationOverrider, WebTabLoadUriParamsModifier webTabLoadUriParamsModifier, Optional turboAppTabNavigationOverrider, FullVersionReporter fullVersionReporter, TabOpenReportManager tabOpenReportManager, AppBrandPackageBridge appBrandPackageBridge, TabScopedFolder tabScopedFolder, BrowserTabModel browserTabModel, DashboardElementsManagerOld dashboardElementsManagerOld, CustoFindInPageController custoFindInPageController, FullscreenController fullscreenController, TabReadabilityController$Factory factory, SearchEnginesManagerWrapper searchEnginesManagerWrapper, ContextAliceStateHolderImpl contextAliceStateHolderImpl, ShortcutInfoBarControllerFactory shortcutInfoBarControllerFactory, Optional addToHomescreenControllerFactory, WebContextMenuControllerFactory webContextMenuControllerFactory, ChromiumTab chromiumTab, WebTabTitleFactory webTabTitleFactory, AccessibilityManagerController accessibilityManagerController, DesktopModeByDefaultHelper desktopModeByDefaultHelper, Optional turboAppEventsMonitorsFactory, DefaultAndroidShareDelegate shareDelegate, TabArguments tabArguments, Optional webVerticalUrlChangeObserver, Optional hintFromMetaTagObservable, Optional searchTabArgs, TabScopedGroupImpl tabScopedGroupImpl, SearchAppWebTabComponentImpl$OmniboxHelperBridgeHolder payloadRetriever, TabRedirectHandler webTabHostTitleOverridesProvider, Optional neuroEditorBottomSheetViewOwner, TabStatesFactory tabStatesFactory) {
        super(tabArguments, chromiumTab);
        WebTabStartupParams startupParams = (WebTabStartupParams) persistentTabInfoFactory.consumeParams();
        VersionedWebTabState tabState = startupParams.tabState;
        Map yellowSkinParams = startupParams.yellowSkinParams;
        // Copied so that later puts from tryLoadUri and updateUrl never change the map held by the
        // startup params.
        HashMap yellowSkinParamsCopy = new HashMap<>(yellowSkinParams);
        PreloadParams preloadParams = startupParams.preloadParams;
        // Preload params exist only for a preloaded page; without them mPreloadedUri stays null
        // and no entry replacement is requested.
        if (preloadParams != null) {
            this.mPreloadedUri = preloadParams.getPreloadedUri();
            this.mReplaceEntryForNextNavigation = preloadParams.getShouldReplaceEntryForNextNav();
        }
        this.mActivity = yandexBrowserMainActivity;
        this.mWebTabControllerFactory = webTabControllerFactory;
        this.mTurboAppTabControllerFactory = turboAppTabControllerFactory;
        this.mAbroHistograms = abroHistograms;
        this.mTabletAbroHistograms = Optional.Empty;
        this.mNewTabInterceptor = webTabNewTabInterceptor;
        this.mTabNavigationOverrider = webTabNavigationOverrider;
        this.mWebTabLoadUriParamsModifier = webTabLoadUriParamsModifier;
        this.mTurboAppTabNavigationOverrider = turboAppTabNavigationOverrider;
        this.mFullVersionReporter = fullVersionReporter;
        this.mTabOpenReportManager = tabOpenReportManager;
        this.mTabScopedFolder = tabScopedFolder;
        // Both optional controllers share the empty Optional assigned above, so
        // getTranslatorController falls through to the controller attached to the web contents.
        this.mPageTranslatorController = this.mTabletAbroHistograms;
        this.mNeuroQuestionController = this.mPageTranslatorController;
        this.mFindInPageController = custoFindInPageController;
        this.mFindInPage = providerImpl;
        this.mFullscreenController = fullscreenController;
        this.mContextAliceStateHolder = contextAliceStateHolderImpl;
        this.mTabStatesFactory = tabStatesFactory;
        this.mTabFrameLayout = new WebTabController$TabFrameLayout(this, yandexBrowserMainActivity);
        this.mOmniboxHelperBridgeHolder = payloadRetriever;
        this.mWebTabHostTitleOverridesProvider = webTabHostTitleOverridesProvider;
        this.mNeuroEditorBottomSheetViewOwner = neuroEditorBottomSheetViewOwner;
        // Registers the frame layout as a TAB view group with the accessibility controller.
        accessibilityManagerController.addView(this.mTabFrameLayout, ViewGroupType.TAB);
        this.mDesktopModeByDefaultHelper = desktopModeByDefaultHelper;
        LoadUriParams loadUriParams = startupParams.loadParams;
        this.mSyncTabHelper = new SyncTabHelper(chromiumTab);
        boolean shouldSaveTab;
        // For example, a new tab whose web contents are null or report last committed index -1
        // gives true, while any saved state or an already committed entry gives false.
        if (tabState == null) {
            WebContents webContents = this.mChromiumTab.getWebContents();
            if (webContents == null || webContents.getNavigationController$1().getLastCommittedEntryIndex() < 0) {
                shouldSaveTab = true;
            } else {
                shouldSaveTab = false;
            }
        } else {
            shouldSaveTab = false;
        }
        this.mShouldSaveTabOnNavigationCommit = shouldSaveTab;
        if (tabState != null) {
            if (tabState.getTabId() != -1) {
                tabState.getTabId();
                int tabId = this.mChromiumTab.mInvariantInfo.id;
            }
            int tabId = this.mChromiumTab.mInvariantInfo.id;
            // A restored tab keeps its saved thumbnail id, so the thumbnail stored for it stays
            // linked; a new tab gets a random one below.
            this.mThumbnailId = tabState.getThumbnailId();
        } else {
            this.mThumbnailId = UUID.randomUUID();
        }
        // The Chromium tab gets the same thumbnail and sync ids, so getThumbnailId and readers of
        // the Chromium tab see one value.
        this.mChromiumTab.mThumbnailId = this.mThumbnailId;
        this.mSyncTabId = startupParams.getSyncTabId();
        this.mChromiumTab.mSyncTabId = this.mSyncTabId;
        this.mChromiumTab.addObserver(new LazyWebTabController$1(this));
        // The title resolves search engines and safe IDN URLs through providers taken from the
        // title factory.
        SearchEnginesManager searchEnginesManager = ((SearchEnginesManagerWrapper) webTabTitleFactory.mSearchEnginesManager.get()).get();
        SafeIdnTabUrlFactory tabUrlFactory = (SafeIdnTabUrlFactory) webTabTitleFactory.mTabUrlFactory.get();
        WebTabTitle webTabTitle = new WebTabTitle(searchEnginesManager, tabUrlFactory);
        WebTitleWrapper titleWrapper = new WebTitleWrapper();
        titleWrapper.mWebTabTitle = webTabTitle;
        this.mTitle = titleWrapper;
        Config.isBrowser();
        // The title delegate wraps this controller and gets a callback bound to webTabTitle; if a
        // web-vertical URL observer is injected, that same delegate is passed to it.
        SearchTabArgs titleDelegate = new SearchTabArgs(this);
        webTabTitle.mDelegate = titleDelegate;
        titleDelegate.mTarget = new BooksLibBridge$SpecifiedBooksDelegates$$ExternalSyntheticLambda1(webTabTitle, 9);
        Object urlChangeObserver = webVerticalUrlChangeObserver.value;
        if (urlChangeObserver != null) {
            ((WebVerticalUrlChangeObserver) urlChangeObserver).mDelegate = new PreviewView$1$$ExternalSyntheticLambda2(this, searchTabArgs, titleDelegate, 25);
        }
        // Keyed by WebTitleWrapper.class, so code holding this tab's user data can look up the
        // same wrapper.
        this.storeUserData(WebTitleWrapper.class, this.mTitle);
        if (tabState != null) {
            this.mSearchContext = tabState.getSearchContext();
        }
        Long syncVersion;
        // An explicit sync version in the load params wins. For example, load params with 7 and a
        // saved state with 5 give 7; with neither, the value stays 0.
        if (loadUriParams != null && (syncVersion = loadUriParams.mSyncVersion) != null) {
            this.mSyncVersion = syncVersion;
        } else if (tabState != null) {
            this.mSyncVersion = tabState.getSyncVersion();
        }
        this.mYellowSkinParams = yellowSkinParamsCopy;
        // Picks the skin params remembered for the current URL, or null, so a restored page keeps
        // its skin and updateUrl can carry it forward.
        this.mLastAttachedYellowSkinParams = (VersionedYellowSkinParams) this.mYellowSkinParams.get(this.getUrl());
        this.mShareDelegate = shareDelegate;
        boolean isIncognito = this.mChromiumTab.mInvariantInfo.isIncognito;
        WebTabController$$ExternalSyntheticLambda1 webContentsProvider = new WebTabController$$ExternalSyntheticLambda1(this);
        // This delegate bundles the title, the incognito flag and a live web-contents provider;
        // the auto and user info bar controllers and the add-to-homescreen controller all share
        // it.
        TabShortcutInfoBarControllerDelegate shortcutDelegate = new TabShortcutInfoBarControllerDelegate(this.mTitle, isIncognito, webContentsProvider);
        Activity activity = shortcutInfoBarControllerFactory.mActivity;
        InfoBarContainerProvider infoBarContainerProvider = shortcutInfoBarControllerFactory.mInfoBarContainerProvider;
        ShortcutIconDrawer shortcutIconDrawer = shortcutInfoBarControllerFactory.mShortcutIconDrawer;
        DashboardServiceOld dashboardService = shortcutInfoBarControllerFactory.mDashboardService;
        UrlIconHelperFactory urlIconHelperFactory = shortcutInfoBarControllerFactory.mUrlIconHelperFactory;
        NotificationBarController iconHelper = new NotificationBarController(shortcutIconDrawer, shortcutDelegate, dashboardService, urlIconHelperFactory);
        ShortcutInfoBarPreferences shortcutInfoBarPreferences = shortcutInfoBarControllerFactory.mShortcutInfoBarPreferences;
        TopVisitedSitesProvider topVisitedSitesProvider = shortcutInfoBarControllerFactory.mTopVisitedSitesProvider;
        KeyboardController keyboardController = shortcutInfoBarControllerFactory.mKeyboardController;
        ShortcutControllerModern shortcutController = shortcutInfoBarControllerFactory.mShortcutController;
        ExecutorsProvider executorsProvider = shortcutInfoBarControllerFactory.mExecutorsProvider;
        zzfApp autoShortcutInfoBarLayout = shortcutInfoBarControllerFactory.mAutoShortcutInfoBarLayout;
        // The auto info bar controller is assembled here from the factory's parts, while the
        // user-called one comes from the factory method; destroyTab notifies both.
        this.mAutoCalledShortcutInfoBarController = new ShortcutAutoInfoBarController(activity, infoBarContainerProvider,
                iconHelper, shortcutInfoBarPreferences, topVisitedSitesProvider, keyboardController, shortcutController,
                shortcutDelegate, executorsProvider, autoShortcutInfoBarLayout);
        this.mUserCalledShortcutInfoBarController = shortcutInfoBarControllerFactory.createShortcutUserInfoBarController(shortcutDelegate);
        // Set before initWebContentsIfNotReady; destroyTab later swaps it for an empty delegate.
        this.mChromiumTab.setDelegate(new TabRedirectHandler(this));
        // Together with a saved state, the returned flag decides whether the saved URL is
        // registered without navigating at the end of the constructor.
        boolean webContentsInitialized = this.mChromiumTab.initWebContentsIfNotReady(startupParams);
        // Attaches the Chromium view now that web contents may exist.
        this.updateContentView();
        if (Features.YANDEX_WEB_APPS.isEnabled() && turboAppEventsMonitorsFactory.isPresent()) {
            TurboAppEventsMonitorsFactory monitorsFactory = (TurboAppEventsMonitorsFactory) turboAppEventsMonitorsFactory.get();
            ArrayList monitors = new ArrayList<>();
            new TurboAppEventsMonitorImpl(this, monitors);
        }
        // Does nothing when there are no web contents yet.
        this.createOmniboxHelper();
        // A host title override from the load params is handed to every overrider, keyed by the
        // target URI's string.
        if (loadUriParams != null) {
            String tabHostTitleOverride = loadUriParams.mTabHostTitleOverride;
            if (tabHostTitleOverride != null) {
                String target = loadUriParams.mTarget.toString();
                for (TabHostTitleOverrider tabHostTitleOverrider : (List<TabHostTitleOverrider>) webTabHostTitleOverridesProvider.mNavigationChainState) {
                    tabHostTitleOverrider.addHostOverride(target, tabHostTitleOverride);
                }
            }
        }
        // A restored tab takes its title and enter time from the saved state and marks the title
        // as restored. A live tab takes the Chromium tab's title and protect connection type as
        // its security level.
        if (tabState != null) {
            this.updateUrl(this.getUrl());
            String restoredTitle = tabState.getTitle();
            this.mTitle.mWebTabTitle.updateTitle(restoredTitle);
            long enterTime = tabState.getEnterTime();
            this.mTitle.mWebTabTitle.mEnterTime = enterTime;
            this.mTitle.mWebTabTitle.mUseRestoredTitle = true;
        } else {
            String currentTitle = this.mChromiumTab.getTitle();
            this.updateUrl(this.getUrl());
            this.mTitle.mWebTabTitle.updateTitle(currentTitle);
            int protectConnectionType = this.mChromiumTab.mTabProtectController.getProtectConnectionType();
            this.mTitle.mWebTabTitle.mSecurityLevel = protectConnectionType;
        }
        this.mTitle.mWebTabTitle.mIncognito = this.isIncognito();
        if (this.mNeuroQuestionController.isPresent()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.optionalCastError(this.mNeuroQuestionController);
        }
        this.tryLoadIconForShare();
        TabGroupId groupId = tabScopedGroupImpl.getId();
        // The context menu controller is bound to the tab's group id and then observes the
        // Chromium tab.
        this.mWebPageContextMenuController = webContextMenuControllerFactory.create(this, tabScopedGroupImpl, new WebPageContextMenuConfig(groupId, 126));
        this.mWebPageContextMenuController.addTabObserver(chromiumTab);
        WebContents webContents = this.mChromiumTab.getWebContents();
        ReadabilityController readabilityController;
        // A per-tab readability controller is built only when N.MSZQC3a9() returns true and web
        // contents exist; otherwise the shared default controller is used.
        if (N.MSZQC3a9() && webContents != null) {
            ActivityHandler activityHandler = factory.mHandler;
            AbroHistograms histograms = factory.mHistograms;
            ReadabilityStateDispatcher readabilityStateDispatcher = factory.mReadabilityStateDispatcher;
            GalleryReportManager readabilityReportManager = factory.mReadabilityReportManager;
            ReadabilityTabUtils readabilityTabUtils = factory.mReadabilityTabUtils;
            ReadabilityTabUtils tabHelperObserverBindingFactory = factory.mTabHelperObserverBindingFactory;
            CommonPopupFactoryImpl commonPopupFactory = factory.mCommonPopupFactory;
            // The resulting controller is an MtUiFontHelper. Its delegate fields receive the
            // factory's handler, histograms, state dispatcher, tab utils and popup factory, plus a
            // TabReadabilityController$TabState bound to these web contents.
            MtUiFontHelper tabReadabilityController = new MtUiFontHelper();
            readabilityController = tabReadabilityController;
            tabReadabilityController.appContext = activityHandler.getHandler();
            tabReadabilityController.yandexSansCondMediumTypeface$delegate = histograms;
            tabReadabilityController.regularTypeface$delegate = readabilityStateDispatcher;
            tabReadabilityController.boldTypeface$delegate = readabilityTabUtils;
            tabReadabilityController.tengwarTypeface$delegate = new TabReadabilityController$TabState(tabReadabilityController, webContents,
                    tabHelperObserverBindingFactory, readabilityReportManager);
            tabReadabilityController.transcriptionTypeface$delegate = commonPopupFactory;
        } else {
            readabilityController = ReadabilityTabUtils.DEFAULT_READABILITY_CONTROLLER;
        }
        this.mReadabilityController = readabilityController;
        this.mIsTabLoading = webContents == null ? false : N.MFl5QpfD(webContents);
        // Created only with a present factory and live web contents, and attached to them;
        // otherwise the field holds the shared empty Optional, so destroyTab skips it.
        if (addToHomescreenControllerFactory.isPresent() && webContents != null) {
            ShortcutInfoBarControllerFactory infoBarControllerFactory = (ShortcutInfoBarControllerFactory) ((AddToHomescreenControllerFactory) addToHomescreenControllerFactory.get()).infoBarControllerFactory
                    .get();
            AddToHomescreenController addToHomescreenController = new AddToHomescreenController(shortcutDelegate, infoBarControllerFactory);
            addToHomescreenController.attachToWebContents(webContents);
            this.mAddToHomescreenController = new Optional(addToHomescreenController);
        } else {
            this.mAddToHomescreenController = this.mNeuroQuestionController;
        }
        BrowserTabModelBridge tabModelBridge = browserTabModel.mBrowserTabModelBridge;
        N.M_HYDBaT(tabModelBridge.mNativeBrowserTabModelBridge, tabModelBridge, this.mChromiumTab);
        // Restored tab without live web contents: register the saved url without navigating.
        if (!webContentsInitialized && tabState != null) {
            String url = tabState.getUrl();
            LoadUrlParams loadUrlParams = new LoadUrlParams(url, 0);
            loadUrlParams.mTransitionType = 8;
            loadUrlParams.mShouldNavigate = false;
            // The saved user-agent override travels with the registered entry, and the override
            // option is switched on only when one was saved.
            loadUrlParams.mUaOverrideOption = (loadUrlParams.mUserAgentOverrideParams = tabState.getUserAgentOverride()) != null ? 2
                    : 0;
            this.mChromiumTab.loadUrl(loadUrlParams);
            // Refreshes the title's URL from the entry just registered.
            this.mTitle.mWebTabTitle.updateUrl(this.getUrl());
        }
        // When a meta-tag hint observable is injected, page hints reach the title through
        // TabTitleFromTagObserverImpl.
        Object hintObservable = hintFromMetaTagObservable.value;
        if (hintObservable != null) {
            HintFromMetaTagObservable observable = (HintFromMetaTagObservable) hintObservable;
            WebTabController$TabTitleFromTagObserverImpl titleObserver = new WebTabController$TabTitleFromTagObserverImpl(this);
            observable.delegate.addObserver(titleObserver);
        }
    }

    @Override
    public final boolean canActiveTabBeShared() {
        return true;
    }

    /**
     * Replaces the omnibox helper bridge with one bound to the current web contents; with no web
     * contents it returns at once and leaves any existing bridge untouched.
     */
    public final void createOmniboxHelper() {
        WebContents webContents = this.mChromiumTab.getWebContents();
        if (webContents == null) {
            return;
        }
        WebTabController$$ExternalSyntheticLambda1 webContentsProvider = new WebTabController$$ExternalSyntheticLambda1(this);
        SearchAppWebTabComponentImpl$OmniboxHelperBridgeHolder payloadRetriever = this.mOmniboxHelperBridgeHolder;
        OmniboxHelperBridge omniboxHelperBridge = (OmniboxHelperBridge) payloadRetriever.logger;
        if (omniboxHelperBridge != null) {
            Log.assertNotEquals(omniboxHelperBridge.mNativeOmniboxHelperBridgeAndroid, "destroy() has already been called");
            N.MHHXl5GL(omniboxHelperBridge.mNativeOmniboxHelperBridgeAndroid, omniboxHelperBridge);
            // A zero native pointer marks this bridge as destroyed, so the assert above catches a
            // second destroy of the same bridge.
            omniboxHelperBridge.mNativeOmniboxHelperBridgeAndroid = 0L;
        }
        payloadRetriever.logger = null;
        ((OmniboxHelperBridgeFactory) payloadRetriever.vinsDirectiveKind).getClass();
        payloadRetriever.logger = new OmniboxHelperBridge(webContents, webContentsProvider);
    }

    @Override
    public final void destroyTab() {
        this.validateNotDestroyed();
        this.mHandler.removeCallbacksAndMessages(null);
        AbstractWebPageContextMenuFaviconController contextMenuController = this.mWebPageContextMenuController;
        AbstractContextMenu abstractContextMenu = contextMenuController.contextMenu;
        if (abstractContextMenu != null) {
            abstractContextMenu.cancel();
        }
        contextMenuController.setContextMenu();
        // From here on validateNotDestroyed logs every guarded call.
        this.mIsDestroyed = true;
        this.mAutoCalledShortcutInfoBarController.onOwnerAboutToBeDestroyed();
        this.mUserCalledShortcutInfoBarController.onOwnerAboutToBeDestroyed();
        if (this.mAddToHomescreenController.value != null) {
            ((AddToHomescreenController) this.mAddToHomescreenController.value).onOwnerAboutToBeDestroyed();
        }
        SearchAppWebTabComponentImpl$OmniboxHelperBridgeHolder payloadRetriever = this.mOmniboxHelperBridgeHolder;
        OmniboxHelperBridge omniboxHelperBridge = (OmniboxHelperBridge) payloadRetriever.logger;
        if (omniboxHelperBridge != null) {
            Log.assertNotEquals(omniboxHelperBridge.mNativeOmniboxHelperBridgeAndroid, "destroy() has already been called");
            N.MHHXl5GL(omniboxHelperBridge.mNativeOmniboxHelperBridgeAndroid, omniboxHelperBridge);
            omniboxHelperBridge.mNativeOmniboxHelperBridgeAndroid = 0L;
        }
        payloadRetriever.logger = null;
        EmptyTabTitle emptyTabTitle = EmptyTabTitle.INSTANCE_1;
        ChromiumTab chromiumTab = this.mChromiumTab;
        // With an empty delegate, callbacks from the Chromium tab no longer reach this controller.
        chromiumTab.setDelegate(emptyTabTitle);
        chromiumTab.mTabComponent.getLifecycle().dispatchDestroy();
    }

    @Override
    public final ViewGroup getContentView() {
        this.validateNotDestroyed();
        return this.mTabFrameLayout;
    }

    @Override
    public final WebTabFindInPage getFindInPage() {
        // Fetched from the provider on every call rather than cached here.
        return (WebTabFindInPage) this.mFindInPage.get();
    }

    @Override
    public final TabScopedFolder getFolder() {
        return this.mTabScopedFolder;
    }

    @Override
    public final UUID getFolderId() {
        return this.mTabScopedFolder.getFolderId();
    }

    @Override
    public final int getIdForOfflinePage() {
        return this.mChromiumTab.mInvariantInfo.id;
    }

    @Override
    public final String getOverrideHostForUrl(String string2) {
        return this.mWebTabHostTitleOverridesProvider.getOverrideHostForUrl(string2);
    }

    @Override
    public final String getOverrideTitleForUrl(String string2) {
        return this.mWebTabHostTitleOverridesProvider.getOverrideEditableTextForUrl(string2);
    }

    @Override
    public final ReadabilityController getReadabilityController() {
        return this.mReadabilityController;
    }

    @Override
    public final TabSearchContext getSearchContext() {
        return this.mSearchContext;
    }

    @Override
    public final int getSupportedNotificationTypes() {
        return 1;
    }

    @Override
    public final SyncTabHelper getSyncTabHelper() {
        return this.mSyncTabHelper;
    }

    @Override
    public final long getSyncVersion() {
        return this.mSyncVersion;
    }

    @Override
    public final UUID getTabSyncId() {
        return this.mSyncTabId;
    }

    @Override
    public final UUID getThumbnailId() {
        // Reads the Chromium tab's copy, which the constructor set from mThumbnailId.
        return this.mChromiumTab.mThumbnailId;
    }

    @Override
    public final ITitle getTitle() {
        return this.mTitle;
    }

    @Override
    public final TranslatorController getTranslatorController() {
        WebContents webContents = this.mChromiumTab.getWebContents();
        TranslatorController controller;
        if (webContents != null) {
            Optional pageTranslatorController = this.mPageTranslatorController;
            if (pageTranslatorController.isPresent()) {
                controller = (TranslatorController) pageTranslatorController.get();
            } else {
                controller = ModernTranslateTabController.fromWebContents(webContents);
            }
        } else {
            controller = null;
        }
        if (controller != null) {
            return controller;
        }
        return TranslatorDefaultController.INSTANCE;
    }

    @Override
    public final String getTurboAppId() {
        if (!Features.YANDEX_WEB_APPS.isEnabled()) {
            return "";
        }
        WebContents webContents = this.mChromiumTab.getWebContents();
        if (webContents != null) {
            return (String) N.My0ATFAY(webContents);
        }
        return "";
    }

    @Override
    public final void getTurboAppShortcutActions(TurboAppClientInfo turboAppClientInfo) {
        if (Features.YANDEX_WEB_APPS.isEnabled()) {
            WebContents webContents = this.mChromiumTab.getWebContents();
            if (webContents != null && !webContents.isDestroyed()) {
                this.getTurboAppId().isEmpty();
            }
        }
    }

    @Override
    public final ShortcutInfoBarController getUserCalledShortcutInfoBarController() {
        return this.mUserCalledShortcutInfoBarController;
    }

    @Override
    public final boolean isDashboardAndBookmarksStorable() {
        NeuroPageUtils.isNeuroPage(this);
        return true;
    }

    @Override
    public final boolean isDesktopVersion() {
        return this.mChromiumTab.getUseDesktopUserAgent();
    }

    @Override
    public final boolean isDesktopVersionAvailable() {
        String string2 = this.mTitle.getUrl();
        if (!NeuroTranslatorTabUrlHelper.isUrlMatches(string2) && !ConfigCore.isUrlMatches(string2) && !NeuroSummarizerTabUrlHelper.isUrlMatches(string2) && !"chrome://history/".equals(string2) && !UriUtils.isBrowserWallpapersGallery(Uri.parse(string2))) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isHistoryTabGroupActive() {
        return false;
    }

    @Override
    public final boolean isTurboApp() {
        if (!Features.YANDEX_WEB_APPS.isEnabled()) {
            return super.isTurboApp();
        }
        WebContents webContents = this.mChromiumTab.getWebContents();
        if (webContents != null) {
            return NativeTurboAppHelper.isInTurboAppScope(webContents);
        }
        return false;
    }

    @Override
    public final void modifyLoadParamsBeforeOpen(LoadUriParams loadUriParams) {
        for (YazekaTabLoadUriParamsModifier yazekaTabLoadUriParamsModifier : (Iterable<YazekaTabLoadUriParamsModifier>) this.mWebTabLoadUriParamsModifier.tabLoadUriParamsModifier.get()) {
            DoubleCheckProvider doubleCheck = yazekaTabLoadUriParamsModifier.yazekaChatRequestMetadataProvider;
            Uri uri = loadUriParams.mTarget;
            if (!YazekaUriUtils.isYazekaChatUri(uri)) continue;
            Map<String, String> mapBuilder = ((YazekaChatRequestMetadataProvider) doubleCheck.get()).getMetadata();
            Uri uri2 = UriUtils.removeParameters(uri, ((YazekaChatRequestMetadataProvider) doubleCheck.get()).getMetadata().keySet());
            loadUriParams.mTarget = UriUtils.addParams(uri2, mapBuilder);
        }
    }

    @Override
    public final void onActivated(SearchTabArgs searchTabArgs) {
    }

    @Override
    public final boolean onBackKeyPressed() {
        ChromiumTab chromiumTab = this.mChromiumTab;
        if (!chromiumTab.tryClearSelectionAndPopup()) {
            this.getTranslatorController();
            WebContents webContents = chromiumTab.getWebContents();
            if (webContents != null) {
                WebContentsImpl webContentsImpl = (WebContentsImpl) webContents;
                UserData userData = null;
                if (webContentsImpl.mInitialized) {
                    UserDataHost userDataHost = webContentsImpl.getUserDataHost();
                    if (userDataHost == null) {
                        Log.d("WebContentsImpl", "UserDataHost can't be found");
                    } else {
                        // Looks up the holder in the web contents' user data and creates and
                        // stores one if absent, so this lookup can attach a new holder.
                        UserData existingData = userDataHost.getUserData(NeuroPageControllersHolder.class);
                        UserData holderData = existingData == null
                                ? userDataHost.setUserData(NeuroPageControllersHolder.class,
                                new NeuroPageControllersHolder(webContentsImpl)) : existingData;
                        userData = (UserData) NeuroPageControllersHolder.class.cast(holderData);
                    }
                }
                NeuroPageControllersHolder holder = (NeuroPageControllersHolder) userData;
            }
            if (this.mNeuroEditorBottomSheetViewOwner.isPresent()) {
                ((NeuroEditorBottomSheetViewOwnerImpl) ((Provider) this.mNeuroEditorBottomSheetViewOwner.get()).get())
                        .getClass();
            }
            if (webContents != null) {
                if (this.mNeuroQuestionController.isPresent()) {
                    throw PlayerSpeed$EnumUnboxingLocalUtility.optionalCastError(this.mNeuroQuestionController);
                }
            }
            Objects.requireNonNull(AppBridges.INSTANCE.mSovetnikNativePrefsBridge);
            if (N.MzOrd4py()) {
                WebContents currentWebContents = chromiumTab.getWebContents();
                if (currentWebContents == null ? false : N.MqNofvvZ(currentWebContents)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final void onCloseRequested(CloseTabParams closeTabParams) {
        // Cancels the pending new-tab page-load histogram first; the tab is not closed when
        // N.MG1$UAMy returns true for the tab's native pointer.
        this.mAbroHistograms.loadPageInNewTab.cancelRecord();
        ChromiumTabBridge chromiumTab = this.mChromiumTab;
        if (N.MG1$UAMy(chromiumTab.getValidNativePtr(), chromiumTab)) {
            return;
        }
        this.closeTab(closeTabParams);
    }

    @Override
    public final void onDeactivated() {
        // Stops find-in-page and exits fullscreen when the tab is deactivated.
        this.getFindInPage().stopFindInPage();
        this.mFullscreenController.exitFullscreen();
    }

    @Override
    public final void onLoadingListenerChanged() {
        // Replays the current progress to the listener as a start and then an update while the tab
        // is loading; when idle, nothing is sent.
        ChromiumTab chromiumTab = this.mChromiumTab;
        boolean bl = chromiumTab.mIsLoading;
        Measures measures = chromiumTab.mLoadingProgressState;
        if (bl) {
            this.mLoadingProgressListener.onLoadingProgressStart(measures);
            this.mLoadingProgressListener.onLoadingProgressUpdate(measures);
        }
    }

    @Override
    public final void openUriInNewTab(WebPageContextMenuListener.NewTabParams newTabParams) {
        LoadUriParams loadUriParams = new LoadUriParams(newTabParams.url);
        loadUriParams.setFromLongTap();
        loadUriParams.setOpenChildTab(newTabParams.activate);
        loadUriParams.mShouldIgnoreAppPicker = newTabParams.shouldIgnoreAppPicker;
        loadUriParams.mTabGroupId = newTabParams.tabGroupId;
        Referrer referrer = newTabParams.contextParams.getReferrer();
        if (referrer != null) {
            loadUriParams.mReferrer = referrer.getUrl();
            loadUriParams.mReferrerPolicy = referrer.getPolicy();
        }
        if (newTabParams.inFolder) {
            loadUriParams.mFolderParams = new FolderParams.ForceCreate(this.mTabScopedFolder.getFolderId());
        } else {
            loadUriParams.mFolderParams = FolderParams.NoFolder.INSTANCE;
        }
        this.mDelegate.openTab(loadUriParams);
    }

    @Override
    public final void reload() {
        this.validateNotDestroyed();
        Uri uri = Uri.parse(this.mTitle.getUrl());
        if (Uris.isServiceUri(uri) && "bookmarks".equals(uri.getHost())) {
            Config.isBrowser();
        }
        if (Uris.isServiceUri(uri) && "history".equals(uri.getHost())) {
            Config.isBrowser();
        }
        if (Uris.isServiceUri(uri) && "foreign_sessions".equals(uri.getHost())) {
            Config.isBrowser();
        }
        this.mChromiumTab.reload();
    }

    @Override
    public final TabState saveState() {
        this.validateNotDestroyed();
        this.isIncognito();
        NavigationController navigationController = this.getNavigationController$1();
        boolean isZeroSerp = false;
        if (navigationController != null) {
            Feature feature = Features.ZERO_SERP_CONFIGURATION;
            // The check is disabled only when the feature is enabled and its disable_zero_serp
            // param is true.
            if ((!feature.isEnabled() || !feature.getBooleanParam("disable_zero_serp"))
                    && navigationController.getLastCommittedEntryIndex() == 0) {
                isZeroSerp = SearchEnginesManager.isYandexZeroSerpUri(Uri.parse(navigationController.getEntryAtIndex(0).mUrl
                        .getValidSpecOrEmpty()));
            }
        }
        ChromiumTab chromiumTab = this.mChromiumTab;
        NativeState nativeState;
        if (!isZeroSerp) {
            nativeState = chromiumTab.createNativeState();
        } else {
            nativeState = null;
        }
        if (nativeState == null) {
            WebTitleWrapper titleWrapper = this.mTitle;
            String string2 = titleWrapper.getUrl();
            String string3 = titleWrapper.mWebTabTitle.mTitle;
            UserAgentOverrideInfo userAgentOverrideInfo = (UserAgentOverrideInfo) chromiumTab.mUserAgentOverrideManager.userAgentOverrideInfo;
            UserAgentOverrideParams userAgentOverrideParams = userAgentOverrideInfo != null ? userAgentOverrideInfo.params : null;
            return this.mTabStatesFactory.createPendingState(string2, string3, null, userAgentOverrideParams);
        }
        return this.saveStateImpl(nativeState);
    }

    @Override
    public final WebTabStateSupportsLazy saveStateForSync() {
        NativeState nativeState = this.mChromiumTab.createNativeState();
        if (nativeState == null) {
            return null;
        }
        return this.saveStateImpl(nativeState);
    }

    public final VersionedWebTabState saveStateImpl(NativeState nativeState) {
        // Collects URL, title, enter time, tab id, user-agent override, search context, sync
        // version, the context state built from the holder's url and sheet flag, the skin map and
        // the thumbnail id into one versioned state.
        WebTitleWrapper titleWrapper = this.mTitle;
        String string3 = titleWrapper.getUrl();
        WebTabTitle webTabTitle = titleWrapper.mWebTabTitle;
        String string4 = webTabTitle.mTitle;
        long l = webTabTitle.mEnterTime;
        int n = this.getIdForOfflinePage();
        ChromiumTab chromiumTab = this.mChromiumTab;
        UserAgentOverrideInfo userAgentOverrideInfo = (UserAgentOverrideInfo) chromiumTab.mUserAgentOverrideManager.userAgentOverrideInfo;
        UserAgentOverrideParams userAgentOverrideParams = userAgentOverrideInfo != null ? userAgentOverrideInfo.params : null;
        TabSearchContext tabSearchContext = this.mSearchContext;
        UserData userData = null;
        long l2 = this.mSyncVersion;
        ContextAliceStateHolderImpl aliceStateHolder = this.mContextAliceStateHolder;
        ContextAliceState contextAliceState = aliceStateHolder.factory.createContextAliceState(aliceStateHolder.url,
                aliceStateHolder.sheetOpen);
        WebContents webContents = chromiumTab.getWebContents();
        if (webContents != null && !webContents.isDestroyed()) {
            WebContentsImpl webContentsImpl = (WebContentsImpl) webContents;
            if (webContentsImpl.mInitialized) {
                UserDataHost userDataHost = webContentsImpl.getUserDataHost();
                if (userDataHost == null) {
                    Log.d("WebContentsImpl", "UserDataHost can't be found");
                } else {
                    // As in onBackKeyPressed, this can attach a new NeuroPageControllersHolder to
                    // the web contents' user data.
                    UserData existingData = userDataHost.getUserData(NeuroPageControllersHolder.class);
                    UserData holderData = existingData == null
                            ? userDataHost.setUserData(NeuroPageControllersHolder.class,
                            new NeuroPageControllersHolder(webContentsImpl)) : existingData;
                    userData = (UserData) NeuroPageControllersHolder.class.cast(holderData);
                }
            }
            NeuroPageControllersHolder holder = (NeuroPageControllersHolder) userData;
        }
        return this.mTabStatesFactory.createWebState(n, l, l2, contextAliceState, nativeState, null,
                tabSearchContext, string3, string4, this.mYellowSkinParams, this.mThumbnailId, userAgentOverrideParams);
    }

    @Override
    public final void share() {
        WebTitleWrapper titleWrapper = this.mTitle;
        String string2 = titleWrapper.mWebTabTitle.getShareUrl();
        String string3 = titleWrapper.mWebTabTitle.mTitle;
        if (string3 == null) {
            string3 = string2;
        }
        this.tryLoadIconForShare();
        ChromiumTab chromiumTab = this.mChromiumTab;
        WindowAndroid windowAndroid = chromiumTab.mWindowAndroid;
        WebContents webContents = chromiumTab.getWebContents();
        String shareSpec = !TextUtils.isEmpty(string2) && !TextUtils.isEmpty(string2)
                ? ((GURL) N.M1WDPiaY(string2)).getSpec() : string2;
        ShareParams shareParams = new ShareParams(windowAndroid, string3, null, shareSpec, null, null, null, null, 0, webContents);
        this.mShareDelegate.getClass();
        YandexShareHelper.share(shareParams);
    }

    @Override
    public final void switchDesktopVersion() {
        this.validateNotDestroyed();
        String url = this.getUrl();
        if (NeuroTranslatorTabUrlHelper.isUrlMatches(url) || ConfigCore.isUrlMatches(url) || NeuroSummarizerTabUrlHelper.isUrlMatches(url)) return;
        ChromiumTab chromiumTab = this.mChromiumTab;
        boolean bl2 = chromiumTab.getUseDesktopUserAgent();
        boolean bl = !bl2;
        WebTitleWrapper titleWrapper = this.mTitle;
        FullVersionReporter fullVersionReporter = this.mFullVersionReporter;
        if (!bl2) {
            String pageUrl = titleWrapper.getUrl();
            boolean incognito = titleWrapper.mWebTabTitle.mIncognito;
            fullVersionReporter.getClass();
            ReportManager.getReporter("main")
                    .logEvent("page menu -> full version on",
                    FullVersionReporter.buildFullVersionParams(pageUrl, incognito));
        } else {
            String pageUrl = titleWrapper.getUrl();
            boolean incognito = titleWrapper.mWebTabTitle.mIncognito;
            fullVersionReporter.getClass();
            ReportManager.getReporter("main")
                    .logEvent("page menu -> full version off",
                    FullVersionReporter.buildFullVersionParams(pageUrl, incognito));
        }
        chromiumTab.setUseDesktopUserAgent(bl);
    }

    @Override
    public final boolean tryGoBack() {
        // The search context is dropped on every back attempt, even when the superclass returns
        // false.
        this.mSearchContext = null;
        return super.tryGoBack();
    }

    public final void tryLoadIconForShare() {
        if (UrlUtils.isValidWebUrl(this.mTitle.getUrl())) {
            this.mChromiumTab.getWebContents();
            this.mShareDelegate.getClass();
        }
    }

    @Override
    public final boolean tryLoadUri(LoadUriParams loadUriParams) {
        this.validateNotDestroyed();
        Uri target = loadUriParams.mTarget;
        String string2 = loadUriParams.mSearchQuery;
        if (string2 != null) {
            this.mSearchContext = this.mTabStatesFactory.createSearchContext(loadUriParams.mPrevQueryTimestamp, string2);
        }
        this.mDesktopModeByDefaultHelper.applyDesktopModeIfNeeded(loadUriParams);
        // The preload flags are read and cleared before any early return, so they apply to this
        // one load only.
        boolean bl = target.equals(this.mPreloadedUri);
        boolean bl3 = this.mReplaceEntryForNextNavigation;
        this.mPreloadedUri = null;
        this.mReplaceEntryForNextNavigation = false;
        // The preloaded page is already shown.
        if (bl) {
            return true;
        }
        if (Uris.isServiceUri(target) && "bookmarks".equals(target.getHost())) {
            Config.isBrowser();
        }
        if (Uris.isServiceUri(target) && "history".equals(target.getHost())) {
            Config.isBrowser();
        }
        if (Uris.isServiceUri(target) && "foreign_sessions".equals(target.getHost())) {
            Config.isBrowser();
        }
        String targetString = loadUriParams.mTarget.toString();
        // updateUrl is true only when the URL changed; then the title is reset to the target URL's
        // text and host overrides are reapplied.
        boolean bl5 = this.updateUrl(targetString);
        if (bl5) {
            target.toString();
            this.updateTabTitle(targetString);
        }
        VersionedYellowSkinParams yellowSkinParams = loadUriParams.mYellowSkinParams;
        // Replaced even with null, so a load without skin params stops updateUrl from carrying the
        // old ones forward.
        this.mLastAttachedYellowSkinParams = yellowSkinParams;
        if (yellowSkinParams != null) {
            this.mYellowSkinParams.put(targetString, yellowSkinParams);
        }
        // Restoring params stop here: the title and skin are updated, but no navigation is issued.
        if (loadUriParams instanceof RestoringTabLoadParams) {
            return true;
        }
        if (loadUriParams instanceof RestoringWebContentsLoadParams) {
            return true;
        }
        boolean bl4 = loadUriParams.mShouldIgnoreAppPicker;
        ChromiumTab chromiumTab = this.mChromiumTab;
        // The ignore-app-picker choice of this load goes to the intercept delegate, and its
        // previous flag is reset.
        TabInterceptNavigationDelegate interceptNavigationDelegate = chromiumTab.mInterceptNavigationDelegate;
        interceptNavigationDelegate.mShouldIgnoreAppPicker = bl4;
        interceptNavigationDelegate.mPrevIgnoreAppPicker = false;
        LoadUrlParams loadUrlParams = DaggerKt.transform(loadUriParams);
        // Honours the replace-entry request read from the preload params above.
        if (loadUrlParams != null && bl3) {
            loadUrlParams.mShouldReplaceCurrentEntry = true;
        }
        if (loadUrlParams != null) {
            // The old page's load is stopped only when the URL changed and the tab is still
            // loading.
            if (bl5 && chromiumTab.mIsLoading) {
                chromiumTab.stopLoading();
            }
            if (chromiumTab.loadUrl(loadUrlParams).loadStatus == 0) {
                return false;
            }
            int n = loadUriParams.mLaunchRequestId;
            // -1 means no launch request; any other id is told which web contents now serve it.
            if (n != -1) {
                ServiceTabLauncher.onWebContentsForRequestAvailable(n, chromiumTab.getWebContents());
            }
        }
        YandexBrowserReportManager.logLoadUriParams(loadUriParams);
        return true;
    }

    /**
     * Resolves the host and the editable text separately. Each takes the override for the title's
     * URL and falls back to the override for mTabUrl.mUrl when that is empty. For example, no
     * override for the current URL but one for the tab URL means the tab URL's value is used.
     */
    public final boolean tryOverrideHostAndEditableText() {
        WebTitleWrapper titleWrapper = this.mTitle;
        String url = titleWrapper.getUrl();
        WebTabTitle webTabTitle = titleWrapper.mWebTabTitle;
        TabRedirectHandler tabRedirectHandler = this.mWebTabHostTitleOverridesProvider;
        String string4 = tabRedirectHandler.getOverrideHostForUrl(url);
        String string5 = TextUtils.isEmpty(string4)
                ? tabRedirectHandler.getOverrideHostForUrl(webTabTitle.mTabUrl.mUrl)
                : string4;
        String string3 = tabRedirectHandler.getOverrideEditableTextForUrl(url);
        return titleWrapper.overrideHostAndEditableText(url, string5,
                TextUtils.isEmpty(string3)
                ? tabRedirectHandler.getOverrideEditableTextForUrl(webTabTitle.mTabUrl.mUrl)
                : string3);
    }

    /**
     * Swaps the hosted view only when the Chromium tab's view object changed. The new view goes in
     * at index 0 with match-parent size (-1), and a null view just leaves the old one removed.
     */
    public final void updateContentView() {
        View view = this.mChromiumTab.getView();
        if (this.mContentView != view) {
            this.mTabFrameLayout.removeView((View)this.mContentView);
            this.mContentView = (ContentViewParent)view;
            if (view != null) {
                this.mTabFrameLayout.addView(view, 0, new FrameLayout.LayoutParams(-1, -1));
            }
        }
    }

    /**
     * Sets the title, tells the delegate, then reapplies host and editable-text overrides, which
     * depend on the new title state.
     */
    public final void updateTabTitle(String string2) {
        this.mTitle.mWebTabTitle.updateTitle(string2);
        this.mDelegate.onTitleChanged(this.mTitle, 8);
        this.tryOverrideHostAndEditableText();
    }

    /**
     * Returns whether the title accepted a new URL; only then does it carry the last skin params
     * onto that URL, reapply overrides and try the share icon.
     */
    public final boolean updateUrl(String string2) {
        if (this.mTitle.mWebTabTitle.updateUrl(string2)) {
            if (this.mLastAttachedYellowSkinParams != null) {
                this.mYellowSkinParams.put(string2, this.mLastAttachedYellowSkinParams);
            }
            this.tryOverrideHostAndEditableText();
            this.tryLoadIconForShare();
            return true;
        }
        return false;
    }

    /**
     * Only logs, with the stack recorded when the tab was marked for destroy; it does not throw,
     * so the caller goes on running.
     */
    public final void validateNotDestroyed() {
        if (this.mIsDestroyed) {
            MainReporter.logError("ABRO-39469", "Usage of destroyed tab", new Exception(this.mMarkForDestroyStack));
        }
    }
}
