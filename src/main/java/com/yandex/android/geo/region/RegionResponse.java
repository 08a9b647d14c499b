/*
 * Wraps the CityInfo that RegionParser read as the request's Result. isValid returns true
 * unconditionally, since the parser already throws on a bad status or bad fields.
 */
package com.yandex.android.geo.region;

import com.yandex.android.geo.CityInfo;
import com.yandex.android.websearch.net.Result;

public final class RegionResponse implements Result {
    public final CityInfo mInfo;

    public RegionResponse(CityInfo info) {
        this.mInfo = info;
    }

    @Override
    public final boolean isValid() {
        return true;
    }
}
