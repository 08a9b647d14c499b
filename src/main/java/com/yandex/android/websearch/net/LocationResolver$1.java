/*
 * Supplies a competitive coordinate in one of two ways, chosen by classId. With 0,
 * lbsProviderFactory is a ThreadSafeLazy whose value, an LbsCoordinateProvider, answers the
 * request. With any other value, lbsProviderFactory is a LocationResolver. The platform's last
 * known passive location is then read through its GeoTooling and wrapped with its elapsed-realtime
 * time. Either path may return null.
 */
package com.yandex.android.websearch.net;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.os.BundleCompatApp;
import androidx.core.util.Pair;

import com.syrilor.commons.geo.GeoPoint;
import com.yandex.android.permissions.PermissionHelper;
import com.yandex.android.websearch.net.cookies.GeoLocation;
import com.yandex.android.websearch.net.cookies.GeoLocation$Source;
import com.yandex.browser.base.lazy.ThreadSafeLazy;

import yads.LocationUpdatePlan;

public final class LocationResolver$1 implements LocationResolver$CoordinateProvider {
    /**
     * Selects the branch in getFreshCoordinate, so it must match the type of object stored in
     * lbsProviderFactory or the casts there fail.
     */
    public final int classId;
    public final Object lbsProviderFactory;

    public LocationResolver$1(Object lbsProviderFactory, int classId) {
        this.classId = classId;
        this.lbsProviderFactory = lbsProviderFactory;
    }

    @Override
    public final LocationResolver$CompetitiveCoordinate getFreshCoordinate(long atTime, LocationUpdatePlan countdownState) {
        switch (this.classId) {
            case 0:
                return ((LocationResolver$LbsCoordinateProvider) ((ThreadSafeLazy) this.lbsProviderFactory).impl.getValue()).getFreshCoordinate(atTime, countdownState);
            default:
                Pair coordinateT = null;
                LocationResolver$CompetitiveCoordinate coordinate = null;
                GeoTooling mGeoTooling = (GeoTooling) ((LocationResolver) this.lbsProviderFactory).mGeoTooling;
                // Without the foreground location permissions the LocationManager is never queried
                // and the result is null.
                if (BundleCompatApp.hasAllPermissions((Application) mGeoTooling.mApplication, PermissionHelper.LOCATION_FOREGROUND)) {
                    Location lastKnownLocation = null;
                    try {
                        // A SecurityException or NullPointerException leaves lastKnownLocation
                        // null, so the method returns null as if no fix existed.
                        lastKnownLocation = ((LocationManager) mGeoTooling.mLocationManager).getLastKnownLocation("passive");
                    } catch (SecurityException | NullPointerException e) {
                        // location is not available
                    }
                    // Times go from nanoseconds to milliseconds, e.g. 5,000,000,000 ns becomes
                    // 5000 ms, and the same value serves as both the fix time and the freshest
                    // timestamp. The provider name is checked by hash and then by equals, so only
                    // a provider equal to "gps" is tagged GPS and all others UNKNOWN.
                    coordinateT = lastKnownLocation != null ? new Pair(new GeoLocation(GeoPoint.valueOf(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()), lastKnownLocation.getAccuracy(), lastKnownLocation.getElapsedRealtimeNanos() / 1000000, lastKnownLocation.getProvider().hashCode() != 102570 ? GeoLocation$Source.UNKNOWN : lastKnownLocation.getProvider().equals("gps") ? GeoLocation$Source.GPS : GeoLocation$Source.UNKNOWN), Long.valueOf(lastKnownLocation.getElapsedRealtimeNanos() / 1000000)) : null;
                }
                if (coordinateT != null) {
                    Long l = (Long) coordinateT.second;
                    l.getClass();
                    long freshestTimestamp = l.longValue();
                    GeoLocation location = (GeoLocation) coordinateT.first;
                    location.getClass();
                    coordinate = new LocationResolver$CompetitiveCoordinate(freshestTimestamp, location);
                }
                return coordinate;
        }
    }
}
