/*
 * Holds the shared payload of periodic weather informers: an item list, a URL, a time-to-live and
 * a region, all fixed at construction. Subclasses add only the informer id, and getRegion and
 * getTtl return the stored fields as given.
 */
package ru.yandex.searchlib.informers.weather.periodic;

import java.util.ArrayList;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.Regional;
import ru.yandex.searchlib.informers.TtlProvider;
import ru.yandex.searchlib.region.RegionImpl;

public abstract class BaseWeatherPeriodicInformerData implements Regional, InformerData, TtlProvider {
    public final String mUrl;
    /**
     * Elements are WeatherPeriodicItemImpl; the renderer casts each one.
     */
    public final ArrayList mWeatherPeriodicItems;
    public final long mTtl;
    public final RegionImpl mRegion;

    public BaseWeatherPeriodicInformerData(ArrayList weatherPeriodicItems, String url, long ttl, RegionImpl region) {
        mWeatherPeriodicItems = weatherPeriodicItems;
        mUrl = url;
        mTtl = ttl;
        mRegion = region;
    }

    @Override
    public final RegionImpl getRegion() {
        return mRegion;
    }

    @Override
    public final long getTtl() {
        return mTtl;
    }
}
