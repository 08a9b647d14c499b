package flex.engine.event.tracker;

import com.syrilor.commons.geo.GeoPoint;
import com.yandex.android.websearch.net.LocationResolver$CompetitiveCoordinate;
import com.yandex.android.websearch.net.cookies.GeoLocation;
import com.yandex.android.websearch.net.cookies.GeoLocation$Source;

/**
 * The saved form of a coordinate: its fields joined by commas (no field's text holds a comma, nor
 * the '#' that separates the saved table's entries). restoreFromString reads what saveToString
 * writes.
 */
public final class CompetitiveCoordinateForm {
    private CompetitiveCoordinateForm() {
    }

    public static String saveToString(LocationResolver$CompetitiveCoordinate coordinate) {
        GeoLocation location = coordinate.mGeoLocation;
        return coordinate.mFreshestTimestamp + "," + location.mGeoPoint.mLatitude + "," + location.mGeoPoint.mLongitude
                + "," + location.mPrecision + "," + location.mElapsedRealtime + "," + location.mSource.name();
    }

    /** The coordinate saved in form, or null when there is none or it can't be read. */
    public static LocationResolver$CompetitiveCoordinate restoreFromString(String form) {
        if (form == null) {
            return null;
        }
        String[] fields = form.split(",");
        if (fields.length != 6) {
            return null;
        }
        try {
            GeoPoint point = new GeoPoint(Double.parseDouble(fields[1]), Double.parseDouble(fields[2]));
            GeoLocation location = new GeoLocation(point, Double.parseDouble(fields[3]), Long.parseLong(fields[4]),
                    GeoLocation$Source.valueOf(fields[5]));
            return new LocationResolver$CompetitiveCoordinate(Long.parseLong(fields[0]), location);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
