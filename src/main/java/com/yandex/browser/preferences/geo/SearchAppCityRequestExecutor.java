/*
 * Builds and runs two blocking geo requests: a city search by text and a region lookup by geo id.
 * Both take the API key, identity and other parameters from a lazily resolved
 * RequestParamBuildersImpl and an app version brick created once. Both run through
 * RequestExecutorServiceImpl and cast its result, so they may throw InterruptedIOException. The
 * city search returns null without any request when the query is empty or the CITY_SELECTION
 * feature is off. The region lookup has no such gate.
 */
package com.yandex.browser.preferences.geo;

import android.content.Context;

import com.yandex.android.geo.CityRequest$Builder;
import com.yandex.android.geo.CityResponse;
import com.yandex.android.geo.region.RegionRequest$Builder;
import com.yandex.android.geo.region.RegionResponse;
import com.yandex.android.websearch.net.AppVersionBrick;
import com.yandex.android.websearch.net.BaseRequest;
import com.yandex.android.websearch.net.BaseRequest$Builder;
import com.yandex.android.websearch.net.DeviceInfoBrick;
import com.yandex.android.websearch.net.Request;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl$2;
import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.push.inapp.data.InAppPushData$$ExternalSyntheticLambda0;
import com.yandex.browser.utils.TabMovingDelegate;

import java.io.InterruptedIOException;

import kotlin.Lazy;
import kotlin.LazyKt;

import ru.yandex.searchplugin.RequestParamBuildersImpl;
import kotlin.LazyThreadSafetyMode;

public final class SearchAppCityRequestExecutor {
    /**
     * Resolved with get() on every request, not in the constructor.
     */
    public final com.yandex.yatagan.Lazy executorService;
    public final com.yandex.yatagan.Lazy paramBuilder;
    public final BroMapiFeature feature;
    /**
     * Wraps the injected URI provider lazy and this executor, and is passed to every region
     * request builder.
     */
    public final TabMovingDelegate uriProvider;
    public final Object appVersion;

    public SearchAppCityRequestExecutor(com.yandex.yatagan.Lazy executorService,
            com.yandex.yatagan.Lazy paramBuilder,
            com.yandex.yatagan.Lazy uriProvider, Context context) {
        this.executorService = executorService;
        this.paramBuilder = paramBuilder;
        // Gates requestCities and supplies its optional client_id config value.
        BroMapiFeature feature = Features.CITY_SELECTION;

        this.feature = feature;
        TabMovingDelegate delegate = new TabMovingDelegate();
        delegate.reader = uriProvider;
        delegate.outer = this;
        context.getApplicationContext();
        this.uriProvider = delegate;
        // Kotlin lazy in NONE mode has no locking, so concurrent first access from several threads
        // can run the initializer more than once.
        this.appVersion = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InAppPushData$$ExternalSyntheticLambda0(16));
    }

    public final CityResponse requestCities(String country, String query) throws InterruptedIOException {
        // An empty query returns null without a network call; the query must be non-null or
        // length() throws.
        if (query.length() == 0) {
            return null;
        }
        Feature feature = this.feature;
        // A disabled feature also yields null, so callers must handle null as well as a response.
        if (!feature.isEnabled()) {
            return null;
        }
        RequestParamBuildersImpl paramBuilders = (RequestParamBuildersImpl) this.paramBuilder.get();
        AppVersionBrick appVersionBrick = (AppVersionBrick) ((Lazy) this.appVersion).getValue();
        // The identity provider is set on the builder after construction, before build().
        BaseRequest$Builder builder = new CityRequest$Builder(paramBuilders.apiKeyBrick, appVersionBrick, new DeviceInfoBrick(), BaseRequest.NOOP_LOCATION_PARAMS_CONFIG);
        builder.mIdentityProvider = paramBuilders.identityBrick;
        builder.param("lang", country);
        builder.param("part", query);
        builder.param("results", String.valueOf(10));
        builder.param("search_type", "tune");
        builder.param("v", String.valueOf(9));
        // Defaults to an empty string, and the parameter is sent only when the config gives a
        // non-empty value.
        String clientId = ConfigCore.getParam_ErsxzFM(feature, "client_id", "");
        if (clientId.length() > 0) {
            builder.param("client_id", clientId);
        }

        Request request = builder.build();
        RequestExecutorServiceImpl executor = (RequestExecutorServiceImpl) this.executorService.get();
        // Blocks until the executor returns, then casts its result to CityResponse.
        return (CityResponse) (new RequestExecutorServiceImpl$2(executor)).execute(request);
    }

    /**
     * Unlike requestCities, this checks neither the feature nor its inputs before sending.
     */
    public final RegionResponse requestRegion(int geoId, String lang) throws InterruptedIOException {
        RequestParamBuildersImpl paramBuilders = (RequestParamBuildersImpl) this.paramBuilder.get();
        AppVersionBrick appVersionBrick = (AppVersionBrick) ((Lazy) this.appVersion).getValue();
        BaseRequest$Builder builder = new RegionRequest$Builder(paramBuilders, this.uriProvider, appVersionBrick);
        builder.param("lang", lang);
        // The geo id goes as a decimal string, so 213 becomes "213".
        builder.param("geoid", Integer.toString(geoId));
        Request request = builder.build();
        RequestExecutorServiceImpl executor = (RequestExecutorServiceImpl) this.executorService.get();
        return (RegionResponse) (new RequestExecutorServiceImpl$2(executor)).execute(request);
    }
}
