/*
 * Adds query parameters to URLs in one of two modes chosen by the constructor used: UTM tracking
 * parameters or the device's last known location. decorate hands URLs to the parent's decorate,
 * and getUrlParams supplies the mode's parameters from the objects stored at construction. In UTM
 * mode, for turbo paths, the URL held in the text parameter is decorated instead of the outer one.
 * The two Object fields hold different types in each mode, so each branch casts them according to
 * classId.
 */
package ru.yandex.searchlib.deeplinking;

import android.location.Location;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

import flex.parser.JsonParser;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import ru.yandex.searchlib.LaunchActivity;

public final class WeatherUrlDecorator extends UrlParamsDecorator {
    private static final String PARAM_TEXT = "text";
    // 0: UTM parameters for a launch activity, 1: location parameters
    public final int classId;
    /**
     * Holds the LaunchActivity in mode 0 and the RecencyCalculator in mode 1; only the location
     * branch of getUrlParams casts it back.
     */
    public final Object mContext;
    /**
     * Holds the source string in mode 0, sent as utm_content, and the JsonParser in mode 1, which
     * getLastLocation casts back to query providers.
     */
    public final Object mParamUtmContent;

    public WeatherUrlDecorator(@NonNull final LaunchActivity context, @Nullable final String source) {
        this.classId = 0;
        this.mContext = context;
        this.mParamUtmContent = source;
    }

    /**
     * The arguments land in the opposite fields from the first constructor: the parser goes to
     * mParamUtmContent and the calculator to mContext.
     */
    public WeatherUrlDecorator(@NonNull final JsonParser context, @Nullable final RecencyCalculator source) {
        this.classId = 1;
        this.mParamUtmContent = context;
        this.mContext = source;
    }

    @Override
    public Uri decorate(@Nullable final Uri url) {
        switch (classId) {
            case 0:
                Uri result = url;
                if (result != null) {
                    final String path = result.getPath();
                    // For paths containing turbo, the URL in the text parameter is decorated
                    // rather than the outer URL; a null url or any other path falls through to
                    // plain decoration below.
                    if (path != null && path.contains("turbo")) {
                        final String text = result.getQueryParameter(PARAM_TEXT);
                        // Without a text parameter the turbo URL is returned untouched, with no
                        // parameters added.
                        if (text == null) {
                            return result;
                        }
                        final Map extraParams = ToNumberPolicy$EnumUnboxingLocalUtility.singletonHashMap(1, PARAM_TEXT, super.decorate(Uri.parse(text)).toString());
                        if (!extraParams.isEmpty()) {
                            // The query is cleared and rebuilt so every parameter not being
                            // replaced keeps all its values and order, with replacements appended
                            // last; for query foo=1&text=T the result is foo=1&text=T2, where T2
                            // is T after decoration.
                            final Uri.Builder builder = result.buildUpon().clearQuery();
                            for (final String param : result.getQueryParameterNames()) {
                                if (!extraParams.containsKey(param)) {
                                    for (final String value : result.getQueryParameters(param)) {
                                        builder.appendQueryParameter(param, value);
                                    }
                                }
                            }
                            for (final Map.Entry entry : (Set<Map.Entry>) extraParams.entrySet()) {
                                builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
                            }
                            result = builder.build();
                        }
                        return result;
                    }
                }
                return super.decorate(result);
            default:
                return super.decorate(url);
        }
    }

    /**
     * Locale.US forces a dot as the decimal separator and six decimals whatever the device locale,
     * so 55.75 becomes 55.750000.
     */
    public static String formatLocationPart(final double locationPart) {
        return String.format(Locale.US, "%.6f", locationPart);
    }

    @NonNull
    @Override
    public final Map getUrlParams() {
        switch (classId) {
            case 0:
                // The source is put as utm_content even when it is null.
                final Map<String, String> urlParams = ToNumberPolicy$EnumUnboxingLocalUtility.singletonHashMap(3, "utm_campaign", "searchlib");
                urlParams.put("utm_content", (String) mParamUtmContent);
                // Only the weather widget source also gets utm_term=hl_off.
                if ("sl_widget_weather".equals(mParamUtmContent)) {
                    urlParams.put("utm_term", "hl_off");
                }
                return urlParams;
            default:
                final Location lastLocation = this.getLastLocation();
                // Without a location no parameters are returned, so the URL gets no location data.
                if (lastLocation == null) {
                    return Collections.emptyMap();
                }
                final Map<String, String> params = new ArrayMap<String, String>(5);
                params.put("lat", formatLocationPart(lastLocation.getLatitude()));
                params.put("lon", formatLocationPart(lastLocation.getLongitude()));
                // Recency here comes from the calculator stored at construction, whereas
                // getLastLocation uses RecencyCalculator.getInstance().
                params.put("location_recency", String.valueOf(((RecencyCalculator) this.mContext).getRecency(lastLocation)));
                params.put("location_accuracy", String.format(Locale.US, "%.6f", lastLocation.getAccuracy()));
                // ll repeats lat and lon as one comma-joined pair, for example
                // 55.750000,37.620000.
                params.put("ll", formatLocationPart(lastLocation.getLatitude()) + "," + formatLocationPart(lastLocation.getLongitude()));
                return params;
        }
    }

    // Picks the most recent of the last known gps, network and passive locations.
    @Nullable
    private Location getLastLocation() {
        final Location[] locations = new Location[3];
        final JsonParser locationProvider = (JsonParser) this.mParamUtmContent;
        final RecencyCalculator recencyCalculator = RecencyCalculator.getInstance();
        try {
            // Each provider is paired with the permission passed to its lookup, fine for gps and
            // coarse for network and passive; an exception from any lookup makes the whole method
            // return null rather than a partial pick.
            locations[0] = locationProvider.getLastKnownLocation("gps", "android.permission.ACCESS_FINE_LOCATION");
            locations[1] = locationProvider.getLastKnownLocation("network", "android.permission.ACCESS_COARSE_LOCATION");
            locations[2] = locationProvider.getLastKnownLocation("passive", "android.permission.ACCESS_COARSE_LOCATION");
            Location bestLocation = null;
            for (int i = 0; i < 3; ++i) {
                final Location location = locations[i];
                if (location != null) {
                    final long recency = recencyCalculator.getRecency(location);
                    if (recency <= Long.MAX_VALUE) {
                        // A lower recency value replaces the current pick; the strict comparison
                        // keeps the earlier entry on ties, so gps wins over network and network
                        // over passive.
                        if (bestLocation == null || recencyCalculator.getRecency(bestLocation) > recency) {
                            bestLocation = location;
                        }
                    }
                }
            }
            return bestLocation;
        }
        catch (Exception ignored) {
            return null;
        }
    }
}
