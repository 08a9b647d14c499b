/*
 * Turns a response body into a RegionResponse. Any status other than 200 raises
 * ResponseParseException before the body is read; otherwise the shared Moshi reads a CityInfo from
 * the body.
 */
package com.yandex.android.geo.region;

import com.squareup.moshi.Moshi;
import com.yandex.android.geo.CityInfo;
import com.yandex.android.websearch.net.HttpHeaders$Mutable;
import com.yandex.android.websearch.net.Parser;
import com.yandex.android.websearch.net.ResponseParseException;
import com.yandex.android.websearch.net.Result;

import java.io.IOException;

import okio.BufferedSource;

public final class RegionParser implements Parser {
    /**
     * Built once and shared by every parser. Registering the adapter makes adapter(CityInfo.class)
     * read the JSON as CityInfoResponseJson first and then pass it to fromJson.
     */
    public static final Moshi MOSHI = new Moshi.Builder().add(new CityInfoResponseJsonAdapter()).build();

    @Override
    public final Result parse(BufferedSource source, int statusCode, HttpHeaders$Mutable headers) throws IOException {
        if (statusCode != 200) {
            throw new ResponseParseException(statusCode);
        }
        return new RegionResponse((CityInfo) MOSHI.adapter(CityInfo.class).fromJson(source));
    }
}
