/*
 * Builds the FlexNtpRouteHandler for flex navigation in the browser's main activity, and keeps an
 * optional singleton holder pointed at this provider while the activity lives. get() picks the
 * FragmentManager, chooses a document fragment factory by a feature flag, and gives each
 * engine-backed dependency a Provider that calls the shared engine factory when asked.
 * onActivityCreate publishes this provider into the holder and registers with the activity
 * callback dispatcher, and onActivityDestroy clears the holder again.
 */
package com.yandex.searchapp.flexntp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.yandex.android.geo.CityRequestRunner;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.accessibility.LastFocusHolder;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.config.Features;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.lib.morda_div_theme.DivPaletteDataProvider;
import com.yandex.browser.lib.morda_div_theme.PaletteUsageController;
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

import flex.engine.DocumentEngine;
import flex.feature.flexoverlaycontroller.decorviewprovider.DecorViewProviderImpl;
import flex.feature.de.fault.navigation.DefaultRouteHandler$FragmentFactory;
import flex.feature.navigation.RouteHandler;
import flex.feature.navigation.RouteHandlerProvider;
import flex.network.cache.model.Headers;


import javax.inject.Provider;

import okhttp3.ConnectionPoolApp;

import org.commonmark.node.FlexOverlayRegistry;

public final class SearchAppFlexRouteHandlerProvider implements RouteHandlerProvider, ActivityDestroy,
        ActivityCreate {
    /**
     * Each Provider created in get() invokes this one instance, so every handler this provider
     * returns shares it.
     */
    public final SearchAppFlexRouteHandlerProviderEngineFactory engineProvider;
    /**
     * Both lifecycle methods check its value for null and do nothing to it when no holder is
     * bound.
     */
    public final Optional<SearchAppFlexRouteHandlerSingletonProvider> searchAppFlexRouteHandlerSingletonProvider;
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    public final AppCompatActivity activity;
    public final PaletteUsageController usageController;
    public final Optional searchAppFlexNtpSystemBarsIconsManager;
    public final Optional activityDependencies;
    public final DarkThemeStateControllerImpl darkThemeStateController;
    public final IncognitoStateHelperImpl incognitoStateHelper;
    public final DivPaletteDataProvider themeDataProvider;
    public final Lazy feedSdkComponentFactory;
    public final Lazy applicationDependencies;

    public SearchAppFlexRouteHandlerProvider(
            YandexBrowserMainActivity activity,
            Lazy applicationDependencies,
            Optional activityDependencies,
            Lazy feedSdkComponentFactory,
            DarkThemeStateControllerImpl darkThemeStateController,
            IncognitoStateHelperImpl incognitoStateHelper,
            DivPaletteDataProvider themeDataProvider,
            PaletteUsageController usageController,
            Optional searchAppFlexNtpSystemBarsIconsManager,
            ActivityCallbackDispatcher activityCallbackDispatcher,
            Optional<SearchAppFlexRouteHandlerSingletonProvider> searchAppFlexRouteHandlerSingletonProvider
    ) {
        this.activity = activity;
        this.applicationDependencies = applicationDependencies;
        this.activityDependencies = activityDependencies;
        this.feedSdkComponentFactory = feedSdkComponentFactory;
        this.darkThemeStateController = darkThemeStateController;
        this.incognitoStateHelper = incognitoStateHelper;
        this.themeDataProvider = themeDataProvider;
        this.usageController = usageController;
        this.searchAppFlexNtpSystemBarsIconsManager = searchAppFlexNtpSystemBarsIconsManager;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        this.searchAppFlexRouteHandlerSingletonProvider = searchAppFlexRouteHandlerSingletonProvider;

        // Assigned last, after every other field is set, because the factory receives this.
        this.engineProvider = new SearchAppFlexRouteHandlerProviderEngineFactory(this);
    }

    @Override
    public RouteHandler get() {
        // Only the first FlexNtpFragmentImpl in the activity's manager is used.
        Object found = null;
        for (Object obj : activity.getSupportFragmentManager().getFragments()) {
            if (obj instanceof FlexNtpFragmentImpl) {
                found = obj;
                break;
            }
        }
        Fragment flexNtpFragment = (Fragment) found;

        // Secondary documents go into the flex NTP fragment's child manager when it is present.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Without such a fragment, or without a child manager, the activity's own manager is kept.
        if (flexNtpFragment != null) {
            FragmentManager childFragmentManager1 = flexNtpFragment.getChildFragmentManager();
            if (childFragmentManager1 != null) {
                fragmentManager = childFragmentManager1;
            }
        }

        // The flag is read on every call rather than cached in a field.
        boolean enhancedSecondaryDocumentFragmentsEnabled =
                Features.FLEX_NTP_ENHANCED_SECONDARY_DOCUMENT_FRAGMENTS.isEnabled();
        DefaultRouteHandler$FragmentFactory fragmentFactory;

        SearchAppFlexRouteHandlerProviderEngineFactory engineProvider = this.engineProvider;

        if (enhancedSecondaryDocumentFragmentsEnabled) {
            // Both branches wrap the same engine factory, and only the fragment factory class
            // differs.
            fragmentFactory = new FlexNtpSecondaryDocumentFragmentFactory(new Provider() {
                @Override
                public final Object get() {
                    // The engine is requested when the consumer calls get(), not when the handler
                    // is built.
                    return (DocumentEngine) engineProvider.invoke();
                }
            });
        } else {
            fragmentFactory = new CityRequestRunner(new Provider() {
                @Override
                public final Object get() {
                    return (DocumentEngine) engineProvider.invoke();
                }
            });
        }

        return new FlexNtpRouteHandler(
                fragmentManager,
                fragmentFactory,
                new SearchAppFlexRouteHandlerProvider$EngineProviderHolder(new Provider() {
                    @Override
                    public final Object get() {
                        return (DocumentEngine) engineProvider.invoke();
                    }
                }),
                new ConnectionPoolApp(new Provider() {
                    @Override
                    public final Object get() {
                        return (DocumentEngine) engineProvider.invoke();
                    }
                }, 27),
                new Headers(new Provider() {
                    @Override
                    public final Object get() {
                        return (DocumentEngine) engineProvider.invoke();
                    }
                }, 26),
                new LastFocusHolder(3),
                new FlexOverlayRegistry(
                        new DecorViewProviderImpl(activity, activity.getLifecycle()),
                        activity,
                        engineProvider
                )
        );
    }

    @Override
    public void onActivityCreate(Intent intent, Bundle bundle) {
        // Optional.value is null when no singleton holder exists.
        SearchAppFlexRouteHandlerSingletonProvider provider =
                this.searchAppFlexRouteHandlerSingletonProvider.value;
        if (provider != null) {
            // Lets code that holds the singleton reach the provider of the current activity.
            provider.routeHandlerProvider = this;
        }
        // Registers with the dispatcher. This class also implements ActivityDestroy, whose
        // callback is defined below.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public void onActivityDestroy() {
        // Clearing the reference keeps the singleton holder from retaining this provider, and
        // through it the activity, after destruction.
        SearchAppFlexRouteHandlerSingletonProvider s = this.searchAppFlexRouteHandlerSingletonProvider.value;
        if (s != null) {
            s.routeHandlerProvider = null;
        }
    }
}
