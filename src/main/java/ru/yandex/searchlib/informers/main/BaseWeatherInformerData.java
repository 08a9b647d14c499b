/*
 * Weather informer data made of temperature, icon URLs keyed by type, description, page URL and
 * region, under the fixed id weather; subclasses supply the region id and the TTL.
 */
package ru.yandex.searchlib.informers.main;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.Regional;
import ru.yandex.searchlib.informers.TtlProvider;
import ru.yandex.searchlib.region.RegionImpl;

public abstract class BaseWeatherInformerData implements Regional, InformerData, TtlProvider {
    public final Integer mTemperature;
    public final Map<String, String> mIcons;
    public final String mDescription;
    public final String mUrl;
    public final RegionImpl mRegion;

    @SuppressWarnings("unchecked")
    public BaseWeatherInformerData(Integer temperature,
                                   HashMap<String, String> iconUrls,
                                   String description,
                                   String url,
                                   RegionImpl region) {
        mTemperature = temperature;
        // A null map becomes an immutable empty map, so readers such as mIcons.get("light") need
        // no null check. A given HashMap is stored as passed, not copied, so later changes to it
        // show through.
        mIcons = iconUrls == null ? (Map) Collections.emptyMap() : iconUrls;
        mDescription = description;
        mUrl = url;
        mRegion = region;
    }

    public abstract Integer getRegionId();

    @Override
    public final String getId() {
        return "weather";
    }

    @Override
    public final RegionImpl getRegion() {
        return mRegion;
    }
}
