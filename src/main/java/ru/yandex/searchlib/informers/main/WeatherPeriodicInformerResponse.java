/*
 * Base of the hourly and interval weather responses. It holds their list of forecast items and
 * passes the URL, TTL and TTV to the base response. Subclasses supply only the informer id.
 */
package ru.yandex.searchlib.informers.main;

import java.util.ArrayList;

public abstract class WeatherPeriodicInformerResponse extends BaseWeatherInformerResponse {
    public final ArrayList<WeatherPeriodicInformerResponse$ItemResponse> mIntervalItemResponse;

    public WeatherPeriodicInformerResponse(ArrayList<WeatherPeriodicInformerResponse$ItemResponse> intervalItemResponse,
                        String url, long ttl, long ttv) {
        super(ttl, ttv, url);
        mIntervalItemResponse = intervalItemResponse;
    }

    /** Valid when at least one item has a title, an icon and a temperature unit. */
    @Override
    public final boolean isValid() {
        // Items are checked in order and the first one that passes returns true, so an empty list
        // is invalid. Only "" is rejected as a unit, so an item whose unit is null still passes
        // that test.
        for (WeatherPeriodicInformerResponse$ItemResponse itemResponse : mIntervalItemResponse) {
            if (itemResponse.mTitle != null && itemResponse.mIcon != null && !"".equals(itemResponse.mTemperature.mUnit)) {
                return true;
            }
        }

        return false;
    }
}
