/*
 * Java side of a native location cookie service, identified by mNativePtr, which
 * getLastKnownGeoposition passes back to native code. Instances come from create or from the
 * native lookup in fromProfile. The class keeps two observer lists, one for general geoposition
 * changes and one for network location updates. It also builds mojom Geoposition values from raw
 * coordinates.
 */
package org.chromium.chrome.browser.yandex;

import com.yandex.browser.alicekit.MordaExtendedLocationProvider$ForceUpdater;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.device.mojom.Geoposition;
import org.chromium.mojo_base.mojom.Time;

public final class LocationCookieService {
    public final ObserverList mObserverList;
    /**
     * Fixed at construction; getLastKnownGeoposition hands it to the native side to identify this
     * service.
     */
    public final long mNativePtr;
    public final ObserverList fromNetworkUpdateObserverList;

    public LocationCookieService(long nativePtr) {
        this.mObserverList = new ObserverList();
        this.fromNetworkUpdateObserverList = new ObserverList();
        this.mNativePtr = nativePtr;
    }

    public static LocationCookieService create(long nativePtr) {
        return new LocationCookieService(nativePtr);
    }

    public static LocationCookieService fromProfile(Profile profile) {
        return nativeFromProfile(profile);
    }

    /**
     * Latitude, longitude, accuracy and source come from the caller. Altitude is fixed at -10000,
     * and altitude accuracy, heading and speed at -1, since none of them are supplied here.
     */
    public static Geoposition createGeoposition(double latitude, double longitude, double accuracy, long timestamp, int cachedLocationSource) {
        Geoposition geoposition = new Geoposition(80, 0);
        geoposition.altitude = -10000.;
        geoposition.altitudeAccuracy = -1.;
        geoposition.heading = -1.;
        geoposition.speed = -1.;
        geoposition.latitude = latitude;
        geoposition.longitude = longitude;
        geoposition.accuracy = accuracy;
        // The Time object is created first so that its internalValue can then be set to the raw
        // timestamp; for example, a timestamp of 5000 gives internalValue 5000.
        geoposition.timestamp = new Time(0);
        geoposition.timestamp.internalValue = timestamp;
        geoposition.source = cachedLocationSource;
        return geoposition;
    }

    public final void onGeopositionChanged() {
        ObserverList$ObserverListIterator it = (ObserverList$ObserverListIterator) this.mObserverList.iterator();
        if (it.hasNext()) {
            ((MordaExtendedLocationProvider$ForceUpdater) it.next()).getClass();
            throw null;
        }
    }

    public final void onNetworkRequestFailed() {
        ObserverList$ObserverListIterator it = (ObserverList$ObserverListIterator) this.fromNetworkUpdateObserverList.iterator();
        if (it.hasNext()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(it);
        }
    }

    public final void onNewLocationFromNetworkAvailable(double latitude, double longitude, double accuracy, long timestamp, int cachedLocationSource) {
        LocationCookieService.createGeoposition(latitude, longitude, accuracy, timestamp, cachedLocationSource);
        ObserverList$ObserverListIterator it = (ObserverList$ObserverListIterator) this.fromNetworkUpdateObserverList.iterator();
        if (it.hasNext()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(it);
        }
    }

    private static native LocationCookieService nativeFromProfile(Profile profile);

    private static native Geoposition nativeGetLastKnownGeoposition(long nativePtr);

    /**
     * Returns whatever the native side reports for this service's pointer, with no caching on the
     * Java side.
     */
    public final Geoposition getLastKnownGeoposition() {
        return LocationCookieService.nativeGetLastKnownGeoposition(this.mNativePtr);
    }
}
