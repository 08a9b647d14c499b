/*
 * Serves one of two roles, picked by which constructor built it. In role 0, once the tab has a
 * URL, it checks that the URL is an Alice URL. It then fetches or creates the per-web-contents
 * AliceTabComponentHolder through create and builds the error observer and controller when the
 * error-view feature is on and web stubs are off. It notifies them and adds a destroy listener. An
 * empty URL defers this to a NavigationWaiter. In role 1 it counts the tab in the in-memory tab
 * histogram and registers a gesture listener. The Object fields change type with the role.
 */
package com.yandex.browser.alice.tab;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock;
import com.yandex.browser.alice.tab.di.AliceTabComponentHolder;
import com.yandex.browser.alice.tab.error.AliceTabErrorController;
import com.yandex.browser.alice.tab.error.AliceTabErrorObserver;
import com.yandex.browser.alice.tab.error.TabBottomBarViewProvider;
import com.yandex.browser.alice.tab.error.TabTopBarViewProvider;
import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.NativePretendingSitesUrlHelper;
import com.yandex.browser.histogram.chromiumtab.ChromiumTabHistograms;
import com.yandex.browser.kotlin.ActivityCoroutineScope;
import com.yandex.browser.lib.tab.webcontents.WebContentsComponentCreate;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.newfavorites.NavigationWaiter;
import com.yandex.browser.omnibar.OmnibarViewProvider;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkThemeWebContentsDestroyListener;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;

import kotlinx.coroutines.internal.ContextScope;

import org.chromium.content.browser.GestureListenerManagerImpl;
import org.chromium.content.browser.input.SelectPopupDropdown$3;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContents$UserDataFactory;

import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarViewProvider;

import yads.AliceTabComponent;

public final class AliceTabComponentAttacher implements WebContentsComponentCreate, WebContents$UserDataFactory {
    /**
     * 0 for the Alice component role, 1 for the histogram and gesture role; onComponentCreate
     * branches on it.
     */
    public final int classId;
    /**
     * A DatasetBuilder whose fields carry the DI components in role 0, a
     * GestureListenerManagerImpl in role 1.
     */
    public final Object componentFactory;
    /**
     * The tab's WebContents in role 0; in role 1 the gesture listener created by the second
     * constructor.
     */
    public final Object webContents;
    /**
     * The WebSearcher that receives the destroy listener in role 0; the ChromiumTabHistograms in
     * role 1.
     */
    public final Object webContentsObservable;
    public final ChromiumTab tab;

    /**
     * Role 0 constructor; its destroy listener is added later, only after maybeAttachComponent
     * gets past the Alice URL check.
     */
    public AliceTabComponentAttacher(WebSearcher webSearcher,
                                     DatasetBuilder componentFactory,
                                     WebContents webContents,
                                     ChromiumTab tab) {
        this.classId = 0;
        this.webContentsObservable = webSearcher;
        this.componentFactory = componentFactory;
        this.webContents = webContents;
        this.tab = tab;
    }

    /**
     * Role 1 constructor, which stores by type rather than by parameter name: the histograms go to
     * webContentsObservable, the ChromiumTab to tab and the gesture manager to componentFactory.
     * The WebSearcher is not stored; it only gets a destroy listener right away.
     */
    public AliceTabComponentAttacher(ChromiumTabHistograms webContents,
                                     WebSearcher tab,
                                     ChromiumTab componentFactory,
                                     GestureListenerManagerImpl webSearcher) {
        this.classId = 1;
        // Built here with this instance and registered with the gesture manager in
        // onComponentCreate.
        this.webContents = new SelectPopupDropdown$3(this, 1);
        this.webContentsObservable = webContents;
        this.tab = componentFactory;
        this.componentFactory = webSearcher;
        tab.addDestroyListener(new DarkThemeWebContentsDestroyListener(this, 5));
    }

    @Override
    public final Object create(WebContentsImpl hostWebContents) {
        DatasetBuilder componentFactory = (DatasetBuilder) this.componentFactory;
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) componentFactory.mContext;
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl tabContentsComponent = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl) componentFactory.mPackageName;
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl searchComponent = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl) componentFactory.mClientMetadata;
        Yatagan$YazekaAppMainApplicationComponent appComponent = (Yatagan$YazekaAppMainApplicationComponent) componentFactory.mClientConfigData;
        AliceTabComponent result = new AliceTabComponent();
        // The OkNyx feature flag is read once here, so the component keeps the value it had when
        // the holder was first created.
        result.okNyxEventsEnabled = Features.ALICE_WEB_CHAT_OKNYX_EVENTS.isEnabled();
        result.activityComponent = activityComponent;
        result.tabWebContentsComponent = tabContentsComponent;
        result.searchAppTabComponent = searchComponent;
        result.appComponent = appComponent;
        return new AliceTabComponentHolder(result);
    }

    /**
     * Within this class it is called only from the role 0 branch of onComponentCreate. A non-Alice
     * URL returns before any user data is set or listener added. Each call that passes the check
     * adds one more destroy listener after notifying the attachers.
     */
    public final void maybeAttachComponent() {
        Object obj;
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent;
        if (!NativePretendingSitesUrlHelper.isAliceUrl(tab.getUrl().getSpec())) {
            return;
        }
        // getOrSetUserData returns the holder already stored on this web contents, or runs create
        // once and stores the result, so every attach on the same web contents shares one
        // AliceTabComponent.
        AliceTabComponent bundle = ((AliceTabComponentHolder) ((WebContents) this.webContents).getOrSetUserData(AliceTabComponentHolder.class, this)).component;
        // Holds at most the error observer and the error controller, in that order, hence the
        // capacity of 2. Both need the error-view feature on and web stubs off, so otherwise the
        // list stays empty.
        ArrayList attachers = new ArrayList(2);

        activityComponent = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) bundle.activityComponent;
        if (activityComponent.mFeaturesALICE_WEB_CHAT_ERROR_VIEW_isEnabled) {
            if (!activityComponent.mFeaturesCORAL_ALICE_getShowWebStubs) {
                attachers.add(bundle.cacheAliceTabErrorObserver());
            }
        }

        activityComponent = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) bundle.activityComponent;
        if (activityComponent.mFeaturesALICE_WEB_CHAT_ERROR_VIEW_isEnabled) {
            if (!activityComponent.mFeaturesCORAL_ALICE_getShowWebStubs) {
                AliceTabErrorController errorController = (AliceTabErrorController) bundle.errorController;
                // The controller is built once per component and kept on bundle.errorController;
                // later attaches on the same web contents reuse it but still add it to the list
                // and notify it again.
                if (errorController == null) {
                    WebContents webContents = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl) bundle.tabWebContentsComponent).mWebContents;
                    AliceTabErrorObserver observer = bundle.cacheAliceTabErrorObserver();
                    YandexBrowserMainActivity currentActivity = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) bundle.activityComponent).cacheYandexBrowserMainActivity();
                    Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl searchAppTabComponent = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl) bundle.searchAppTabComponent);
                    Yatagan$PilotServiceComponent$ProviderImpl pilotServiceComponentProvider = new PilotActivityProviderImpl(searchAppTabComponent, 0, 17);
                    Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent2 = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) bundle.activityComponent;

                    // Double-checked lazy initialization of the top bar provider
                    obj = activityComponent2.mTabTopBarViewProviderInstance;
                    // The field holds an UninitializedLock until the first build, and that lock
                    // object is also the monitor. Re-reading the field inside synchronized lets
                    // only one thread build the provider; later calls see the stored provider and
                    // skip locking.
                    if (obj instanceof Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock) {
                        synchronized (obj) {
                            obj = activityComponent2.mTabTopBarViewProviderInstance;
                            if (obj instanceof Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock) {
                                OmnibarViewProvider omnibarViewProvider = activityComponent2.cacheOmnibarViewProvider();
                                obj = new TabTopBarViewProvider(omnibarViewProvider);
                                activityComponent2.mTabTopBarViewProviderInstance = obj;
                            }
                        }
                    }

                    // After the block obj is the stored provider whichever path ran, so the cast
                    // holds.
                    TabTopBarViewProvider topProvider = (TabTopBarViewProvider) obj;
                    Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent3 = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) bundle.activityComponent;

                    // Double-checked lazy initialization of the bottom bar provider
                    obj = activityComponent3.mTabBottomBarViewProviderInstance;
                    // Same sentinel-and-lock scheme as the top bar; here the provider wraps the
                    // bottom navigation toolbar provider in an Optional.
                    if (obj instanceof Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock) {
                        synchronized (obj) {
                            obj = activityComponent3.mTabBottomBarViewProviderInstance;
                            if (obj instanceof Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock) {
                                activityComponent3.cacheOmnibarWrapperProvider();
                                BottomNavigationToolbarViewProvider bottomNavProvider = activityComponent3.accessBottomNavigationToolbarViewProvider();
                                Optional optional = new Optional(bottomNavProvider);
                                obj = new TabBottomBarViewProvider(optional);
                                activityComponent3.mTabBottomBarViewProviderInstance = obj;
                            }
                        }
                    }

                    TabBottomBarViewProvider bottomProvider = (TabBottomBarViewProvider) obj;
                    DarkTheme darkTheme = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) bundle.activityComponent).accessDarkTheme();
                    WebSearcher lifecycle = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl) bundle.tabWebContentsComponent).cacheWebContentsLifecycleImpl();
                    ActivityCoroutineScope activityScope = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) bundle.activityComponent).cacheActivityCoroutineScope();
                    // The controller's coroutine scope combines the tab web contents lifecycle
                    // with the activity coroutine scope.
                    ContextScope contextScope = new ContextScope(lifecycle, activityScope);
                    PhoneRootLayout phoneRootLayout = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) bundle.activityComponent).cachePhoneRootLayout();
                    WebSearcher tabLifecycle = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl) bundle.tabWebContentsComponent).cacheWebContentsLifecycleImpl();
                    errorController = new AliceTabErrorController(webContents, observer, currentActivity, pilotServiceComponentProvider, topProvider, bottomProvider, darkTheme, contextScope, phoneRootLayout, tabLifecycle);
                    bundle.errorController = errorController;
                }
                attachers.add(errorController);
            }
        }

        int i = 0;
        int size = attachers.size();
        // Notifies in insertion order, so the observer's onAliceTabComponentCreate runs before the
        // controller's.
        while (i < size) {
            AliceTabComponentCreate item = (AliceTabComponentCreate) attachers.get(i);
            i++;
            item.onAliceTabComponentCreate();
        }

        ((WebSearcher) this.webContentsObservable).addDestroyListener(new DarkThemeWebContentsDestroyListener(this, 1));
    }

    @Override
    public final void onComponentCreate() {
        int i = this.classId;
        if (i == 0) {
            String url = this.tab.getUrl().mSpec;
            // An empty URL leaves nothing to check yet, so a NavigationWaiter is created on the
            // web contents with this instance and attaching is skipped for now.
            if (url.isEmpty()) {
                WebContents webContents = (WebContents) this.webContents;
                new NavigationWaiter(this, webContents, 2);
                return;
            }
            // maybeAttachComponent still checks for an Alice URL, so a non-empty URL can end with
            // nothing attached.
            maybeAttachComponent();
        } else {
            ((ChromiumTabHistograms) this.webContentsObservable).inMemoryTabCountHistogram.incrementTabCount(this.tab);
            ((GestureListenerManagerImpl) this.componentFactory).addListener((SelectPopupDropdown$3) this.webContents);
        }
    }
}
