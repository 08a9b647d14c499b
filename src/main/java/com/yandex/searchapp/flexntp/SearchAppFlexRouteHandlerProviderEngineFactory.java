package com.yandex.searchapp.flexntp;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.feedsdk.FeedSdkComponentFactory;
import com.yandex.feedsdk.FeedSdkDependencies;
import com.yandex.feedsdk.di.FeedSdkDiv2ContextProvider;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent;

import flex.engine.DocumentEngine;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

/**
 * The route handler provider's document engine factory (moved out of the shared SharedFunction0,
 * where it was kind 10). Each invoke builds a feed component and returns its cached engine.
 */
public final class SearchAppFlexRouteHandlerProviderEngineFactory implements Function0 {
    public final SearchAppFlexRouteHandlerProvider provider;

    public SearchAppFlexRouteHandlerProviderEngineFactory(SearchAppFlexRouteHandlerProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        SearchAppFlexRouteHandlerProvider provider = this.provider;
        FeedSdkComponentFactory factory = (FeedSdkComponentFactory) provider.feedSdkComponentFactory.get();
        Provider activityProvider = (Provider) provider.activityDependencies.value;
        FeedSdkDependencies dependencies;
        // Activity-scoped dependencies win. The application ones are used when there
        // is no activity provider or it yields null.
        if (activityProvider == null || (dependencies = (FeedSdkDependencies) activityProvider.get()) == null) {
            dependencies = (FeedSdkDependencies) provider.applicationDependencies.get();
        }
        Yatagan$FeedSdkComponent component = factory.create(dependencies);
        FeedSdkDiv2ContextProvider mFeedSdkDiv2ContextProvider = component.mFeedSdkDiv2ContextProvider;
        SearchAppFlexRouteHandlerProviderDivContextListener listener = new SearchAppFlexRouteHandlerProviderDivContextListener(provider,
                component);
        // The listener is added before getDivContextFor below, so a context created by
        // that call reaches it.
        mFeedSdkDiv2ContextProvider.onDivContextCreatedListeners.add(listener);
        Object iconsManagerProvider = provider.searchAppFlexNtpSystemBarsIconsManager.value;
        // Icon tracking is set up only when a manager provider exists. Each invoke
        // overwrites the manager's last tracker and engine.
        if (iconsManagerProvider != null) {
            SearchAppFlexNtpSystemBarsIconsManager manager = (SearchAppFlexNtpSystemBarsIconsManager) ((Provider) iconsManagerProvider)
                    .get();
            DocumentEngine engine = component.cacheDocumentEngine();
            SearchAppFlexNtpSystemBarsIconsManager.Tracker tracker = new SearchAppFlexNtpSystemBarsIconsManager.Tracker(manager,
                    false);
            engine.addDocumentTracker(tracker);
            manager.setLastTracker(tracker);
            manager.setLastEngine(engine);
        }
        AppCompatActivity activity = provider.activity;
        mFeedSdkDiv2ContextProvider.getDivContextFor(activity, activity);
        return component.cacheDocumentEngine();
    }
}
