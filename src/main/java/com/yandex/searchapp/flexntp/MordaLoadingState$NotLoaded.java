/*
 * Holds the shared "not loaded" loading state and three static factories that build the flex
 * new-tab-page feed's dependencies. provideCaching builds a DiskCaching from the application
 * component held by a PrefsProvider. provideMapiClient picks a base URL from feature config and
 * wraps it in a MapiClientImpl. provideApplicationFeedSdkDependencies takes a MapiClientImpl and a
 * DiskCaching, of the kinds the other two return, and bundles them with feature-config settings
 * and other collaborators into one FeedSdkDependencies.
 */
package com.yandex.searchapp.flexntp;

import android.app.Application;

import androidx.compose.ui.node.NodeChain;

import com.google.crypto.tink.subtle.PrfHmacJce;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$FlexVelocityLogger;
import com.yandex.android.geo.PrefsProvider;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;
import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.FlexNtpFeature;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.flexntp.AppMetricaFacadeFactoryImpl;
import com.yandex.browser.flexntp.FlexNtpSingletonVariablesUpdater;
import com.yandex.browser.flexntp.MapiResponseMapper;
import com.yandex.browser.flexntp.cache.FlexDiskCachingReporter;
import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.flexntp.network.FlexNtpRequestModifier;
import com.yandex.browser.inside.content.InsideContentLazy;
import com.yandex.browser.lib.LibBroHost;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.browser.newfavorites.NewFavoritesReporter;
import com.yandex.feedsdk.DivkitConfigurationProvider;
import com.yandex.feedsdk.FeedSdkConfiguration;
import com.yandex.feedsdk.FeedSdkDependencies;
import com.yandex.feedsdk.internal.analytics.realtimesignal.RealtimeSignalTransportConfig;
import com.yandex.feedsdk.navigation.EmptyRouteHandlerProvider;
import com.yandex.quasar.ble.BlePowerStatus$$ExternalSyntheticLambda0;
import com.yandex.yatagan.Optional;

import flex.feature.navigation.RouteHandlerProvider;
import flex.network.cache.impl.disk.DiskCaching;
import flex.section.divkit.TypedDivKitSnippetFeature;

import java.util.ArrayList;

import ru.yandex.searchplugin.ApplicationModule$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.morda.standalone.states.ImageSearchTabTrackerImpl;

/**
 * Has no fields, so every NotLoaded state is the same and callers share INSTANCE rather than
 * building new ones.
 */
public final class MordaLoadingState$NotLoaded implements MordaLoadingState {
    public static final MordaLoadingState$NotLoaded INSTANCE;

    static {
        // Created eagerly in the static initializer, so INSTANCE is set before any use of the
        // class.
        MordaLoadingState$NotLoaded mordaLoadingState$NotLoaded = new MordaLoadingState$NotLoaded();
        INSTANCE = mordaLoadingState$NotLoaded;
    }

    /**
     * prefsProvider.prefs must really hold the application component, or the cast throws
     * ClassCastException before any caching object is built.
     */
    public static DiskCaching provideCaching(PrefsProvider prefsProvider) {
        Yatagan$YazekaAppMainApplicationComponent yatagan$YazekaAppMainApplicationComponent = (Yatagan$YazekaAppMainApplicationComponent) prefsProvider.prefs;
        // The preview storage is passed in only when FLEX_NTP, FLEX_SINGLE_COMPONENT and morda
        // preview are all enabled; if any one is off, the tracker gets Optional.Empty instead.
        return new DiskCaching(yatagan$YazekaAppMainApplicationComponent.mApplication, new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(yatagan$YazekaAppMainApplicationComponent, 29, 0), new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(yatagan$YazekaAppMainApplicationComponent, 391, 0), new CommonPreferencesWrapperImpl(), new FlexDiskCachingReporter(0), yatagan$YazekaAppMainApplicationComponent.cacheMordaForceUpdateResolver(), new ImageSearchTabTrackerImpl((yatagan$YazekaAppMainApplicationComponent.mFeaturesFLEX_NTP_isEnabled && yatagan$YazekaAppMainApplicationComponent.mFeaturesFLEX_SINGLE_COMPONENT_isEnabled && yatagan$YazekaAppMainApplicationComponent.featuresFLEX_MORDA_PREVIEW_isEnabled()) ? new Optional(yatagan$YazekaAppMainApplicationComponent.cacheMordaPreviewStorage()) : Optional.Empty));
    }

    /**
     * The Lazy is not resolved here; it is only wrapped for the storage's clock, so creating the
     * client does not force that dependency.
     */
    public static MapiClientImpl provideMapiClient(FlexNtpRequestModifier flexNtpRequestModifier, Lazy yatagan$YazekaAppMainApplicationComponent$ProviderImpl, MapiResponseMapper mapiResponseMapper, Optional optional) {
        String url;
        BroMapiFeature broMapiFeature = Features.BROMAPI;
        if (broMapiFeature.isEnabled()) {
            String fqdn = broMapiFeature.getFqdn();
            if (fqdn == null) {
                fqdn = "portal-mapi-trunk.hometest.ya.ru";
            } else {
                fqdn = "hamster.yandex.ru";
            }
            url = "https://".concat(fqdn);
        } else {
            FlexNtpFeature flexNtpFeature = Features.FLEX_NTP;
            // Without BROMAPI the URL comes from the FLEX_NTP "url" param, and falls back to an
            // empty string when that param is not set.
            url = ConfigCore.getParam_ErsxzFM(flexNtpFeature, "url", "");
        }
        ApplicationModule$$ExternalSyntheticLambda0 applicationModule$$ExternalSyntheticLambda0 = new ApplicationModule$$ExternalSyntheticLambda0(yatagan$YazekaAppMainApplicationComponent$ProviderImpl);
        DataUsageStorage dataUsageStorage = new DataUsageStorage(0);
        // The clock is set after construction, before the storage is handed on, so the client
        // never sees it without one.
        dataUsageStorage.clock = applicationModule$$ExternalSyntheticLambda0;
        // The URL and the clock-equipped storage travel together inside InsideContentLazy, the
        // client's first argument.
        return new MapiClientImpl(new InsideContentLazy(1, dataUsageStorage, url), flexNtpRequestModifier, mapiResponseMapper, optional, 0);
    }

    public static FeedSdkDependencies provideApplicationFeedSdkDependencies(Application application, MapiClientImpl mapiClientImpl, LibBroHost libBroHost, PrfHmacJce prfHmacJce, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4, DiskCaching diskCaching, NewFavoritesReporter newFavoritesReporter, FlexNtpSingletonVariablesUpdater flexNtpSingletonVariablesUpdater, DivkitConfigurationProvider divkitConfigurationProvider, Optional optional, TabSyncerReporter tabSyncerReporter, SingletonFlexNtpRecyclerViewConfigurator singletonFlexNtpRecyclerViewConfigurator, SingletonFlexNtpErrorViewControllerFactory singletonFlexNtpErrorViewControllerFactory) {
        Object obj;
        FlexNtpFeature flexNtpFeature = Features.FLEX_NTP;
        // Reads initialFetchCountOfSections (default 0) and enableStickySnippets (default false)
        // from FLEX_NTP, so unset config gives no initial sections and no sticky snippets.
        FeedSdkConfiguration feedSdkConfiguration = new FeedSdkConfiguration(ConfigCore.getParam_kN8jCws(flexNtpFeature, "initialFetchCountOfSections", 0), 14, false, false, ConfigCore.getParam_gJ3kvFI(flexNtpFeature, "enableStickySnippets", false));
        AppMetricaFacadeFactoryImpl appMetricaFacadeFactoryImpl = new AppMetricaFacadeFactoryImpl();
        // The lists go in as second, first, fourth, third, so the order matters: swapping
        // arguments at a call site silently changes which list fills which slot.
        NodeChain nodeChain = new NodeChain(arrayList2, arrayList, arrayList4, arrayList3, null, 195);
        RealtimeSignalTransportConfig realtimeSignalTransportConfig = new RealtimeSignalTransportConfig();
        // A present value must be a SearchAppFlexRouteHandlerSingletonProvider, or the cast
        // throws; an empty Optional falls back to the shared EmptyRouteHandlerProvider, so the
        // feed always gets a handler.
        if (optional.value != null) {
            obj = (SearchAppFlexRouteHandlerSingletonProvider) optional.value;
        } else {
            obj = EmptyRouteHandlerProvider.INSTANCE;
        }
        // The velocity logger is tagged "Searchapp" and reuses newFavoritesReporter's histograms,
        // and the snippet feature is built from three lambdas told apart only by their index
        // arguments.
        return new FeedSdkDependencies(application, divkitConfigurationProvider, mapiClientImpl, appMetricaFacadeFactoryImpl, realtimeSignalTransportConfig, feedSdkConfiguration, libBroHost, null, nodeChain, (RouteHandlerProvider) obj, singletonFlexNtpErrorViewControllerFactory, diskCaching, prfHmacJce, singletonFlexNtpRecyclerViewConfigurator, new Yatagan$FeedSdkComponent$FlexVelocityLogger("Searchapp", newFavoritesReporter.histograms), tabSyncerReporter, flexNtpSingletonVariablesUpdater, new TypedDivKitSnippetFeature(new BlePowerStatus$$ExternalSyntheticLambda0(8), new BlePowerStatus$$ExternalSyntheticLambda0(9), new BlePowerStatus$$ExternalSyntheticLambda0(10)), 1442484482);
    }
}
