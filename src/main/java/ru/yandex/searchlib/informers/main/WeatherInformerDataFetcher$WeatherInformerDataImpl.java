/*
 * Builds weather informer data from values kept in SharedPreferences. Static helpers read the
 * temperature and the icon URIs before the base constructor runs, and the description and URL are
 * read inline. The constructor then reads an optional region id. A missing or out-of-range value
 * becomes null, so callers never see the sentinel numbers. The TTL is the largest long, and the
 * region id is the one stored with the weather values.
 */
package ru.yandex.searchlib.informers.main;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.alice.icon.AliceIconPreferences;

import java.util.HashMap;

import ru.yandex.searchlib.region.RegionImpl;

public final class WeatherInformerDataFetcher$WeatherInformerDataImpl extends BaseWeatherInformerData {

    /**
     * Each variant is appended to the icon preference key and is also used as the key in the icons
     * map, so renderers look icons up by these same strings.
     */
    public static final String[] IMAGE_TYPES = {
            "light",
            "dark",
    };

    @Nullable
    public final Integer mRegionId;

    public WeatherInformerDataFetcher$WeatherInformerDataImpl(@NonNull AliceIconPreferences preferences,
                                                             @Nullable RegionImpl region) {
        super(readTemperature(preferences.mPreferences), readIcons(preferences.mPreferences),
                preferences.mPreferences.getString("yandex_bar_weather_description", null),
                preferences.mPreferences.getString("yandex_bar_weather_url", null),
                region);
        SharedPreferences sharedPreferences = preferences.mPreferences;
        // Integer.MIN_VALUE stands for "absent" both when the key is missing and as the getInt
        // default. Any negative id is then dropped by the check below.
        int regionId = Integer.MIN_VALUE;
        if (sharedPreferences.contains("yandex_bar_weather_region_id")) {
            regionId = sharedPreferences.getInt("yandex_bar_weather_region_id", Integer.MIN_VALUE);
        }

        // For example, a stored 0 gives 0, a stored -1 gives null, and a missing key leaves
        // MIN_VALUE, which also gives null.
        mRegionId = (regionId >= 0 ? Integer.valueOf(regionId) : null);
    }

    @Nullable
    private static Integer readTemperature(SharedPreferences sharedPreferences) {
        // -274 is below absolute zero and marks a missing value
        int temperature = -274;
        if (sharedPreferences.contains("yandex_bar_weather_value")) {
            temperature = sharedPreferences.getInt("yandex_bar_weather_value", -274);
        }
        // Only values above the sentinel survive. A stored -273 returns -273, and a stored -274 or
        // a missing key returns null.
        return temperature > -274 ? Integer.valueOf(temperature) : null;
    }

    private static HashMap<String, String> readIcons(SharedPreferences sharedPreferences) {
        // The map is created only when a first URI is found, so the method returns null rather
        // than an empty map when no icon is stored.
        HashMap<String, String> icons = null;
        for (String iconType : IMAGE_TYPES) {
            final String key =
                    "yandex_bar_weather_icon_content_uri_" + iconType;
            final String uriString = sharedPreferences.getString(key, null);
            if (uriString != null) {
                if (icons == null) {
                    // The map is sized for every variant, because at most one entry per variant
                    // can be added.
                    icons = new HashMap<>(IMAGE_TYPES.length);
                }
                icons.put(iconType, uriString);
            }
        }
        return icons;
    }

    @Override
    public final long getTtl() {
        return Long.MAX_VALUE;
    }

    @Override
    public final Integer getRegionId() {
        return mRegionId;
    }
}
