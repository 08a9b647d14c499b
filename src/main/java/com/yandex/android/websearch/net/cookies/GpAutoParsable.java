/*
 * Lazily parsed cookie value holding a location fix and its timestamp, stored as five
 * colon-separated fields: latitude, longitude, precision, source code and whole seconds. Dots in
 * the doubles are swapped for underscores when written and swapped back by parse, and any
 * malformed number clears the fix.
 */
package com.yandex.android.websearch.net.cookies;

import androidx.annotation.NonNull;

import com.syrilor.commons.geo.GeoPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class GpAutoParsable extends LazyParsable {

    /**
     * Array position is the source code written to text: GPS 0, WIFI 1, CELLID 2, IP 3; UNKNOWN
     * has no code.
     */
    public static final GeoLocation$Source[] SOURCE_CODES = { GeoLocation$Source.GPS, GeoLocation$Source.WIFI,
            GeoLocation$Source.CELLID, GeoLocation$Source.IP };
    public static final List<GeoLocation$Source> SOURCE_CODE_LIST = Collections.unmodifiableList(Arrays.asList(SOURCE_CODES));

    public long mTimestampMs;
    public GeoLocation mGeoLocation;

    public GpAutoParsable(String str) {
        super(str);
    }

    public static String format(long timestampMs, @NonNull GeoLocation location) {
        final GeoLocation$Source source = location.mSource;
        final GeoPoint point = location.mGeoPoint;
        int sourceCode = SOURCE_CODE_LIST.indexOf(source);
        if (sourceCode == -1) {
            // A source outside the list, such as UNKNOWN, is written as code 0 and so reads back
            // as GPS.
            sourceCode = 0;
        }
        // For latitude 55.75, longitude 37.6, precision 10.0, source GPS and 1500 ms this gives
        // 55_75:37_6:10_0:0:1, the milliseconds cut to whole seconds.
        return Double.toString(point.mLatitude).replace('.', '_') + ':' +
                Double.toString(point.mLongitude).replace('.', '_') +
                ':' + Double.toString(location.mPrecision).replace('.', '_') +
                ':' + sourceCode +
                ':' + timestampMs / 1000;
    }

    public static double parseDouble(final String value) {
        // Text that still has a dot was not written in underscore form, so it is rejected like any
        // other bad number.
        if (value.contains(".")) {
            throw new NumberFormatException(value);
        }
        return Double.parseDouble(value.replace('_', '.'));
    }

    @Override
    public void parse(@NonNull final String value) {
        final String[] split = value.split(":");
        // A wrong field count returns without touching the previous fix or timestamp, unlike a bad
        // number, which clears them.
        if (split.length != 5) return;
        try {
            final GeoPoint point = GeoPoint.valueOf(parseDouble(split[0]), parseDouble(split[1]));
            final double precision = parseDouble(split[2]);
            final int sourceCode = Integer.parseInt(split[3]);
            final GeoLocation$Source source;
            if (sourceCode < 0 || sourceCode >= SOURCE_CODES.length) {
                source = GeoLocation$Source.UNKNOWN;
            } else {
                source = SOURCE_CODES[sourceCode];
            }
            // Seconds must fit an int; multiplying by a long keeps the millisecond value from
            // overflowing, and that value also becomes the fix's elapsed-realtime time.
            mTimestampMs = Integer.parseInt(split[4]) * 1000L;
            mGeoLocation = new GeoLocation(point, precision, mTimestampMs, source);
        } catch (NumberFormatException nfe) {
            mGeoLocation = null;
            mTimestampMs = 0;
        }
    }

    @NonNull
    @Override
    public String write() {
        final GeoLocation geoLocation = mGeoLocation;
        if (geoLocation != null) {
            return format(mTimestampMs, geoLocation);
        } else {
            return "";
        }
    }
}
