/*
 * Supplies query parameters to a URL decorator from one of two sources, chosen by the constructor
 * used. One source is live identifiers read from an ids provider on each call. The other is a
 * fixed set of utm values copied once from a Bundle. mKind selects the source, and the shared
 * field mIdsProvider holds either the provider or the prepared map.
 */
package ru.yandex.searchlib.deeplinking;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.Map;

import ru.yandex.searchlib.IdsProvider;
import ru.yandex.searchlib.auth.IdsWithUserInfoWrapper;

public final class IdsUrlDecorator extends UrlParamsDecorator {

    // 0: ids provider, 1: fixed params from a bundle
    public final int mKind;
    /**
     * Holds an IdsWithUserInfoWrapper when mKind is 0 and a Map<String, String> when mKind is 1;
     * getUrlParams casts it by that rule.
     */
    public final Object mIdsProvider;

    public IdsUrlDecorator(IdsWithUserInfoWrapper provider) {
        mKind = 0;
        mIdsProvider = provider;
    }

    public IdsUrlDecorator(Bundle params) {
        mKind = 1;
        Map<String, String> map;
        if (params != null) {
            map = new ArrayMap<>(2);
            String utmSource = params.getString("utm_source");
            if (!TextUtils.isEmpty(utmSource)) {
                map.put("utm_source", utmSource);
            }
            String utmMedium = params.getString("utm_medium");
            if (!TextUtils.isEmpty(utmMedium)) {
                map.put("utm_medium", utmMedium);
            }
            // An empty or missing source or medium is dropped, but utm_trend is kept even when it
            // is an empty string; only null is skipped.
            String utmTrend = params.getString("utm_trend");
            if (utmTrend != null) {
                map.put("utm_trend", utmTrend);
            }
        } else {
            // A null bundle gives an immutable empty map, so the decorator adds no parameters.
            map = Collections.emptyMap();
        }
        mIdsProvider = map;
    }

    @Override
    public Map<String, String> getUrlParams() {
        switch (mKind) {
            case 0: {
                IdsProvider provider = (IdsProvider) mIdsProvider;
                // Identifiers are read again on each call; an empty value is left out, so uuid
                // "abc" with an empty device id gives only uuid=abc.
                String uuid = provider.getUuid();
                String deviceId = provider.getDeviceId();
                Map<String, String> params = new ArrayMap<>(2);
                if (!TextUtils.isEmpty(uuid)) {
                    params.put("uuid", uuid);
                }
                if (!TextUtils.isEmpty(deviceId)) {
                    params.put("did", deviceId);
                }
                return params;
            }
            default:
                // Returns the map built in the constructor, the same instance on every call.
                return (Map<String, String>) mIdsProvider;
        }
    }
}
