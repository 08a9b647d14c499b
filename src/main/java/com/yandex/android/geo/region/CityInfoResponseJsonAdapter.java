/*
 * Moshi calls fromJson with the three raw fields and gets a CityInfo back. It rejects a null
 * object, an empty name or region, and a region that is not an integer, each with
 * ResponseParseException.
 */
package com.yandex.android.geo.region;

import android.text.TextUtils;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.yandex.android.geo.CityInfo;
import com.yandex.android.websearch.net.ResponseParseException;

import java.io.IOException;

class CityInfoResponseJsonAdapter {
    public CityInfoResponseJsonAdapter() {
    }

    @FromJson
    public CityInfo fromJson(CityInfoResponseJson json) throws IOException {
        // The subtitle may be null or empty; only name and region are required.
        if (json == null || TextUtils.isEmpty(json.name) || TextUtils.isEmpty(json.region)) {
            throw new ResponseParseException("Bad json [" + json + "]");
        }
        try {
            // parseInt accepts a sign, so "-5" gives -5, but "12a" or a value past int range ends
            // up in the catch below.
            return new CityInfo(json.name, json.subtitle, Integer.parseInt(json.region));
        } catch (NumberFormatException e) {
            throw new ResponseParseException("Region id is not an int! Actual [" + json.region + "]");
        }
    }

    @ToJson
    public CityInfoResponseJson toJson(CityInfo info) {
        throw new UnsupportedOperationException();
    }
}
