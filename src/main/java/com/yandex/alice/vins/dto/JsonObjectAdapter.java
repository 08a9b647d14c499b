/*
 * Moshi adapter pair converting between plain maps and org.json JSONObject: fromJson wraps a map,
 * and toJson converts back, yielding null for a null object or when the conversion throws
 * JSONException.
 */
package com.yandex.alice.vins.dto;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.yandex.pay.base.api.YPay;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter allows to convert between Map and JSONObject
 */
public class JsonObjectAdapter {
    private static final String TAG = "JsonObjectAdapter";

    @FromJson
    public JSONObject fromJson(final Map map) {
        return new JSONObject(map);
    }

    @ToJson
    public Map toJson(final JSONObject jsonObject) {
        try {
            return (jsonObject == null) ? null : YPay.toMap(jsonObject);
        } catch (JSONException ex) {
            return null;
        }
    }
}
