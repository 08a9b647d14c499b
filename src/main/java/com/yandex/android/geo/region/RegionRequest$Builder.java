/*
 * Builder for region requests. The constructor takes the API key and identity bricks from the
 * shared request-param builders, the given app version brick, a new DeviceInfoBrick and
 * BaseRequest.NOOP_LOCATION_PARAMS_CONFIG. build then passes the collected params, together with
 * the URI provider, to a new RegionRequest.
 */
package com.yandex.android.geo.region;

import com.yandex.android.websearch.net.AppVersionBrick;
import com.yandex.android.websearch.net.BaseRequest;
import com.yandex.android.websearch.net.BaseRequest$LocationParamsConfig;
import com.yandex.android.websearch.net.DeviceInfoBrick;
import com.yandex.android.websearch.net.FormDataBaseRequest;
import com.yandex.android.websearch.net.FormDataBaseRequest$Builder;
import com.yandex.android.websearch.net.HttpHeaders;
import com.yandex.android.websearch.util.CollectionUtils$1;
import com.yandex.browser.utils.NetworkFetchTask$1;

import java.util.Map;

import ru.yandex.searchplugin.RequestParamBuildersImpl;

public final class RegionRequest$Builder extends FormDataBaseRequest$Builder {
    /**
     * Passed unchanged to each RegionRequest that build creates; the request reads its base URI
     * through it.
     */
    public final NetworkFetchTask$1 mRegionRequestUriProvider;

    public RegionRequest$Builder(RequestParamBuildersImpl paramBuilders, NetworkFetchTask$1 regionRequestUriProvider, AppVersionBrick appVersionBrick) {
        super(paramBuilders.apiKeyBrick, appVersionBrick, new DeviceInfoBrick(), BaseRequest.NOOP_LOCATION_PARAMS_CONFIG);
        // mIdentityProvider belongs to the superclass. It is assigned after super() because that
        // constructor has no identity argument.
        this.mIdentityProvider = paramBuilders.identityBrick;
        this.mRegionRequestUriProvider = regionRequestUriProvider;
    }

    /**
     * The locationConfig argument given here goes into the request, not necessarily the one passed
     * to super.
     */
    @Override
    public final FormDataBaseRequest build(Map urlParams, Map formDataParams, HttpHeaders headers, BaseRequest$LocationParamsConfig locationConfig, CollectionUtils$1 paramsCollector) {
        return new RegionRequest(this.mRegionRequestUriProvider, urlParams, formDataParams, headers, locationConfig, paramsCollector);
    }
}
