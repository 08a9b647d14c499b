/*
 * Builds a form-data request for region data. getBaseUri asks the startup manager for the region
 * host URI, updating it if needed. If that gives no URI or the wait is interrupted, it uses the
 * configured request endpoint with "portal/geo" appended. Responses go to a RegionParser, cookies
 * are sent, and no extra parameters are added beyond those handed to the constructor.
 */
package com.yandex.android.geo.region;

import android.content.Context;
import android.net.Uri;

import com.yandex.android.websearch.DataFetchStrategy$1;
import com.yandex.android.websearch.net.BaseRequest$LocationParamsConfig;
import com.yandex.android.websearch.net.BaseRequest$ParamsOutput;
import com.yandex.android.websearch.net.FormDataBaseRequest;
import com.yandex.android.websearch.net.GetParamBuilder;
import com.yandex.android.websearch.net.HttpHeaders;
import com.yandex.android.websearch.net.Parser;
import com.yandex.android.websearch.util.CollectionUtils$1;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.preferences.geo.SearchAppCityRequestExecutor;
import com.yandex.browser.utils.NetworkFetchTask$1;

import java.util.Map;

import ru.yandex.searchplugin.settings.BaseHost;
import ru.yandex.searchplugin.startup.StartupManagerImpl;

public final class RegionRequest extends FormDataBaseRequest {
    /**
     * Both URI sources come from this provider: its val$reader lazily supplies the startup
     * manager, and its this$0 executor supplies the feature config read in the fallback.
     */
    public final NetworkFetchTask$1 mRegionRequestUriProvider;

    public RegionRequest(NetworkFetchTask$1 regionRequestUriProvider, Map staticParams, Map formDataParams, HttpHeaders headers, BaseRequest$LocationParamsConfig locationConfig, CollectionUtils$1 paramsCollector) {
        super(staticParams, formDataParams, headers, locationConfig, paramsCollector);
        this.mRegionRequestUriProvider = regionRequestUriProvider;
    }

    @Override
    public final Uri.Builder getBaseUri() {
        // Stays null when the lookup is interrupted or gives nothing, so either case leads to the
        // fallback below.
        Uri uri = null;
        try {
            // lets the checked InterruptedException be caught below
            if (false) {
                throw (InterruptedException) null;
            }
            uri = ((StartupManagerImpl) ((Lazy) this.mRegionRequestUriProvider.val$reader)
                    .get()).getUriInternal(BaseHost.HOST_REGION, DataFetchStrategy$1.UPDATE_IF_NEEDED);
        } catch (InterruptedException e) {
        }
        if (uri == null) {
            // fall back to the configured endpoint
            BroMapiFeature feature = ((SearchAppCityRequestExecutor) this.mRegionRequestUriProvider.this$0).feature;
            // For a configured endpoint E, the result is E with the segment "portal/geo" added
            // after it.
            uri = Uri.withAppendedPath(Uri.parse(ConfigCore.getParam_ErsxzFM(feature, "request_endpoint", "")),
                    "portal/geo");
        }
        // buildUpon returns a new builder, so callers can add query parameters to it.
        return uri.buildUpon();
    }

    @Override
    public final Parser getParser() {
        return new RegionParser();
    }

    @Override
    public final void appendExtraParams(Context context, GetParamBuilder detector, BaseRequest$ParamsOutput out) {
    }

    @Override
    public final boolean shouldSendCookies() {
        return true;
    }

    @Override
    public final String getLogType() {
        return "RegionDbHelper";
    }
}
