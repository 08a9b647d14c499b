/*
 * Feeds the shared request parameter sources into FormDataBaseRequest$Builder and creates
 * TopicsSettingsRequest objects. Each request carries the DatasyncUriAppBridge that it needs to
 * resolve its base address, and the builder holds that bridge for all requests it builds.
 */
package ru.yandex.searchplugin.datasync.net;

import com.yandex.android.websearch.net.BaseRequest$LocationParamsConfig;
import com.yandex.android.websearch.net.FormDataBaseRequest;
import com.yandex.android.websearch.net.FormDataBaseRequest$Builder;
import com.yandex.android.websearch.net.HttpHeaders;
import com.yandex.android.websearch.util.CollectionUtils$1;

import java.util.Map;

import ru.yandex.json.BlockParser;
import ru.yandex.searchplugin.RequestParamBuildersImpl;
import ru.yandex.searchplugin.datasync.DatasyncUriAppBridge;

public final class TopicsSettingsRequest$Builder extends FormDataBaseRequest$Builder {
    public final DatasyncUriAppBridge mDatasyncUriAppDelegate;
    public final RequestParamBuildersImpl mRequestParamBuilders;

    public TopicsSettingsRequest$Builder(RequestParamBuildersImpl requestParamBuildersImpl, DatasyncUriAppBridge datasyncUriAppBridge) {
        // The base builder receives the API key, app version and device info bricks, plus a
        // BlockParser, all built from the same RequestParamBuildersImpl.
        super(requestParamBuildersImpl.apiKeyBrick, requestParamBuildersImpl.appVersionBrick, requestParamBuildersImpl.deviceInfoBrick, new BlockParser(requestParamBuildersImpl, 22));
        this.mDatasyncUriAppDelegate = datasyncUriAppBridge;
        this.mRequestParamBuilders = requestParamBuildersImpl;
    }

    /**
     * Passes the two maps, the headers, the location config and the function through unchanged,
     * adding only the bridge given to the constructor. As a result, every request built by one
     * builder shares that bridge.
     */
    public final FormDataBaseRequest build(Map map, Map map2, HttpHeaders httpHeaders, BaseRequest$LocationParamsConfig locationParamsConfig, CollectionUtils$1 function) {
        return new TopicsSettingsRequest(map, map2, httpHeaders, locationParamsConfig, function, this.mDatasyncUriAppDelegate);
    }
}
