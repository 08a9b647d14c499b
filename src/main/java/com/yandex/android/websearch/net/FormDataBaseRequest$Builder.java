/*
 * Builds form-data requests. The constructor gives the base builder a new HashMap as extra data,
 * and the final build passes that map on as the second map argument of the abstract build that
 * subclasses implement.
 */
package com.yandex.android.websearch.net;

import com.yandex.android.websearch.util.CollectionUtils$1;

import java.util.HashMap;
import java.util.Map;

public abstract class FormDataBaseRequest$Builder extends BaseRequest$Builder {

    public FormDataBaseRequest$Builder(ApiKeyBrick apiKeyBrick, AppVersionBrick appVersionBrick, DeviceInfoBrick deviceInfoBrick, BaseRequest$LocationParamsConfig locationParamsConfig) {
        super(apiKeyBrick, appVersionBrick, deviceInfoBrick, locationParamsConfig, new HashMap<>());
    }

    @Override
    public final Request build(HashMap hashMap, HttpHeaders httpHeaders,
            BaseRequest$LocationParamsConfig locationParamsConfig, CollectionUtils$1 requestFlags) {
        // mExtraData is passed as map1, so subclasses get the extra-data map separately from the
        // first map, which is passed in as hashMap.
        return build(hashMap, (Map) mExtraData, httpHeaders, locationParamsConfig, requestFlags);
    }

    public abstract FormDataBaseRequest build(Map map, Map map1, HttpHeaders httpHeaders,
            BaseRequest$LocationParamsConfig locationParamsConfig, CollectionUtils$1 requestFlags);
}
