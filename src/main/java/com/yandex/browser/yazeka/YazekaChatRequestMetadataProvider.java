/*
 * Builds a string map of request metadata from the current region, display language, location
 * permission state and last known location. Each call reads fresh values through the injected
 * providers, so the map reflects state at call time. Only has_location_permission is always
 * present; the other keys are added only when their source yields a value.
 */
package com.yandex.browser.yazeka;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleCompatApp;

import com.yandex.alicekit.core.location.GeoLocation;
import com.yandex.alicekit.core.location.GeoPoint;
import com.yandex.android.geo.GeoSettingsManager;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.alicekit.MordaGeoLocationProvider;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

import kotlin.collections.builders.MapBuilder;
import kotlin.text.StringsKt;

public final class YazekaChatRequestMetadataProvider {

    public final AppCompatActivity activity;
    public final Provider<GeoSettingsManager> geoSettingsManager;
    public final Provider<MordaGeoLocationProvider> geoLocationProvider;

    public YazekaChatRequestMetadataProvider(
            YandexBrowserMainActivity activity,
            Provider<GeoSettingsManager> geoSettingsManager,
            Provider<MordaGeoLocationProvider> mordaGeoLocationProvider
    ) {
        this.activity = activity;
        this.geoSettingsManager = geoSettingsManager;
        this.geoLocationProvider = mordaGeoLocationProvider;
    }

    public final Map<String, String> getMetadata() {
        MapBuilder<String, String> metadata = new MapBuilder<>();

        // -1 means the region is unknown
        Integer lr = null;
        // Any id other than -1, including 0, is written as its decimal string, so 42 becomes "42".
        int regionId = geoSettingsManager.get().getRegionId();
        if (regionId != -1) {
            lr = regionId;
        }
        if (lr != null) {
            metadata.put("lr", String.valueOf(lr.intValue()));
        }

        String l10n = null;
        // Uses the DISPLAY locale category; a blank language code, as with Locale.ROOT, leaves
        // l10n out.
        String language = Locale.getDefault(Locale.Category.DISPLAY).getLanguage();
        if (!StringsKt.isBlank(language)) {
            l10n = language;
        }
        if (l10n != null) {
            metadata.put("l10n", l10n);
        }

        // Coarse and fine location permissions are passed together in one check, and the result is
        // stored as "true" or "false".
        boolean hasLocationPermission = BundleCompatApp.hasAllPermissions(
            activity,
            new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}
        );

        metadata.put("has_location_permission", String.valueOf(hasLocationPermission));

        GeoLocation location = geoLocationProvider.get().getLocation();
        if (location != null) {
            // Locale.US keeps the decimal separator a dot whatever the default locale is, and %.6f
            // rounds to six places, so 55.7558 becomes "55.755800".
            Locale locale = Locale.US;
            GeoPoint geoPoint = location.mGeoPoint;
            String lat = String.format(locale, "%.6f", Arrays.copyOf(new Object[]{geoPoint.mLatitude}, 1));
            metadata.put("lat", lat);

            String lon = String.format(locale, "%.6f", Arrays.copyOf(new Object[]{geoPoint.mLongitude}, 1));
            metadata.put("lon", lon);

            // Accuracy and recency go through String.valueOf, so their format follows the field
            // types instead of the fixed six decimals used for coordinates.
            String accuracy = String.valueOf(location.mAccuracy);
            metadata.put("location_accuracy", accuracy);

            String recency = String.valueOf(location.getRecency());
            metadata.put("location_recency", recency);
        }

        return metadata.build();
    }
}
