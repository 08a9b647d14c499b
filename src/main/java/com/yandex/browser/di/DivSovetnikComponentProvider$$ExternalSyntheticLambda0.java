/*
 * Holds the captured arguments for one of two deferred builders and runs the chosen one when
 * invoke is called; $r8$classId, fixed by whichever constructor was used, selects it. Body 0 fills
 * fields on an AliceMenuActionsHandler from the captured view providers and from the
 * DivSovetnikComponentProvider's preferences and slide panel provider, then builds a
 * DivSovetnikComponentImpl from those fields and records it on that provider. Body 1 builds the
 * ordered list of smart camera mode controller providers: first the enabled built-in default
 * modes, then modes from the server configuration, which is read once from a cached JSON file and
 * inserted at configured positions. The f$ fields hold different objects in each body, so each
 * body casts them its own way.
 */
package com.yandex.browser.di;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.media3.extractor.text.cea.CeaSubtitle;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$DivSovetnikComponentImpl;
import com.yandex.browser.config.Features;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.lib.slidepanel.di.SlidePanelComponent;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.browser.notifications.NotificationPopupsCheckerImpl;
import com.yandex.browser.omnibar.ExpandedBottomBarRootViewProvider;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.tabs.search2bro.Search2BroCollapsedBottomBarViewProvider;
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.omnibarmenu.MenuFacade;
import com.yandex.smartcam.LoginController;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.ToolbarController;
import com.yandex.smartcam.screen.DefaultSmartCameraLogParamsProvider;
import com.yandex.smartcam.screen.mode.viewfinder.ModeViewfinderConfig;
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function8;

import okio.Buffer;
import okio.InputStreamSource;
import okio.Okio;
import okio.RealBufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.mt.camera.SizeChooser$SizeComparator;
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModeFactory;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModesProviderImpl;
import ru.yandex.searchplugin.smartcamera.screen.GoodsOrServerModeProvider;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModeFactory$$ExternalSyntheticLambda9;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies;
import ru.yandex.searchplugin.smartcamera.screen.ModeControllerProvider;
import ru.yandex.searchplugin.smartcamera.serverconfig.ServerModeConfig;
import ru.yandex.searchplugin.smartcamera.serverconfig.SmartCameraServerConfig;

import yads.AliceMenuActionsHandler;

public final /* synthetic */ class DivSovetnikComponentProvider$$ExternalSyntheticLambda0 implements Function0 {
    /**
     * Set to 0 by the first constructor and 1 by the second; invoke runs body 0 for 0, and any
     * other value runs the smart camera body.
     */
    public final /* synthetic */ int $r8$classId;

    /**
     * Holds the AliceMenuActionsHandler in body 0 and the SmartCameraScreenModeFactory in body 1;
     * the other f$ fields also change meaning between the two bodies, and there is no f$4.
     */
    public final Object f$0;

    public final /* synthetic */ Object f$1;

    public final /* synthetic */ Object f$2;

    public final /* synthetic */ Object f$3;

    public final /* synthetic */ Object f$5;

    public final /* synthetic */ Object f$6;

    public final /* synthetic */ Object f$7;

    /**
     * f$9 and f$8 are filled in swapped order: body 0 keeps the search suggest optional in f$9 and
     * the MenuFacade in f$8, body 1 the ToolbarController in f$9 and the LoginController in f$8,
     * and invoke reads them back the same way.
     */
    public final /* synthetic */ Object f$9;

    public final /* synthetic */ Object f$8;

    /**
     * Only captures what body 0 needs; nothing is read or built until invoke, so the component is
     * created when the enclosing lazy value is first read.
     */
    public /* synthetic */ DivSovetnikComponentProvider$$ExternalSyntheticLambda0(AliceMenuActionsHandler aliceMenuActionsHandler, ExpandedBottomBarRootViewProvider expandedBottomBarRootViewProvider, Search2BroCollapsedBottomBarViewProvider search2BroCollapsedBottomBarViewProvider, TabListVisibilityMonitor tabListVisibilityMonitor, DivSovetnikComponentProvider divSovetnikComponentProvider, NotificationPopupsCheckerImpl notificationPopupsCheckerImpl, Optional optional, MenuFacade menuFacade, Optional optional2) {
        this.$r8$classId = 0;
        this.f$0 = aliceMenuActionsHandler;
        this.f$1 = expandedBottomBarRootViewProvider;
        this.f$2 = search2BroCollapsedBottomBarViewProvider;
        this.f$3 = tabListVisibilityMonitor;
        this.f$5 = divSovetnikComponentProvider;
        this.f$6 = notificationPopupsCheckerImpl;
        this.f$7 = optional;
        this.f$8 = menuFacade;
        this.f$9 = optional2;
    }

    /**
     * Captures the camera screen inputs; str becomes the first argument of the
     * SmartCameraScreenModesProviderImpl that body 1 returns.
     */
    public /* synthetic */ DivSovetnikComponentProvider$$ExternalSyntheticLambda0(SmartCameraScreenModeFactory smartCameraScreenModeFactory, FragmentActivity fragmentActivity, String str, Lifecycle lifecycle, DefaultSmartCameraLogParamsProvider defaultSmartCameraLogParamsProvider, SmartCameraScreenDependencies smartCameraScreenModeFactory$buildFromIntent$1, ThemeProvider themeProvider, ToolbarController toolbarController, LoginController loginController) {
        this.$r8$classId = 1;
        this.f$0 = smartCameraScreenModeFactory;
        this.f$1 = fragmentActivity;
        this.f$2 = str;
        this.f$3 = lifecycle;
        this.f$5 = defaultSmartCameraLogParamsProvider;
        this.f$6 = smartCameraScreenModeFactory$buildFromIntent$1;
        this.f$7 = themeProvider;
        this.f$9 = toolbarController;
        this.f$8 = loginController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                AliceMenuActionsHandler actionsHandler = (AliceMenuActionsHandler) this.f$0;
                ExpandedBottomBarRootViewProvider expandedBottomBarRootViewProvider = (ExpandedBottomBarRootViewProvider) this.f$1;
                Search2BroCollapsedBottomBarViewProvider collapsedBottomBarViewProvider = (Search2BroCollapsedBottomBarViewProvider) this.f$2;
                TabListVisibilityMonitor tabListVisibilityMonitor = (TabListVisibilityMonitor) this.f$3;
                DivSovetnikComponentProvider componentProvider = (DivSovetnikComponentProvider) this.f$5;
                NotificationPopupsCheckerImpl notificationPopupsChecker = (NotificationPopupsCheckerImpl) this.f$6;
                Optional searchUiOptional = (Optional) this.f$7;
                MenuFacade menuFacade = (MenuFacade) this.f$8;
                Optional searchSuggestOptional = (Optional) this.f$9;
                Optional emptyOptional = Optional.Empty;
                new ExternalOptional(emptyOptional);
                // Each provider is wrapped in a present Optional and then an ExternalOptional
                // before it is stored on the handler, the form the component constructor below is
                // given.
                actionsHandler.expandedBottomBarRootViewProvider = new ExternalOptional(new Optional(expandedBottomBarRootViewProvider));
                actionsHandler.collapsedBottomBarViewProvider = new ExternalOptional(new Optional(collapsedBottomBarViewProvider));
                actionsHandler.tabListVisibilityMonitor = new ExternalOptional(new Optional(tabListVisibilityMonitor));
                new ExternalOptional(emptyOptional);
                PreferencesManager preferencesManager = componentProvider.preferencesManager;
                // The e-commerce preference group is built from four PreferencesManager values,
                // taken from the provider's preferencesManager at build time.
                actionsHandler.ecomPreferences = new CeaSubtitle(preferencesManager.split, preferencesManager.ecomPromocodes, preferencesManager.ecomCashback, preferencesManager.priceComparison);
                actionsHandler.reviewsLowRatingPreferences = new DataUsageStorage(preferencesManager.reviewsLowRating);
                actionsHandler.cheaperPreferences = new TabSyncerReporter(preferencesManager.cheaper);
                new ExternalOptional(new Optional(notificationPopupsChecker));
                new ExternalOptional(searchUiOptional);
                new ExternalOptional(new Optional(menuFacade));
                // The suggest optional is passed through as received, so it stays empty if it
                // arrived empty.
                actionsHandler.searchSuggestViewFacadeOptional = new ExternalOptional(searchSuggestOptional);
                // The slide panel component is fetched from its provider at build time, so that
                // provider must be usable by the time this body runs.
                actionsHandler.slidePanelComponent = componentProvider.slidePanelComponentProvider.getComponent();
                actionsHandler.emptyOptional = new ExternalOptional(emptyOptional);
                // Besides the fields just assigned, the handler's activity and application
                // components are read as already set, since this body does not assign them; the
                // new component is stored in createdComponent before it is returned, and that
                // field is what getCreatedComponent later reads.
                return componentProvider.createdComponent = new Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$DivSovetnikComponentImpl(
                        (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) actionsHandler.activityComponent,
                        (Yatagan$YazekaAppMainApplicationComponent) actionsHandler.applicationComponent,
                        (ExternalOptional) actionsHandler.expandedBottomBarRootViewProvider,
                        (ExternalOptional) actionsHandler.collapsedBottomBarViewProvider,
                        (ExternalOptional) actionsHandler.tabListVisibilityMonitor,
                        (CeaSubtitle) actionsHandler.ecomPreferences,
                        (DataUsageStorage) actionsHandler.reviewsLowRatingPreferences,
                        (ExternalOptional) actionsHandler.searchSuggestViewFacadeOptional,
                        (SlidePanelComponent) actionsHandler.slidePanelComponent,
                        (TabSyncerReporter) actionsHandler.cheaperPreferences,
                        (ExternalOptional) actionsHandler.emptyOptional);
            }
            default: {
                SmartCameraScreenModeFactory smartCameraScreenModeFactory = (SmartCameraScreenModeFactory) this.f$0;
                FragmentActivity fragmentActivity2 = (FragmentActivity) this.f$1;
                String str2 = (String) this.f$2;
                Lifecycle lifecycle2 = (Lifecycle) this.f$3;
                DefaultSmartCameraLogParamsProvider defaultSmartCameraLogParamsProvider2 = (DefaultSmartCameraLogParamsProvider) this.f$5;
                SmartCameraScreenDependencies smartCameraScreenModeFactory$buildFromIntent$12 = (SmartCameraScreenDependencies) this.f$6;
                ThemeProvider themeProvider2 = (ThemeProvider) this.f$7;
                ToolbarController toolbarController2 = (ToolbarController) this.f$9;
                LoginController loginController2 = (LoginController) this.f$8;
                // One user info provider is taken from the dependencies' factory and shared by
                // every mode controller built below.
                UserInfoProviderImpl userInfoProvider = (UserInfoProviderImpl) smartCameraScreenModeFactory$buildFromIntent$12.getFactory().userInfoProvider.get();
                ArrayList modeControllerProviders = new ArrayList<>();
                SmartCameraScreenModeFactory$$ExternalSyntheticLambda9 activityLambda = new SmartCameraScreenModeFactory$$ExternalSyntheticLambda9(fragmentActivity2);
                // Default mode ids come from the factory's lazily computed list; the ArrayList is
                // presized from it, with 10 used when the iterable is not a Collection.
                Iterable defaultModes = (Iterable) (List) smartCameraScreenModeFactory.DEFAULT_MODES_LIST$delegate.getValue();
                ArrayList defaultModeFactories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(defaultModes, 10));
                Iterator iterator = defaultModes.iterator();
                while (iterator.hasNext()) {
                    // Maps each default id to a controller factory, or to null when the id is
                    // unknown, its feature flag is off, or, for translate, no translate factory is
                    // present; a null is still added, so defaultModeFactories keeps one entry per
                    // id in the same order.
                    String modeId = (String) iterator.next();
                    Object modeFactory = null;
                    switch (modeId) {
                        case "homework":
                            if (Features.SMART_CAMERA_HOMEWORK_MODE.isEnabled()) {
                                modeFactory = smartCameraScreenModeFactory.homeworkModeControllerProvider;
                            }
                            break;
                        case "smartcamera":
                            modeFactory = smartCameraScreenModeFactory.smartModeControllerProvider;
                            break;
                        case "text":
                            modeFactory = smartCameraScreenModeFactory.textModeControllerProvider;
                            break;
                        case "goods":
                            if (Features.SMART_CAMERA_GOODS.isEnabled()) {
                                modeFactory = smartCameraScreenModeFactory.goodsModeControllerProvider;
                            }
                            break;
                        case "translate":
                            if (smartCameraScreenModeFactory.translateFactory.isPresent()) {
                                modeFactory = smartCameraScreenModeFactory.translateModeControllerProvider;
                            }
                            break;
                        case "doc_scanner":
                            modeFactory = smartCameraScreenModeFactory.docScannerMigratedControllerProvider;
                            break;
                        default:
                            break;
                    }
                    defaultModeFactories.add(modeFactory);
                }
                // Null entries are skipped here, so disabled or unknown modes leave no gap: for
                // ids smartcamera, goods and text with goods disabled, the list ends with two
                // providers, smartcamera then text.
                int size = defaultModeFactories.size();
                for (int i = 0; i < size; i++) {
                    // Every factory takes the same eight arguments in this order and returns one
                    // mode controller provider.
                    Function8 modeFactory = (Function8) defaultModeFactories.get(i);
                    if (modeFactory != null) {
                        modeControllerProviders.add(modeFactory.invoke(fragmentActivity2, lifecycle2, defaultSmartCameraLogParamsProvider2, activityLambda, userInfoProvider, themeProvider2, toolbarController2, loginController2));
                    }
                }
                // The server config is optional; when it is absent, only the default modes are
                // returned.
                Provider serverConfigProvider = (Lazy) smartCameraScreenModeFactory.serverConfig.optional.value;
                if (serverConfigProvider != null) {
                    SmartCameraServerConfig serverConfig = (SmartCameraServerConfig) serverConfigProvider.get();
                    boolean initialized = serverConfig.initialized;
                    LinkedHashMap modes = serverConfig.modes;
                    // The cache is loaded at most once per config object: initialized is set
                    // before the read, so a missing, unreadable or malformed file is not retried
                    // on later calls.
                    if (!initialized) {
                        serverConfig.initialized = true;
                        File cacheFile = serverConfig.cacheFile;
                        JSONObject cachedJson = null;
                        try {
                            if (cacheFile.exists()) {
                                // The whole file is copied into the buffer and decoded as UTF-8
                                // before JSON parsing; on any throwable the source is closed with
                                // that throwable attached and it is rethrown, otherwise it is
                                // closed normally.
                                InputStreamSource source = Okio.source(cacheFile);
                                RealBufferedSource bufferedSource = new RealBufferedSource(source);
                                JSONObject json;
                                try {
                                    Buffer buffer = bufferedSource.bufferField;
                                    buffer.writeAll(source);
                                    json = new JSONObject(buffer.readUtf8());
                                } catch (Throwable t) {
                                    CloseableKt.closeFinally(bufferedSource, t);
                                    throw t;
                                }
                                bufferedSource.close();
                                cachedJson = json;
                            }
                        } catch (IOException | JSONException e) {
                            // An unreadable or malformed cache is treated as absent.
                        }
                        // parseConfig is called even when cachedJson is still null; the stored
                        // modes are replaced only when it returns a map, and then replaced in full
                        // rather than merged.
                        LinkedHashMap parsedModes = serverConfig.parseConfig(cachedJson);
                        if (parsedModes != null) {
                            modes.clear();
                            modes.putAll(parsedModes);
                        }
                    }
                    Iterable modeConfigs = (Iterable) modes.values();
                    // Server modes are inserted in the comparator's order, and each insertion
                    // shifts the entries after it, so a mode's final position can depend on the
                    // modes inserted before it.
                    for (ServerModeConfig modeConfig : (List<ServerModeConfig>) CollectionsKt.sortedWith(modeConfigs, new SizeChooser$SizeComparator(21))) {
                        int index = modeConfig.index;
                        // The viewfinder's large icon, title and message come from the server mode
                        // config, while its id, name and icon form the screen mode below.
                        ModeViewfinderConfig viewfinderConfig = new ModeViewfinderConfig(modeConfig.largeIcon, modeConfig.title, modeConfig.message, null, null, 56);
                        SmartCameraScreenMode screenMode = new SmartCameraScreenMode(modeConfig.id, modeConfig.name, modeConfig.icon, viewfinderConfig, null, false, 32696);
                        // The controller is built by GoodsOrServerModeProvider from this mode's
                        // config and the same shared dependencies as the default modes, except
                        // that no LoginController or activity lambda is passed.
                        GoodsOrServerModeProvider controllerFactory = new GoodsOrServerModeProvider(smartCameraScreenModeFactory, fragmentActivity2, lifecycle2, modeConfig, defaultSmartCameraLogParamsProvider2, userInfoProvider, themeProvider2, toolbarController2);
                        ModeControllerProvider serverModeProvider = new ModeControllerProvider(screenMode, controllerFactory);
                        // Server modes go to their configured position when it is in range, else to the end.
                        if (index >= 0 && index < modeControllerProviders.size()) {
                            modeControllerProviders.add(index, serverModeProvider);
                        } else {
                            modeControllerProviders.add(serverModeProvider);
                        }
                    }
                }
                // The returned provider receives the built list together with str2, the value the
                // second constructor captured as str.
                return new SmartCameraScreenModesProviderImpl(str2, modeControllerProviders);
            }
        }
    }
}
