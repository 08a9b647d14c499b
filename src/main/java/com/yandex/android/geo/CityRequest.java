package com.yandex.android.geo;

import com.yandex.android.websearch.net.BaseRequest;
import com.yandex.android.websearch.net.BaseRequest$LocationParamsConfig;
import com.yandex.android.websearch.net.HttpHeaders;
import com.yandex.android.websearch.util.CollectionUtils$1;

import java.util.Map;

/**
 * The city request: the one BaseRequest that sends cookies (BaseRequest.shouldSendCookies). Its
 * URL and response handling are in no file, so only the type stands here.
 */
public abstract class CityRequest extends BaseRequest {
    public CityRequest(Map params, HttpHeaders headers, BaseRequest$LocationParamsConfig locationParamsConfig, CollectionUtils$1 brickCollection) {
        super(params, headers, locationParamsConfig, brickCollection);
    }
}
