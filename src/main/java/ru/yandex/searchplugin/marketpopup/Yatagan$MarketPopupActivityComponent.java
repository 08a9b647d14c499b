/*
 * Per-activity dependency component for the market popup that builds its URI handlers, Play Market
 * starter and popup logger on first request and reuses them afterwards. accessUriHandlerManager
 * picks the legacy manager over the handler list or the v2 ActivityUriHandlerManager, based on a
 * feature flag read once in the constructor. switch$$access maps an integer index to one of these
 * objects. All three handlers share one starter, which in turn shares one logger with the HTTP
 * handler.
 */
package ru.yandex.searchplugin.marketpopup;

import android.app.Activity;

import com.yandex.alicekit.core.lazy.LazyProvider$1;
import com.yandex.android.websearch.net.OkHttpClientFactory;
import com.yandex.android.websearch.net.OkHttpClientFactoryConfig;
import com.yandex.browser.base.utils.SystemTimeProvider;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.config.Features;
import com.yandex.browser.di.DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0;
import com.yandex.browser.morda.NetworkRequest;
import com.yandex.browser.uri.handler.UriHandlerManager;
import com.yandex.browser.uri.handler.UriHandlersManagerImpl;
import com.yandex.browser.uri.handler.v2.ActivityUriHandlerManager;
import com.yandex.browser.uri.handler.v2.legacy.LegacyUriHandlerManager;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;

import java.util.ArrayList;

import ru.yandex.searchplugin.web.uri.IntentUriHandler;
import ru.yandex.searchplugin.web.uri.MarketUriHandler;
import ru.yandex.searchplugin.web.uri.PlayMarketStarter;
import com.yandex.browser.tabs.navigation.SearchAppPlayMarketStarter;

import yads.vc$$ExternalSyntheticLambda0;

public final class Yatagan$MarketPopupActivityComponent {
    public final Activity mActivity;
    public ActivityUriHandlerManager mActivityUriHandlerManagerInstance;
    public final MarketPopupActivityDelegate mDelegate;
    /**
     * Read only in the constructor, so the choice of manager is fixed for the component's lifetime
     * even if the flag changes.
     */
    public final boolean mFeaturesURI_HANDLER_MANAGER_V2_isEnabled;
    /**
     * Each cache field below stays null until its access method first runs and is then reused.
     */
    public MarketPopupHttpUriHandler mComYandexBrowserUriHandlerUriHandlerInstance1;
    public NetworkRequest mMarketPopupLoggerInstance;
    public MarketUriHandler mComYandexBrowserUriHandlerUriHandlerInstance;
    public SearchAppPlayMarketStarter mPlayMarketStarterInstance;
    public IntentUriHandler mUriHandlerInstance;
    public UriHandlersManagerImpl mUriHandlersManagerImplInstance;

    public Yatagan$MarketPopupActivityComponent(Activity activity, MarketPopupActivityDelegate delegate) {
        this.mFeaturesURI_HANDLER_MANAGER_V2_isEnabled = Features.URI_HANDLER_MANAGER_V2.isEnabled();
        this.mActivity = activity;
        this.mDelegate = delegate;
    }

    /**
     * Returns a new list on each call, but its three elements are the cached handler instances,
     * always in the order HTTP, intent, market.
     */
    public final ArrayList accessListUriHandler() {
        ArrayList arrayList = new ArrayList(3);
        MarketPopupHttpUriHandler marketPopupHttpUriHandler = this.mComYandexBrowserUriHandlerUriHandlerInstance1;
        if (marketPopupHttpUriHandler == null) {
            // cachePlayMarketStarter and cacheMarketPopupLogger return shared instances, so this
            // handler and the starter log through the same object.
            marketPopupHttpUriHandler = this.mComYandexBrowserUriHandlerUriHandlerInstance1 = new MarketPopupHttpUriHandler(cachePlayMarketStarter(), new MarketPopupProviderImpl(this, 0, 10), new LazyProvider$1(this, 14), this.mDelegate, cacheMarketPopupLogger(), YaExecutor.PARALLEL_EXECUTOR);
        }
        arrayList.add(marketPopupHttpUriHandler);
        IntentUriHandler intentUriHandler = this.mUriHandlerInstance;
        if (intentUriHandler == null) {
            intentUriHandler = this.mUriHandlerInstance = new IntentUriHandler(this.mActivity, false, cachePlayMarketStarter(), new MarketPopupProviderImpl(this, 0, 10));
        }
        arrayList.add(intentUriHandler);
        MarketUriHandler marketUriHandler = this.mComYandexBrowserUriHandlerUriHandlerInstance;
        if (marketUriHandler == null) {
            marketUriHandler = this.mComYandexBrowserUriHandlerUriHandlerInstance = new MarketUriHandler(this.mActivity, cachePlayMarketStarter());
        }
        arrayList.add(marketUriHandler);
        return arrayList;
    }

    public final UriHandlerManager accessUriHandlerManager() {
        // With the flag off, the legacy manager is built over the handler list.
        if (!this.mFeaturesURI_HANDLER_MANAGER_V2_isEnabled) {
            UriHandlersManagerImpl uriHandlersManagerImpl = this.mUriHandlersManagerImplInstance;
            if (uriHandlersManagerImpl == null) {
                // The list is captured when the manager is created; later calls return this same
                // manager.
                uriHandlersManagerImpl = this.mUriHandlersManagerImplInstance = new UriHandlersManagerImpl(accessListUriHandler());
            }
            return uriHandlersManagerImpl;
        }
        ActivityUriHandlerManager activityUriHandlerManager = this.mActivityUriHandlerManagerInstance;
        if (activityUriHandlerManager == null) {
            // The v2 path does not call accessListUriHandler here.
            activityUriHandlerManager = this.mActivityUriHandlerManagerInstance = new ActivityUriHandlerManager(new LegacyUriHandlerManager(new MarketPopupProviderImpl(this, 1, 10), new DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0(this.mActivity, 18)));
        }
        return activityUriHandlerManager;
    }

    public final NetworkRequest cacheMarketPopupLogger() {
        NetworkRequest networkRequest = this.mMarketPopupLoggerInstance;
        if (networkRequest == null) {
            networkRequest = this.mMarketPopupLoggerInstance = new NetworkRequest(SystemTimeProvider.sInstance);
        }
        return networkRequest;
    }

    public final PlayMarketStarter cachePlayMarketStarter() {
        SearchAppPlayMarketStarter playMarketStarter = this.mPlayMarketStarterInstance;
        if (playMarketStarter == null) {
            // The starter is created with the same cached logger that the HTTP handler receives.
            playMarketStarter = this.mPlayMarketStarterInstance = new SearchAppPlayMarketStarter(cacheMarketPopupLogger());
        }
        return playMarketStarter;
    }

    // Dispatches provider requests by binding index
    public final Object switch$$access(int index) {
        if (index == 0) {
            return accessUriHandlerManager();
        }
        if (index == 1) {
            return accessListUriHandler();
        }
        // Unlike indexes 0 and 1, this returns a new, uncached factory on every call.
        if (index == 2) {
            OkHttpClientFactoryConfig config = new OkHttpClientFactoryConfig();
            // Connect timeout is 60 s, read and write 40 s, and redirects are not followed.
            config.mConnectionTimeoutSec = 60L;
            config.mReadTimeoutSec = 40L;
            config.mWriteTimeoutSec = 40L;
            config.mFollowRedirects = false;
            return new OkHttpClientFactory(config);
        }
        // Any other index calls this method and then returns null.
        vc$$ExternalSyntheticLambda0.m$1();
        return null;
    }
}
